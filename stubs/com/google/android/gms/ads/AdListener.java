// Stand-in for the ad SDK's ad listener.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded is declared, whereas the SDK's AdListener also has callbacks such as onAdClosed
 * and onAdFailedToLoad.
 */
public abstract class AdListener {
	/** Called when an ad has loaded. */
	public void onAdLoaded() {
	}
}
