// Stand-in for the ad SDK's ad request and its builder; a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
	AdRequest() {
	}

	/**
	 * Only build is offered, whereas the SDK's builder also has setters such as addKeyword.
	 */
	public static final class Builder {
		/** Builds the request. */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
