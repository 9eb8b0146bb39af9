/*
 * Robolectric tests of when RateDialog shows, through Host.launch, which starts the app and counts
 * one launch. Launch count, first-launch date, version code and the rate, remind and dont-show
 * flags are read and seeded in one private preferences file. days moves the shadow clock, launch
 * reports only a dialog created by that start, and due seeds a state in which the next start shows
 * the dialog.
 */
package at.valtetia.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import java.time.Duration;

import at.valtetia.dialog.RateDialog.APP_STORE;
import at.valtetia.whip.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest
{
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * This file name and the keys used below must match what RateDialog stores, or the seeded
	 * state is never read.
	 */
	private final SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + ".ratedialog", Context.MODE_PRIVATE);

	private static void days(int count)
	{
		// idleFor moves Robolectric's clock forward and runs any tasks that fall due, so stored
		// dates fall further behind the current time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(count));
	}

	/** Starts the app, which counts a launch; returns the rate dialog it shows, or null. */
	private static Dialog launch()
	{
		Dialog before = ShadowDialog.getLatestDialog();
		Host.launch();
		Dialog after = ShadowDialog.getLatestDialog();
		// If the start created no dialog, the latest dialog is still the same object as before, so
		// an old dialog never counts as new.
		return after != before ? after : null;
	}

	/** Stores many launches of this version, long ago, so the next launch shows the dialog. */
	private void due()
	{
		// clear drops the dontshow, rateclicked and reminder flags. A first launch at 1 ms is long
		// before Host's clock, and version 1 is the running version, so 10 launches plus this one
		// pass both limits.
		prefs.edit().clear().putLong("launch_count", 10).putLong("date_firstlaunch", 1).putInt("versioncode", 1).commit();
	}

	private static void assertOpened(Activity activity, String url, Dialog dialog, SharedPreferences prefs)
	{
		// getNextStartedActivity takes the intent off the queue, so each call checks the next
		// activity started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
		assertTrue(prefs.getBoolean("rateclicked", false));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void theRateDialogComesOnceLaunchesAndDaysAreEnough()
	{
		// Five launches on day 0 give no dialog. After 3 days the sixth launch shows it, with the
		// stored count at 6.
		for (int i = 0; i < 5; i++)
			assertNull(launch());
		days(3);
		assertTrue(launch().isShowing());
		assertEquals(6, prefs.getLong("launch_count", 0));
	}

	@Test
	public void theRateDialogShowsTheAppAndOpensEachStore()
	{
		Activity activity = Host.launch().get();
		String[][] stores = {
			{"PLAY", "market://details?id=whip.big.bang.theorie.free"},
			{"AMAZON", "amzn://apps/android?p=whip.big.bang.theorie.free"},
			{"BLACKBERRY", "appworld://content/"}};
		for (String[] store : stores)
		{
			due();
			RateDialog.showIfDue(activity, "Whip", APP_STORE.valueOf(store[0]));
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals("RATE WHIP", ((TextView) dialog.findViewById(ViewIds.title)).getText().toString());
			assertTrue(((TextView) dialog.findViewById(ViewIds.message)).getText().toString().contains("Whip"));
			assertEquals(View.VISIBLE, dialog.findViewById(ViewIds.icon).getVisibility());
			assertEquals(5, ((RatingBar) dialog.findViewById(ViewIds.ratingBar)).getRating(), 0);
			// In the rate dialog the secondary button is the one that rates.
			dialog.findViewById(ViewIds.secondaryButton).performClick();
			assertOpened(activity, store[1], dialog, prefs);
		}
	}

	@Test
	public void touchingOrClickingTheBarOpensTheStore()
	{
		Activity activity = Host.launch().get();
		due();
		RateDialog.showIfDue(activity, "Whip", APP_STORE.PLAY);
		Dialog dialog = ShadowDialog.getLatestDialog();
		RatingBar bar = (RatingBar) dialog.findViewById(ViewIds.ratingBar);
		// The bar is held at five stars, so setting 2 reads back as 5.
		bar.setRating(2);
		assertEquals(5, bar.getRating(), 0);
		// A touch down alone is enough to open the store.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertOpened(activity, "market://details?id=whip.big.bang.theorie.free", dialog, prefs);

		// due clears rateclicked again, so the second check proves that the click set it afresh.
		due();
		RateDialog.showIfDue(activity, "Whip", APP_STORE.PLAY);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(ViewIds.ratingBar).performClick();
		assertOpened(activity, "market://details?id=whip.big.bang.theorie.free", dialog, prefs);
	}

	@Test
	public void tooFewLaunchesKeepItAway()
	{
		// With the days already past, launches 2 to 4 still give nothing, and the fifth launch
		// shows the dialog: both the launch count and the days are required.
		launch();
		days(3);
		for (int i = 2; i < 5; i++)
			assertNull(launch());
		assertTrue(launch().isShowing());
	}

	@Test
	public void remindMeLaterWaitsTheIntervalFromThePress()
	{
		due();
		Dialog dialog = launch();
		dialog.findViewById(ViewIds.primaryButton).performClick();
		assertFalse(dialog.isShowing());
		// Remind later stores the time of the press, and the wait is counted from that press, not
		// from the first launch long before.
		assertEquals(ShadowSystem.currentTimeMillis(), prefs.getLong("date_reminder_pressed", 0));
		days(2);
		assertNull(launch());
		days(1);
		assertTrue(launch().isShowing());
	}

	@Test
	public void aNewVersionStartsTheCountAgain()
	{
		due();
		// A stored version of 7 differs from the running 1, so the launch starts the count again
		// at 1, writes the version as 1 and shows nothing.
		prefs.edit().putInt("versioncode", 7).commit();
		assertNull(launch());
		assertEquals(1, prefs.getLong("launch_count", 0));
		assertEquals(1, prefs.getInt("versioncode", 0));
	}

	@Test
	public void cancellingOrRatingStopsItForGood()
	{
		due();
		launch().onBackPressed();
		// The cancel callback runs as a posted task, so the looper is idled before dontshow is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(prefs.getBoolean("dontshow", false));
		assertNull(launch());
		// due set 10 and the launch that showed the dialog made 11; after dontshow is set, later
		// launches no longer add to the count.
		assertEquals(11, prefs.getLong("launch_count", 0));

		due();
		launch().findViewById(ViewIds.secondaryButton).performClick();
		assertNull(launch());
		assertEquals(11, prefs.getLong("launch_count", 0));
	}
}
