// Stand-in for the ad SDK's interstitial ad, under the name the app calls it by. No ad service is
// reached: loading makes the ad ready at once and tells the listener; showing logs one line.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class e {
	private String adUnitId;
	private a_2 listener;
	private boolean loaded;

	public e(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Sets the listener told when an ad has loaded. */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads an ad for the request. */
	public void a(b_2 request) {
		loaded = true;
		if (listener != null)
			listener.a();
	}

	/** Whether an ad is loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad. */
	public void b() {
		Log.i("Interstitial", "showing ad " + adUnitId);
	}
}
