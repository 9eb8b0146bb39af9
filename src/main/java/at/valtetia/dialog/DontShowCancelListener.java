/*
 * Runs when the rating dialog is cancelled, for example by the back key. It stores dontshow so
 * showIfDue returns early from then on, then dismisses the dialog. A null editor skips only the
 * write.
 */
package at.valtetia.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class DontShowCancelListener implements DialogInterface.OnCancelListener
{
	final SharedPreferences.Editor editor;
	final RateDialog dialog;

	DontShowCancelListener(SharedPreferences.Editor editor, RateDialog dialog)
	{
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		if( editor != null ) {
			editor.putBoolean("dontshow", true);
			editor.commit();
		}
		dialog.dismiss();
	}
}
