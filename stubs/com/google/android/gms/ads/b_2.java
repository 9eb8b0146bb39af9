// Stand-in for the ad SDK's ad request, under the name the app calls it by; it carries nothing.
package com.google.android.gms.ads;

public final class b_2 {
	b_2() {
	}
}
