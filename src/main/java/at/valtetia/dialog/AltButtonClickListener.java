/*
 * Adapts a view click on the dialog's secondary button to a DialogInterface.OnClickListener. It
 * passes the owning dialog and a fixed which value of 3, whatever was clicked.
 */
package at.valtetia.dialog;

import android.content.DialogInterface;
import android.view.View;

final class AltButtonClickListener implements android.view.View.OnClickListener
{
    final CustomDialog dialog;
    final DialogInterface.OnClickListener listener;

    AltButtonClickListener(CustomDialog dialog, DialogInterface.OnClickListener listener)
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
