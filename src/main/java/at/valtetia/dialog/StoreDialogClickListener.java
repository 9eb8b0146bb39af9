/*
 * Handles the secondary button the same way the rating bar click is handled: it opens storeUrl,
 * stores rateclicked and dismisses the dialog. The dialog comes from the callback argument rather
 * than from a stored field.
 */
package at.valtetia.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

final class StoreDialogClickListener implements DialogInterface.OnClickListener
{
	final Context context;
	final String storeUrl;
	final SharedPreferences.Editor editor;

	StoreDialogClickListener(Context context, String storeUrl, SharedPreferences.Editor editor)
	{
		this.context = context;
		this.storeUrl = storeUrl;
		this.editor = editor;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try
		{
			// A throw here skips the rateclicked write, so prompting can resume, but the dismiss
			// below still runs.
			context.startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)) );
			
			if( editor != null )
			{
				editor.putBoolean( "rateclicked", true );
				editor.commit();
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		dialog.dismiss();
	}
}
