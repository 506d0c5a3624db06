/*
 * Runs the chilling step, with the fridge tile and whether countdown is null as the scene's state.
 * The first tap on the fridge switches it to its open tile. After that, a tap on the bowl moves
 * the bowl inside, shows a countdown text and starts a one-second timer. The timer counts
 * secondsLeft down and resets itself while time remains. At zero it pauses the timer sound and
 * asks the activity's handler for the icing scene, so each step can happen only once and in that
 * order.
 */
package com.ralmero.maker.icecream;

import android.view.MotionEvent;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A tap opens the fridge, a tap on the bowl puts it in; a countdown then runs and icing follows.
 */
public class ChillingScene extends PreparationScene {

	// tile 0 closed, tile 1 open
	TiledTextureRegion fridgeRegion;
	ITextureRegion bowlRegion;
	TiledSprite fridge;
	Sprite bowl;
	Text countdown;
	/**
	 * Drives both the text and the timer: from 5 the text reads 4, 3, 2, 1, 0 on successive ticks,
	 * so icing follows about five seconds after the bowl goes in.
	 */
	int secondsLeft = 5;

	public ChillingScene(PreparationActivity act) {
		super(act);
		// A 512x256 atlas cut into 2 columns and 1 row gives two 256x256 tiles; the atlas is added
		// to myTextures by hand because this region does not come through loadRegion.
		fridgeRegion = act.get_Animated_Sprite(512, 256, 2, 1, "fridge.png");
		myTextures.add(fridgeRegion.getTexture());
		bowlRegion = loadRegion("bowl.png");
	}

	public void onGettingAttached() {
		fridge = new TiledSprite(act.getX(170), act.getY(150), fridgeRegion, act.getVertexBufferObjectManager());
		fridge.setSize(act.getX(300), act.getY(450));
		addSprite(fridge);
		bowl = addSprite(bowlRegion, 30, 750, 200, 100);
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Sprite pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only a touch up acts; down and move events are left unclaimed.
		if (pSceneTouchEvent.getAction() != MotionEvent.ACTION_UP) {
			return false;
		}
		if (pTouchArea == fridge && fridge.getCurrentTileIndex() == 0) {
			if (Settings.SoundsEnable) act.fridgeOpenSound.play();
			fridge.setCurrentTileIndex(1);
		} else if (pTouchArea == bowl && fridge.getCurrentTileIndex() == 1 && countdown == null) {
			if (Settings.SoundsEnable) act.chillerAddSound.play();
			bowl.setPosition(act.getX(220), act.getY(300));
			countdown = new Text(act.getX(250), act.getY(60), act.mFont, "" + secondsLeft, act.getVertexBufferObjectManager());
			attachChild(countdown);
			if (Settings.SoundsEnable) act.timerSound.play();
			registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
				public void onTimePassed(TimerHandler pTimerHandler) {
					// The pre-decrement means the first tick shows 4, not 5; once secondsLeft hits
					// 0 the handler is not reset, so it fires no more.
					countdown.setText("" + --secondsLeft);
					if (secondsLeft > 0) {
						pTimerHandler.reset();
					} else {
						act.timerSound.pause();
						act.myHandler.sendEmptyMessage(PreparationActivity.showIcingSceneId);
					}
				}
			}));
		}
		return true;
	}
}
