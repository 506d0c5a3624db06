/*
 * Builds the decoration screen and reacts to its taps. The constructor loads every image through
 * get_sprite, which records each atlas in myTextures. It places sprites through the activity's
 * getX/getY and registers them as touch areas routed to onAreaTouched. addFruits either sends the
 * store message for a locked fruit or stacks a new topping sprite in toppings. Done sends a dialog
 * message to the activity's handler, and getRating later swaps Undo and Done for Share, Facebook
 * and Eat.
 */
package com.ralmero.maker.icecream;

import android.content.Intent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The filled cone and a row of Fruits: a tap on a fruit puts a topping of it on the ice cream, Undo
 * takes the last one off, Done leads to the rating; then Share, Facebook and Eat.
 */
public class DecorationScene extends Scene implements IOnAreaTouchListener {

	DecorationActivity cxt;
	ArrayList<BitmapTextureAtlas> myTextures = new ArrayList<BitmapTextureAtlas>();
	int myTextureCount;
	Fruits[] fruits = new Fruits[6];
	/**
	 * Kept in the order added, so Undo removes the newest; its size picks the Done dialog and its
	 * textures give the rating.
	 */
	ArrayList<Sprite> toppings = new ArrayList<Sprite>();
	Sprite undo, done, share, facebook, eat;
	Text rating;
	ScreenCapture screenCapture = new ScreenCapture();

	public DecorationScene(DecorationActivity cxt) {
		this.cxt = cxt;
		setOnAreaTouchListener(this);
		addSprite(get_sprite(256, 256, "cone.png"), 170, 560, 200, 300);
		// The cream image is chosen by Settings.selectedFruit, so that must hold the chosen id, 0
		// to 5, before this scene is built.
		addSprite(get_sprite(256, 256, "cream" + Settings.selectedFruit + ".png"), 170, 360, 200, 220);
		undo = addSprite(get_sprite(256, 128, "undo.png"), 20, 40, 140, 70);
		done = addSprite(get_sprite(256, 128, "done.png"), 380, 40, 140, 70);
		share = addSprite(get_sprite(256, 128, "share.png"), 20, 130, 150, 75);
		facebook = addSprite(get_sprite(256, 128, "facebook.png"), 195, 130, 150, 75);
		eat = addSprite(get_sprite(256, 128, "eat.png"), 370, 130, 150, 75);
		// These start hidden and onAreaTouched ignores invisible areas, so they only respond once
		// getRating shows them.
		share.setVisible(false);
		facebook.setVisible(false);
		eat.setVisible(false);
		for (int i = 0; i < fruits.length; i++) {
			// Fruits sit in one row 88 units apart: ids 0 to 5 at x 15, 103, 191, 279, 367 and
			// 455, all at y 870.
			fruits[i] = new Fruits(getX(15 + i * 88), getY(870), get_sprite(128, 128, "fruit" + i + ".png"), i, this);
			fruits[i].setSize(getX(70), getY(70));
			attachChild(fruits[i]);
		}
		// ScreenCapture takes its picture while it is drawn, so it has to be in the scene for
		// capture to run.
		attachChild(screenCapture);
	}

	public ITextureRegion get_sprite(int width, int height, String path) {
		ITextureRegion region = cxt.get_Sprite(width, height, path);
		myTextures.add(region.getTexture());
		return region;
	}

	/**
	 * Every sprite placed this way becomes a touch area, including the cone and cream, which
	 * onAreaTouched just answers with true.
	 */
	Sprite addSprite(ITextureRegion region, float x, float y, float width, float height) {
		Sprite sprite = new Sprite(getX(x), getY(y), getX(width), getY(height), region, cxt.getVertexBufferObjectManager());
		attachChild(sprite);
		registerTouchArea(sprite);
		return sprite;
	}

	public float getX(float x) {
		return cxt.getX(x);
	}

	public float getY(float y) {
		return cxt.getY(y);
	}

	public void addFruits(int id) {
		// A locked fruit adds nothing; the activity is asked for the store instead.
		if (fruits[id].locked) {
			cxt.myHandler.sendEmptyMessage(DecorationActivity.showStoreActivityId);
			return;
		}
		if (Settings.SoundsEnable) cxt.toppingSound.play();
		// Toppings scatter inside a 140x140 square from (190, 380): n=0 gives (190, 380), n=1
		// gives (227, 433), and n=4 gives 148%140=8 and 212%140=72, so (198, 452).
		int n = toppings.size();
		Sprite topping = new Sprite(getX(190 + n * 37 % 140), getY(380 + n * 53 % 140), getX(40), getY(40),
				fruits[id].getTextureRegion(), cxt.getVertexBufferObjectManager());
		attachChild(topping);
		toppings.add(topping);
	}

	// Takes off the locks of the fruits that Prefs now lifts.
	public void checkForLocksOnImages() {
		for (Fruits fruit : fruits) {
			// removeLock and the cleared flag go together; addFruits reads only locked, so the
			// fruit then passes.
			if (fruit.locked && Prefs.getFruits(fruit.myId)) {
				fruit.removeLock();
				fruit.locked = false;
			}
		}
	}

	// One star for each different fruit among the toppings, from 1 to 5.
	public void getRating() {
		if (Settings.SoundsEnable) cxt.ratingSound.play();
		// The same fruit tapped twice shares one region, so the set counts different fruits. For
		// example, 0, 2, 0, 1 gives 3 stars; no toppings gives 0, which is raised to 1.
		HashSet<ITextureRegion> used = new HashSet<ITextureRegion>();
		for (Sprite topping : toppings) {
			used.add(topping.getTextureRegion());
		}
		int stars = Math.max(1, Math.min(5, used.size()));
		rating = new Text(getX(150), getY(240), cxt.mFont, "Rating: " + stars + " / 5", cxt.getVertexBufferObjectManager());
		attachChild(rating);
		// The fruits leave the scene, so no toppings can be added after rating.
		for (Fruits fruit : fruits) {
			fruit.detachSelf();
		}
		undo.setVisible(false);
		done.setVisible(false);
		share.setVisible(true);
		facebook.setVisible(true);
		eat.setVisible(true);
		cxt.myHandler.sendEmptyMessage(DecorationActivity.showCB);
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Sprite pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The visibility test is what keeps hidden buttons inert, both before the rating and after
		// it.
		if (pSceneTouchEvent.getAction() != MotionEvent.ACTION_UP || !pTouchArea.isVisible()) {
			return false;
		}
		if (pTouchArea == undo && !toppings.isEmpty()) {
			if (Settings.SoundsEnable) cxt.undoSound.play();
			toppings.remove(toppings.size() - 1).detachSelf();
		} else if (pTouchArea == done) {
			if (Settings.SoundsEnable) cxt.ClickSound.play();
			// An empty cone leads to the utilize dialog, and any toppings lead to the continue
			// dialog.
			cxt.myHandler.sendEmptyMessage(toppings.isEmpty() ? DecorationActivity.showutilizeDialogId
					: DecorationActivity.showcontinueDialogId);
		} else if (pTouchArea == share || pTouchArea == facebook) {
			// Copied into a final local so the capture callback, which runs later, knows which
			// button was tapped.
			final boolean toFacebook = pTouchArea == facebook;
			// Captures the full camera size into icecream.png under the app's external files dir;
			// the callback then hands the path to posting or sharing.
			screenCapture.capture((int) Settings.cameraWidth, (int) Settings.cameraHeight,
					cxt.getExternalFilesDir(null) + "/icecream.png", new ScreenCapture.IScreenCaptureCallback() {
						public void onScreenCaptured(String pFilePath) {
							if (toFacebook) {
								cxt.PosttoWall(pFilePath);
							} else {
								cxt.OpenSharing(pFilePath);
							}
						}
					});
		} else if (pTouchArea == eat) {
			cxt.startActivity(new Intent(cxt, Eating.class));
		}
		return true;
	}

	public void back() {
		detachChildren();
		clearTouchAreas();
	}
}
