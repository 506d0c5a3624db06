// Stand-in for AndEngine's IOnAreaTouchListener: gets a touch that the area itself did not take.
package org.andengine.entity.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public interface IOnAreaTouchListener {
	/**
	 * Takes a Sprite where AndEngine takes an ITouchArea.
	 */
	boolean onAreaTouched(TouchEvent pSceneTouchEvent, Sprite pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
