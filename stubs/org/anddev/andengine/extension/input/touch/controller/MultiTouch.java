// Stand-in for the multi-touch extension of AndEngine (GLES1), written for this project from its calls; not its code.
package org.anddev.andengine.extension.input.touch.controller;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Answers from the device's touchscreen features.
 */
public class MultiTouch {
	public static boolean isSupported(Context pContext) {
		return pContext.getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}

	public static boolean isSupportedDistinct(Context pContext) {
		return pContext.getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
	}
}
