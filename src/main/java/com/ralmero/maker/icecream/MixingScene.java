/*
 * Runs the mixing step with step as a counter. The four item sprites must be tapped in order, each
 * moving onto the bowl with its own sound. Only when step reaches 4 does the beater respond. The
 * beater tap advances step once more, plays the beater sound, and after three seconds pauses it
 * and asks the activity's handler for the chilling scene.
 */
package com.ralmero.maker.icecream;

import android.view.MotionEvent;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Milk, sugar, flour and the chosen fruit go into the bowl in that order, one tap each; then the
 * beater mixes for a few seconds and chilling follows.
 */
public class MixingScene extends PreparationScene {

	ITextureRegion bowlRegion, beaterRegion;
	// milk, sugar, flour, then fruits 0 to 5
	ITextureRegion[] itemRegions = new ITextureRegion[9];
	Sprite bowl, beater;
	Sprite[] items = new Sprite[4];
	/**
	 * 0 to 3 is the next item to add, 4 means the beater is ready, and 5 means mixing has started.
	 */
	int step;

	public MixingScene(PreparationActivity act) {
		super(act);
		bowlRegion = loadRegion("bowl.png");
		beaterRegion = loadRegion("beater.png");
		String[] names = { "milk", "sugar", "flour", "fruit0", "fruit1", "fruit2", "fruit3", "fruit4", "fruit5" };
		for (int i = 0; i < names.length; i++) {
			itemRegions[i] = loadRegion(names[i] + ".png");
		}
	}

	public void onGettingAttached() {
		bowl = addSprite(bowlRegion, 145, 560, 250, 125);
		for (int i = 0; i < items.length; i++) {
			// i 0 to 2 take milk, sugar and flour; i=3 takes 3 + selectedFruit, so fruit 2 gives
			// index 5, fruit2.png. Their x positions are 30, 155, 280 and 405.
			items[i] = addSprite(itemRegions[i < 3 ? i : 3 + Settings.selectedFruit], 30 + i * 125, 200, 100, 100);
		}
		beater = addSprite(beaterRegion, 400, 700, 100, 200);
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Sprite pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() != MotionEvent.ACTION_UP) {
			return false;
		}
		// A tap on any item out of turn matches neither branch and changes nothing.
		if (step < items.length && pTouchArea == items[step]) {
			// The sounds are indexed by step in the same order as the items.
			Sound[] sounds = { act.milkPourSound, act.sugarAddSound, act.flourAddSound, act.fruitAddSound };
			if (Settings.SoundsEnable) sounds[step].play();
			// Every item lands on the same spot, 75 units right of the bowl's left edge at its
			// top.
			pTouchArea.setPosition(bowl.getX() + act.getX(75), bowl.getY());
			step++;
		} else if (step == items.length && pTouchArea == beater) {
			// Moving step to 5 at once keeps a second beater tap from starting another timer.
			step++;
			if (Settings.SoundsEnable) act.beaterSound.play();
			registerUpdateHandler(new TimerHandler(3, new ITimerCallback() {
				public void onTimePassed(TimerHandler pTimerHandler) {
					act.beaterSound.pause();
					act.myHandler.sendEmptyMessage(PreparationActivity.showChillingSceneId);
				}
			}));
		}
		return true;
	}
}
