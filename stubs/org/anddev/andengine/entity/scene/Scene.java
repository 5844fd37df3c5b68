// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.entity.scene;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final Layer[] mLayers;
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<Entity> mTouchAreas = new CopyOnWriteArrayList<Entity>();
	/** Per finger, the area that took its ACTION_DOWN, while binding is enabled. */
	private final Map<Integer, Entity> mBoundTouchAreas = new ConcurrentHashMap<Integer, Entity>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingEnabled;
	private boolean mVisible = true;

	public Scene(int pLayerCount) {
		mLayers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			mLayers[i] = new Layer();
		}
	}

	public Layer getTopLayer() {
		return mLayers[mLayers.length - 1];
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(Entity pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setTouchAreaBindingEnabled(boolean pTouchAreaBindingEnabled) {
		mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void reset() {
		for (IUpdateHandler updateHandler : mUpdateHandlers) {
			updateHandler.reset();
		}
	}

	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (Layer layer : mLayers) {
			layer.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The registered areas that contain the point get the touch in turn until one takes it; a
	 * bound area gets the rest of its finger's touch wherever it is. Otherwise the scene's
	 * listener gets it.
	 */
	public void onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		final Integer pointerID = pSceneTouchEvent.getPointerID();
		final boolean down = pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN;
		final Entity bound = down ? null : mBoundTouchAreas.get(pointerID);
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			mBoundTouchAreas.remove(pointerID);
		}
		if (bound != null) {
			if (onAreaTouched(bound, pSceneTouchEvent)) {
				return;
			}
		} else {
			for (Entity touchArea : mTouchAreas) {
				if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
						&& onAreaTouched(touchArea, pSceneTouchEvent)) {
					if (down && mTouchAreaBindingEnabled) {
						mBoundTouchAreas.put(pointerID, touchArea);
					}
					return;
				}
			}
		}
		if (mOnSceneTouchListener != null) {
			mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
	}

	/**
	 * Local coordinates here are the touch point minus the area's position, so rotation is
	 * ignored, while AndEngine converts the point through the area's full transform.
	 */
	private static boolean onAreaTouched(Entity pTouchArea, TouchEvent pSceneTouchEvent) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent,
				pSceneTouchEvent.getX() - pTouchArea.getX(),
				pSceneTouchEvent.getY() - pTouchArea.getY());
	}
}
