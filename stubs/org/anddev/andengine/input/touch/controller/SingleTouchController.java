// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;

/**
 * Follows the first finger only; further fingers are ignored.
 */
public class SingleTouchController implements ITouchController {
	@Override
	public void onHandleMotionEvent(MotionEvent pMotionEvent, Engine pEngine) {
		final int action = pMotionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
				|| action == MotionEvent.ACTION_UP) {
			pEngine.onTouchEvent(pMotionEvent.getPointerId(0), action, pMotionEvent.getX(0),
					pMotionEvent.getY(0));
		}
	}
}
