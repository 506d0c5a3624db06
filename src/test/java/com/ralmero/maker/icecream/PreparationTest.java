/*
 * Robolectric tests that play PreparationActivity scene by scene: loading, fruit selection with
 * locked fruits sent to the store, mixing in order, chilling with a countdown, and icing, ending
 * in DecorationActivity. playTo repeats the taps and idle times of the earlier steps, so each
 * later test starts where the previous test's checks ended.
 */
package com.ralmero.maker.icecream;

import static com.ralmero.maker.icecream.Drive.idle;
import static com.ralmero.maker.icecream.Drive.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralmero.store.Store;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreparationTest {
	ActivityController<PreparationActivity> controller;
	PreparationActivity act;

	// Starts the activity and plays it up to the given step: 0 selection, 1 mixing, 2 chilling, 3 icing.
	void playTo(int step) {
		// Each call replaces controller and act, so a test that calls it twice holds only the last
		// activity.
		controller = Robolectric.buildActivity(PreparationActivity.class).setup();
		act = controller.get();
		idle(1.5);
		if (step > 0) {
			tap(act, act.selectionScene.shelf);
			tap(act, act.selectionScene.fruits[1]);
		}
		if (step > 1) {
			for (Sprite item : act.mixingScene.items) {
				tap(act, item);
			}
			tap(act, act.mixingScene.beater);
			// 3.5 s outlasts the beating, and the mixing test checks that chilling is shown by
			// then; the 5.5 s below likewise outlasts the five-second countdown.
			idle(3.5);
		}
		if (step > 2) {
			tap(act, act.chillingScene.fridge);
			tap(act, act.chillingScene.bowl);
			idle(5.5);
		}
	}

	@Test
	public void loadingGivesWayToSelectionWithMusicAndEveryOtherInterstitial() {
		// Settings.adtype is static and outlives a single activity, so it is set to 0 to give the
		// count below a known start.
		Settings.adtype = 0;
		controller = Robolectric.buildActivity(PreparationActivity.class).setup();
		assertSame(controller.get().loadingScene, controller.get().myEngine.getScene());
		idle(1.5);
		assertSame(controller.get().selectionScene, controller.get().myEngine.getScene());
		assertTrue(controller.get().bgMusic.isPlaying());
		assertEquals(0, Settings.adtype);

		Prefs.setFirstTime();
		playTo(0);
		// After setFirstTime each new start flips the value: 1 after this start, then 0 after the
		// next, so an interstitial is picked on every other start.
		assertEquals(1, Settings.adtype);
		playTo(0);
		assertEquals(0, Settings.adtype);
	}

	@Test
	public void selectionOpensShelfSendsLockedFruitToStoreAndChoosesUnlocked() {
		playTo(0);
		SelectionScene selection = act.selectionScene;
		assertFalse(selection.fruits[4].isVisible());
		tap(act, selection.shelf);
		assertTrue(selection.fruits[4].isVisible());

		tap(act, selection.fruits[4]);
		assertEquals(Store.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertTrue(selection.locks[4].hasParent());
		// Writes the unlock straight into preferences, so pause and resume must refresh the locks,
		// freeing fruit 4 while fruit 5 stays locked.
		Prefs.myprefEdit.putBoolean("Fruit4", true).commit();
		controller.pause().resume();
		assertFalse(selection.locks[4].hasParent());
		assertTrue(selection.locks[5].hasParent());

		tap(act, selection.fruits[4]);
		assertEquals(4, Settings.selectedFruit);
		assertSame(act.mixingScene, act.myEngine.getScene());
	}

	@Test
	public void mixingTakesIngredientsInOrderThenBeaterLeadsToChilling() {
		playTo(1);
		MixingScene mixing = act.mixingScene;
		// Reaching mixing leaves the stored count at 2; the 1 is only the default for an absent
		// key.
		assertEquals(2, Prefs.myPref.getInt("HeyzapCount", 1));
		assertSame(mixing.itemRegions[3 + 1], mixing.items[3].getTextureRegion());
		float sugarX = mixing.items[1].getX();
		// Tapping the second ingredient first, or the beater early, must leave it in place; each
		// item tapped in order then lands at the bowl's height.
		tap(act, mixing.items[1]);
		tap(act, mixing.beater);
		assertEquals(sugarX, mixing.items[1].getX(), 0);
		for (Sprite item : mixing.items) {
			tap(act, item);
			assertEquals(mixing.bowl.getY(), item.getY(), 0);
		}
		tap(act, mixing.beater);
		assertTrue(act.beaterSound.isPlaying());
		idle(3.5);
		assertFalse(act.beaterSound.isPlaying());
		assertSame(act.chillingScene, act.myEngine.getScene());
	}

	@Test
	public void chillingNeedsTheOpenFridgeThenCountsDownToIcing() {
		playTo(2);
		ChillingScene chilling = act.chillingScene;
		tap(act, chilling.bowl);
		// With the fridge closed, the bowl tap starts no countdown.
		assertNull(chilling.countdown);
		tap(act, chilling.fridge);
		tap(act, chilling.bowl);
		// The countdown starts at 5 and drops by one each second; 4.5 more seconds end it and open
		// icing.
		assertEquals("5", chilling.countdown.getText().toString());
		idle(1);
		assertEquals("4", chilling.countdown.getText().toString());
		assertTrue(act.timerSound.isPlaying());
		idle(4.5);
		assertFalse(act.timerSound.isPlaying());
		assertSame(act.icingScene, act.myEngine.getScene());
	}

	@Test
	public void icingFillsTheConeWithTheChosenFruitThenNextOpensDecoration() {
		playTo(3);
		IcingScene icing = act.icingScene;
		assertFalse(icing.cream.isVisible());
		tap(act, icing.nozzle);
		assertTrue(icing.cream.isVisible());
		// Region 1 matches fruit 1, the fruit that playTo chose.
		assertSame(icing.creamRegions[1], icing.cream.getTextureRegion());
		tap(act, icing.next);
		assertEquals(DecorationActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertTrue(act.isFinishing());
	}
}
