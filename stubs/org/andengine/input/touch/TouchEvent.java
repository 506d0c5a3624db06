// Stand-in for AndEngine's TouchEvent: a MotionEvent in scene coordinates (the camera is the view's size).
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final MotionEvent mMotionEvent;

	public TouchEvent(MotionEvent pMotionEvent) {
		mMotionEvent = pMotionEvent;
	}

	public int getAction() {
		return mMotionEvent.getActionMasked();
	}

	public float getX() {
		return mMotionEvent.getX();
	}

	public float getY() {
		return mMotionEvent.getY();
	}
}
