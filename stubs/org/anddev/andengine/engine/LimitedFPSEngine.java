// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;

/**
 * Runs at most the given frames per second: one frame every 1000 / fps ms.
 */
public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond) {
		super(pEngineOptions, pFramesPerSecond);
	}
}
