/*
 * Robolectric tests that drive PreparationActivity and DecorationActivity with back presses, taps
 * and idle time through Drive. They check the exit dialog, the hand-over from the loading scene
 * once every texture reports loaded, and the ad bar's timed return. Each test builds fresh
 * activities with setup(), so each one starts created, started and resumed.
 */
package com.ralmero.maker.icecream;

import static com.ralmero.maker.icecream.Drive.back;
import static com.ralmero.maker.icecream.Drive.idle;
import static com.ralmero.maker.icecream.Drive.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exit dialog and the ad bar, in both game activities. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Runs the whole exit-dialog round for one activity, so the dialog passed in must belong to
	 * that activity and already exist. The dialog must show after the back presses and be detached
	 * by its negative button. After one more back press, the positive button must start
	 * MainMenuActivity and finish the activity.
	 */
	void exitDialog(Activity act, MyDialogs dialog) {
		back(act);
		back(act);
		assertTrue(dialog.hasParent());
		tap(act, dialog.negativeButton);
		assertFalse(dialog.hasParent());
		back(act);
		tap(act, dialog.positiveButton);
		// Robolectric's shadow records the started intents; if none was started, this line throws
		// a NullPointerException rather than failing the assertion.
		assertEquals(MainMenuActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertTrue(act.isFinishing());
	}

	@Test
	public void backShowsTheExitDialogNotNowClosesItYesLeavesForTheMenu() {
		PreparationActivity preparation = Robolectric.buildActivity(PreparationActivity.class).setup().get();
		DecorationActivity decoration = Robolectric.buildActivity(DecorationActivity.class).setup().get();
		idle(1.5);
		exitDialog(preparation, preparation.exitDialog);
		exitDialog(decoration, decoration.exitDialog);
	}

	@Test
	public void loadingWaitsForLateTexturesThenShowsTheFirstScene() {
		PreparationActivity preparation = Robolectric.buildActivity(PreparationActivity.class).setup().get();
		while (preparation.exitDialog == null) idle(0.016);
		// A texture marked as not on hardware must hold the loading scene. The icing texture still
		// holds it after the dialog's texture is back, and only when both are loaded does the
		// selection scene follow.
		preparation.exitDialog.myTextures.get(0).setLoadedToHardware(false);
		idle(0.5);
		preparation.icingScene.myTextures.get(0).setLoadedToHardware(false);
		preparation.exitDialog.myTextures.get(0).setLoadedToHardware(true);
		idle(0.5);
		assertSame(preparation.loadingScene, preparation.sceneManager.myEngine.getScene());
		preparation.icingScene.myTextures.get(0).setLoadedToHardware(true);
		idle(0.1);
		assertSame(preparation.selectionScene, preparation.sceneManager.myEngine.getScene());

		DecorationActivity decoration = Robolectric.buildActivity(DecorationActivity.class).setup().get();
		while (decoration.exitDialog == null) idle(0.016);
		decoration.exitDialog.myTextures.get(0).setLoadedToHardware(false);
		idle(0.5);
		assertSame(decoration.loadingScene, decoration.sceneManager.myEngine.getScene());
		decoration.exitDialog.myTextures.get(0).setLoadedToHardware(true);
		idle(0.1);
		assertSame(decoration.decorationScene, decoration.sceneManager.myEngine.getScene());
	}

	@Test
	public void adCloseButtonHidesTheBarForThirtySeconds() {
		for (Activity act : new Activity[] { Robolectric.buildActivity(PreparationActivity.class).setup().get(),
				Robolectric.buildActivity(DecorationActivity.class).setup().get() }) {
			View bar = act.findViewById(R.id.adslayout), close = act.findViewById(R.id.adcrossingbtn);
			close.performClick();
			assertEquals(View.INVISIBLE, bar.getVisibility());
			assertEquals(View.INVISIBLE, close.getVisibility());
			// The bar is still hidden at 29 s and shown at 30.5 s, so the hide ends between those
			// two times.
			idle(29);
			assertEquals(View.INVISIBLE, bar.getVisibility());
			idle(1.5);
			assertEquals(View.VISIBLE, bar.getVisibility());
			assertEquals(View.VISIBLE, close.getVisibility());
		}
	}
}
