// Stand-in for AndEngine's ScreenCapture: a renderer is not rebuilt, so capture() writes a blank PNG
// of the given size to the path and calls back.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {
	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);
	}

	public void capture(int pCaptureWidth, int pCaptureHeight, String pFilePath, IScreenCaptureCallback pScreenCaptureCallback) {
		try (FileOutputStream out = new FileOutputStream(pFilePath)) {
			Bitmap.createBitmap(pCaptureWidth, pCaptureHeight, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		// Calls back at once; AndEngine waits for its next draw.
		pScreenCaptureCallback.onScreenCaptured(pFilePath);
	}
}
