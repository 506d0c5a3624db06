/*
 * Custom view for eating: it decodes the cone and the selected cream from assets once, then draws
 * them according to bitesTaken. Each touch up counts a bite, and on the fifth it starts
 * MainMenuActivity and finishes the hosting context, which must be an Activity.
 */
package com.ralmero.maker.icecream;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

/**
 * Draws the chosen fruit's ice cream on its cone. Each tap takes a bite, a fifth of the ice cream;
 * after the last bite the main menu opens.
 */
public class Panel extends View {

	static final int BITES = 5;
	Bitmap cone, cream;
	int bitesTaken;

	public Panel(Context context) {
		super(context);
		try {
			cone = BitmapFactory.decodeStream(context.getAssets().open("gfx/cone.png"));
			cream = BitmapFactory.decodeStream(context.getAssets().open("gfx/cream" + Settings.selectedFruit + ".png"));
		} catch (IOException e) {
			// A missing asset makes construction fail outright instead of leaving a null bitmap to
			// draw.
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With bitesTaken 2 and h 800, the source starts two fifths down the cream image. The
		// destination spans 200+200*2/5 = 280 to 400, three fifths of its full 200; after five
		// bites it is empty.
		int w = getWidth(), h = getHeight();
		// The ice cream fills w/4..3w/4 by h/4..h/2; bites are taken from its top.
		canvas.drawBitmap(cream, new Rect(0, cream.getHeight() * bitesTaken / BITES, cream.getWidth(), cream.getHeight()),
				new Rect(w / 4, h / 4 + h / 4 * bitesTaken / BITES, w * 3 / 4, h / 2), null);
		canvas.drawBitmap(cone, null, new Rect(w / 4, h / 2, w * 3 / 4, h * 7 / 8), null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a touch up counts as a bite; the pre-increment makes the fifth bite the one that
		// leaves.
		if (event.getAction() == MotionEvent.ACTION_UP && ++bitesTaken == BITES) {
			getContext().startActivity(new Intent(getContext(), MainMenuActivity.class));
			((Activity) getContext()).finish();
		}
		// Every event redraws, so the new bite shows at once.
		invalidate();
		return true;
	}
}
