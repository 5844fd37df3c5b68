// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.input.touch.controller.SingleTouchController;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Runs a frame on the main looper every frame length, between onResume and onPause: first its
 * own update handlers, then the current scene. Nothing is drawn.
 */
public class Engine {
	private final EngineOptions mEngineOptions;
	private final long mFrameLengthMillis;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private ITouchController mTouchController = new SingleTouchController();
	private Scene mScene;
	private boolean mRunning;
	private long mLastFrameMillis;
	private float mTouchScaleX = 1, mTouchScaleY = 1;

	/**
	 * Frames and their updates run on the main looper's handler, which the tests' looper clock
	 * drives; in AndEngine, updates run on the engine's own update thread.
	 */
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastFrameMillis) / 1000f);
			mLastFrameMillis = now;
			mHandler.postDelayed(this, mFrameLengthMillis);
		}
	};

	protected Engine(EngineOptions pEngineOptions, int pFramesPerSecond) {
		mEngineOptions = pEngineOptions;
		mFrameLengthMillis = 1000 / pFramesPerSecond;
	}

	public void onResume() {
		if (!mRunning) {
			mRunning = true;
			mLastFrameMillis = SystemClock.uptimeMillis();
			mHandler.post(mFrame);
		}
	}

	public void onPause() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	private void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The runnable is posted to the main looper and runs at once when the looper idles; AndEngine
	 * queues it for its update thread to run during the next update.
	 */
	public void runOnUpdateThread(Runnable pRunnable) {
		mHandler.post(pRunnable);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void setTouchController(ITouchController pTouchController) {
		mTouchController = pTouchController;
	}

	/**
	 * From the content view: its pixels are scaled into the camera's space, and the touch
	 * controller turns the MotionEvent into TouchEvents.
	 */
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		final Camera camera = mEngineOptions.getCamera();
		mTouchScaleX = camera.getWidth() / pView.getWidth();
		mTouchScaleY = camera.getHeight() / pView.getHeight();
		mTouchController.onHandleMotionEvent(pMotionEvent, this);
		return true;
	}

	/**
	 * One finger's down, move or up at view pixels, handed to the current scene.
	 */
	public void onTouchEvent(int pPointerID, int pAction, float pViewX, float pViewY) {
		if (mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(pPointerID, pAction, pViewX * mTouchScaleX,
					pViewY * mTouchScaleY));
		}
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}
}
