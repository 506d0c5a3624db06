/*
 * Base for the preparation scenes. The constructor makes the scene its own area-touch listener, so
 * a subclass only supplies onAreaTouched. loadRegion takes each image on its own 256x256 atlas
 * from the activity and records it. addSprite attaches a sprite and registers it as a touch area.
 */
package com.ralmero.maker.icecream;

import java.util.ArrayList;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * What the four scenes of PreparationActivity share: the atlases they load, which the activity checks
 * and unloads, and their sprites, placed in 540x960 design units, whose touches come to the scene.
 */
public abstract class PreparationScene extends Scene implements IOnAreaTouchListener {

	PreparationActivity act;
	ArrayList<BitmapTextureAtlas> myTextures = new ArrayList<BitmapTextureAtlas>();
	int myTexturesCount;

	public PreparationScene(PreparationActivity act) {
		this.act = act;
		setOnAreaTouchListener(this);
	}

	ITextureRegion loadRegion(String path) {
		// Every region is asked for on a 256x256 atlas, so each image must fit that size.
		ITextureRegion region = act.get_Sprite(256, 256, path);
		myTextures.add(region.getTexture());
		return region;
	}

	/**
	 * Used for sprites built elsewhere, such as the tiled fridge, which the other overload cannot
	 * make.
	 */
	Sprite addSprite(Sprite sprite) {
		attachChild(sprite);
		registerTouchArea(sprite);
		return sprite;
	}

	Sprite addSprite(ITextureRegion region, float x, float y, float width, float height) {
		return addSprite(new Sprite(act.getX(x), act.getY(y), act.getX(width), act.getY(height), region, act.getVertexBufferObjectManager()));
	}

	// Takes the scene's sprites and touch areas off; safe to call again.
	public void back() {
		detachChildren();
		clearTouchAreas();
	}
}
