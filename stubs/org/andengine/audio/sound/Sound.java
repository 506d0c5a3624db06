// Stand-in for AndEngine's Sound: no audio device here, so play() does nothing.
package org.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
