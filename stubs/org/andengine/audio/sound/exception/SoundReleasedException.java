// Stand-in for AndEngine's SoundReleasedException.
package org.andengine.audio.sound.exception;

public class SoundReleasedException extends RuntimeException {
}
