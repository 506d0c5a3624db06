// Stand-in for AndEngine's TiledTextureRegion: a region whose size is one tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends ITextureRegion {
	/**
	 * Keeps no tile count or current tile.
	 */
	public TiledTextureRegion(BitmapTextureAtlas pTexture, float pTileWidth, float pTileHeight) {
		super(pTexture, pTileWidth, pTileHeight);
	}
}
