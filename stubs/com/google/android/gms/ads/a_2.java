// Stand-in for the ad SDK's ad listener, under the name the app calls it by.
package com.google.android.gms.ads;

public class a_2 {
	/** Called when an ad has loaded. */
	public void a() {
	}
}
