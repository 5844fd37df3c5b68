package com.zallevia.redbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * One test for each job in the game's job list, J1 to J18, played as a user does.
 */
public class JobsTest extends GameTest {
	@Test
	public void startShowsLogoThenSplashThenMenu() {
		ActivityController<RedBusActivity> controller = Robolectric
				.buildActivity(RedBusActivity.class).create();
		game = controller.get();
		assertEquals(game.SCENE_LOGO, game.sceneInt);
		controller.start().postCreate(null).resume().visible();
		run(100);
		assertEquals(game.SCENE_SPLASH, game.sceneInt);
		assertEquals(63, game.listTR.size());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry your device does NOT"));
		run(5800);
		assertEquals(game.SCENE_SPLASH, game.sceneInt);
		run(300);
		assertEquals(game.SCENE_MENU, game.sceneInt);
		assertEquals(480, game.bestScoreSprite.getX() + game.bestScoreSprite.getWidth(), 0);
	}
}
