package at.valtetia.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Forwards secondary button clicks, also passing 3, so listeners cannot tell buttons apart by
 * which.
 */
final class AltButtonClickListener implements android.view.View.OnClickListener
{
    final CustomDialog dialog;
    final DialogInterface.OnClickListener listener;

    AltButtonClickListener(CustomDialog dialog1, DialogInterface.OnClickListener onclicklistener)
    {
        super();
        dialog = dialog1;
        listener = onclicklistener;
    }

    @Override
    public final void onClick(View view)
    {
        listener.onClick(dialog, 3);
    }
}
