/*
 * Builds the fruit-selection step in its constructor: a shelf and six hidden fruits in two rows of
 * three. A lock sprite is attached as a child of each of fruits 3 to 5 that Prefs has not
 * unlocked. After the shelf is tapped, a fruit tap checks whether its lock is still attached
 * before either opening the Store or choosing. Choosing sets Settings.selectedFruit and asks the
 * handler for the mixing scene.
 */
package com.ralmero.maker.icecream;

import android.content.Intent;
import android.view.MotionEvent;

import com.ralmero.store.Store;

import java.util.Arrays;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A tap on the shelf shows the fruits. A tap on an unlocked fruit chooses it and goes to mixing; a tap
 * on a locked one opens the Store.
 */
public class SelectionScene extends PreparationScene {

	Sprite shelf;
	Sprite[] fruits = new Sprite[6];
	Sprite[] locks = new Sprite[6];

	public SelectionScene(PreparationActivity act) {
		super(act);
		shelf = addSprite(loadRegion("shelf.png"), 70, 200, 400, 560);
		ITextureRegion lock = loadRegion("lock.png");
		for (int i = 0; i < fruits.length; i++) {
			// i%3 gives the column and i/3 the row: fruit 4 sits at x 100+120 = 220, y 280+240 =
			// 520.
			fruits[i] = addSprite(loadRegion("fruit" + i + ".png"), 100 + i % 3 * 120, 280 + i / 3 * 240, 100, 100);
			fruits[i].setVisible(false);
			// Fruits 3 and up stay locked until bought in the Store.
			if (i >= 3 && !Prefs.getFruits(i)) {
				// As a child, the lock is placed in the fruit's own coordinates, 20 units down
				// from its corner, and moves and hides with it.
				locks[i] = new Sprite(0, act.getY(20), act.getX(40), act.getY(40), lock, act.getVertexBufferObjectManager());
				fruits[i].attachChild(locks[i]);
			}
		}
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Sprite pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Hidden fruits are ignored, so fruits cannot be picked before the shelf opens.
		if (pSceneTouchEvent.getAction() != MotionEvent.ACTION_UP || !pTouchArea.isVisible()) {
			return false;
		}
		if (pTouchArea == shelf) {
			if (!fruits[0].isVisible()) {
				if (Settings.SoundsEnable) act.shelfOpenSound.play();
				for (Sprite fruit : fruits) {
					fruit.setVisible(true);
				}
			}
			return true;
		}
		// Only the shelf and fruits are registered here, and the shelf returned above, so id is
		// always 0 to 5.
		int id = Arrays.asList(fruits).indexOf(pTouchArea);
		// removeLock only detaches, leaving locks[id] non-null, so hasParent decides whether the
		// fruit is still locked.
		if (locks[id] != null && locks[id].hasParent()) {
			act.startActivity(new Intent(act, Store.class));
		} else {
			if (Settings.SoundsEnable) act.clickSound.play();
			// Read by the later scenes to pick the fruit, cream and topping images.
			Settings.selectedFruit = id;
			act.myHandler.sendEmptyMessage(PreparationActivity.showMixingSceneId);
		}
		return true;
	}

	// Takes off the locks of the fruits that Prefs now lifts.
	public void removeLock() {
		for (int i = 0; i < locks.length; i++) {
			if (locks[i] != null && Prefs.getFruits(i)) {
				locks[i].detachSelf();
			}
		}
	}
}
