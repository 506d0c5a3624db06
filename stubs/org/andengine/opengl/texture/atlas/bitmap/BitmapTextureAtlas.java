// Stand-in for AndEngine's BitmapTextureAtlas: keeps whether it is loaded; no GPU here.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	private final TextureManager mTextureManager;
	private boolean mLoadedToHardware;

	/**
	 * Width, height and options are ignored, unlike AndEngine's atlas.
	 */
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
	}

	public void load() {
		mTextureManager.loadTexture(this);
	}

	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}

	public void setLoadedToHardware(boolean pLoadedToHardware) {
		mLoadedToHardware = pLoadedToHardware;
	}

	/**
	 * Does nothing here, where AndEngine's empties the source list.
	 */
	public void clearTextureAtlasSources() {
	}
}
