/*
 * Shows the interstitial as soon as it has loaded, so the ad requested in onCreate appears without
 * further user action.
 */
package at.valtetia.whip;

import com.google.android.gms.ads.AdListener;

final class WhipAdListener extends AdListener 
{
	
	final WhipActivity activity;

	WhipAdListener(WhipActivity activity) 
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() 
	{
		super.onAdLoaded();

		activity.showAd();
	}
	
}
