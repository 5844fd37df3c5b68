// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.audio.sound;

/**
 * Keeps the playing state; there is no sound device, so nothing is heard.
 */
public class Sound {
	private boolean mPlaying;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}
}
