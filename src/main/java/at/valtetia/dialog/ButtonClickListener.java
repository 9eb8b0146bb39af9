/*
 * Adapts a view click on the dialog's primary button to a DialogInterface.OnClickListener. It
 * passes the owning dialog and the same fixed which value, 3, as the secondary button's adapter.
 */
package at.valtetia.dialog;

import android.content.DialogInterface;
import android.view.View;

final class ButtonClickListener implements android.view.View.OnClickListener
{
	final CustomDialog dialog;
	final DialogInterface.OnClickListener listener;

	ButtonClickListener(CustomDialog dialog, DialogInterface.OnClickListener listener)
	{
		super();
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public final void onClick(View view)
	{
		listener.onClick(dialog, 3);
	}
}
