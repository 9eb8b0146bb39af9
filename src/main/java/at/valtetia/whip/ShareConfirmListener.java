/*
 * Opens the share chooser and then sets the SHARED flag, which stops updateCounter from ever
 * showing the share prompt again. Finally, it closes the dialog.
 */
package at.valtetia.whip;

import android.content.DialogInterface;

import at.valtetia.dialog.CustomDialog;

final class ShareConfirmListener implements DialogInterface.OnClickListener 
{
	
	final WhipActivity activity;
	
	final CustomDialog dialog;

	ShareConfirmListener( WhipActivity activity, CustomDialog dialog ) 
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		this.activity.shareApp();
		this.activity.prefs.markFlag("SHARED");
		this.dialog.dismiss();
	}
	
}
