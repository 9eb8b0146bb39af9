// Stand-in for the ad SDK's interstitial ad. No ad service is reached: loading makes the ad ready
// at once and tells the listener; showing logs one line.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	/**
	 * The context is ignored here.
	 */
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Sets the listener told when an ad has loaded. */
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Loads an ad for the request. */
	public void loadAd(AdRequest request) {
		loaded = true;
		// onAdLoaded runs before loadAd returns and never fails, whereas the SDK loads over the
		// network and calls back later.
		if (listener != null)
			listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad. */
	public void show() {
		// show neither checks that an ad is loaded nor draws or tells the listener anything,
		// whereas the SDK shows a full-screen ad.
		Log.i("Interstitial", "showing ad " + adUnitId);
	}
}
