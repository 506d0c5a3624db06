/*
 * Robolectric tests that drive DecorationActivity through Drive. Each test lets the loading scene
 * give way, then taps engine sprites. It checks toppings, dialogs, the rating text, button
 * visibility and which activities start. Each test gets its own activity, set up by the field
 * initialisers.
 */
package com.ralmero.maker.icecream;

import static com.ralmero.maker.icecream.Drive.idle;
import static com.ralmero.maker.icecream.Drive.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ralmero.store.Store;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecorationTest {
	ActivityController<DecorationActivity> controller = Robolectric.buildActivity(DecorationActivity.class).setup();
	DecorationActivity act = controller.get();

	/**
	 * getNextStartedActivity takes the intent off the queue, so each call sees the next activity
	 * started.
	 */
	String nextStarted() {
		return shadowOf(act).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Taps fruits in the order given; ids may repeat.
	 */
	void topWith(int... ids) {
		for (int id : ids) {
			tap(act, act.decorationScene.fruits[id]);
		}
	}

	@Test
	public void loadingGivesWayToDecorationWithMusic() {
		assertSame(act.loadingScene, act.myEngine.getScene());
		idle(1.5);
		assertSame(act.decorationScene, act.myEngine.getScene());
		assertTrue(act.bgMusic.isPlaying());
		assertFalse(Prefs.getFirstTime());
	}

	@Test
	public void toppingsGoOnLockedFruitOpensStoreAndUndoTakesTheLastOff() {
		idle(1.5);
		DecorationScene scene = act.decorationScene;
		// Fruits 0 and 1 add toppings, while locked fruit 4 opens the Store, so there are 2
		// toppings and the second wears fruit 1's texture.
		topWith(0, 1, 4);
		assertEquals(2, scene.toppings.size());
		assertEquals(Store.class.getName(), nextStarted());
		assertSame(scene.fruits[1].getTextureRegion(), scene.toppings.get(1).getTextureRegion());
		tap(act, scene.undo);
		assertEquals(1, scene.toppings.size());

		// Unlocks fruit 4 directly in the file; after the pause and resume the test expects its
		// lock gone, while fruit 5 stays locked, so only one more topping is added: 1+1 = 2.
		Prefs.myprefEdit.putBoolean("Fruit4", true).commit();
		controller.pause().resume();
		assertFalse(scene.fruits[4].myLock.hasParent());
		topWith(4, 5);
		assertEquals(2, scene.toppings.size());
		assertTrue(scene.fruits[5].locked);
	}

	@Test
	public void doneShowsTheDialogThatFitsAndTheRatingCountsDifferentFruits() {
		idle(1.5);
		DecorationScene scene = act.decorationScene;
		tap(act, scene.done);
		assertTrue(act.utilizeDialog.hasParent());
		tap(act, act.utilizeDialog.negativeButton);
		assertFalse(act.utilizeDialog.hasParent());

		// Four toppings from three different fruits, 0, 2 and 1, so the rating below reads 3 / 5.
		topWith(0, 2, 0, 1);
		tap(act, scene.done);
		assertTrue(act.continueDialog.hasParent());
		// A tap on fruit 5 while the continue dialog is open must leave the toppings at 4.
		tap(act, scene.fruits[5]);
		assertEquals(4, scene.toppings.size());
		tap(act, act.continueDialog.positiveButton);
		assertFalse(act.continueDialog.hasParent());
		assertEquals("Rating: 3 / 5", scene.rating.getText().toString());
		assertFalse(scene.fruits[0].hasParent() || scene.done.isVisible());
		assertTrue(scene.share.isVisible() && scene.facebook.isVisible() && scene.eat.isVisible());
	}

	@Test
	public void shareFacebookAndEatAfterTheRating() {
		idle(1.5);
		DecorationScene scene = act.decorationScene;
		tap(act, scene.done);
		// Accepting the empty-cone dialog must lead to the rating, so Share, Facebook and Eat
		// respond.
		tap(act, act.utilizeDialog.positiveButton);
		tap(act, scene.share);
		// The started intent wraps the share intent in EXTRA_INTENT; the stream it carries must be
		// a non-empty file.
		Intent share = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

		tap(act, scene.facebook);
		assertEquals("Image uploaded successfully check your Facebook Albums.", ShadowToast.getTextOfLatestToast());

		tap(act, scene.eat);
		assertEquals(Eating.class.getName(), nextStarted());
	}
}
