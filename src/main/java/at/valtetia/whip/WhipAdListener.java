package at.valtetia.whip;

import com.google.android.gms.ads.a_2;

final class WhipAdListener extends a_2 
{
	
	final WhipActivity activity;

	WhipAdListener(WhipActivity activity) 
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void a() 
	{
		// Runs the base implementation first, then asks the activity to show the ad.
		super.a();

		activity.showAd();
	}
	
}
