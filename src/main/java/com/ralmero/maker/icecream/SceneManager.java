/*
 * Keeps the engine passed to its constructor and forwards each setScene call directly to that
 * engine's setScene.
 */
package com.ralmero.maker.icecream;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

public class SceneManager {

	public Engine myEngine;
	public SceneManager(Engine engine) {
		myEngine=engine;
	}

	public void setScene(Scene scene)
	{
		myEngine.setScene(scene);
	}
	
}
