/*
 * Builds MainMenuActivity under Robolectric and prints its title and the labels of Play, Music and
 * Sound. It asserts nothing, so it fails only if setup throws or one of the three ids is missing
 * or is not a Button.
 */
package com.ralmero.maker.icecream;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher activity under Robolectric, the app's host here, and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void mainMenu() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		System.out.println(menu.getTitle() + ", main menu:");
		for (int id : new int[] { R.id.play, R.id.music, R.id.sound }) {
			System.out.println("  [ " + ((Button) menu.findViewById(id)).getText() + " ]");
		}
	}
}
