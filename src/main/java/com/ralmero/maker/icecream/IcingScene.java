/*
 * Runs the icing step. All six cream regions are loaded up front, and onGettingAttached picks one
 * by Settings.selectedFruit. It lays that region out hidden, along with the cone, the nozzle and a
 * hidden Next button. The first nozzle tap shows the cream and Next; Next starts
 * DecorationActivity and finishes the preparation activity.
 */
package com.ralmero.maker.icecream;

import android.content.Intent;
import android.view.MotionEvent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A tap on the nozzle fills the cone with the chosen fruit's ice cream; Next goes on to decoration.
 */
public class IcingScene extends PreparationScene {

	ITextureRegion coneRegion, nozzleRegion, nextRegion;
	ITextureRegion[] creamRegions = new ITextureRegion[6];
	Sprite nozzle, cream, next;

	public IcingScene(PreparationActivity act) {
		super(act);
		coneRegion = loadRegion("cone.png");
		nozzleRegion = loadRegion("nozzle.png");
		nextRegion = loadRegion("next.png");
		for (int i = 0; i < creamRegions.length; i++) {
			creamRegions[i] = loadRegion("cream" + i + ".png");
		}
	}

	public void onGettingAttached() {
		addSprite(coneRegion, 170, 560, 200, 300);
		nozzle = addSprite(nozzleRegion, 220, 60, 100, 200);
		cream = addSprite(creamRegions[Settings.selectedFruit], 170, 360, 200, 220);
		// The hidden cream doubles as state: while it is invisible the cone is not yet iced, and a
		// nozzle tap acts.
		cream.setVisible(false);
		next = addSprite(nextRegion, 380, 860, 140, 70);
		next.setVisible(false);
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Sprite pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Because invisible areas are ignored, Next does nothing until the nozzle has been used.
		if (pSceneTouchEvent.getAction() != MotionEvent.ACTION_UP || !pTouchArea.isVisible()) {
			return false;
		}
		if (pTouchArea == nozzle && !cream.isVisible()) {
			if (Settings.SoundsEnable) act.nozzleSound.play();
			cream.setVisible(true);
			next.setVisible(true);
		} else if (pTouchArea == next) {
			act.startActivity(new Intent(act, DecorationActivity.class));
			// Finishing takes the preparation activity off the back stack, so Back from decoration
			// does not return here.
			act.finish();
		}
		return true;
	}
}
