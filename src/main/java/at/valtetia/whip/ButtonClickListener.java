/*
 * Click handler that plays the yippy clip each time the bound view is tapped.
 */
package at.valtetia.whip;

import android.view.View;

final class ButtonClickListener implements android.view.View.OnClickListener 
{
	
	final WhipActivity activity;

	ButtonClickListener( WhipActivity activity ) 
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.soundPlayer.playYippy();
	}
	
}
