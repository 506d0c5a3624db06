/*
 * Robolectric tests of the Eating activity. The first checks that Back does not finish it. It then
 * taps five times, expecting the drawn cream to shrink each time and the menu to open after the
 * fifth. The second checks that pausing logs "pause" under the ads log tag.
 */
package com.ralmero.maker.icecream;

import static com.ralmero.maker.icecream.Drive.back;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EatingTest {

	/**
	 * A Canvas subclass records the destination height each time the cream bitmap is drawn and
	 * ignores other draws; the one-slot array lets the anonymous class write the result.
	 */
	int drawnCreamHeight(final Panel panel) {
		final int[] height = new int[1];
		panel.draw(new Canvas() {
			@Override
			public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
				if (bitmap == panel.cream) {
					height[0] = dst.height();
				}
			}
		});
		return height[0];
	}

	@Test
	public void eachTapTakesABiteAndTheFifthLeavesForTheMenu() {
		Eating eating = Robolectric.buildActivity(Eating.class).setup().get();
		// Back alone must not finish the eating screen.
		back(eating);
		assertFalse(eating.isFinishing());
		int drawn = drawnCreamHeight(eating.panel);
		assertTrue(drawn > 0);
		for (int bite = 1; bite <= 5; bite++) {
			assertFalse(eating.isFinishing());
			eating.panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
			eating.panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
			// Each bite must draw strictly less cream, down to zero on the fifth.
			assertTrue(drawnCreamHeight(eating.panel) < drawn);
			drawn = drawnCreamHeight(eating.panel);
		}
		assertTrue(eating.isFinishing());
		assertEquals(MainMenuActivity.class.getName(), shadowOf(eating).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void leavingTheScreenPausesTheAds() {
		Robolectric.buildActivity(Eating.class).setup().pause();
		// Only the last message under that tag is checked.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TenlogixAds");
		assertEquals("pause", logs.get(logs.size() - 1).msg);
	}
}
