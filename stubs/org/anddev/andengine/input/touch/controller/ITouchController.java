// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;

/**
 * Turns the content view's MotionEvents into the engine's touches, one finger at a time.
 */
public interface ITouchController {
	void onHandleMotionEvent(MotionEvent pMotionEvent, Engine pEngine);
}
