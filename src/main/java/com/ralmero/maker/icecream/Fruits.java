package com.ralmero.maker.icecream;

import android.util.Log;
import android.view.MotionEvent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Selectable fruit on the decoration scene. A tap on it adds the fruit that has this id.
 */
public class Fruits extends Sprite {

	DecorationScene myCxt;
	int myName;

	boolean locked;
	Sprite myLock;

	public Fruits(float pX, float pY, ITextureRegion pTextureRegion, int name,
			DecorationScene contxt) {
		super(pX, pY, pTextureRegion, contxt.cxt.getVertexBufferObjectManager());
		myCxt = contxt;
		myName = name;
 
		// Ids 0 to 2 are never locked. Higher ids show a lock until Prefs marks them as unlocked.
		if (myName >= 3 && !Prefs.getFruits(myName)) {
			locked = true;
			myLock = new Sprite(0, 0, myCxt.get_sprite(128, 128, "lock.png"),
					myCxt.cxt.getVertexBufferObjectManager());
			myLock.setSize(myCxt.getX(40), myCxt.getY(40));
			myLock.setPosition(myCxt.getX(0), myCxt.getY(20));
			attachChild(myLock);

		}

	}

	public void removeLock() {
		if (!Prefs.getUnlockAllBiscuit())
			detachChildren();
	}

	/**
	 * The touch area is registered only while the sprite is attached, so detached fruits get no
	 * touches.
	 */
	@Override
	public void onAttached() {
		myCxt.registerTouchArea(this);
		Log.d("Touch", "registoring");
		super.onAttached();
	}

	@Override
	public void onDetached() {
		myCxt.unregisterTouchArea(this);
		Log.d("Touch", "Unregistoring");
		super.onDetached();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Every touch is consumed, but only ACTION_UP adds the fruit.
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
			myCxt.addFruits(myName);
		return true;
	}

}
