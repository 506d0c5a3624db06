/*
 * Robolectric tests of the main menu: Play starts PreparationActivity, and the Music and Sound
 * buttons flip their labels, the static Settings flags and the stored preference. A game activity
 * started afterwards follows these by leaving its music stopped.
 */
package com.ralmero.maker.icecream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void playOpensPreparation() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		menu.findViewById(R.id.play).performClick();
		assertEquals(PreparationActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void musicAndSoundSwitchTheirPreferenceAndTheGame() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		Button music = menu.findViewById(R.id.music), sound = menu.findViewById(R.id.sound);
		assertEquals("Music: On", music.getText().toString());
		music.performClick();
		sound.performClick();
		assertEquals("Music: Off", music.getText().toString());
		assertEquals("Sound: Off", sound.getText().toString());

		PreparationActivity game = Robolectric.buildActivity(PreparationActivity.class).setup().get();
		// Waiting 1.5 s lets loading finish, which is the point where music would otherwise start.
		Drive.idle(1.5);
		assertFalse(Settings.MusicEnable || Settings.SoundsEnable || game.bgMusic.isPlaying());

		// A further click turns music back on, so each click toggles the stored value rather than
		// only clearing it.
		music.performClick();
		assertTrue(Prefs.getMusic());
	}
}
