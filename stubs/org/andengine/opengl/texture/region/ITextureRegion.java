// Stand-in for AndEngine's ITextureRegion, here a class: the atlas and the size of a region.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Has no position or texture coordinates, unlike AndEngine's regions.
 */
public class ITextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final float mWidth, mHeight;

	public ITextureRegion(BitmapTextureAtlas pTexture, float pWidth, float pHeight) {
		mTexture = pTexture;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public BitmapTextureAtlas getTexture() {
		return mTexture;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
