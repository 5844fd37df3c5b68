package com.zallevia.redbus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Launches the game as Robolectric hosts it and acts as a player: frames from the main looper's
 * clock, touches on the content view at points of the 480 x 720 camera, key presses.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<RedBusActivity> controller;
	RedBusActivity game;

	RedBusActivity launch() {
		controller = Robolectric.buildActivity(RedBusActivity.class).setup();
		game = controller.get();
		return game;
	}

	/** Launches and waits for the menu. */
	RedBusActivity menu() {
		launch();
		run(6100);
		return game;
	}

	/** From the menu, New Game, the control choice, and the intro popup tapped away. */
	RedBusActivity play(boolean touchMode) {
		menu();
		tap(380, 460);
		tap(touchMode ? 350 : 100, 350);
		tap(240, 360);
		run(50);
		return game;
	}

	void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Waits in real time for the game's own threads, running frames meanwhile. */
	void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(30);
			run(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** The content view that hands its touches to the engine. */
	View view() {
		return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	void touch(int action, float x, float y) {
		View view = view();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 480,
				y * view.getHeight() / 720, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		run(20);
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(20);
	}
}
