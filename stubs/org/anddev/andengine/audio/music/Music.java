// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.audio.music;

/**
 * Keeps the playing and looping state; there is no sound device, so nothing is heard.
 */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
