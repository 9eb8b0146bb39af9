/*
 * Runs the app once as a JUnit test under Robolectric and prints the counter, the title and
 * message of any dialog on screen, and each Interstitial log line. It asserts nothing, so it
 * passes whatever the screen shows.
 */
package at.valtetia.whip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import at.valtetia.dialog.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import whip.big.bang.theorie.free.R;

/**
 * The app's start (see README): launches WhipActivity and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WhipLauncher
{
	@Test
	public void start()
	{
		WhipActivity activity = Host.launch().get();
		// Idling runs the tasks posted during the start before the screen is read.
		shadowOf(activity.getMainLooper()).idle();
		System.out.println("counter: " + ((TextView) activity.findViewById(R.id.counter)).getText());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// On a first start no dialog exists, so the latest may be null.
		if (dialog != null && dialog.isShowing())
			System.out.println("dialog: " + ((TextView) dialog.findViewById(ViewIds.title)).getText()
				+ " | " + ((TextView) dialog.findViewById(ViewIds.message)).getText());
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Interstitial"))
			System.out.println("ad: " + item.msg);
	}
}
