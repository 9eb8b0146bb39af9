/*
 * Dismisses the dialog given at construction without setting the SHARED flag, so the share prompt
 * returns at the next multiple of 50 whips.
 */
package at.valtetia.whip;

import android.content.DialogInterface;

import at.valtetia.dialog.CustomDialog;

final class ShareCancelListener implements DialogInterface.OnClickListener 
{
	
	final WhipActivity activity;
	
	final CustomDialog dialog;

	ShareCancelListener( WhipActivity activity, CustomDialog dialog ) 
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		this.dialog.dismiss();
	}
	
}
