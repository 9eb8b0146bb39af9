// Stand-in for the ad SDK's ad request builder, under the name the app calls it by.
package com.google.android.gms.ads;

public final class c {
	/** Builds the request. */
	public b_2 a() {
		return new b_2();
	}
}
