// Stand-in for the Google Mobile Ads SDK, written for this project from its calls; no ads are served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * A request fills at once; showing a loaded ad logs it, closes it at once and tells the listener.
 */
public class InterstitialAd {
	private static final String TAG = "InterstitialAd";

	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(Context pContext) {
	}

	public void setAdUnitId(String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void setAdListener(AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	public void loadAd(AdRequest pAdRequest) {
		Log.i(TAG, "loaded " + mAdUnitId);
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		if (mLoaded) {
			Log.i(TAG, "shown and closed " + mAdUnitId);
			mLoaded = false;
			if (mAdListener != null) {
				mAdListener.onAdClosed();
			}
		}
	}
}
