// Stand-in for AndEngine's SmoothCamera: nothing is drawn here, so it holds nothing.
package org.andengine.engine.camera;

public class SmoothCamera {
	public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
	}
}
