// Stand-in for AndEngine's TextureManager: no GPU here, so a texture counts as loaded at once.
package org.andengine.opengl.texture;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	public void loadTexture(BitmapTextureAtlas pTexture) {
		pTexture.setLoadedToHardware(true);
	}

	/**
	 * Unloads at once, where AndEngine queues it for the GL thread.
	 */
	public void unloadTexture(BitmapTextureAtlas pTexture) {
		pTexture.setLoadedToHardware(false);
	}
}
