/*
 * Handles the remind-later button. It stores the current time as date_reminder_pressed, to which
 * showIfDue adds the reminder interval before prompting again, then dismisses the dialog. The
 * which value is ignored, and a null editor skips only the write.
 */
package at.valtetia.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ReminderClickListener implements DialogInterface.OnClickListener {
	final SharedPreferences.Editor editor;

	ReminderClickListener(SharedPreferences.Editor editor)
	{
		this.editor = editor;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if( editor != null )
		{
			editor.putLong("date_reminder_pressed", System.currentTimeMillis());
			editor.commit();
		}
		dialog.dismiss();
	}
}
