// Stand-in for AndEngine's FontManager: no GPU here, so loading a font does nothing.
package org.andengine.opengl.font;

public class FontManager {
	/**
	 * Keeps no record of the font, unlike AndEngine's manager.
	 */
	public void loadFont(Font pFont) {
	}
}
