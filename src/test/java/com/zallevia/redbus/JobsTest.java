/*
 * Plays RedBusActivity through the GameTest helpers and checks what the user would see or keep:
 * scenes, sprite visibility and tiles, public game fields, the "rbusHS" preferences, toasts,
 * logged ad calls, started intents and posted notifications. Most tests set up a moment by writing
 * game fields directly, such as a vehicle's lane, y and size, and then run the main looper so the
 * next frames act on those values. Any second play() or menu() call in a test launches a new
 * activity. Coordinates are points of the 480 x 720 camera, which touch() scales to view pixels.
 */
package com.zallevia.redbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * One test for each of the game's jobs, played as a user does; then the rules that the jobs rest
 * on.
 */
public class JobsTest extends GameTest {
	/**
	 * Single-pointer actions for touch(), used to hold the throttle at (361, 650) or the brake at
	 * (118, 650) across runs of frames.
	 */
	static final int DOWN = MotionEvent.ACTION_DOWN, UP = MotionEvent.ACTION_UP;

	/**
	 * The preferences file holds the "sound" flag as a boolean and "HighScore" as a string, and
	 * the tests read both back.
	 */
	SharedPreferences prefs() {
		return game.getSharedPreferences("rbusHS", Context.MODE_PRIVATE);
	}

	/** Puts the middle-lane vehicle, full size, on the bus in the middle lane. */
	void crash() {
		// The bus starts in the middle lane, so a middle-lane vehicle at y 600 and 160 x 160
		// overlaps it; the 50 ms of frames lets the game count the hit.
		game.mTrackBool = true;
		game.mYpos = 600;
		game.mWidth = game.mHeight = 160;
		run(50);
	}

	@Test
	public void startShowsLogoThenSplashThenMenu() {
		// Only create() runs here, so the logo scene can be checked before start and resume set
		// the frames going.
		controller = Robolectric.buildActivity(RedBusActivity.class).create();
		game = controller.get();
		assertEquals(game.SCENE_LOGO, game.sceneInt);
		controller.start().postCreate(null).resume().visible();
		run(100);
		assertEquals(game.SCENE_SPLASH, game.sceneInt);
		assertEquals(63, game.listTR.size());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry your device does NOT"));
		// The splash is still showing at 5.9 s of looper time and gone by 6.2 s, which is why
		// menu() waits 6.1 s after setup.
		run(5800);
		assertEquals(game.SCENE_SPLASH, game.sceneInt);
		run(300);
		assertEquals(game.SCENE_MENU, game.sceneInt);
		// The best-score sprite ends at x 480, the camera's right edge.
		assertEquals(480, game.bestScoreSprite.getX() + game.bestScoreSprite.getWidth(), 0);
	}

	@Test
	public void gearSpinsThenTogglesSettingsPanel() throws Exception {
		menu();
		tap(42, 657);
		// The gear at (42, 657) spins on the game's own thread, so the test polls for the panel in
		// real time; the spin stops at 359 degrees.
		await(() -> game.settingSprite2.isVisible());
		assertEquals(359, game.settingSprite1.getRotation(), 0);
		assertTrue(game.menuSoundSprite.isVisible() && game.helpSprite.isVisible());
		Thread.sleep(100);
		run(20);
		tap(42, 657);
		await(() -> !game.settingSprite2.isVisible());
		assertFalse(game.menuSoundSprite.isVisible() || game.helpSprite.isVisible());
	}

	@Test
	public void soundToggleIsSavedRestoredAndSilences() throws Exception {
		// Current platforms refuse preferences that other apps may read.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 35;
		menu();
		tap(42, 657);
		await(() -> game.menuSoundSprite.isVisible());
		// The panel's sound toggle sets tile 1 on both the menu and the pause sound sprites and
		// saves sound=false.
		tap(56, 570);
		assertEquals(1, game.menuSoundSprite.getCurrentTileIndex());
		assertEquals(1, game.soundSprite.getCurrentTileIndex());
		assertFalse(prefs().getBoolean("sound", true));
		// A new activity reads sound=false back, so holding the throttle starts neither the music
		// nor the acceleration sound.
		play(true);
		assertFalse(game.soundBool);
		assertEquals(1, game.menuSoundSprite.getCurrentTileIndex());
		touch(DOWN, 361, 650);
		Music bgMusic = ReflectionHelpers.getField(game, "bgMusic");
		Music accSound = ReflectionHelpers.getField(game, "accSound");
		assertFalse(bgMusic.isPlaying() || accSound.isPlaying());
		touch(UP, 361, 650);
		// Pause (442, 35), then the pause panel's sound toggle (85, 567) turns sound on and saves
		// it; play (407, 532) then resumes with music.
		tap(442, 35);
		tap(85, 567);
		assertEquals(0, game.soundSprite.getCurrentTileIndex());
		assertEquals(0, game.menuSoundSprite.getCurrentTileIndex());
		assertTrue(prefs().getBoolean("sound", false));
		tap(407, 532);
		assertTrue(bgMusic.isPlaying());
	}

	@Test
	public void helpOpensFromPanelAndBackReturnsToMenu() throws Exception {
		menu();
		tap(42, 657);
		await(() -> game.helpSprite.isVisible());
		tap(66, 490);
		assertEquals(game.SCENE_HELP, game.sceneInt);
		back();
		assertEquals(game.SCENE_MENU, game.sceneInt);
		assertFalse(game.settingSprite2.isVisible() || game.helpSprite.isVisible());
	}

	@Test
	public void aboutOpensAndBackReturnsToMenu() {
		menu();
		tap(150, 678);
		assertEquals(game.SCENE_ABOUT, game.sceneInt);
		back();
		assertEquals(game.SCENE_MENU, game.sceneInt);
	}

	@Test
	public void moreGamesOpensStoreOnlineAndToastsOffline() {
		menu();
		// The shadow network is connected by default, so the store intent starts; with no active
		// network, ConnectionDetector returns false and only a toast appears.
		tap(288, 620);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/search?q=sampledev", intent.getDataString());
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		tap(288, 620);
		assertEquals(null, shadowOf(game).getNextStartedActivity());
		assertEquals("No internet connection.. please check", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backTwiceInMenuExits() {
		menu();
		// The first back only toasts; the second finishes the activity.
		back();
		assertEquals("Press back again to exit game ", ShadowToast.getTextOfLatestToast());
		assertFalse(game.isFinishing());
		back();
		assertTrue(game.isFinishing());
	}

	@Test
	public void newGameChoosesControlAndWaitsForPopup() {
		menu();
		// New Game leads to the control choice, where (100, 350) picks tilt and (350, 350) picks
		// touch, as play() does.
		tap(380, 460);
		assertEquals(game.SCENE_CONTROL, game.sceneInt);
		tap(100, 350);
		assertEquals(game.SCENE_PLAY, game.sceneInt);
		assertTrue(game.gameAccBool && game.popUpSprite.isVisible());
		assertEquals(1, game.popUpSprite.getCurrentTileIndex());
		assertFalse(game.leftSprite.isVisible() || game.rightSprite.isVisible());
		// While the intro popup shows, holding the throttle for 500 ms leaves the speed at 0;
		// tapping the popup at (240, 360) ends the suspension.
		touch(DOWN, 361, 650);
		run(500);
		assertEquals(0, game.gameSpeed);
		touch(UP, 361, 650);
		tap(240, 360);
		assertFalse(game.bSuspend || game.popUpSprite.isVisible());
		// The touch choice shows popup tile 0 and the two lane buttons, where tilt showed tile 1
		// and no buttons.
		play(true);
		assertEquals(0, game.popUpSprite.getCurrentTileIndex());
		assertTrue(game.gameTouchBool && game.leftSprite.isVisible() && game.rightSprite.isVisible());
	}

	@Test
	public void throttleRaisesSpeedBurnsFuelAndReleaseSlows() {
		play(true);
		touch(DOWN, 361, 650);
		Set<Integer> roadFrames = new HashSet<>();
		// Over 100 frames with the throttle held, each of the three road frames is visible at some
		// point.
		for (int i = 0; i < 100; i++) {
			run(16);
			for (int f = 0; f < 3; f++)
				if (game.bgSprite[f].isVisible())
					roadFrames.add(f);
		}
		int speed = game.gameSpeed;
		assertTrue(speed > 20);
		assertEquals(3, roadFrames.size());
		// The needle's rotation is the speed minus 90, so speed 90 points it at 0 degrees.
		assertEquals(speed - 90, game.speedSprite.getRotation(), 0);
		// Fuel starts at 295 and drops 0.2 per frame over about 101 frames, counting the touch's
		// own run: 295 - 20.2 = 274.8.
		assertEquals(295 - 0.2f * 101, game.oilVal, 0.5f);
		touch(UP, 361, 650);
		float oil = game.oilVal;
		// After release the speed falls, but the fuel stays as it was, so fuel burns only while
		// the throttle is held.
		run(1000);
		assertTrue(game.gameSpeed < speed);
		assertEquals(oil, game.oilVal, 0);
	}

	@Test
	public void laneChangeByButtonsAndByTilt() throws Exception {
		// The accelerometer has to exist before launch so that tilt mode has a sensor to listen
		// to.
		shadowOf((SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		play(true);
		// Speed 60 is set because the game refuses lane changes at speed 5.
		game.gameSpeed = 60;
		// The button at (28, 630) moves the bus from lane 1 to lane 2; the move is animated, so
		// the test waits until moveXVal is back at 0 and the bus tile is back at 0.
		tap(28, 630);
		await(() -> game.moveXVal == 0 && game.busSprite.getCurrentTileIndex() == 0);
		assertEquals(2, game.busLane);
		play(false);
		game.gameSpeed = 60;
		shadowOf((SensorManager) game.getSystemService(Context.SENSOR_SERVICE))
				.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
						.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
						.setValues(new float[] { -3, 0, 0 }).build());
		await(() -> game.moveXVal == -192 && game.busSprite.getCurrentTileIndex() == 2);
		assertEquals(0, game.busLane);
	}

	@Test
	public void passingVehicleScoresByClassAndBringsTheNext() {
		play(true);
		touch(DOWN, 361, 650);
		// The right-lane vehicle gets speed2 and a zero time taken, so within 500 ms it is on the
		// road, and its width grows as it comes nearer.
		game.rSpeed = game.speed2;
		game.rTimetaken = 0;
		run(500);
		assertTrue(game.rYpos > 0 && game.rBusSprite.getWidth() > 0);
		float width = game.rBusSprite.getWidth();
		run(100);
		assertTrue(game.rBusSprite.getWidth() > width);
		// A class-1 vehicle moved to y 784, past the bus, scores 100, shows the right lane's
		// points sprite and counts one vehicle passed, and a new vehicle is set on some lane.
		game.rtruckSpeed = 1;
		game.rYpos = 784;
		int score = game.gameScore;
		run(100);
		assertEquals(score + 100, game.gameScore);
		assertTrue(game.ptSprite[2].isVisible());
		assertEquals(1, game.busCount);
		assertTrue(game.mTrackBool || game.lTrackBool || game.rTrackBool);
	}

	@Test
	public void collisionsCostLivesUntilGameOver() {
		play(true);
		// Each hit costs a life and puts a new bus sprite in place, so the old reference is kept
		// only to check that.
		AnimatedSprite bus = game.busSprite;
		crash();
		assertEquals(2, game.life);
		assertNotSame(bus, game.busSprite);
		assertTrue(game.warTxt.isVisible() && game.warnSprite[0].isVisible());
		run(2000);
		crash();
		assertEquals(1, game.life);
		// warnSprite[0], [1] and [2] show as lives drop to 2, 1 and 0.
		assertTrue(game.warnSprite[1].isVisible());
		run(100);
		// The smoke sprite with the same index as the bus's tile shows 100 ms after the second
		// hit.
		assertTrue(game.smokeSprite[game.busSprite.getCurrentTileIndex()].isVisible());
		run(2000);
		crash();
		assertEquals(0, game.life);
		assertTrue(game.warnSprite[2].isVisible());
		run(2000);
		// With no lives left, game over shows 2 s after the third hit.
		assertTrue(game.gameOverSprite.isVisible());
	}

	/** Puts the coin, full size, on the bus in the middle lane. */
	void coinOnBus() {
		// Mirrors crash(): the coin is in the middle lane only, at y 600, 40 x 40, so it overlaps
		// the bus.
		game.coinTrackBool = game.coinTrackBool2 = false;
		game.coinTrackBool1 = true;
		game.coinYPos = 600;
		game.coinWidth = game.coinHeight = 40;
		run(20);
	}

	@Test
	public void coinsGiveScoreTakePenaltyAndExtraLife() {
		play(true);
		// With busCount1 at 9, the first coin adds 5 to the score and 1 to the coins and sets
		// coinSel to 5; the next coin with coinSel 5 gives a life, 2 to 3.
		game.gameSpeed = 30;
		game.life = 2;
		game.busCount1 = 9;
		coinOnBus();
		assertEquals(5, game.gameScore);
		assertEquals(1, game.coinVal);
		assertTrue(game.ctSprite.isVisible());
		assertEquals(5, game.coinSel);
		coinOnBus();
		assertEquals(3, game.life);
		// coinSel 1 takes 5 coins: 7 - 5 = 2, and the penalty sprite shows.
		game.coinVal = 7;
		game.coinSel = 1;
		coinOnBus();
		assertEquals(2, game.coinVal);
		assertTrue(game.ctNSprite.isVisible());
	}

	@Test
	public void fuelWarnsRefillsFromOilAndButtonAndRunsDry() {
		play(true);
		// At fuel 70 the low-fuel warning shows and an oil can is put in some lane.
		game.oilVal = 70;
		run(20);
		assertTrue(game.disSprite.isVisible() && game.disTxt.isVisible());
		assertTrue(game.oilTrackBool || game.oilTrackBool1 || game.oilTrackBool2);
		game.oilTrackBool = game.oilTrackBool2 = false;
		game.oilTrackBool1 = true;
		game.gameSpeed = 30;
		// An oil can taken in the middle lane adds 100: 70 + 100 = 170, and the warning goes.
		game.oilYPos = 600;
		game.oilWidth = game.oilHeight = 60;
		run(20);
		assertEquals(170, game.oilVal, 0.5f);
		assertFalse(game.disSprite.isVisible());
		// With 12 coins, one frame lets the fuel button show; at (450, 140) it costs 10 coins (12
		// - 10 = 2) and fills the tank to 295.
		game.coinVal = 12;
		run(20);
		game.oilVal = 100;
		tap(450, 140);
		assertEquals(2, game.coinVal);
		assertEquals(295, game.oilVal, 0);
		// Empty fuel suspends the game at once; game over follows 2 s later, as after the last
		// crash.
		game.oilVal = 0;
		run(20);
		assertTrue(game.bSuspend && game.warnSprite[2].isVisible());
		assertFalse(game.gameOverSprite.isVisible());
		run(2000);
		assertTrue(game.gameOverSprite.isVisible());
	}

	@Test
	public void pauseByButtonBackKeyAndLeavingResumesByPlay() {
		play(true);
		tap(442, 35);
		assertTrue(game.bSuspend && game.gamePauseSprite.isVisible());
		assertTrue(game.playSprite.isVisible() && game.soundSprite.isVisible()
				&& game.hmeSprite.isVisible());
		// The pause panel's play at (407, 532) resumes, and the back key pauses again.
		tap(407, 532);
		assertFalse(game.bSuspend || game.gamePauseSprite.isVisible());
		back();
		assertTrue(game.bSuspend && game.gamePauseSprite.isVisible());
		tap(407, 532);
		// Stopping and restarting the activity leaves the game paused until play is tapped, after
		// which the throttle works again.
		controller.pause().stop();
		assertTrue(game.bSuspend && game.gamePauseSprite.isVisible());
		controller.start().resume();
		run(100);
		assertTrue(game.bSuspend);
		tap(407, 532);
		assertFalse(game.bSuspend);
		touch(DOWN, 361, 650);
		run(200);
		assertTrue(game.gameSpeed > 0);
	}

	@Test
	public void gameOverSavesScoreShowsAdAndRetryStartsFresh() {
		play(true);
		// A crash on the last life ends the game with score 120, which is saved as the string
		// "120".
		game.gameScore = 120;
		game.life = 1;
		crash();
		run(2000);
		assertTrue(game.gameOverSprite.isVisible() && game.replySprite.isVisible());
		assertEquals("120", prefs().getString("HighScore", null));
		run(20);
		String ads = ShadowLog.getLogsForTag("InterstitialAd").toString();
		assertTrue(ads.indexOf("loaded") < ads.indexOf("shown"));
		assertTrue(ads.lastIndexOf("loaded") > ads.indexOf("shown"));
		// Retry at (342, 532) starts over with 3 lives and score 0.
		tap(342, 532);
		assertFalse(game.gameOverSprite.isVisible() || game.bSuspend);
		assertEquals(3, game.life);
		assertEquals(0, game.gameScore);
	}

	@Test
	public void bestScoreKeepsTheLargerAndShowsInMenu() {
		play(true);
		game.gameScore = 500;
		// Pause, then home at (235, 550), saves the score and returns to the menu; a later 100
		// does not replace the stored 500.
		tap(442, 35);
		tap(235, 550);
		assertEquals(game.SCENE_MENU, game.sceneInt);
		assertEquals("500", prefs().getString("HighScore", null));
		assertEquals(500, game.highScore);
		play(true);
		game.gameScore = 100;
		tap(442, 35);
		tap(235, 550);
		assertEquals("500", prefs().getString("HighScore", null));
	}

	@Test
	public void makeNotifyPostsComeBackNotification() {
		launch();
		// Posts the notification with id 1337, whose content intent opens RedBusActivity again.
		game.makeNotify();
		NotificationManager manager = (NotificationManager) game
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification note = shadowOf(manager).getNotification(1337);
		assertEquals("RedBus 3D ", note.extras.getCharSequence(Notification.EXTRA_TITLE));
		assertEquals("WHERE U GOING, COME PLAY AGAIN ",
				note.extras.getCharSequence(Notification.EXTRA_TEXT));
		Intent intent = shadowOf(note.contentIntent).getSavedIntent();
		assertEquals(RedBusActivity.class.getName(), intent.getComponent().getClassName());
	}

	// Rules the jobs rest on.

	@Test
	public void passingScoresByVehicleClassInEachLane() {
		play(true);
		touch(DOWN, 361, 650);
		game.mTrackBool = game.lTrackBool = game.rTrackBool = true;
		game.mtruckSpeed = 0;
		game.ltruckSpeed = 1;
		game.rtruckSpeed = 2;
		game.mYpos = game.lYpos = game.rYpos = 784;
		run(100);
		assertEquals(350, game.gameScore);
		assertTrue(game.ptSprite[0].isVisible() && game.ptSprite[1].isVisible()
				&& game.ptSprite[2].isVisible());
		game.ptSprite[0].setVisible(false);
		game.mTrackBool = true;
		game.mtruckSpeed = 3;
		game.mYpos = 784;
		run(100);
		assertEquals(350, game.gameScore);
		assertFalse(game.ptSprite[0].isVisible());
	}

	@Test
	public void makeBusOpensLanesAndLevelsByVehiclesPassed() {
		menu();
		// Each case is { vehicles passed, level expected, lanes opened expected }; for example, 50
		// passed gives level 4 but still three lanes, as there are only three.
		int[][] cases = { { 4, 1, 1 }, { 5, 2, 2 }, { 30, 3, 3 }, { 50, 4, 3 } };
		for (int[] c : cases) {
			game.mTrackBool = game.lTrackBool = game.rTrackBool = false;
			game.level = 1;
			game.busCount = c[0];
			game.makeBus();
			assertEquals(c[1], game.level);
			int lanes = (game.mTrackBool ? 1 : 0) + (game.lTrackBool ? 1 : 0)
					+ (game.rTrackBool ? 1 : 0);
			assertEquals(c[2], lanes);
		}
	}

	@Test
	public void collisionOnlyWithOwnLaneBelowTop() {
		// A right-lane vehicle overlapping the bus costs no life, and neither does a middle-lane
		// one at y 640 and 700 tall; lives stay 3 and no warning shows.
		play(true);
		game.rTrackBool = true;
		game.rYpos = 600;
		game.rWidth = game.rHeight = 160;
		run(50);
		assertTrue(game.busSprite.collidesWith(game.rBusSprite));
		game.mTrackBool = true;
		game.mYpos = 640;
		game.mWidth = 160;
		game.mHeight = 700;
		run(50);
		assertTrue(game.busSprite.collidesWith(game.mBusSprite));
		assertEquals(3, game.life);
		assertFalse(game.warTxt.isVisible());
	}

	@Test
	public void coinPenaltyStopsAtZeroAndExtraLifeOnlyWhenMissing() {
		play(true);
		game.gameSpeed = 30;
		// A penalty of 5 with 3 coins leaves 0, not -2.
		game.coinVal = 3;
		game.coinSel = 1;
		coinOnBus();
		assertEquals(0, game.coinVal);
		// coinSel 5 at full lives does not raise them above 3, and with lives full a pickup at
		// busCount1 9 does not choose 5 next.
		game.coinSel = 5;
		coinOnBus();
		assertEquals(3, game.life);
		game.busCount1 = 9;
		game.coinSel = 0;
		coinOnBus();
		assertTrue(game.coinSel != 5);
	}

	@Test
	public void oilRefillsOnlyInItsLaneAndCapsAt295() {
		play(true);
		game.gameSpeed = 30;
		game.oilVal = 250;
		// An oil can in a lane the bus is not in overlaps it but adds nothing; in the middle lane,
		// 250 + 100 is capped at 295.
		game.oilTrackBool = true;
		game.oilYPos = 600;
		game.oilWidth = game.oilHeight = 60;
		run(20);
		assertTrue(game.busSprite.collidesWith(game.oilSprite));
		assertEquals(250, game.oilVal, 0.5f);
		game.oilTrackBool = false;
		game.oilTrackBool1 = true;
		run(20);
		assertEquals(295, game.oilVal, 0);
	}

	@Test
	public void fuelButtonNeedsTenCoins() {
		play(true);
		// At 9 coins the fuel button stays hidden, and a tap there changes neither coins nor fuel.
		game.coinVal = 9;
		game.oilVal = 100;
		run(20);
		assertFalse(game.fuelSprite.isVisible());
		tap(450, 140);
		assertEquals(9, game.coinVal);
		assertEquals(100, game.oilVal, 0);
	}

	@Test
	public void laneChangeRefusedWhenSlowOrAtOuterLane() throws Exception {
		play(true);
		// At speed 5 the tap is refused; at 60 the bus reaches lane 2, and a further tap there
		// leaves it in lane 2.
		game.gameSpeed = 5;
		tap(28, 630);
		assertEquals(1, game.busLane);
		game.gameSpeed = 60;
		tap(28, 630);
		await(() -> game.moveXVal == 0);
		tap(28, 630);
		assertEquals(2, game.busLane);
	}

	@Test
	public void topSpeedHeldBetween158And160() {
		play(true);
		// Starting at 150 with the throttle held, after 1 s the speed in 50 frames only takes the
		// values 158, 159 and 160.
		game.gameSpeed = 150;
		touch(DOWN, 361, 650);
		run(1000);
		Set<Integer> speeds = new HashSet<>();
		for (int i = 0; i < 50; i++) {
			run(16);
			speeds.add(game.gameSpeed);
		}
		assertEquals(new HashSet<>(Arrays.asList(158, 159, 160)), speeds);
	}

	@Test
	public void brakeDoublesTheSlowDown() {
		play(true);
		game.gameSpeed = 100;
		run(1280);
		// Coasting from 100 for 1280 ms loses some speed; braking over the same time loses twice
		// as much, within 3.
		int coasting = 100 - game.gameSpeed;
		game.gameSpeed = 100;
		touch(DOWN, 118, 650);
		run(1280);
		assertEquals(2 * coasting, 100 - game.gameSpeed, 3);
	}

	/** Throttle held by one finger while a second taps the left lane button. */
	void twoFingers() {
		View view = view();
		// The factors scale camera points to view pixels, as touch() does.
		float sx = view.getWidth() / 480f, sy = view.getHeight() / 720f;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = (i == 0 ? 361 : 28) * sx;
			at[i].y = 650 * sy;
		}
		// The first finger goes down through touch(); the second finger's down and up are sent
		// with pointer index 1 in the action's index bits (1 << 8) and carry both pointers' ids
		// and coordinates.
		touch(DOWN, 361, 650);
		int[] actions = { MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP };
		for (int action : actions) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action | 1 << 8, 2, ids, at, 0, 0,
					1, 1, 0, 0, 0, 0));
			run(20);
		}
	}

	@Test
	public void multiTouchOnlyWhereFingersAreTold() throws Exception {
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication()
				.getPackageManager());
		// With only basic multi-touch, the game toasts and ignores the second finger, so the bus
		// stays in lane 1.
		packages.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		play(true);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("MultiTouch detected"));
		game.gameSpeed = 60;
		twoFingers();
		assertEquals(1, game.busLane);
		ShadowToast.reset();
		// With distinct multi-touch there is no toast, the throttle stays held (upBool) and the
		// second finger's tap moves the bus to lane 2.
		packages.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT, true);
		play(true);
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		game.gameSpeed = 60;
		twoFingers();
		assertTrue(game.upBool);
		await(() -> game.busLane == 2);
	}
}
