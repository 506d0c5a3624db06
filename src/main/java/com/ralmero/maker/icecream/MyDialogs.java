/*
 * Builds a two-button dialog as an engine scene. setMyBackground centres a scaled background.
 * setMyPositiveButton and setMyNegativeButton then build tiled buttons centred at a quarter and
 * three quarters of its width, near its bottom. The background must be set before either button,
 * since both read its position and size. showDialog registers the buttons and attaches the dialog
 * to the engine's current scene; dismissDialog reverses that. Every atlas is kept in myTextures
 * for myTexturesLoaded.
 */
package com.ralmero.maker.icecream;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

/**
 * A dialog drawn by the engine: a background with a positive and a negative button, shown as a child
 * scene over the engine's current scene. Sizes are in 540x960 design units.
 */
public class MyDialogs extends Scene {

	public interface OnMyDialogClickListener {
		void onMyClick();
	}

	Context context;
	Engine engine;
	/**
	 * Passed as the update and touch flags of setChildScene: a modal dialog stops the scene under
	 * it from updating and taking touches, while it stays drawn.
	 */
	boolean modal;
	ArrayList<BitmapTextureAtlas> myTextures = new ArrayList<BitmapTextureAtlas>();
	Sprite background;
	TiledSprite positiveButton, negativeButton;

	public MyDialogs(Context context, Engine engine, boolean modal) {
		this.context = context;
		this.engine = engine;
		this.modal = modal;
	}

	BitmapTextureAtlas loadAtlas(int atlasWidth, int atlasHeight) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(engine.getTextureManager(), atlasWidth, atlasHeight,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texture.load();
		myTextures.add(texture);
		return texture;
	}

	public void setMyBackground(int atlasWidth, int atlasHeight, String path, float width, float height) {
		// A width of 400 on a 1080-wide camera becomes 400/540*1080 = 800, and the next line
		// centres it at x = (1080-800)/2 = 140.
		width = width / 540 * Settings.cameraWidth;
		height = height / 960 * Settings.cameraHeight;
		background = new Sprite((Settings.cameraWidth - width) / 2, (Settings.cameraHeight - height) / 2, width, height,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadAtlas(atlasWidth, atlasHeight), context, path, 0, 0),
				engine.getVertexBufferObjectManager());
		attachChild(background);
	}

	public void setMyPositiveButton(int atlasWidth, int atlasHeight, int columns, int rows, String path, float width,
			float height, OnMyDialogClickListener listener) {
		positiveButton = makeButton(atlasWidth, atlasHeight, columns, rows, path, width, height, listener);
		// With the background at x 140 and width 800, the button is centred at 140+200 = 340; y
		// stays as makeButton set it.
		positiveButton.setPosition(background.getX() + background.getWidth() / 4 - positiveButton.getWidth() / 2,
				positiveButton.getY());
	}

	public void setMyNegativeButton(int atlasWidth, int atlasHeight, int columns, int rows, String path, float width,
			float height, OnMyDialogClickListener listener) {
		negativeButton = makeButton(atlasWidth, atlasHeight, columns, rows, path, width, height, listener);
		negativeButton.setPosition(background.getX() + background.getWidth() * 3 / 4 - negativeButton.getWidth() / 2,
				negativeButton.getY());
	}

	// Tile 0 is the button at rest, tile 1 pressed; the listener is called on touch up.
	TiledSprite makeButton(int atlasWidth, int atlasHeight, int columns, int rows, String path, float width,
			float height, final OnMyDialogClickListener listener) {
		TiledSprite button = new TiledSprite(0, 0, BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				loadAtlas(atlasWidth, atlasHeight), context, path, 0, 0, columns, rows),
				engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Tile 1 shows while the finger is down, and tile 0 on any other action, including
				// move and up.
				setCurrentTileIndex(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN ? 1 : 0);
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					listener.onMyClick();
				}
				return true;
			}
		};
		button.setSize(width / 540 * Settings.cameraWidth, height / 960 * Settings.cameraHeight);
		// The button's top sits one and a half button heights above the background's bottom. With
		// the background at y 500, height 600 and a button height of 100, it spans 950 to 1050,
		// leaving 50 below it.
		button.setPosition(0, background.getY() + background.getHeight() - button.getHeight() * 3 / 2);
		attachChild(button);
		return button;
	}

	public void showDialog() {
		// Buttons only become touch areas when shown, so a built but hidden dialog takes no
		// touches.
		registerTouchArea(positiveButton);
		registerTouchArea(negativeButton);
		engine.getScene().setChildScene(this, false, modal, modal);
	}

	public void dismissDialog() {
		// Clearing the areas lets the next showDialog register the buttons again without doubles.
		clearTouchAreas();
		((Scene) getParent()).clearChildScene();
	}

	public boolean myTexturesLoaded() {
		for (BitmapTextureAtlas texture : myTextures) {
			// A texture counts once the GL thread has uploaded it; with no atlases the method
			// returns true.
			if (!texture.isLoadedToHardware()) {
				return false;
			}
		}
		return true;
	}
}
