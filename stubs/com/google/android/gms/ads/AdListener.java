// Stand-in for the Google Mobile Ads SDK, written for this project from its calls; no ads are served.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
