/*
 * Shows one asset image stretched over the whole camera, which needs Settings.cameraWidth and
 * cameraHeight set before the scene is built.
 */
package com.ralmero.maker.icecream;

import android.content.Context;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

/**
 * Shown while the game scenes load: one image over the whole camera.
 */
public class Loading extends Scene {

	public Loading(String image, Context context, Engine engine) {
		// The fixed 1024x1024 atlas holds the image from its top-left corner, so the image must
		// fit within it.
		BitmapTextureAtlas texture = new BitmapTextureAtlas(engine.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texture.load();
		attachChild(new Sprite(0, 0, Settings.cameraWidth, Settings.cameraHeight,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, image, 0, 0),
				engine.getVertexBufferObjectManager()));
	}
}
