/*
 * Handles touches on the rating bar by opening storeUrl, storing rateclicked and dismissing the
 * dialog. It acts on each touch event it receives, without checking the event's action.
 */
package at.valtetia.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

final class StoreTouchListener implements View.OnTouchListener
{
	final Context context;
	final String storeUrl;
	final SharedPreferences.Editor editor;
	final RateDialog dialog;

	StoreTouchListener(Context context, String storeUrl, SharedPreferences.Editor editor, RateDialog dialog)
	{
		this.context = context;
		this.storeUrl = storeUrl;
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)  {
		try
		{
			// When the intent fails to start, only the stack trace is printed and rateclicked
			// stays unset.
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

		// Returning true consumes the event, so the rating bar's own touch handling does not run.
		return true;
	}
}
