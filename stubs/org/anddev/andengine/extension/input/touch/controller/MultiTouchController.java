// Stand-in for the multi-touch extension of AndEngine (GLES1), written for this project from its calls; not its code.
package org.anddev.andengine.extension.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;

/**
 * Hands every finger's down, move and up on as its own touch.
 */
public class MultiTouchController implements ITouchController {
	public MultiTouchController() throws MultiTouchException {
	}

	@Override
	public void onHandleMotionEvent(MotionEvent pMotionEvent, Engine pEngine) {
		final int index = pMotionEvent.getActionIndex();
		switch (pMotionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			pEngine.onTouchEvent(pMotionEvent.getPointerId(index), TouchEvent.ACTION_DOWN,
					pMotionEvent.getX(index), pMotionEvent.getY(index));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			pEngine.onTouchEvent(pMotionEvent.getPointerId(index), TouchEvent.ACTION_UP,
					pMotionEvent.getX(index), pMotionEvent.getY(index));
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
				pEngine.onTouchEvent(pMotionEvent.getPointerId(i), TouchEvent.ACTION_MOVE,
						pMotionEvent.getX(i), pMotionEvent.getY(i));
			}
			break;
		}
	}
}
