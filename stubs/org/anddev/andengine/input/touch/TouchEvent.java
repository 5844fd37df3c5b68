// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/**
 * One finger's down, move or up, at a point in the camera's space.
 */
public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final int mPointerID;
	private final int mAction;
	private final float mX, mY;

	public TouchEvent(int pPointerID, int pAction, float pX, float pY) {
		mPointerID = pPointerID;
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public int getPointerID() {
		return mPointerID;
	}

	public int getAction() {
		return mAction;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}
}
