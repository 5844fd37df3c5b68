package com.zallevia.redbus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game on Robolectric, its Android host here, and prints which scene shows as the
 * main looper's clock runs. Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	private static final String[] SCENES = { "", "logo", "splash", "menu", "help", "about",
			"play", "control" };

	@Test
	public void start() {
		RedBusActivity game = Robolectric.buildActivity(RedBusActivity.class).setup().get();
		System.out.println("Showing: " + SCENES[game.sceneInt]);
		for (int second = 1; second <= 8; second++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			System.out.println("After " + second + " s: " + SCENES[game.sceneInt]);
		}
	}
}
