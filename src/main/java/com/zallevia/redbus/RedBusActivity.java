/*
 * Runs a portrait three-lane road game on a 480 by 720 camera. The player's bus stays near the
 * bottom while oncoming vehicles, coins and oil cans grow from the horizon down to the road line,
 * and a lane change slides the whole road sideways instead of moving the bus. onLoadComplete
 * chains the loading: textures first, then the splash, menu, help, about, control and game scenes,
 * with sceneInt recording which screen is showing so key and touch handlers can branch. Each frame
 * the game scene's update handler drives speed, vehicle tracks, pickups, collisions, fuel and the
 * end of a run; a one-second Timer rerolls vehicle speeds while the throttle is held, and
 * short-lived threads animate lane changes. All of this state lives in shared activity fields, so
 * initPositions must run before every new run, and the high score and sound choice are kept in
 * SharedPreferences.
 */
package com.zallevia.redbus;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.MathUtils;

public class RedBusActivity extends BaseGameActivity implements
		Scene.IOnSceneTouchListener, IAccelerometerListener {
	// ===========================================================
	// Constants
	// ===========================================================
	public final int SCENE_LOGO = 1;
	public final int SCENE_SPLASH = 2;
	public final int SCENE_MENU = 3;
	public final int SCENE_HELP = 4;
	public final int SCENE_ABOUT = 5;
	public final int SCENE_PLAY = 6;
	public final int SCENE_INTRO = 7;
	public final int SCENE_CONTROL = 7;
	private static final String TAG = "Chartboost";
	private static final String BILLBOARD_ZONE = "YOUR_ZONE_ID";
	private static final String BANNER_ZONE = "YOUR_ZONE_ID";
	/**
	 * Camera size in scene units; FillResolutionPolicy stretches it to the screen, so every
	 * coordinate in this class is in this 480 by 720 space.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 720;
	// ===========================================================
	// Fields
	// ===========================================================
	int sceneInt = SCENE_LOGO;
	private Camera mCamera;
	/**
	 * life starts at 3 and makeNewBus indexes busTexureRegion by 3 - life, so life must be 1 to 3
	 * whenever makeNewBus runs; backInt counts back presses on the menu, and the second press
	 * exits.
	 */
	int backInt = 0, life = 3, soundVal = 0;
	/**
	 * bSuspend freezes the gameplay block of the update handler and the timer counters; pause, the
	 * start popup, warnings and game over set it, and only the popup tap, the play button or
	 * initPositions clear it. soundBool mirrors the saved "sound" preference; accBool blocks a
	 * second tilt-triggered lane change until the current one reaches step 18.
	 */
	boolean backBool = false, bSuspend = false, contSpriteBool = false,
			soundBool = true, accBool = false;
	/**
	 * Set on the control scene: gameAccBool lets onAccelerometerChanged change lanes, and
	 * gameTouchBool makes initPositions show the left and right buttons and pick the lower panel
	 * image.
	 */
	boolean gameAccBool, gameTouchBool;
	private Texture texLogo, texSplash, texMenu, texContinue,
			texLostScreen, texPauseScreen, texMenuButton,
			texPlayButton, texRetryButton, texFont, texFont1, texSound,
			texNewGame, texHelp, texAbout, texHelpScreen, texAboutScreen;
	TiledTextureRegion texRegNewGame, texRegHelp, texRegAbout;
	private TextureRegion texRegLogo, texRegSplash, texRegHelpScreen,
			texRegAboutScreen;
	Scene logoScene, splashScene = null, menuScene = null, gameScene = null,
			helpScene = null, aboutScene = null, controlScene = null;
	/**
	 * Filled by loadGameResources in sorted asset-name order, so every listTR.get(n) depends on
	 * that order: for example 13 to 17 are middle-lane vehicles, 18 to 22 side-lane vehicles, 23
	 * to 25 the player bus per life, 28 to 30 coins and 31 the oil can. Adding or renaming a file
	 * in that asset folder shifts these indices.
	 */
	public List<TiledTextureRegion> listTR = new ArrayList<TiledTextureRegion>();
	Font font, font1;
	AnimatedSprite homeSprite, moreSprite,
			popUpSprite, dummyArrowSprite, newGameSprite, aboutSprite,
			settingSprite1, settingSprite2, topBgSprite, touchSprite, rBusSprite,
			downBgSprite, pauseSprite, leftSprite, lBusSprite, mBusSprite,
			rightSprite, coinSprite, busSprite, upSprite, downSprite,
			helpSprite, ctNSprite, ctSprite, disSprite,
			gameOverSprite, gamePauseSprite, speedSprite, fuelSprite,
			hmeSprite, oilSprite, bestScoreSprite, accSprite, menuSoundSprite,
			replySprite, playSprite, soundSprite;
	AnimatedSprite[] bgSprite = new AnimatedSprite[3], ptSprite = new AnimatedSprite[3],
			smokeSprite = new AnimatedSprite[3], warnSprite = new AnimatedSprite[3];
	Rectangle rect1;
	/**
	 * xVal holds lane anchors for vehicles; busLaneX the player bus's right edge for busLane 0
	 * (right lane) to 2 (left).
	 */
	int[] xVal = { 335, 335, 335 }, busLaneX = { 380, 315, 257 },
			ptX = { 310, 160, 472 };
	int adsChoice = 0;
	/**
	 * Speeds are multipliers of one unit step, which moves a track camHegt / divVal, about 5.2
	 * units per frame. speedVal holds the three values checkSpeed draws from; its negative entry
	 * makes a vehicle drift back up the road.
	 */
	float speed1 = 0.4f, speed2 = 0.6f, speed3 = 0.8f, speed4 = 1f;
	float[] speedVal = { speed1, speed2, -speed1 };
	/**
	 * gameSpeed is the bus speed shown by the dial, 0 to 160; gameSpeed1 and gameSpeed2 are frame
	 * counters that pace acceleration and deceleration.
	 */
	int gameSpeed = 0, gameSpeed1 = 0, gameSpeed2 = 0;
	/**
	 * moveXVal is the horizontal offset of the whole road; busLane is 0 for the right lane, 1 the
	 * middle, 2 the left; vis picks which of the three road frames is shown; distance counts road
	 * steps.
	 */
	int moveXVal = -96, busAnim = 0, busLane = 1, distance = 0;
	/**
	 * upBool is the held throttle; downBool means coasting or braking, during which methDownBool
	 * slows the bus each frame; moveXBool is true while a lane-change thread is inside a step.
	 */
	boolean moveXBool = false, upBool = false, downBool = true;
	int vis = 0;
	/**
	 * Per-lane state for the middle, left and right vehicles: the drawn size and the y of the
	 * bottom edge, which starts at 0 and grows past camHegt as the vehicle approaches.
	 */
	float mWidth = 0, mHeight = 0, mYpos = 0;
	float lWidth = 0, lHeight = 0, lYpos = 0;
	float rWidth = 0, rHeight = 0, rYpos = 0;
	float mSpeed = speed1, lSpeed = speed1, rSpeed = speed1;
	/**
	 * Whether each lane currently has a vehicle on the road; makeBus and initPositions set them,
	 * and each track clears its own flag when its vehicle passes.
	 */
	boolean lTrackBool = true, mTrackBool = false, rTrackBool = false;
	/**
	 * checkCoinPos clears all three coin flags and sets exactly one; checkOilPos sets at most one
	 * oil flag, and makeOil or oilTrack clears all three when the can is taken or passes.
	 */
	boolean coinTrackBool = true, coinTrackBool1 = false, coinTrackBool2 = false;
	boolean oilTrackBool = false, oilTrackBool1 = false, oilTrackBool2 = false;
	float coinWidth = 0, coinHeight = 0, coinYPos = 0;
	float oilWidth = 0, oilHeight = 0, oilYPos = 0;
	/**
	 * The truckSpeed fields hold each lane's speed class, which sets the points for passing it and
	 * its speeds in methUpBool; busCount counts passed vehicles and drives level in makeBus, while
	 * busCount1 counts those passed since the last extra-life coin.
	 */
	int ltruckSpeed = 0, mtruckSpeed = 0, rtruckSpeed = 0, busCount = 0,busCount1=0;
	float coinSpeed = 0, oilSpeed = 0;
	/**
	 * coinVal is the coin purse; coinSel is the kind of coin on the road: 0 normal, 1 a coin that
	 * costs five, 5 an extra life; busLifeCount is how many vehicles must pass before a life coin
	 * may appear.
	 */
	int coinVal = 0, coinSel = 0, busLifeCount = 8;
	/**
	 * Fuel, which is also the width of the green bar rect1: 295 is full, and 0.2 burns per frame
	 * while the throttle is held, so a full tank lasts 295 / 0.2 = 1475 frames, about 25 seconds
	 * at 60 fps.
	 */
	float oilVal = 295;
	int level = 1, gameScore = 0;
	/**
	 * divVal is the number of unit steps a track takes to reach the road line: at speed 1 a
	 * vehicle reaches camHegt in 120 frames. camHegt, 625, is the road line on which the player
	 * bus's bottom edge sits.
	 */
	float divVal = 120;
	int camHegt = 625, highScore = 0;
	int px = 0, py = 0;
	/**
	 * Checked before the menu's store link is opened.
	 */
	ConnectionDetector cd;
	private Context context;

	TiledTextureRegion[] busTexureRegion = new TiledTextureRegion[3];
	TiledTextureRegion[] mbusTexureRegion = new TiledTextureRegion[5];
	TiledTextureRegion[] lbusTexureRegion = new TiledTextureRegion[5];
	TiledTextureRegion[] smokeTextureRegion = new TiledTextureRegion[2];
	TiledTextureRegion[] coinTextureRegion = new TiledTextureRegion[3];
	TiledTextureRegion[] ptTextureRegion = new TiledTextureRegion[6];
	ChangeableText scoreTxt, bestScoreTxt, lifeTxt, coinTxt,
			warTxt, disTxt;
	Sound coinSound, hitSound, brkSound, menuSound, ncoinSound, oilSound;
	private Music bgMusic, accSound;
	private InterstitialAd adMobAd;
	ChangeableText highScoreTxt;
	/**
	 * Shared by every lane, coin and oil roll; created in init.
	 */
	Random ranPos;
	private Handler logoHandler;
	/**
	 * Posted by loadSplashScene to leave the splash for the menu after 6 seconds; it runs on the
	 * main thread, where logoHandler was created in onLoadEngine.
	 */
	private Runnable logoLaunchTask = new Runnable() {
		
		@Override
		public void run() {
			System.out.println(" demo template splash======3 second");
			contSpriteBool = false;
			// backInt is reset so the next back press on the menu only shows the exit toast.
			backInt = 0;
			sceneInt = SCENE_MENU;
			mEngine.setScene(menuScene);
		}
	};

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		// context is set here and read later by loadGameResources to list and open assets. The ad
		// listener asks for a new interstitial each time one closes, so the next game over can
		// show one.
		super.onCreate(pSavedInstanceState);
		context=this;
		cd = new ConnectionDetector(getApplicationContext());
		adMobAd = new InterstitialAd(this);
		adMobAd.setAdUnitId("YOUR_AD_UNIT_ID");
		adMobAd.setAdListener(new AdListener() {
			public void onAdClosed() {
				super.onAdClosed();
				loadAds();
			}
		});
	}


	/**
	 * Requests an ad only when none is waiting, so the calls from init and from the close listener
	 * do not stack requests.
	 */
	public void loadInterstitial() {
		if (!adMobAd.isLoaded()) {
			adMobAd.loadAd(new AdRequest.Builder().build());
		}
	}
	
	protected void loadSplashScene() {
		// The Scene argument is the layer count, so each scene has the single layer that
		// getTopLayer returns; sceneInt, not the scene, records which screen is showing.
		splashScene = new Scene(SCENE_LOGO);
		splashScene.setTouchAreaBindingEnabled(true);
		splashScene.setOnSceneTouchListener(this);
		// Centres the splash: x is (480 - width) / 2. The help, about, control and menu scenes
		// reuse these splash sizes to place their own images.
		int centerX = (CAMERA_WIDTH - texRegSplash.getWidth()) / 2;
		int centerY = (CAMERA_HEIGHT - texRegSplash.getHeight()) / 2;
		final Sprite splash = new Sprite(centerX, centerY, texRegSplash);
		// Schedules the switch to the menu 6000 ms from now; loadMenuScene runs right after this
		// method in onLoadComplete, so menuScene exists before the task fires.
		logoHandler.postDelayed(logoLaunchTask, 6000);
		splashScene.getTopLayer().addEntity(splash);
	}
	
	private void loadMenuScene() {
		// initMenu must run first because it creates bestScoreTxt and every menu sprite added
		// below; checkHighScore also needs highScoreTxt, created in init.
		initMenu();
		menuScene = new Scene(SCENE_LOGO);
		int centerX = (CAMERA_WIDTH - texRegSplash.getWidth()) / 2;
		int centerY = (CAMERA_HEIGHT - texRegSplash.getHeight()) / 2;
		Sprite menu = new Sprite(centerX, centerY, texRegSplash);
		checkHighScore();
		// Starts with gameScore, but the update handler replaces it with highScore on every frame.
		bestScoreTxt.setText(gameScore + "");
		menuScene.getTopLayer().addEntity(menu);
		menuScene.getTopLayer().addEntity(newGameSprite);
		menuScene.getTopLayer().addEntity(settingSprite2);
		menuScene.getTopLayer().addEntity(settingSprite1);
		menuScene.getTopLayer().addEntity(menuSoundSprite);
		menuScene.getTopLayer().addEntity(bestScoreSprite);
		menuScene.getTopLayer().addEntity(moreSprite);
		menuScene.getTopLayer().addEntity(helpSprite);
		menuScene.getTopLayer().addEntity(aboutSprite);
		menuScene.registerTouchArea(newGameSprite);
		menuScene.registerTouchArea(helpSprite);
		menuScene.registerTouchArea(aboutSprite);
		menuScene.registerTouchArea(aboutSprite);
		menuScene.registerTouchArea(settingSprite1);
		menuScene.registerTouchArea(menuSoundSprite);
		menuScene.registerTouchArea(moreSprite);
		menuScene.getTopLayer().addEntity(bestScoreTxt);
		menuScene.setOnSceneTouchListener(this);
		// Keeps the best-score badge in the bottom-right corner and its text in step with
		// highScore; contSpriteBool becomes true on the first frame the menu runs.
		menuScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (!contSpriteBool) {
					contSpriteBool = true;
				}
				bestScoreSprite.setPosition(
						CAMERA_WIDTH - bestScoreSprite.getWidth(), CAMERA_HEIGHT
								- bestScoreSprite.getHeight());
				bestScoreTxt.setText(highScore + "");
			}
		});
		System.out.println("=====bugs===== load menu scene");
	}

	protected void loadHelpScene() {
		helpScene = new Scene(SCENE_LOGO);
		helpScene.setTouchAreaBindingEnabled(true);
		helpScene.setOnSceneTouchListener(this);
		int centerX = (CAMERA_WIDTH - texRegSplash.getWidth()) / 2;
		int centerY = (CAMERA_HEIGHT - texRegSplash.getHeight()) / 2;
		Sprite splash = new Sprite(centerX, centerY, texRegHelpScreen);
		helpScene.getTopLayer().addEntity(splash);
	}
	
	protected void loadAboutScene() {
		aboutScene = new Scene(SCENE_LOGO);
		aboutScene.setTouchAreaBindingEnabled(true);
		aboutScene.setOnSceneTouchListener(this);
		final int centerX = (CAMERA_WIDTH - texRegSplash.getWidth()) / 2;
		final int centerY = (CAMERA_HEIGHT - texRegSplash.getHeight()) / 2;
		final Sprite splash = new Sprite(centerX, centerY, texRegAboutScreen);
		aboutScene.getTopLayer().addEntity(splash);
	}

	/**
	 * Builds the screen that picks tilt or touch steering. Both buttons set the two control flags,
	 * reset the run with initPositions and switch to gameScene, so menuScene and gameScene must
	 * exist before either is touched.
	 */
	protected void loadControlScene() {
		controlScene = new Scene(SCENE_LOGO);
		controlScene.setTouchAreaBindingEnabled(true);
		controlScene.setOnSceneTouchListener(this);
		int centerX = (CAMERA_WIDTH - texRegSplash.getWidth()) / 2;
		int centerY = (CAMERA_HEIGHT - texRegSplash.getHeight()) / 2;
		final AnimatedSprite controlSprite = new AnimatedSprite(centerX,
				centerY, listTR.get(50));
		accSprite = new AnimatedSprite(25, 275, listTR.get(52)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					accSprite.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					gameAccBool = true;
					gameTouchBool = false;
					accSprite.setCurrentTileIndex(0);
					if (soundBool)
						menuSound.play();
					soundOn();
					// initPositions reads gameTouchBool to set up the buttons and lower panel, so
					// the flags must be set before it is called.
					initPositions();
					menuScene.setVisible(false);
					gameScene.setVisible(true);
					mEngine.setScene(gameScene);
					sceneInt = SCENE_PLAY;
					visibleMenu(false);
					break;
				}
				return true;
			}
		};
		touchSprite = new AnimatedSprite(275, 275, listTR.get(51)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					touchSprite.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					touchSprite.setCurrentTileIndex(0);
					if (soundBool)
						menuSound.play();
					gameAccBool = false;
					gameTouchBool = true;
					soundOn();
					initPositions();
					menuScene.setVisible(false);
					gameScene.setVisible(true);
					mEngine.setScene(gameScene);
					sceneInt = SCENE_PLAY;
					visibleMenu(false);
					break;
				}
				return true;
			}
		};
		controlScene.getTopLayer().addEntity(controlSprite);
		controlScene.getTopLayer().addEntity(accSprite);
		controlScene.getTopLayer().addEntity(touchSprite);
		controlScene.registerTouchArea(accSprite);
		controlScene.registerTouchArea(touchSprite);
	}

	/**
	 * Adds an FPS logger to the engine, builds the game scene and its per-frame update handler,
	 * then adds the play entities in the fixed order that other methods rely on.
	 */
	protected void loadGameScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		gameScene = new Scene(SCENE_LOGO);
		gameScene.setOnSceneTouchListener(this);
		// Per-frame game loop. The first block runs only while bSuspend is false: speed and road,
		// the three vehicle tracks, throttle or coast speeds, oil and coin tracks, smoke,
		// collisions and fuel burn, in that order. Everything after it runs even while suspended,
		// so warnings count down, game over fires and the HUD stays current during a pause.
		gameScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				int i;
				if (!bSuspend) {
					// The start popup shown from the menu suspends play on the first frame;
					// tapping it clears bSuspend.
					if (popUpSprite.isVisible())
						bSuspend = true;
					playerBusControl();
					// A track runs while its vehicle is below y -720, or always while
					// accelerating, so a vehicle going backward keeps drifting up only until it
					// reaches that limit.
					if (mYpos > -720 || upBool)
						mTrack();
					if (lYpos > -720 || upBool)
						lTrack();
					if (rYpos > -720 || upBool)
						rTrack();
					// Throttle wins over coasting: methUpBool sets forward speeds, otherwise
					// methDownBool slows the bus and sends every vehicle back at -speed1.
					if (upBool) {
						methUpBool();
					} else if (downBool) {
						methDownBool();
					}
					// The oil can moves only after checkOilPos has chosen a lane for it.
					if (oilTrackBool||oilTrackBool1||oilTrackBool2)
					{
						if (oilYPos > -720 || upBool)
						oilTrack();
					}
					if (coinTrackBool||coinTrackBool1||coinTrackBool2)
					{
						// Coins are shown and moved only while the bus is moving.
						if (gameSpeed > 0 && (coinYPos > -720 || upBool)) {
							coinSprite.setVisible(true);
							coinTrack();
						}
					}
					// A new oil can is offered when fuel drops below 80 and none is on the road.
					if (oilVal < 80) {
						if (!oilTrackBool&&!oilTrackBool1&&!oilTrackBool2) {
							checkOilPos();
						}
					}
					// At one life only the smoke matching the bus tile is shown; each smoke image
					// has its own x offset against the bus: half its width, a quarter of its
					// width, or none.
					if (life == 1) {
						for (i = 0; i < smokeSprite.length; i++) {
							smokeSprite[i].setVisible(false);
						}
						smokeSprite[busSprite.getCurrentTileIndex()]
								.setVisible(true);
						smokeSprite[1].setPosition(busSprite.getX()
								+ smokeSprite[1].getWidth() / 2,
								busSprite.getY());
						smokeSprite[0].setPosition(busSprite.getX()
								+ smokeSprite[0].getWidth() / 4,
								busSprite.getY());
						smokeSprite[2].setPosition(busSprite.getX(),
								busSprite.getY());
					}
					// Collisions are tested after every track has moved this frame, so they use
					// the positions about to be drawn.
					checkCollision();
					// Fuel burns only while the throttle is held.
					if (upBool && oilVal > 0)
						oilVal -= 0.2f;
					// Score popups follow the road's sideways shift and are hidden once their
					// one-shot animation ends.
					for (i = 0; i < 3; i++) {
						if (ptSprite[i].isVisible())
							ptSprite[i].setPosition(ptX[i] + moveXVal,
									ptSprite[i].getY());
						if (ptSprite[i].isVisible()
								&& !ptSprite[i].isAnimationRunning())
							ptSprite[i].setVisible(false);
					}
					if (ctSprite.isVisible() && !ctSprite.isAnimationRunning())
						ctSprite.setVisible(false);
					if (ctNSprite.isVisible() && !ctNSprite.isAnimationRunning())
						ctNSprite.setVisible(false);
					// Dial needle: the rotation is gameSpeed - 90, so speed 0 gives -90 degrees,
					// 90 gives 0 and 160 gives 70.
					speedSprite.setRotationCenter(5, 75);
					speedSprite.setRotation(gameSpeed - 90);
					// The hint arrow at the throttle shows only when the bus is stopped and the
					// popup is closed.
					if (gameSpeed == 0 && !popUpSprite.isVisible()) {
						dummyArrowSprite.setVisible(true);
					} else if (gameSpeed != 0) {
						if (dummyArrowSprite.isVisible())
							dummyArrowSprite.setVisible(false);
					}
				}
				// Warning sprites are hidden once their animation stops, even while suspended.
				for (i = 0; i < warnSprite.length; i++) {
					if (warnSprite[i].isVisible()
							&& !warnSprite[i].isAnimationRunning()) {
						warnSprite[i].setVisible(false);
					}
				}
				// Empty fuel first suspends play and shows the last warning for 100 frames;
				// gameOver runs only once warnFrames counts down to 0. The countdown sits outside
				// the bSuspend block, so it completes while suspended.
				if (oilVal <= 0 && !gameOverSprite.isVisible()
						&& !bSuspend) {
					bSuspend = true;
					warnSprite[2].setPosition(0, 360 - warnSprite[2].getHeight());
					warnSprite[2].setVisible(true);
					warnSprite[2].animate(new long[] { 500, 500, 500 }, 0, 2, 0);
					warnFrames = 100;
				}
				if (oilVal <= 0 && !gameOverSprite.isVisible()&&warnFrames==0) {
					gameOver();
				}
				// While warnFrames is above 0 the warning text stays up, worded by remaining lives.
				if(warnFrames>0)
				{
					if(life==2)
					{
						warTxt.setText(getString(R.string.IDT_WAR1));
					}
					else if(life==1)
					{
						warTxt.setText(getString(R.string.IDT_WAR2));
					}
					else
					{
						warTxt.setText("Game over");
					}
					warnFrames--;
				}
				else
				{
					if(warTxt.isVisible())
					warTxt.setVisible(false);
				}
				// The refuel button is shown whenever the purse holds at least 10 coins, the price
				// fuelSprite charges.
				if(coinVal>=10)
				{
					fuelSprite.setVisible(true);
				}
				else
				{
					if(fuelSprite.isVisible())
					fuelSprite.setVisible(false);
				}
				// Out of lives: play freezes at once, but gameOver waits until the 100-frame
				// warning set by collison has run out, and moveXBool keeps it from firing mid lane
				// change.
				if (life <= 0 && !moveXBool && !gameOverSprite.isVisible()) {
					bSuspend = true;
					if (warnFrames == 0){
					gameOver();

					}
				}
				// HUD texts and lane-vehicle visibility are refreshed every frame from the shared
				// fields.
				lifeTxt.setText("Life : " + life);
				coinTxt.setText("" + coinVal);
				scoreTxt.setText("" + gameScore);
				mBusSprite.setVisible(mTrackBool);
				lBusSprite.setVisible(lTrackBool);
				rBusSprite.setVisible(rTrackBool);
				// The fuel bar's width follows oilVal directly, 295 when full.
				rect1.setWidth(oilVal);
				// The low-fuel warning shows at 70 or less and hides above 70 or whenever play is
				// suspended.
				if(oilVal<=70&&!bSuspend)
				{
					disTxt.setVisible(true);
					disSprite.setVisible(true);
				}
				
				
				if((oilVal>70&&disTxt.isVisible())||bSuspend)
				{
					disTxt.setVisible(false);
					disSprite.setVisible(false);
				}
				
			}
		});
		// Adds the sprites created in init and initMenu, so both must have run before this call.
		loadGameEntitiesScene();
	}

	/**
	 * Advances the bus speed, the road animation and the bus bob once per frame. Speed changes on
	 * every fourth frame: with the throttle held gameSpeed rises by 1, so 0 to 160 takes 640
	 * frames, about 10.7 s at 60 fps. At 160 it is pulled back to 158, so it settles between 158
	 * and 160.
	 */
	protected void playerBusControl() {
		if (gameSpeed == 160)
			gameSpeed = 158;
		gameSpeed1++;
		if (gameSpeed1 % 4 == 0) {
			if (gameSpeed < 160 && upBool)
				gameSpeed++;
			// Below 120 the bus is put into coasting so methDownBool will slow it; at 120 or more
			// without throttle and with downBool false it loses 1 per step here. For example,
			// releasing the throttle at 140 drops it here to 119, and from there methDownBool
			// takes over.
			if (gameSpeed < 120) {
				downBool = true;
			} else if (gameSpeed > 0 && !upBool) {
				if (!downBool || gameSpeed < 25)
					gameSpeed--;
			}
			
			
			// The road frame advances on every step above 25 and on even values from 2 to 24, so
			// it moves half as often at low speed. At 0, at 25 or at an odd value below 25 it does
			// not advance, and coin and oil speeds are zeroed.
			if (gameSpeed > 0 && gameSpeed > 25) {
				vis++;
				distance++;
			} else if (gameSpeed % 2 == 0 && gameSpeed < 25 && gameSpeed > 0) {
				vis++;
				distance++;
			} else {
				coinSpeed = 0;
				oilSpeed = 0;
			}
			// vis cycles 0, 1, 2; every road frame is hidden and re-placed at moveXVal, then only
			// bgSprite[vis] is shown.
			if (vis > 2)
				vis = 0;
			for (int i = 0; i < bgSprite.length; i++) {
				bgSprite[i].setVisible(false);
				bgSprite[i].setPosition(moveXVal, 0);
			}
			bgSprite[vis].setVisible(true);
			gameSpeed1 = 0;
		}
		float animVal;
		// Bob amplitude: half a unit per frame below speed 25, one unit otherwise.
		if (gameSpeed < 25) {
			animVal = 0.5f;
		} else
			animVal = 1f;
		// busAnim 1 to 9 moves the bus down, 10 to 19 moves it up, and at 20 it snaps back to its
		// lane position, which also applies any lane change finished since the last snap.
		busAnim++;
		if (busAnim < 10) {
			busSprite.setPosition(busSprite.getX(), busSprite.getY() + animVal);
		} else if (busAnim < 20) {
			busSprite.setPosition(busSprite.getX(), busSprite.getY() - animVal);
		} else {
			busAnim = 0;
			// The bus's right edge sits at busLaneX[busLane] and its bottom on camHegt, the
			// road line of the other vehicles.
			busSprite.setPosition(busLaneX[busLane] - busSprite.getWidth(),
					camHegt - busSprite.getHeight());
		}
	}

	/**
	 * Moves the middle-lane vehicle one frame toward the player. Size and y grow by the same
	 * factor, so width stays fullWidth * y / 625: at y 312.5 it is half size and at camHegt full
	 * size. Once it passes below camHegt plus its height it awards points, resets, picks a new
	 * vehicle and calls makeBus.
	 */
	void mTrack() {
		float fullWidth;
		float fullHeight;
		if (mTrackBool) {

			fullWidth = listTR.get(13).getWidth();
			fullHeight = listTR.get(13).getHeight();
			// Growth stops once the vehicle is a full height past the road line; y keeps
			// increasing until the pass check below.
			if (mYpos < camHegt + listTR.get(0 + 13).getHeight()) {
				mWidth += (fullWidth / divVal) * mSpeed;
				mHeight += (fullHeight / divVal) * mSpeed;
			}
			// For the first 50 vehicles, a side vehicle still inside the top bar is held at speed
			// 0 while the middle one moves forward in the upper half of the screen, so they enter
			// one after another.
			if (busCount < 50) {
				if (mYpos < 360 && lTrackBool && mSpeed > 0
						&& (lYpos < topBgSprite.getHeight())) {
					lSpeed = 0;
				}
				if (mYpos < 360 && rTrackBool && mSpeed > 0
						&& rYpos < topBgSprite.getHeight()) {
					rSpeed = 0;
				}
			}
			mBusSprite.setSize(mWidth, mHeight);
			mYpos += camHegt / divVal * mSpeed;
			// Centred on xVal[1] and shifted by moveXVal; y is the bottom edge, so the sprite is
			// drawn above it.
			mBusSprite.setPosition(xVal[1] - mBusSprite.getWidth()/2 + moveXVal,
					mYpos - mBusSprite.getHeight());
			
			if (mYpos > camHegt + listTR.get(13).getHeight()) {
				// Points are given only when no popup is still showing for this lane: classes 0, 1
				// and 2 give 50, 100 and 200 with popup regions 2, 3 and 4, placed at layer index
				// 22 where loadGameEntitiesScene put ptSprite[0].
				if(!ptSprite[0].isVisible())
				{
					if (mtruckSpeed == 0) {
						ptSprite[0] = new AnimatedSprite(0,0, ptTextureRegion[2]);	
						gameScene.getTopLayer().replaceEntity(22, ptSprite[0]);
						gameScore += 50;
					} else if (mtruckSpeed == 1) {
						ptSprite[0] = new AnimatedSprite(0,0, ptTextureRegion[3]);	
						gameScene.getTopLayer().replaceEntity(22, ptSprite[0]);
						
						gameScore += 100;
					} else if (mtruckSpeed == 2) {
						ptSprite[0] = new AnimatedSprite(0,0, ptTextureRegion[4]);	
						gameScene.getTopLayer().replaceEntity(22, ptSprite[0]);
						
						gameScore += 200;
					}
				}
				if (mtruckSpeed != 3) {
					ptSprite[0].setVisible(true);
					ptSprite[0]
							.animate(new long[] { 500, 500, 500 }, 0, 2, 0);
					ptSprite[0].setPosition(0,camHegt-ptSprite[0].getHeight()*2);

				}
				mHeight = 0;
				mWidth = 0;
				mYpos = 0;
				busCount++;
				busCount1++;
				mTrackBool = false;
				// Picks the next vehicle: pos is 0 to level - 1. pos 0 gives one of the two first
				// images with class 0; otherwise the image is region 13 + pos with class pos - 1,
				// so at level 4, pos 3 gives class 2, worth 200.
				int pos = Math.abs(ranPos.nextInt() % level);
				if (pos == 0) {
					int pos1 = Math.abs(ranPos.nextInt() % 2);
					mBusSprite = new AnimatedSprite(0, 0,
							mbusTexureRegion[pos1]);
				} else {
					mBusSprite = new AnimatedSprite(0, 0,
							mbusTexureRegion[pos]);
				}
				// Layer index 6 is the middle-vehicle slot from loadGameEntitiesScene.
				gameScene.getTopLayer().replaceEntity(6, mBusSprite);
				mBusSprite.setPosition(0, -720);

				if (pos > 0)
					mtruckSpeed = pos - 1;
				else
					mtruckSpeed = pos;
				// makeBus may reopen this lane and others; mTrackBool was cleared just above.
				makeBus();
			}
		}
	}

	/**
	 * Same cycle as mTrack for the left lane, sized from region 18; the sprite is anchored by its
	 * right edge at xVal[0] and uses layer 7 and popup layer 23.
	 */
	void lTrack() {
		float fullWidth;
		float fullHeight;
		if (lTrackBool) {
			fullWidth = listTR.get(18).getWidth();
			fullHeight = listTR.get(18).getHeight();
			if (lYpos < camHegt + listTR.get(18).getHeight()) {
				lWidth += (fullWidth / divVal) * lSpeed;
				lHeight += (fullHeight / divVal) * lSpeed;
			}
			lBusSprite.setSize(lWidth, lHeight);
			lYpos += (camHegt / divVal) * lSpeed;
			if (busCount < 50) {
				if (lYpos < 360 && mTrackBool && lSpeed > 0
						&& mYpos < topBgSprite.getHeight()) {
					mSpeed = 0;
				}
				if (lYpos < 360 && rTrackBool && lSpeed > 0
						&& rYpos < topBgSprite.getHeight()) {
					rSpeed = 0;
				}
			}
			lBusSprite.setPosition(xVal[0] - lBusSprite.getWidth() + moveXVal,
					lYpos - lBusSprite.getHeight());
			
			if (lYpos > camHegt + listTR.get(18).getHeight()) {
				if(!ptSprite[1].isVisible())
				{
					if (ltruckSpeed == 0) {
						ptSprite[1] = new AnimatedSprite(0,0, ptTextureRegion[2]);	
						gameScene.getTopLayer().replaceEntity(23, ptSprite[1]);
						gameScore += 50;
					} else if (ltruckSpeed == 1) {
						ptSprite[1] = new AnimatedSprite(0,0, ptTextureRegion[3]);	
						gameScene.getTopLayer().replaceEntity(23, ptSprite[1]);
						gameScore += 100;
					} else if (ltruckSpeed == 2) {
						ptSprite[1] = new AnimatedSprite(0,0, ptTextureRegion[4]);
						gameScene.getTopLayer().replaceEntity(23, ptSprite[1]);
						gameScore += 200;
					}
				}
				
				
				if (ltruckSpeed != 3) {
					ptSprite[1]
							.animate(new long[] { 500, 500, 500 }, 0, 2, 0);
					ptSprite[1].setVisible(true);
					ptSprite[1].setPosition(0,camHegt-ptSprite[1].getHeight()*2);
				}
				lHeight = 0;
				lWidth = 0;
				lYpos = 0;
				int pos = Math.abs(ranPos.nextInt() % level);
				if (pos == 0) {
					int pos1 = Math.abs(ranPos.nextInt() % 2);
					lBusSprite = new AnimatedSprite(0, 0,
							lbusTexureRegion[pos1]);
				} else {
					lBusSprite = new AnimatedSprite(0, 0,
							lbusTexureRegion[pos]);
				}
				if (pos > 0)
					ltruckSpeed = pos - 1;
				else
					ltruckSpeed = pos;
				gameScene.getTopLayer().replaceEntity(7, lBusSprite);
				lBusSprite.setPosition(0, -720);

				busCount++;
				busCount1++;
				lTrackBool = false;
				makeBus();
			}
		}
	}

	/**
	 * Right-lane version of the cycle, sized from region 18 like the left lane; the sprite is
	 * anchored by its left edge at xVal[2] and uses layer 8 and popup layer 24.
	 */
	void rTrack() {
		float fullWidth;
		float fullHeight;
		if (rTrackBool) {
			fullWidth = listTR.get(18).getWidth();
			fullHeight = listTR.get(18).getHeight();
			if (rYpos < camHegt + listTR.get(18).getHeight()) {
				rWidth += (fullWidth / divVal) * rSpeed;
				rHeight += (fullHeight / divVal) * rSpeed;
			}
			if (busCount < 50) {
				if (rYpos < 360 && mTrackBool && rSpeed > 0
						&& mYpos < topBgSprite.getHeight()) {
					mSpeed = 0;
				}
				if (rYpos < 360 && lTrackBool && rSpeed > 0
						&& lYpos < topBgSprite.getHeight()) {
					lSpeed = 0;
				}
			}
			rBusSprite.setSize(rWidth, rHeight);
			rYpos += (camHegt / divVal) * rSpeed;
			rBusSprite.setPosition(xVal[2] + moveXVal, rYpos
					- rBusSprite.getHeight());
			
			if (rYpos > camHegt + listTR.get(18).getHeight()) {
				if(!ptSprite[2].isVisible())
				{
					if (rtruckSpeed == 0) {
						ptSprite[2] = new AnimatedSprite(0,0, ptTextureRegion[2]);	
						gameScene.getTopLayer().replaceEntity(24, ptSprite[2]);
						gameScore += 50;
					} else if (rtruckSpeed == 1) {
						ptSprite[2] = new AnimatedSprite(0,0, ptTextureRegion[3]);	
						gameScene.getTopLayer().replaceEntity(24, ptSprite[2]);
						gameScore += 100;
					} else if (rtruckSpeed == 2) {
						ptSprite[2] = new AnimatedSprite(0,0, ptTextureRegion[4]);
						gameScene.getTopLayer().replaceEntity(24, ptSprite[2]);
						gameScore += 200;
					}
				}
				if (rtruckSpeed != 3) {
					ptSprite[2]
							.animate(new long[] { 500, 500, 500 }, 0, 2, 0);
					ptSprite[2].setVisible(true);
					ptSprite[2].setPosition(0,camHegt-ptSprite[2].getHeight()*2);

				}
				rHeight = 0;
				rWidth = 0;
				rYpos = 0;
				int pos = Math.abs(ranPos.nextInt() % level);
				TiledTextureRegion t;
				if (pos == 0) {
					int pos1 = Math.abs(ranPos.nextInt() % 2);
					// The left-lane images are reused mirrored; cloning gives the flip its own
					// region, so lBusSprite's regions stay unflipped.
					t = lbusTexureRegion[pos1].clone();
				} else {
					t = lbusTexureRegion[pos].clone();
				}
				t.setFlippedHorizontal(true);
				if (pos > 0)
					rtruckSpeed = pos - 1;
				else
					rtruckSpeed = pos;
				rBusSprite = new AnimatedSprite(0, 0, t);
				gameScene.getTopLayer().replaceEntity(8, rBusSprite);
				rBusSprite.setPosition(0, -720);

				busCount++;
				busCount1++;
				rTrackBool = false;
				makeBus();
			}
		}
	}

	/**
	 * Loads the saved best, keeps the larger of it and gameScore, and writes it back as a string
	 * under "HighScore"; with nothing saved, highScore keeps its field value, 0 on first launch.
	 * It also moves highScoreTxt to its game-over spot and shows it.
	 */
	private void checkHighScore() {
		String s1 = myPrefs.getString("HighScore", null);
		if (s1 != null)
			highScore = Integer.parseInt(s1);
		if (gameScore > highScore)
			highScore = gameScore;
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.remove("HighScore");
		prefsEditor.putString("HighScore", highScore + "");
		prefsEditor.commit();
		highScoreTxt.setPosition(255, 405);
		highScoreTxt.setText("" + highScore);
		highScoreTxt.setVisible(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		bSuspend = true;
		if (sceneInt == SCENE_PLAY) {
			soundOff();
			if (!gamePauseSprite.isVisible() && !gameOverSprite.isVisible()) {
				gameScene.registerTouchArea(playSprite);
				gameScene.registerTouchArea(soundSprite);
				gamePause(true);
			}
			if (upBool) {
				upBool = false;
				accSound.pause();
				upSprite.setCurrentTileIndex(0);
			}
		}
		mEngine.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.onResume();

	}

	/**
	 * Adding order sets the layer indices that other methods replace by number: 0 to 2 road
	 * frames, 3 coin, 4 oil, 5 player bus, 6 to 8 middle, left and right vehicles, 9 to 11 smoke,
	 * 12 top bar, 13 lower panel, 14 to 21 buttons, dial and fuel bar, and 22 to 24 score popups.
	 * Inserting an entity before these shifts every replaceEntity index.
	 */
	private void loadGameEntitiesScene() {
		int i;
		gameScene.getTopLayer().addEntity(bgSprite[0]);
		gameScene.getTopLayer().addEntity(bgSprite[1]);
		gameScene.getTopLayer().addEntity(bgSprite[2]);
		gameScene.getTopLayer().addEntity(coinSprite);
		gameScene.getTopLayer().addEntity(oilSprite);
		gameScene.getTopLayer().addEntity(busSprite);
		gameScene.getTopLayer().addEntity(mBusSprite);
		gameScene.getTopLayer().addEntity(lBusSprite);
		gameScene.getTopLayer().addEntity(rBusSprite);
		for (i = 0; i < smokeSprite.length; i++) {
			gameScene.getTopLayer().addEntity(smokeSprite[i]);
		}
		gameScene.getTopLayer().addEntity(topBgSprite);
		gameScene.getTopLayer().addEntity(downBgSprite);
		gameScene.getTopLayer().addEntity(homeSprite);
		gameScene.getTopLayer().addEntity(pauseSprite);
		gameScene.getTopLayer().addEntity(leftSprite);
		gameScene.getTopLayer().addEntity(rightSprite);
		gameScene.getTopLayer().addEntity(upSprite);
		gameScene.getTopLayer().addEntity(downSprite);
		gameScene.getTopLayer().addEntity(speedSprite);
		gameScene.getTopLayer().addEntity(rect1);
		for (i = 0; i < ptSprite.length; i++) 
			gameScene.getTopLayer().addEntity(ptSprite[i]);
		gameScene.getTopLayer().addEntity(ctSprite);
		gameScene.getTopLayer().addEntity(ctNSprite);
		gameScene.getTopLayer().addEntity(fuelSprite);
		gameScene.getTopLayer().addEntity(coinTxt);
		gameScene.getTopLayer().addEntity(disSprite);
		for (i = 0; i < warnSprite.length; i++) 
			gameScene.getTopLayer().addEntity(warnSprite[i]);
		gameScene.getTopLayer().addEntity(popUpSprite);
		gameScene.getTopLayer().addEntity(dummyArrowSprite);
		gameScene.getTopLayer().addEntity(gameOverSprite);
		gameScene.getTopLayer().addEntity(scoreTxt);
		gameScene.getTopLayer().addEntity(gamePauseSprite);
		gameScene.getTopLayer().addEntity(hmeSprite);
		gameScene.getTopLayer().addEntity(replySprite);
		gameScene.getTopLayer().addEntity(playSprite);
		gameScene.getTopLayer().addEntity(soundSprite);
		gameScene.getTopLayer().addEntity(highScoreTxt);
		gameScene.getTopLayer().addEntity(warTxt);
		gameScene.getTopLayer().addEntity(disTxt);
		// Play and sound are registered only while the pause overlay is up, and replay only after
		// game over.
		gameScene.registerTouchArea(pauseSprite);
		gameScene.registerTouchArea(leftSprite);
		gameScene.registerTouchArea(rightSprite);
		gameScene.registerTouchArea(upSprite);
		gameScene.registerTouchArea(downSprite);
		gameScene.registerTouchArea(fuelSprite);
		gameScene.registerTouchArea(hmeSprite);
		gameScene.registerTouchArea(popUpSprite);
	}

	/**
	 * Creates every game-scene sprite and text from listTR, starts the one-second timer and
	 * requests the first ad. It runs inside loadGameResources after listTR is filled and before
	 * the menu is built.
	 */
	private void init() {
		lifeTxt = new ChangeableText(50, 27, font,
				"Black and White Run!!");
		highScoreTxt = new ChangeableText(260, 10, font, "hscore");
		coinTxt = new ChangeableText(262, 18, font,
				"coinTxt");
		scoreTxt = new ChangeableText(262, 50, font,
				"scoretxt");
		// The low-fuel and warning texts start hidden; the update handler shows and rewrites them.
		disTxt=new ChangeableText(160, 430, font,getString(R.string.IDT_DISEL));
		disTxt.setVisible(false);
		warTxt=new ChangeableText(160, 190, font,getString(R.string.IDT_WAR2));
		warTxt.setVisible(false);
		scoreTxt.setText("" + gameScore);
		highScoreTxt.setVisible(false);
		// The splash centre is only a starting spot for sprites moved right after creation.
		int centerX = (CAMERA_WIDTH - texRegSplash.getWidth()) / 2;
		int centerY = (CAMERA_HEIGHT - texRegSplash.getHeight()) / 2;
		ranPos = new Random();
		// The three road frames share moveXVal as their x, so a lane change moves them together.
		bgSprite[0] = new AnimatedSprite(moveXVal, 0, listTR.get(0));
		bgSprite[1] = new AnimatedSprite(moveXVal, 0, listTR.get(1));
		bgSprite[2] = new AnimatedSprite(moveXVal, 0, listTR.get(2));
		topBgSprite = new AnimatedSprite(0, 0, listTR.get(3));
		downBgSprite = new AnimatedSprite(0,
				CAMERA_HEIGHT - listTR.get(4).getHeight(), listTR.get(4));
		homeSprite = new AnimatedSprite(7, 5, listTR.get(5)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (homeSprite.isVisible() && !upBool && !moveXBool) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						homeSprite.setCurrentTileIndex(1);
						break;
					case TouchEvent.ACTION_UP:
						homeSprite.setCurrentTileIndex(0);
						bgMusic.pause();
						if (soundBool)
							menuSound.play();
						checkHighScore();
						menuScene.reset();
						backInt = 0;
						visibleMenu(false);
						mEngine.setScene(menuScene);
						sceneInt = SCENE_MENU;
						break;
					}
				}
				return true;
			}
		};
		homeSprite.setVisible(false);
		// Pause is ignored while accelerating, mid lane change or already suspended; it registers
		// the play and sound buttons before showing the overlay so they can be tapped.
		pauseSprite = new AnimatedSprite(412, 5, listTR.get(6)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!upBool && !moveXBool && !bSuspend) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						pauseSprite.setCurrentTileIndex(1);
						break;
					case TouchEvent.ACTION_UP:
						pauseSprite.setCurrentTileIndex(0);
						bSuspend = true;
						soundOff();
						if (!gamePauseSprite.isVisible()
								&& !gameOverSprite.isVisible()) {
							gameScene.registerTouchArea(playSprite);
							gameScene.registerTouchArea(soundSprite);
							gamePause(true);
						}
						break;
					}
				}
				return true;
			}
		};
		// Throttle. Pressing sets upBool, which the update handler reads each frame; releasing
		// clears both upBool and downBool and calls methUpBool once, so vehicles keep those speeds
		// until playerBusControl puts the bus back into coasting. Input is ignored while suspended
		// or under an overlay.
		upSprite = new AnimatedSprite(301, 590, listTR
				.get(7)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!bSuspend && !gameOverSprite.isVisible()
						&& !gamePauseSprite.isVisible()) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						upSprite.setCurrentTileIndex(1);
						upBool = true;
						px = (int) pSceneTouchEvent.getX();
						py = (int) pSceneTouchEvent.getY();
						if (soundBool)
							accSound.play();
						break;
					case TouchEvent.ACTION_UP:
						upSprite.setCurrentTileIndex(0);
						upBool = false;
						downBool = false;
						methUpBool();
						px = 0;
						py = 0;
						if (soundBool)
							accSound.pause();
						break;
					// A move restarts the engine sound if it stopped while the throttle is still
					// down.
					case TouchEvent.ACTION_MOVE:
						if (soundBool&&!accSound.isPlaying()&&upBool)
							accSound.play();
						break;
					}
				}
				return true;
			}
		};
		// Brake. downBool makes methDownBool run each frame, and the pressed tile halves its
		// interval, so the bus loses 1 speed every 2 frames instead of 4. The brake sound plays
		// only above speed 5.
		downSprite = new AnimatedSprite(58, 590,
				listTR.get(8)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (!bSuspend && !gameOverSprite.isVisible()
						&& !gamePauseSprite.isVisible()) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						downSprite.setCurrentTileIndex(1);
						downBool = true;
						if (soundBool && gameSpeed > 5)
							brkSound.play();
						break;
					case TouchEvent.ACTION_UP:
						downSprite.setCurrentTileIndex(0);
						upBool = false;
						downBool = false;
						methUpBool();
						brkSound.pause();
						break;
					}
				}
				return true;
			}
		};
		// The left and right buttons act only while visible, which initPositions ties to
		// gameTouchBool; the lane change starts on release.
		leftSprite = new AnimatedSprite(3, 570, listTR.get(9)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (leftSprite.isVisible()) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						leftSprite.setCurrentTileIndex(1);
						break;
					case TouchEvent.ACTION_UP:
						leftSprite.setCurrentTileIndex(0);
						moveLeftAnim();
						break;
					}
				}
				return true;
			}
		};
		rightSprite = new AnimatedSprite(433, 570,
				listTR.get(10)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (rightSprite.isVisible()) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						rightSprite.setCurrentTileIndex(1);
						break;
					case TouchEvent.ACTION_UP:
						rightSprite.setCurrentTileIndex(0);

						moveRightAnim();
						break;
					}
				}
				return true;
			}
		};
		// Set again in initPositions once a control mode has been chosen.
		if(!gameTouchBool){
			leftSprite.setVisible(false);
			rightSprite.setVisible(false);
		}
		else
		{
			leftSprite.setVisible(true);
			rightSprite.setVisible(true);
		}
		speedSprite = new AnimatedSprite(235,
				CAMERA_HEIGHT - listTR.get(11).getHeight() + 25, listTR.get(11));

		int i;
		// Regions 23 to 25 are the player bus images, picked by 3 - life in makeNewBus.
		for (i = 0; i < busTexureRegion.length; i++) {
			busTexureRegion[i] = listTR.get(i + 23);
		}
		busSprite = new AnimatedSprite(centerX, centerY, busTexureRegion[0]);
		// Starts in the middle lane: right edge at busLaneX[1], bottom on camHegt, and tile 1,
		// which is 2 - busLane for the middle lane.
		busSprite.setPosition(busLaneX[1] - busSprite.getWidth(), camHegt
				- busSprite.getHeight());
		busSprite.setCurrentTileIndex(1);
		for (i = 0; i < mbusTexureRegion.length; i++) {

			mbusTexureRegion[i] = listTR.get(i + 13);
		}
		mBusSprite = new AnimatedSprite(centerX, centerY, mbusTexureRegion[0]);
		mBusSprite.setPosition(0, -720);

		for (i = 0; i < lbusTexureRegion.length; i++) {

			lbusTexureRegion[i] = listTR.get(i + 18);
		}
		lBusSprite = new AnimatedSprite(centerX, centerY, lbusTexureRegion[0]);
		lBusSprite.setPosition(0, -720);

		// The right-lane vehicle flips a cloned region so the left-lane region stays unflipped.
		TiledTextureRegion t = lbusTexureRegion[0].clone();
		t.setFlippedHorizontal(true);
		rBusSprite = new AnimatedSprite(centerX, centerY, t);
		rBusSprite.setPosition(0, -720);
		// Smoke frames animate continuously every 100 ms but stay hidden until life drops to 1;
		// smoke 2 is smoke 0 mirrored.
		for (i = 0; i < smokeTextureRegion.length; i++) {
			smokeTextureRegion[i] = listTR.get(i + 26);
		}
		smokeSprite[0] = new AnimatedSprite(0, 0, smokeTextureRegion[0]);
		smokeSprite[1] = new AnimatedSprite(0, 0, smokeTextureRegion[1]);
		TiledTextureRegion tt = smokeTextureRegion[0].clone();
		tt.setFlippedHorizontal(true);
		smokeSprite[2] = new AnimatedSprite(0, 0, tt);
		for (i = 0; i < smokeSprite.length; i++) {
			smokeSprite[i].animate(100);
			smokeSprite[i].setVisible(false);
		}
		for (i = 0; i < coinTextureRegion.length; i++) {
			coinTextureRegion[i] = listTR.get(i + 28);
		}
		coinSprite = new AnimatedSprite(0, -720, coinTextureRegion[0]);
		oilSprite = new AnimatedSprite(0, -720, listTR.get(31));
		// Fuel bar at (115, 94), 9 high; its width is set from oilVal every frame.
		rect1 = new Rectangle(115, 94, 0, 9);
		rect1.setColor(0, 255, 0);
		rect1.setWidth(oilVal);
		// Regions 32 to 37 are popups: ptSprite starts with 0 to 2 but the tracks replace it with
		// 2, 3 or 4 by class, and ctSprite and ctNSprite use clones of 0 and 5 for normal and
		// costly coins.
		for (i = 0; i < ptTextureRegion.length; i++) {
			ptTextureRegion[i] = listTR.get(i + 32);
		}
		for (i = 0; i < ptSprite.length; i++) {
			ptSprite[i] = new AnimatedSprite(0, 0, ptTextureRegion[i]);
			ptSprite[i].setPosition(0, camHegt - ptSprite[i].getHeight());
			ptSprite[i].setVisible(false);
		}
		ctSprite = new AnimatedSprite(240, 360, ptTextureRegion[0].clone());
		ctNSprite = new AnimatedSprite(240, 360, ptTextureRegion[5].clone());
		ctSprite.setVisible(false);
		ctNSprite.setVisible(false);
		// Refuel: spends 10 coins for a full tank of 295. It reacts only while visible, and the
		// update handler shows it only at 10 coins or more.
		fuelSprite = new AnimatedSprite(0, 0, listTR.get(38)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (fuelSprite.isVisible()) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						fuelSprite.setCurrentTileIndex(1);
						break;
					case TouchEvent.ACTION_UP:
						fuelSprite.setCurrentTileIndex(0);
						coinVal -= 10;
						oilVal = 295;
						break;
					}
				}
				return true;
			}
		};
		fuelSprite.setPosition(CAMERA_WIDTH - fuelSprite.getWidth(),
				topBgSprite.getHeight());
		fuelSprite.animate(200);

		gameOverSprite = new AnimatedSprite(0, 0, listTR.get(40));
		gamePauseSprite = new AnimatedSprite(0, 0, listTR.get(46));
		// Home from the pause or game-over overlay: saves the high score and returns to the menu;
		// any exception is printed and the touch still counts as handled.
		hmeSprite = new AnimatedSprite(0, 510, listTR.get(42)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (hmeSprite.isVisible()) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						hmeSprite.setCurrentTileIndex(1);
						break;
					case TouchEvent.ACTION_UP:
						try {

							hmeSprite.setCurrentTileIndex(0);
							if (soundBool)
								menuSound.play();

							checkHighScore();
							menuScene.reset();
							backInt = 0;
							visibleMenu(false);
							mEngine.setScene(menuScene);
							settingSprite2.setVisible(false);
							sceneInt = SCENE_MENU;
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					}
				}
				return true;
			}
		};
		// Overlay buttons are placed from their own widths: hmeSprite's right edge sits at 275
		// here, and gameOver moves it to x 93.
		hmeSprite.setPosition(275 - hmeSprite.getWidth(), hmeSprite.getY());
		// Replay restarts the run in place through initPositions, which also hides the overlay and
		// unregisters this button.
		replySprite = new AnimatedSprite(0, 492, listTR.get(43)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (replySprite.isVisible()) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						replySprite.setCurrentTileIndex(1);
						break;
					case TouchEvent.ACTION_UP:
						if (soundBool)
							menuSound.play();
						initPositions();
						soundOn();
						replySprite.setCurrentTileIndex(0);
						break;
					}
				}
				return true;
			}
		};
		replySprite.setPosition(382 - replySprite.getWidth(),
				replySprite.getY());
		soundSprite = new AnimatedSprite(0, 0, listTR.get(44)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				// Tile 1 means muted; the menu icon is kept in step and the choice is saved under
				// "sound".
				case TouchEvent.ACTION_DOWN:
					if (soundSprite.getCurrentTileIndex() == 0) {
						soundSprite.setCurrentTileIndex(1);
						menuSoundSprite.setCurrentTileIndex(1);
						soundBool = false;
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("sound", false);
						prefsEditor.commit();
					} else {
						soundSprite.setCurrentTileIndex(0);
						menuSoundSprite.setCurrentTileIndex(0);
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						soundBool = true;
						prefsEditor.putBoolean("sound", true);
						prefsEditor.commit();
					}
					break;
				}
				return true;
			}
		};
		soundSprite.setPosition(125 - soundSprite.getWidth(), 527);

		// soundBool still holds its starting true here, because the saved preference is read after
		// init returns; initMenu applies the saved choice to both toggles.
		if (!soundBool) {
			menuSoundSprite.setCurrentTileIndex(1);
			soundSprite.setCurrentTileIndex(1);
		}
		// Resume: unregisters itself and the sound toggle, hides the overlay, restarts the music
		// and clears bSuspend.
		playSprite = new AnimatedSprite(0, 492, listTR.get(45)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (playSprite.isVisible()) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						playSprite.setCurrentTileIndex(1);
						break;
					case TouchEvent.ACTION_UP:
						playSprite.setCurrentTileIndex(0);
						if (soundBool)
							menuSound.play();
						gameScene.unregisterTouchArea(playSprite);
						gameScene.unregisterTouchArea(soundSprite);
						gamePause(false);
						soundOn();
						bSuspend = false;
						break;
					}
				}
				return true;
			}
		};
		playSprite.setPosition(447 - playSprite.getWidth(), playSprite.getY());

		gameOverSprite.setVisible(false);
		gamePauseSprite.setVisible(false);
		hmeSprite.setVisible(false);
		replySprite.setVisible(false);
		playSprite.setVisible(false);
		soundSprite.setVisible(false);
		// Accelerometer events arrive from now on for every scene; onAccelerometerChanged checks
		// gameAccBool and bSuspend itself.
		enableAccelerometerSensor(this);
		timerStart();
		loadAds();
	}
	
	/**
	 * Ad calls are posted to the UI thread, because loadAds and displayAds are reached from init
	 * and gameOver, which run on the engine's update thread.
	 */
	private void loadAds() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				loadInterstitial();				
			}
		});
	}
	
	private void displayAds() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				showAdMobInterstitial();
				
			}
		});
	}
	
	/**
	 * Shows the ad only if one has finished loading; otherwise the game over goes on without one.
	 */
	public void showAdMobInterstitial() {
		if (adMobAd.isLoaded()) {
			adMobAd.show();
		}
	}

	/**
	 * A lane change moves the world, not the bus: 24 steps of 4 px every 25 ms shift moveXVal by
	 * 96 in about 0.6 s. After each finished change moveXVal equals 96 * (busLane - 2): -96 in
	 * the middle lane, 0 on the left, -192 on the right. It needs speed above 5 and a lane on that
	 * side, and the steps run on their own thread.
	 */
	protected void moveLeftAnim() {
		if (busLane < 2&&gameSpeed>5) {
			busLane++;
			accBool = true;
			new Thread() {
				public void run() {
					for (int j = 0; j < 24; j++) {
						moveXBool = true;
						// Tilts the bus over the first six steps, 360 down to 355 degrees, and
						// from step 20 rounds the angle to whole degrees.
						if (j <= 5)
							busSprite.setRotation(360 - j);
						if (busSprite.getRotation() != 360 && j > 19)
							busSprite.setRotation((int) busSprite.getRotation());

						moveXVal += 4;
						try {
							Thread.sleep(25);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						moveXBool = false;

						// At step 18 of 24 the bus takes the new lane's pose, tile 2 - busLane,
						// and accBool is cleared so tilt may start the next change.
						if (j == 18) {
							busSprite.setCurrentTileIndex(2 - busLane);
							accBool = false;
						}
					}

					// Ends upright at the new lane's position after moveXVal has moved 24 * 4 =
					// 96.
					busSprite.setRotation(0);
					busSprite.setPosition(busLaneX[busLane]
							- busSprite.getWidth(), camHegt - busSprite.getHeight());
				}
			}.start();
		}
	}

	/**
	 * Mirror of moveLeftAnim: busLane drops by one and moveXVal by 96.
	 */
	protected void moveRightAnim() {
		if (busLane > 0&&gameSpeed>5) {
			accBool = true;
			busLane--;
			new Thread() {
				public void run() {
					for (int j = 0; j < 24; j++) {
						moveXBool = true;
						if (j <= 5)
							busSprite.setRotation(j);
						if (busSprite.getRotation() != 360 && j > 19)
							busSprite.setRotation((int) busSprite.getRotation());
						moveXVal -= 4;
						try {
							Thread.sleep(25);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						moveXBool = false;

						if (j == 18) {
							busSprite.setCurrentTileIndex(2 - busLane);
							accBool = false;

						}
					}
					busSprite.setRotation(0);
					busSprite.setPosition(busLaneX[busLane]
							- busSprite.getWidth(), camHegt - busSprite.getHeight());

				}
			}.start();
		}
	}

	/**
	 * Schedules GameTimerTask every 1000 ms starting now; the null check keeps a second call from
	 * starting a second timer.
	 */
	public void timerStart() {
		if (timer == null) {
			timer = new Timer();
			timerTask = new GameTimerTask();
			timer.schedule(timerTask, 0, 1000);

		}
	}

	/**
	 * A cancelled Timer cannot be scheduled again, so the field is cleared and timerStart builds a
	 * new one.
	 */
	public void timerCancel() {
		if (timer != null) {
			timer.cancel();
			timer = null;

		}
	}

	/**
	 * Resets every piece of run state to the start of a game; used by both control buttons and by
	 * replay. The timer is stopped while fields are reset and started again at the end. The first
	 * vehicle comes in the right lane and the first coin on coinTrackBool's spot, with full fuel
	 * and three lives.
	 */
	private void initPositions() {
		initVariables();
		timerCancel();
		vis = 0;
		life = 3;
		moveXVal = -96;
		// life is already 3 here, so makeNewBus uses bus region 0.
		if (busSprite != null)
			makeNewBus();
		backBool = false;
		mWidth = 0;
		mHeight = 0;
		mYpos = 0;
		lWidth = 0;
		lHeight = 0;
		lYpos = 0;
		rWidth = 0;
		rHeight = 0;
		rYpos = 0;

		gameSpeed = 0;
		gameSpeed1 = 0;
		busAnim = 0;
		busLane = 1;
		distance = 0;
		moveXBool = false;
		upBool = false;
		downBool = true;
		mSpeed = speed1;
		lSpeed = speed1;
		rSpeed = speed1;
		lTrackBool = false;
		mTrackBool = false;
		rTrackBool = true;
		ltruckSpeed = 0;
		mtruckSpeed = 0;
		rtruckSpeed = 0;
		lTimetaken = 0;
		mTimetaken = 0;
		rTimetaken = 0;
		timetaken1 = 0;
		busCount = 0;
		busCount1=0;
		level = 1;

		busLane = 1;

		coinTrackBool = true;
		coinTrackBool1 = false;
		coinTrackBool2 = false;
		oilTrackBool = false;
		oilTrackBool1 = false;
		oilTrackBool2 = false;
		coinWidth = 0;
		coinHeight = 0;
		coinYPos = 0;
		oilWidth = 0;
		oilHeight = 0;
		oilYPos = 0;
		coinSpeed = 0;
		oilSpeed =0;
		coinVal = 0;
		coinSel = 0;
		busLifeCount = 8;
		oilVal = 295;
		level = 1;

		gameScore = 0;
		mBusSprite.setPosition(0, -720);
		lBusSprite.setPosition(0, -720);
		rBusSprite.setPosition(0, -720);
		oilSprite.setPosition(0, -720);
		coinSprite.setPosition(0, -720);
		// makeNewBus ran before busLane was reset, so the middle-lane tile is set again here.
		busSprite.setCurrentTileIndex(2 - busLane);
		int i;
		if (smokeSprite != null) {
			for (i = 0; i < smokeSprite.length; i++) {
				smokeSprite[i].setVisible(false);
			}
		}
		gameOverSprite.setVisible(false);
		hmeSprite.setVisible(false);
		replySprite.setVisible(false);
		gamePauseSprite.setVisible(false);
		replySprite.setVisible(false);
		playSprite.setVisible(false);
		soundSprite.setVisible(false);
		scoreTxt.setPosition(262, 50);
		if (gameScene != null && replySprite != null) {
			gameScene.unregisterTouchArea(playSprite);
			gameScene.unregisterTouchArea(soundSprite);
			gameScene.unregisterTouchArea(replySprite);
		}
		highScoreTxt.setVisible(false);
		warnFrames=0;
		px = 0;
		py = 0;
		// Control mode picks the popup tile, the left and right buttons' visibility and the lower
		// panel image: region 53 for tilt, region 4 for touch, placed at layer index 13.
		if (!gameTouchBool) {
			popUpSprite.setCurrentTileIndex(1);
			leftSprite.setVisible(false);
			rightSprite.setVisible(false);
			if (downBgSprite != null) {
				downBgSprite = new AnimatedSprite(0,
						CAMERA_HEIGHT - listTR.get(53).getHeight(),
						listTR.get(53));
				gameScene.getTopLayer()
						.replaceEntity(13, downBgSprite);
			}
		} else {
			popUpSprite.setCurrentTileIndex(0);
			leftSprite.setVisible(true);
			rightSprite.setVisible(true);
			if (downBgSprite != null) {
				downBgSprite = new AnimatedSprite(0,
						CAMERA_HEIGHT - listTR.get(4).getHeight(),
						listTR.get(4));
				gameScene.getTopLayer()
						.replaceEntity(13, downBgSprite);
			}
		}
		if (hmeSprite != null)
			hmeSprite.setPosition(275 - hmeSprite.getWidth(), hmeSprite.getY());
		for (i = 0; i < bgSprite.length; i++) {
			bgSprite[i].setPosition(moveXVal, 0);
		}
		// New coin and lane vehicles with their first images go into layers 3 and 6 to 8; the lane
		// classes were set to 0 above to match.
		makeNewCoin(0);
		mBusSprite = new AnimatedSprite(0, -720, mbusTexureRegion[0]);
		lBusSprite = new AnimatedSprite(0, -720, lbusTexureRegion[0]);
		TiledTextureRegion t = lbusTexureRegion[0].clone();
		t.setFlippedHorizontal(true);
		rBusSprite = new AnimatedSprite(0, -720, t);
		gameScene.getTopLayer().replaceEntity(6, mBusSprite);
		gameScene.getTopLayer().replaceEntity(7, lBusSprite);
		gameScene.getTopLayer().replaceEntity(8, rBusSprite);
		// Play resumes here, but the update handler re-suspends it while popUpSprite is visible.
		bSuspend = false;
		timerStart();
	}

	private void initVariables() {
		
	}

	/**
	 * Creates the menu sprites plus the warning and low-fuel sprites, the start popup and the hint
	 * arrow used by the game scene. It runs after init, because dummyArrowSprite is placed from
	 * upSprite and the sound toggle updates soundSprite.
	 */
	private void initMenu() {
		bestScoreTxt = new ChangeableText(330, CAMERA_HEIGHT
				- font.getLineHeight(), font, "Black and White Run");
		newGameSprite = new AnimatedSprite(300, 420, texRegNewGame) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// New game shows the start popup and moves to the control scene; the run itself is
				// reset only once a control is chosen.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					newGameSprite.setCurrentTileIndex(1);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					newGameSprite.setCurrentTileIndex(0);
					if (soundBool)
						menuSound.play();
					popUpSprite.setVisible(true);
					mEngine.setScene(controlScene);
					sceneInt = SCENE_INTRO;

				}
				return true;
			}
		};
		// Settings: the button spins once on its own thread, 360 one-degree steps with 1 ms
		// sleeps, then toggles the extra menu items. Its touch area is removed during the spin and
		// re-added through runOnUpdateThread, so a second touch cannot start another spin.
		settingSprite1 = new AnimatedSprite(2, 617, listTR.get(47)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					menuScene.unregisterTouchArea(settingSprite1);

					// spin the settings button once, then toggle the menu
					new Thread() {
						public void run() {
							for (int i = 0; i < 360; i++) {
								settingSprite1.setRotationCenter(
										settingSprite1.getWidth() / 2,
										settingSprite1.getHeight() / 2);
								settingSprite1.setRotation(i);
								delay(1);
							}

							if (!settingSprite2.isVisible()) {
								visibleMenu(true);
							} else {
								visibleMenu(false);
							}
							runOnUpdateThread(new Runnable() {
								public void run() {
									menuScene.registerTouchArea(settingSprite1);
								}
							});
						}
					}.start();
				}
				return true;
			}
		};
		settingSprite2 = new AnimatedSprite(5, 442, listTR.get(48));
		for (int i = 0; i < warnSprite.length; i++) {

			// Regions 56 to 58 are the warnings for two lives, for one life, and for no lives or
			// no fuel; all start hidden.
			warnSprite[i] = new AnimatedSprite(0, 190, listTR.get(i + 56));
			warnSprite[i].setVisible(false);
		}
		disSprite = new AnimatedSprite(5, 442, listTR.get(59));
		disSprite.animate(500);
		disSprite.setVisible(false);
		// Menu sound toggle, kept in step with the in-game toggle soundSprite and saved under
		// "sound".
		menuSoundSprite = new AnimatedSprite(26, 540, listTR.get(49)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (menuSoundSprite.getCurrentTileIndex() == 0) {
						menuSoundSprite.setCurrentTileIndex(1);
						soundSprite.setCurrentTileIndex(1);
						soundBool = false;
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.putBoolean("sound", false);
						prefsEditor.commit();
					} else {
						menuSoundSprite.setCurrentTileIndex(0);
						soundSprite.setCurrentTileIndex(0);
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						soundBool = true;
						prefsEditor.putBoolean("sound", true);
						prefsEditor.commit();
					}
				}
				return true;
			}
		};
		moreSprite = new AnimatedSprite(248, 580, listTR.get(62))
		   {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						moreSprite.setCurrentTileIndex(1);
						if (soundBool)
							menuSound.play();
						
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						moreSprite.setCurrentTileIndex(0);
						// The store page opens only when ConnectionDetector reports a connection;
						// otherwise a toast is shown.
						if (cd.isConnectingToInternet()) {
							   Uri marketUri = Uri.parse("https://play.google.com/store/search?q=sampledev");
							   Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
							   startActivity(myIntent);
						} else {
							Toast.makeText(getBaseContext(),
									"No internet connection.. please check",
									Toast.LENGTH_SHORT).show();
						}

					}
					return true;
				}
			};
		bestScoreSprite = new AnimatedSprite(0, 0, listTR.get(54));
		bestScoreSprite.setPosition(
				CAMERA_WIDTH - bestScoreSprite.getWidth(),
				CAMERA_HEIGHT - bestScoreSprite.getHeight());

		
		// Placed at the throttle button's horizontal centre, which needs upSprite from init.
		dummyArrowSprite = new AnimatedSprite(upSprite.getX()
				+ upSprite.getWidth() / 2, upSprite.getY(),
				listTR.get(60));
		dummyArrowSprite.animate(200);
		dummyArrowSprite.setVisible(false);
		// Start popup: any press hides it and clears bSuspend, which starts play.
		popUpSprite = new AnimatedSprite(0, 0, listTR.get(55)) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (popUpSprite.isVisible()) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						popUpSprite.setVisible(false);
						bSuspend = false;
						break;
					}
				}
				return true;
			}
		};
		popUpSprite.setPosition((CAMERA_WIDTH - popUpSprite.getWidth()) / 2,
				(CAMERA_HEIGHT - popUpSprite.getHeight()) / 2);
		popUpSprite.setVisible(false);
		// Applies the saved sound choice, read after init, to both toggles.
		if (!soundBool) {
			menuSoundSprite.setCurrentTileIndex(1);
			soundSprite.setCurrentTileIndex(1);
		}
		settingSprite2.setVisible(false);
		menuSoundSprite.setVisible(false);
		// Help and the other extra items start hidden; the settings spin shows them through
		// visibleMenu.
		helpSprite = new AnimatedSprite(26, 450, texRegHelp) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (helpSprite.isVisible()) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						helpSprite.setCurrentTileIndex(1);
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						helpSprite.setCurrentTileIndex(0);
						if (soundBool)
							menuSound.play();
						mEngine.setScene(helpScene);
						sceneInt = SCENE_HELP;
					}
				}
				return true;
			}
		};
		helpSprite.setVisible(false);
		aboutSprite = new AnimatedSprite(110, 643, texRegAbout) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					aboutSprite.setCurrentTileIndex(1);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					aboutSprite.setCurrentTileIndex(0);
					if (soundBool)
						menuSound.play();
					mEngine.setScene(aboutScene);
					sceneInt = SCENE_ABOUT;
				}
				return true;
			}
		};
	}

	/**
	 * Loads the fonts, every image in the in-game folder and the sounds, then calls init to build
	 * the game sprites and reads the saved sound choice. Images are sorted by name and each
	 * becomes one listTR entry, so file names decide the indices the rest of the class uses.
	 */
	protected void loadGameResources() {
		myPrefs = this.getSharedPreferences("rbusHS", MODE_PRIVATE);
		texFont = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = new Font(texFont, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 25, true,
		Color.WHITE);
		texFont1 = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font1 = new Font(texFont1, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 20, true,
		Color.WHITE);
		texLostScreen = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texPauseScreen = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texMenuButton = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texPlayButton = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRetryButton = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texSound = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEngine.getFontManager().loadFont(font);
		mEngine.getFontManager().loadFont(font1);
		mEngine.getTextureManager().loadTextures(texPauseScreen, texPlayButton,
				texMenuButton, texRetryButton, texFont, texFont1, texLostScreen, texSound);
		SoundFactory.setAssetBasePath("gfx/sound/");
		MusicFactory.setAssetBasePath("gfx/sound/");
		try {
			// listTR is filled in sorted asset-name order; the game reads it by index
			List<Texture> texturelist = new ArrayList<Texture>();
			List<String> assetList = new ArrayList<String>();
			String[] folderNameArray = { "gfx/ingame/" };
			// inJustDecodeBounds reads only each image's size, not its pixels, so the texture can
			// be sized before the region is cut.
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			for (int i = 0; i < folderNameArray.length; i++) {
				TextureRegionFactory.setAssetBasePath(folderNameArray[i]);
				String rscPath;
				String[] fileNames = context.getResources().getAssets()
						.list(folderNameArray[i].substring(0, folderNameArray[i].lastIndexOf("/")));
				Arrays.sort(fileNames);
				for (int j = 0; j < fileNames.length; j++) {
					rscPath = folderNameArray[i] + fileNames[j];
					InputStream in = context.getResources().getAssets().open(rscPath);
					BitmapFactory.decodeStream(in, null, opt);
					in.close();
					int width = opt.outWidth;
					int height = opt.outHeight;
					// Each side is rounded up to a power of two for the texture: a 300 by 200
					// image gets a 512 by 256 texture.
					if (!MathUtils.isPowerOfTwo(width))
						width = MathUtils.nextPowerOfTwo(opt.outWidth);
					if (!MathUtils.isPowerOfTwo(height))
						height = MathUtils.nextPowerOfTwo(opt.outHeight);
					texturelist.add(new Texture(width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA));
					assetList.add(fileNames[j]);
					// Named files are cut into the given grid of columns and rows; a sprite that
					// switches tiles needs its file listed here, and every other file becomes one
					// tile.
					if (fileNames[j].equals("a6.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("a7.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("a8.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("a9.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("aa1.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("aa2.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("bb2.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 3, 1));
					else if (fileNames[j].equals("bb3.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 3, 1));
					else if (fileNames[j].equals("bb4.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 3, 1));
					else if (fileNames[j].equals("bb5.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("bb6.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("c2.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 3, 1));
					else if (fileNames[j].equals("c3.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 3, 1));
					else if (fileNames[j].equals("c4.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 3, 1));
					else if (fileNames[j].equals("c5.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 3, 1));
					else if (fileNames[j].equals("c6.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 3, 1));
					else if (fileNames[j].equals("c7.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 3, 1));
					else if (fileNames[j].equals("c8.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("c9.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("cc2.png")
							|| fileNames[j].equals("cc3.png")
							|| fileNames[j].equals("cc4.png")
							|| fileNames[j].equals("cc5.png")
							|| fileNames[j].equals("cc6.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("d3.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("d5.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("d6.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("d9.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else if (fileNames[j].equals("e1.png")
							|| fileNames[j].equals("e2.png")
							|| fileNames[j].equals("e4.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 1, 3));
					else if (fileNames[j].equals("e5.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 4, 1));
					else if (fileNames[j].equals("f1.png")
							|| fileNames[j].equals("f2.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 2, 1));
					else
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, assetList.get(j),
								0, 0, 1, 1));
					// Each texture is loaded right after its region is cut from it.
					mEngine.getTextureManager().loadTexture(texturelist.get(j));
				}
			}
			// Sounds come from the sound folder set above; the background music loops.
			bgMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "bg2.mp3");
			coinSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "coin.mp3");
			hitSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "hit.wav");
			accSound = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "bus.mp3");
			brkSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "break.mp3");
			menuSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "menu.mp3");
			ncoinSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "ncoin.mp3");
			oilSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "oil.mp3");
			bgMusic.setLooping(true);
		} catch (final Exception e) {
		}
		// init needs listTR and the fonts, so it runs after the loading loop.
		init();
		if (myPrefs != null) {
			soundBool = myPrefs.getBoolean("sound", true);
		}

	}

	/**
	 * Starts the background music only when sound is on and it is not already playing.
	 */
	public void soundOn() {
		if (soundBool && bgMusic != null && !bgMusic.isPlaying())
			bgMusic.play();
	}

	/**
	 * The background music pauses only when sound is on; the engine sound pauses regardless.
	 */
	public void soundOff() {
		if (soundBool && bgMusic != null && bgMusic.isPlaying())
			bgMusic.pause();
		if (accSound.isPlaying())
			accSound.pause();
	}

	@Override
	public void onLoadComplete() {
		// Loading runs 0.01 s after the logo scene appears, on the engine's update thread, in this
		// order because each step uses the results of earlier ones: splash regions, listTR and
		// game sprites, then the scenes, with the menu before the game scene since initMenu
		// creates sprites the game scene adds.
		mEngine.registerUpdateHandler(new TimerHandler(0.01f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						loadOtherResources();
						loadGameResources();
						loadSplashScene();
						loadMenuScene();
						loadHelpScene();
						loadAboutScene();
						loadControlScene();
						loadGameScene();
						mEngine.setScene(splashScene);
						sceneInt = SCENE_SPLASH;
					}
				}));
	}

	@Override
	public Engine onLoadEngine() {
		// logoHandler is created here on the main thread, so logoLaunchTask runs there.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		this.logoHandler = new Handler();
		final EngineOptions eo = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT,
				new FillResolutionPolicy(), this.mCamera);
		// Capped at 60 fps; the frame counts in the update handler, such as fuel burn, warnFrames
		// and speed steps, run against this cap.
		return new LimitedFPSEngine(eo.setNeedsSound(true).setNeedsMusic(true),
				60);
	}

	@Override
	public void onLoadResources() {
		TextureRegionFactory.setAssetBasePath("gfx/");
		this.texLogo = new Texture(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.texRegLogo = TextureRegionFactory.createFromAsset(this.texLogo,
				this, "logo.png", 0, 0);
		// With distinct multitouch, more than one button can be held at once; otherwise a toast
		// explains the single-touch fallback.
		if (MultiTouch.isSupported(this)) {
			if (MultiTouch.isSupportedDistinct(this)) {
				try {
					mEngine.setTouchController(new MultiTouchController());
				} catch (MultiTouchException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(
						this,
						"MultiTouch detected, but your device has problems distinguishing between fingers.\n\nControls are placed at different vertical locations.",
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(
					this,
					"Sorry your device does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)\n\nControls are placed at different vertical locations.",
					Toast.LENGTH_LONG).show();
		}
		this.mEngine.getTextureManager().loadTextures(this.texLogo);
	}

	/**
	 * Splash, menu buttons and help and about screens; this must run before loadGameResources,
	 * because init centres sprites with texRegSplash.
	 */
	private void loadOtherResources() {
		this.texSplash = new Texture(512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.texRegSplash = TextureRegionFactory.createFromAsset(this.texSplash,
				this, "splash.png", 0, 0);
		this.texMenu = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.texContinue = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.texNewGame = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.texHelp = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.texAbout = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.texRegNewGame = TextureRegionFactory.createTiledFromAsset(
				this.texNewGame, this, "newgame.png", 0, 0, 2, 1);
		this.texRegHelp = TextureRegionFactory.createTiledFromAsset(this.texHelp,
				this, "help.png", 0, 0, 2, 1);
		this.texRegAbout = TextureRegionFactory.createTiledFromAsset(
				this.texAbout, this, "about.png", 0, 0, 2, 1);
		this.texHelpScreen = new Texture(512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.texRegHelpScreen = TextureRegionFactory.createFromAsset(
				this.texHelpScreen, this, "helpscreen.png", 0, 0);
		this.texAboutScreen = new Texture(512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.texRegAboutScreen = TextureRegionFactory.createFromAsset(
				this.texAboutScreen, this, "aboutscreen.png", 0, 0);
		this.mEngine.getTextureManager().loadTextures(this.texSplash,
				this.texMenu, this.texContinue,this.texNewGame,this.texHelp,this.texAbout, this.texHelpScreen,this.texAboutScreen);
	}

	@Override
	public Scene onLoadScene() {
		// Shown while the loading in onLoadComplete runs; sceneInt starts at SCENE_LOGO, where
		// touches do nothing.
		logoScene = new Scene(SCENE_LOGO);
		final int centerX = (CAMERA_WIDTH - texRegLogo.getWidth()) / 2;
		final int centerY = (CAMERA_HEIGHT - texRegLogo.getHeight()) / 2;
		final Sprite logoSprite = new Sprite(centerX, centerY, texRegLogo);
		logoScene.setVisible(true);
		logoScene.getTopLayer().addEntity(logoSprite);
		mEngine.setScene(logoScene);
		sceneInt = SCENE_LOGO;
		return logoScene;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Scene-level touches reset any pressed button tiles; during play, a touch reaching the
		// scene also releases a held throttle or brake the same way the buttons' release does.
		switch (sceneInt) {
		case SCENE_LOGO:
			break;
		case SCENE_MENU:
			if (newGameSprite.getCurrentTileIndex() == 1)
				newGameSprite.setCurrentTileIndex(0);
			if (helpSprite.getCurrentTileIndex() == 1)
				helpSprite.setCurrentTileIndex(0);
			if (aboutSprite.getCurrentTileIndex() == 1)
				aboutSprite.setCurrentTileIndex(0);
			break;
		case SCENE_PLAY:
			if (upBool) {
				upSprite.setCurrentTileIndex(0);
				upBool = false;
				downBool = false;
				methUpBool();
				accSound.pause();
			}
			if (downBool) {
				downSprite.setCurrentTileIndex(0);
				upBool = false;
				downBool = false;
				methUpBool();
			}
			leftSprite.setCurrentTileIndex(0);
			rightSprite.setCurrentTileIndex(0);
			homeSprite.setCurrentTileIndex(0);
			pauseSprite.setCurrentTileIndex(0);
			if (playSprite.getCurrentTileIndex() == 1)
				playSprite.setCurrentTileIndex(0);
			if (replySprite.getCurrentTileIndex() == 1)
				replySprite.setCurrentTileIndex(0);
			if (hmeSprite.getCurrentTileIndex() == 1)
				hmeSprite.setCurrentTileIndex(0);
			if(moreSprite.getCurrentTileIndex()==1)
				moreSprite.setCurrentTileIndex(0);
			break;
		case SCENE_ABOUT:
			break;
		case SCENE_HELP:
			break;
		}
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back during play opens the pause overlay unless accelerating, changing lanes, already
		// paused or out of lives; on the menu the first press warns and the second finishes the
		// activity; help and about return to the menu.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (sceneInt) {
			case SCENE_PLAY:
				if (!upBool && !moveXBool) {
					bSuspend = true;
					soundOff();
					if (!gamePauseSprite.isVisible()
							&& !gameOverSprite.isVisible()&&life>0) {
						gameScene.registerTouchArea(playSprite);
						gameScene.registerTouchArea(soundSprite);
						gamePause(true);
					}
				}
				break;
			case SCENE_MENU:
                	// backInt is reset to 0 whenever the menu is entered again, so exiting needs
                	// two presses in a row on the menu.
                	backInt++;
                	if (backInt == 1) {
                		Toast.makeText(getApplicationContext(), "Press back again to exit game ", Toast.LENGTH_SHORT).show(); 
                	}
                	else {
                		timerCancel();
                		this.finish();
                	}
				break;
			case SCENE_HELP:
				Log.w("help========", "aaaaaaaaaaaaaaaaaaa");
				menuScene.reset();
				backInt = 0;
				contSpriteBool = false;

				mEngine.setScene(menuScene);
				visibleMenu(false);
				sceneInt = SCENE_MENU;
				break;
			case SCENE_ABOUT:
				contSpriteBool = false;
				Log.w("about========", "aaaaaaaaaaaaaaaaaaa");
				menuScene.reset();
				backInt = 0;
				mEngine.setScene(menuScene);
				visibleMenu(false);
				sceneInt = SCENE_MENU;
				break;
			}
		}
		return false;
	}

	public void makeNotify() {
		// Posts one notification under a fixed id, so a repeat replaces it; tapping it opens this
		// activity.
		int NOTIFY_ME_ID = 1337;
		NotificationManager mgr = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		Notification note = new Notification(R.drawable.icon, "RedBus 3D!",
				System.currentTimeMillis());
		PendingIntent i = PendingIntent.getActivity(this, 0, new Intent(this,
				RedBusActivity.class), 0);
		note.setLatestEventInfo(this, "RedBus 3D ",
				"WHERE U GOING, COME PLAY AGAIN ", i);
		mgr.notify(NOTIFY_ME_ID, note);
	}

	/**
	 * Shows or hides the pause overlay and its three buttons; callers register or unregister the
	 * play and sound touch areas themselves.
	 */
	private void gamePause(boolean b) {
		gamePauseSprite.setVisible(b);
		hmeSprite.setVisible(b);
		soundSprite.setVisible(b);
		playSprite.setVisible(b);
	}

	private void callPause() {
		timerCancel();
		soundOff();
		bSuspend = true;
		timerCancel();
	}

	int lTimetaken = 0, mTimetaken = 0, rTimetaken = 0, timetaken1 = 0;
	Timer timer;
	TimerTask timerTask;

	/**
	 * Blocks the calling thread; gameOver calls it on the update thread, so every frame is held
	 * for the delay.
	 */
	public void delay(int delay) {
		try {
			Thread.sleep(delay);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs each second on the Timer thread. The counters advance only during unsuspended play, and
	 * checkSpeed rerolls vehicle speeds only while the throttle is held.
	 */
	class GameTimerTask extends TimerTask {

		@Override
		public final void run() {
			if (!bSuspend && sceneInt == SCENE_PLAY) {
				timetaken1++;
				mTimetaken++;
				lTimetaken++;
				rTimetaken++;
				if (upBool) {
					checkSpeed();
				}
			}
		}
	}

	/**
	 * Opens lanes for the next vehicles from busCount: under 5 passed, one random lane; 5 to 29,
	 * level 2 and a random pair; 30 to 49, level 3 and all three; 50 on, level 4 and all three. It
	 * only sets lane flags, never clears them, so lanes still in use stay open; level feeds the
	 * image and class roll in the tracks.
	 */
	public void makeBus() {
		int visPos;
		if (busCount < 5) {
			visPos = Math.abs(ranPos.nextInt() % 3);
		} else if (busCount < 30) {
			level = 2;
			visPos = (Math.abs(ranPos.nextInt() % 3)) + 3;
		} else if (busCount < 50) {
			level = 3;
			visPos = 6;
		} else {
			level = 4;
			visPos = 6;
		}
		switch (visPos) {
		case 0:
			mTrackBool = true;
			break;
		case 1:
			lTrackBool = true;
			break;
		case 2:
			rTrackBool = true;
			break;
		case 3:
			mTrackBool = true;
			lTrackBool = true;
			break;
		case 4:
			lTrackBool = true;
			rTrackBool = true;
			break;
		case 5:
			mTrackBool = true;
			rTrackBool = true;
			break;
		case 6:
			mTrackBool = true;
			lTrackBool = true;
			rTrackBool = true;
			break;
		}
	}

	/**
	 * Sets forward speeds after throttle input. Above gameSpeed 120 each lane's speed comes from
	 * its class: class 0 gets speed2, or speed1 for the middle when all three are class 0; class 1
	 * gets speed3 once past y 180 and speed1 before. At 120 or below lane speeds are kept; coins
	 * and oil get speed3 and speed2, and a vehicle below the camera gets speed 1 so it leaves.
	 */
	void methUpBool() {
		if (gameSpeed > 120) {
			if (mtruckSpeed == 0 && ltruckSpeed == 0 && rtruckSpeed == 0)
				mSpeed = speed1;
			else if (mtruckSpeed == 0) {
				mSpeed = speed2;
			}
			if (ltruckSpeed == 0) {
				lSpeed = speed2;
			}
			if (rtruckSpeed == 0) {
				rSpeed = speed2;
			}
			if (mtruckSpeed == 1 && ltruckSpeed == 1 && rtruckSpeed == 1)
				mSpeed = speed2;
			else if (mtruckSpeed == 1) {
				if (mYpos > 180) {
					mSpeed = speed3;
				} else {
					mSpeed = speed1;
				}
			}
			if (ltruckSpeed == 1) {
				if (lYpos > 180) {
					lSpeed = speed3;
				} else {
					lSpeed = speed1;
				}
			}
			if (rtruckSpeed == 1) {
				if (rYpos > 180) {
					rSpeed = speed3;
				} else {
					rSpeed = speed1;
				}
			}
			if (mtruckSpeed == 3) {
				if (mYpos > 144) {
					mSpeed = speed4;
				} else {
					mSpeed = speed1;
				}
			}
			if (ltruckSpeed == 3) {
				if (lYpos > 144) {
					lSpeed = speed4;
				} else {
					lSpeed = speed1;
				}
			}
			if (rtruckSpeed == 3) {
				if (rYpos > 144) {
					rSpeed = speed4;
				} else {
					rSpeed = speed1;
				}
			}
		}
		coinSpeed = speed3;
		oilSpeed = speed2;
		if (mYpos > CAMERA_HEIGHT)
			mSpeed = 1;
		if (lYpos > CAMERA_HEIGHT)
			lSpeed = 1;
		if (rYpos > CAMERA_HEIGHT)
			rSpeed = 1;
	}

	/**
	 * Coasting or braking, once per frame: gameSpeed drops by 1 every 4 frames, or every 2 with
	 * the brake pressed. Every vehicle is set to -speed1, so it shrinks and moves back toward the
	 * top, while coins and oil keep moving forward above speed 5.
	 */
	void methDownBool() {
		gameSpeed2++;
		int speedDownVal = 4;
		if (downSprite.getCurrentTileIndex() == 1)
			speedDownVal = 2;
		if (gameSpeed > 0 && gameSpeed2 % speedDownVal == 0) {
			gameSpeed--;
			gameSpeed2 = 0;
		}
		if (gameSpeed > 5) {
			coinSpeed = speed2;
			oilSpeed = 1;
		}
		mSpeed = -speed1;
		lSpeed = -speed1;
		rSpeed = -speed1;
	}

	/**
	 * Called each second from GameTimerTask while the throttle is held; the middle lane rerolls
	 * every 3 s, the sides every 2 s. Index 2 of speedVal is negative, so a vehicle can drift
	 * back. A vehicle still within the top bar's height gets index 1 unless braking, so it always
	 * enters.
	 */
	public void checkSpeed() {
		int val;
		if (mTimetaken % 3 == 0) {
			if (mYpos < topBgSprite.getHeight() && !downBool)
				val = 1;
			else
				val = Math.abs(ranPos.nextInt() % 3);
			mSpeed = speedVal[val];
		}
		if (lTimetaken % 2 == 0) {
			if (lYpos < topBgSprite.getHeight() && !downBool)
				val = 1;
			else
				val = Math.abs(ranPos.nextInt() % 3);
			lSpeed = speedVal[val];
		}
		if (rTimetaken % 2 == 0) {
			if (rYpos < topBgSprite.getHeight() && !downBool)
				val = 1;
			else
				val = Math.abs(ranPos.nextInt() % 3);
			rSpeed = speedVal[val];
		}
	}

	/**
	 * Frames left on the on-screen warning; collison sets 100, about 1.7 s at 60 fps, and gameOver
	 * waits for 0.
	 */
	int warnFrames=0;
	/**
	 * Only the vehicle in the player's lane is tested: busLane 0 is the right lane, 1 the middle,
	 * 2 the left.
	 */
	public void checkCollision() {
		if (busLane == 0) {
			collison(rBusSprite, 2);
		}
		if (busLane == 2) {
			collison(lBusSprite, 0);
		}
		if (busLane == 1) {

			collison(mBusSprite, 1);
		}
		// Coin effects by kind: a life coin adds a life only at 1 or 2 lives and rebuilds the bus
		// image; a costly coin takes 5, floored at 0; a normal coin adds 5 points and one coin.
		// checkCoinPos then restarts the coin with a new roll.
		if (coinSprite.isVisible() && busSprite.collidesWith(coinSprite)) {
			coinSprite.setVisible(false);
			if (coinSel == 5) {
				if (life < 3 && life != 0) {
					life++;
					makeNewBus();
				}
			} else if (coinSel == 1) {

				if (soundBool)
					ncoinSound.play();
				ctNSprite.setVisible(true);
				ctNSprite.animate(new long[] { 500, 500, 500 }, 0, 2, 0);
				if (coinVal > 5)
					coinVal -= 5;
				else
					coinVal = 0;
			} else if (coinSel == 0) {
				ctSprite.setVisible(true);
				ctSprite.animate(new long[] { 500, 500, 500 }, 0, 2, 0);
				gameScore += 5;
			}
			coinHeight = 0;
			coinWidth = 0;
			coinYPos = 0;
			if (coinSel == 0) {
				if (soundBool)
					coinSound.play();
				coinVal++;
			}
			checkCoinPos();
		}
		// Oil counts only when the bus tile, 2 - busLane, matches the oil lane: tile 0
		// oilTrackBool, 1 oilTrackBool1, 2 oilTrackBool2.
		if(busSprite.collidesWith(oilSprite))
			if(busSprite.getCurrentTileIndex() == 0&&oilTrackBool){
				makeOil();
			}
			else
				if(busSprite.getCurrentTileIndex() == 1&&oilTrackBool1){
					makeOil();
				}
				else
					if(busSprite.getCurrentTileIndex() == 2&&oilTrackBool2){
						makeOil();
					}
	}
	/**
	 * Taking oil adds 100 fuel, capped at 295, clears all oil flags and puts the can back above
	 * the top edge at its first-lane spot.
	 */
	void makeOil() {
		if (soundBool)
			oilSound.play();
		oilHeight = 0;
		oilWidth = 0;
		oilYPos = 0;
		oilTrackBool = false;
		oilTrackBool1 = false;
		oilTrackBool2 = false;
		oilSprite.setPosition(xVal[1] - oilSprite.getWidth()*2 + moveXVal+5,
				oilYPos - oilSprite.getHeight());
		oilVal += 100;
		if (oilVal > 295)
			oilVal = 295;
	}

	/**
	 * Handles a hit with the vehicle in the player's lane when it is visible and below the top
	 * edge. The vehicle is set back to where 50 unit steps would leave it: 50 / 120 of full size
	 * with its bottom at 625 * 50 / 120, about 260, well away from the bus. A 100-frame warning
	 * starts, the sprite for the remaining lives animates, and methDownBool sends every vehicle
	 * backward.
	 */
	void collison(AnimatedSprite obsSprite, int frame) {
		if (busSprite.collidesWith(obsSprite) && obsSprite.isVisible()
				&& obsSprite.getY() > 0) {
			float fullWidth;
			float fullHeight;
			int moveHit = 50;
			upBool = false;
			downBool = false;
			if (soundBool)
				hitSound.play();
			warnFrames=100;
			warTxt.setVisible(true);
			// Earlier warnings are hidden so only the one for the new life count shows.
			for(int i=0;i<warnSprite.length;i++)
			{
				warnSprite[i].setVisible(false);
			}
			if (frame == 1 && busSprite.collidesWith(obsSprite)) {
				life--;
				// At 0 lives the bus is not rebuilt, since makeNewBus picks its image by 3 - life.
				if(life>0)
					makeNewBus();	
				mWidth = 0;
				mHeight = 0;
				mYpos = 0;
				fullWidth = listTR.get(13).getWidth();
				fullHeight = listTR.get(13).getHeight();
				mWidth += (fullWidth / divVal) * moveHit;
				mHeight += (fullHeight / divVal) * moveHit;
				mBusSprite.setSize(mWidth, mHeight);
				mYpos += (camHegt / divVal) * moveHit;
				mBusSprite
						.setPosition(xVal[1] - mBusSprite.getWidth()/2 + moveXVal, mYpos
								- mBusSprite.getHeight());
			}
			if (frame == 0 && busSprite.collidesWith(obsSprite)) {
				life--;
				if(life>0)
					makeNewBus();
				lWidth = 0;
				lHeight = 0;
				lYpos = 0;
				fullWidth = listTR.get(18).getWidth();
				fullHeight = listTR.get(18).getHeight();
				lWidth += (fullWidth / divVal) * moveHit;
				lHeight += (fullHeight / divVal) * moveHit;
				lBusSprite.setSize(lWidth, lHeight);
				lYpos += (camHegt / divVal) * moveHit;
				lBusSprite.setPosition(xVal[0] - lBusSprite.getWidth()
						+ moveXVal, lYpos - lBusSprite.getHeight());
			}
			if (frame == 2 && busSprite.collidesWith(obsSprite)) {
				life--;
				if(life>0)
					makeNewBus();	
				rWidth = 0;
				rHeight = 0;
				rYpos = 0;
				fullWidth = listTR.get(18).getWidth();
				fullHeight = listTR.get(18).getHeight();
				rWidth += (fullWidth / divVal) * moveHit;
				rHeight += (fullHeight / divVal) * moveHit;
				rBusSprite.setSize(rWidth, rHeight);
				rYpos += (camHegt / divVal) * moveHit;
				rBusSprite.setPosition(xVal[2] + moveXVal, rYpos
						- rBusSprite.getHeight());
			}
			
			if (life == 2) {
				warnSprite[0].setVisible(true);
				warnSprite[0]
						.animate(new long[] { 500, 500, 500 }, 0, 2, 0);
			} else if (life == 1) {
				warnSprite[1].setVisible(true);
				warnSprite[1]
						.animate(new long[] { 500, 500, 500 }, 0, 2, 0);
			}
			else{
				warnSprite[2].setPosition(0, 360 - warnSprite[2].getHeight());
				warnSprite[2].setVisible(true);
				warnSprite[2]
						.animate(new long[] { 500, 500, 500 }, 0, 2, 0);
			}
						
			methDownBool();
		}
	}

	/**
	 * Shows the game over once: registers replay, closes a pause overlay if one is up and saves
	 * the high score; after a 2 s blocking delay it shows the overlay with home and replay, stops
	 * the sound and shows an ad if one is loaded. bSuspend stays true until initPositions runs.
	 */
	private void gameOver() {
		bSuspend = true;
		if (!gameOverSprite.isVisible()) {
			gameScene.registerTouchArea(replySprite);
			if (gamePauseSprite.isVisible()) {
				gamePauseSprite.setVisible(false);
				gamePause(false);
				gameScene.unregisterTouchArea(playSprite);
				gameScene.registerTouchArea(replySprite);
			}
			checkHighScore();
		}
		delay(2000);
		scoreTxt.setPosition(260, 345);
		if (!gameOverSprite.isVisible())
			gameOverSprite.setVisible(true);
		hmeSprite.setVisible(true);
		replySprite.setVisible(true);
		hmeSprite.setPosition(93, hmeSprite.getY());
		soundOff();
		displayAds();
	}

	/**
	 * Rebuilds the player bus with the image for the current life count, life 3 using region 0;
	 * callers keep life between 1 and 3. The tile 2 - busLane keeps the lane pose, and the sprite
	 * takes layer index 5.
	 */
	void makeNewBus() {
		busSprite = new AnimatedSprite(0, 0, busTexureRegion[3 - life]);
		busSprite.setPosition(busLaneX[1] - busSprite.getWidth(), camHegt
				- busSprite.getHeight());
		busSprite.setCurrentTileIndex(2 - busLane);
		if (gameScene != null)
			gameScene.getTopLayer().replaceEntity(5, busSprite);
		for (int i = 0; i < smokeSprite.length; i++) {
			smokeSprite[i].setVisible(false);
		}
	}

	/**
	 * Moves the coin like a vehicle at coinSpeed, on the spot chosen by its lane flag. After it
	 * passes the bottom of the camera, checkCoinPos rolls its kind again and restarts it at the
	 * top of a random lane.
	 */
	void coinTrack() {
		float fullWidth = listTR.get(28).getWidth();
		float fullHeight = listTR.get(28).getHeight();
		if (coinYPos < camHegt + listTR.get(28).getHeight()) {
			coinWidth += (fullWidth / divVal) * coinSpeed;
			coinHeight += (fullHeight / divVal) * coinSpeed;
		}
		coinSprite.setSize(coinWidth, coinHeight);
		coinYPos += (camHegt / divVal) * coinSpeed;
		if (coinTrackBool)
			coinSprite.setPosition(xVal[1] - coinSprite.getWidth()*3 + moveXVal,
					coinYPos - coinSprite.getHeight());
		else if (coinTrackBool1)
			coinSprite.setPosition(xVal[0] + moveXVal - coinSprite.getWidth()/2,
					coinYPos - coinSprite.getHeight());
		else if (coinTrackBool2)
			coinSprite.setPosition(xVal[1] + coinSprite.getWidth()*2 + moveXVal,
					coinYPos - coinSprite.getHeight());
		if (coinYPos > CAMERA_HEIGHT + coinSprite.getHeight()) {
			int selVal = Math.abs(ranPos.nextInt() % 7);
			if (selVal == 0 && coinVal > 5)
				coinSel = 1;
			else
				coinSel = 0;
			if (coinSprite.isVisible())
				checkCoinPos();
		}

	}

	/**
	 * Grows and moves the oil can only while the bus moves, but places it every frame so it
	 * follows moveXVal. Once it passes the camera bottom, size and y reset and all oil flags
	 * clear, so checkOilPos may pick a new lane while fuel is under 80.
	 */
	void oilTrack() {
		if (gameSpeed > 0) {
			float fullWidth = listTR.get(31).getWidth();
			float fullHeight = listTR.get(31).getHeight();
			if (oilYPos < camHegt + listTR.get(31).getHeight()) {
				oilWidth += (fullWidth / divVal) * oilSpeed;
				oilHeight += (fullHeight / divVal) * oilSpeed;
			}
			oilSprite.setSize(oilWidth, oilHeight);
			oilYPos += (camHegt / divVal) * oilSpeed;
		}
		if (oilTrackBool)
			oilSprite.setPosition(xVal[1] - oilSprite.getWidth()*2 + moveXVal+5,
					oilYPos - oilSprite.getHeight());
		else if (oilTrackBool1)
			oilSprite.setPosition(xVal[0] + moveXVal - oilSprite.getWidth()/2,
					oilYPos - oilSprite.getHeight());
		else if (oilTrackBool2)
			oilSprite.setPosition(xVal[1] + oilSprite.getWidth() + moveXVal-5,
					oilYPos - oilSprite.getHeight());
		if (oilYPos > CAMERA_HEIGHT + oilSprite.getHeight()) {
			oilHeight = 0;
			oilWidth = 0;
			oilYPos = 0;
			oilTrackBool = false;
			oilTrackBool1 = false;
			oilTrackBool2 = false;
		}
	}

	/**
	 * Layer index 3 is the coin slot; coin region 0 is the normal coin, 1 the costly one and 2 the
	 * extra life.
	 */
	private void makeNewCoin(int coin) {
		coinSprite = new AnimatedSprite(0, -720, coinTextureRegion[coin]);
		gameScene.getTopLayer().replaceEntity(3, coinSprite);
	}

	/**
	 * Rolls the next coin: one chance in 7 of a costly coin when the purse holds more than 5, and
	 * a life coin overrides both once more than busLifeCount vehicles, 9 or more, have passed
	 * since the last one and a life is missing. The coin then starts hidden at the top of one
	 * random lane.
	 */
	void checkCoinPos() {
		int selVal = Math.abs(ranPos.nextInt() % 7);
		if (selVal == 0 && coinVal > 5)
			coinSel = 1;
		else
			coinSel = 0;
		if (busCount1 > busLifeCount && life < 3) {
			coinSel = 5;
			busCount1 = 0;
		}
		if (coinSel == 5) {
			makeNewCoin(2);
		} else if (coinSel == 0) {
			makeNewCoin(0);
		} else if (coinSel == 1) {
			makeNewCoin(1);
		}
		coinSprite.setVisible(false);
		coinHeight = 0;
		coinWidth = 0;
		coinYPos = 0;
		coinTrackBool = false;
		coinTrackBool1 = false;
		coinTrackBool2 = false;
		int pos = Math.abs(ranPos.nextInt() % 3);
		if (pos == 0)
			coinTrackBool = true;
		if (pos == 1)
			coinTrackBool1 = true;
		if (pos == 2)
			coinTrackBool2 = true;
	}
	
	/**
	 * Picks one of three lanes for the next oil can; makeOil or oilTrack clears the flag when the
	 * can is taken or passes.
	 */
	void checkOilPos() {
		int pos = Math.abs(ranPos.nextInt() % 3);
		if (pos == 0)
			oilTrackBool = true;
		else if (pos == 1)
			oilTrackBool1 = true;
		else if (pos == 2)
			oilTrackBool2 = true;
	}

	SharedPreferences myPrefs;

	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		// Tilt steering: x above 2 moves one lane left and below -2 one lane right, only in tilt
		// mode, during unsuspended play and when no lane change is under way.
		if ((!bSuspend && gameAccBool && pAccelerometerData.getX() > 2)
				&& !moveXBool && !accBool) {
			moveLeftAnim();
		} else if ((!bSuspend && gameAccBool && pAccelerometerData.getX() < -2)
				&& !moveXBool && !accBool) {
			moveRightAnim();
		}
	}

	private void visibleMenu(boolean b) {
		// Shows or hides the extra menu items toggled by the settings button.
		settingSprite2.setVisible(b);
		menuSoundSprite.setVisible(b);
		helpSprite.setVisible(b);
	}
	
	int adsCount = 0;

}
