/*
 * Shows the main menu layout and wires its buttons. Play starts PreparationActivity. Music and
 * Sound flip their flag in Prefs and then call showState, so each label matches the stored value.
 */
package com.ralmero.maker.icecream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The launcher: Play starts the game, Music and Sound switch their preference and show its state.
 */
public class MainMenuActivity extends Activity {

	Button musicButton, soundButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		// Must run before showState, which reads Prefs.
		Prefs.InitializePrefs(this);
		musicButton = findViewById(R.id.music);
		soundButton = findViewById(R.id.sound);
		showState();

		findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainMenuActivity.this, PreparationActivity.class));
			}
		});
		musicButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Prefs.setMusic(!Prefs.getMusic());
				showState();
			}
		});
		soundButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Prefs.setSounds(!Prefs.getSounds());
				showState();
			}
		});
	}

	/**
	 * Reads Prefs each time instead of caching, so the labels always show what the last commit
	 * stored.
	 */
	void showState() {
		musicButton.setText(Prefs.getMusic() ? "Music: On" : "Music: Off");
		soundButton.setText(Prefs.getSounds() ? "Sound: On" : "Sound: Off");
	}
}
