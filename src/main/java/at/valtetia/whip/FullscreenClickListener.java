/*
 * Turns a tap on the full-screen view into a shake of strength 10, above both shake thresholds.
 */
package at.valtetia.whip;

import android.view.View;

final class FullscreenClickListener implements android.view.View.OnClickListener 
{
	
	final WhipActivity activity;

	FullscreenClickListener( WhipActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.processShake(10);
	}

}
