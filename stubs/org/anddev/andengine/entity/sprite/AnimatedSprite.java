// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Takes one tile's size and shows one tile at a time; an animation steps through tiles, each for
 * its duration, as frames pass.
 */
public class AnimatedSprite extends Entity {
	private static final int LOOP_CONTINUOUS = -1;

	private final TiledTextureRegion mTextureRegion;
	private volatile int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int mFirstTileIndex, mLastTileIndex, mLoopsLeft;
	private float mFrameMillisElapsed;
	private volatile boolean mAnimationRunning;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight());
		mTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	/**
	 * Loops through all tiles, each shown for the given milliseconds.
	 */
	public void animate(long pFrameDurationEach) {
		final long[] frameDurations = new long[mTextureRegion.getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		animate(frameDurations, 0, frameDurations.length - 1, LOOP_CONTINUOUS);
	}

	/**
	 * Runs tiles first to last, once more for each loop; loop count 0 runs them once.
	 */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex,
			int pLoopCount) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLastTileIndex = pLastTileIndex;
		mLoopsLeft = pLoopCount;
		mFrameMillisElapsed = 0;
		mCurrentTileIndex = pFirstTileIndex;
		mAnimationRunning = true;
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mAnimationRunning) {
			return;
		}
		mFrameMillisElapsed += pSecondsElapsed * 1000;
		long frameDuration;
		while (mAnimationRunning && mFrameMillisElapsed >= (frameDuration = mFrameDurations[
				Math.max(0, Math.min(mCurrentTileIndex, mLastTileIndex) - mFirstTileIndex)])) {
			mFrameMillisElapsed -= frameDuration;
			if (mCurrentTileIndex < mLastTileIndex) {
				mCurrentTileIndex++;
			} else if (mLoopsLeft != 0) {
				if (mLoopsLeft > 0) {
					mLoopsLeft--;
				}
				mCurrentTileIndex = mFirstTileIndex;
			} else {
				mAnimationRunning = false;
			}
		}
	}
}
