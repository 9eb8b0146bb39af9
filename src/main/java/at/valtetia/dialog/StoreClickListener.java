/*
 * Handles a click on the rating bar. It opens storeUrl with an ACTION_VIEW intent, stores
 * rateclicked so showIfDue stops prompting, and dismisses the dialog.
 */
package at.valtetia.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

final class StoreClickListener implements View.OnClickListener
{
	final Context context;
	final String storeUrl;
	final SharedPreferences.Editor editor;
	final RateDialog dialog;

	StoreClickListener(Context context, String storeUrl, SharedPreferences.Editor editor, RateDialog dialog)
	{
		this.context = context;
		this.storeUrl = storeUrl;
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		try
		{
			// If startActivity throws, for instance when no app can handle the URL, the flag is
			// never written and later launches can prompt again. The dialog is dismissed either
			// way.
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
