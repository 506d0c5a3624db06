/*
 * Touchable sprite for one fruit choice in the decoration scene. Ids 3 and above start with a lock
 * image unless preferences mark them unlocked. Releasing a touch passes the id to addFruits. The
 * sprite is a touch area only while attached.
 */
package com.ralmero.maker.icecream;

import android.util.Log;
import android.view.MotionEvent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Fruits extends Sprite {

	DecorationScene myScene;
	int myId;

	boolean locked;
	Sprite myLock;

	public Fruits(float pX, float pY, ITextureRegion pTextureRegion, int id,
			DecorationScene scene) {
		super(pX, pY, pTextureRegion, scene.cxt.getVertexBufferObjectManager());
		myScene = scene;
		myId = id;
 
		// Ids 0 to 2 never lock. For example, id 5 with no saved unlock gets a 40x40 lock at
		// design position (0,20), scaled by the scene.
		if (myId >= 3 && !Prefs.getFruits(myId)) {
			locked = true;
			myLock = new Sprite(0, 0, myScene.get_sprite(128, 128, "lock.png"),
					myScene.cxt.getVertexBufferObjectManager());
			myLock.setSize(myScene.getX(40), myScene.getY(40));
			myLock.setPosition(myScene.getX(0), myScene.getY(20));
			attachChild(myLock);

		}

	}

	/**
	 * Detaches all children, including the lock, and only when the unlock-all flag in preferences
	 * is false.
	 */
	public void removeLock() {
		if (!Prefs.getUnlockAllBiscuit())
			detachChildren();
	}

	@Override
	public void onAttached() {
		myScene.registerTouchArea(this);
		Log.d("Touch", "registering");
		super.onAttached();
	}

	@Override
	public void onDetached() {
		myScene.unregisterTouchArea(this);
		Log.d("Touch", "Unregistering");
		super.onDetached();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Every touch is consumed, but only ACTION_UP adds the fruit, so one tap adds it once.
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
			myScene.addFruits(myId);
		return true;
	}

}
