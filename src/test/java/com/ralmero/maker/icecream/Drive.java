/*
 * Test helpers that send input through the real game view, then run the main looper briefly so the
 * engine handles it. idle advances the looper's clock, tap sends a down and an up at a sprite's
 * centre, and back sends a Back key down and up.
 */
package com.ralmero.maker.icecream;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.andengine.entity.sprite.Sprite;

/** Drives the game as a player would: time passes on the main looper, touches go to the game view. */
class Drive {
	static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static void tap(Activity activity, Sprite sprite) {
		// Converting the scene origin gives minus the sprite's scene position: a sprite at (100,
		// 200) of size 40x40 gives (-100, -200), so the tap lands at (120, 220).
		float[] origin = sprite.convertSceneToLocalCoordinates(0, 0);
		View view = activity.findViewById(R.id.xmllayoutRenderSurfaceView);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, sprite.getWidth() / 2 - origin[0], sprite.getHeight() / 2 - origin[1], 0));
		}
		// A tenth of a second lets the engine process the touch before the test checks the result.
		idle(0.1);
	}

	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.1);
	}
}
