/*
 * Robolectric tests of WhipActivity: shakes and taps make a swing, then a whap that counts, and
 * every fifth whap plays yippy. The count is saved on pause, a share prompt appears at multiples
 * of 50 until a share, and the menu rates and shares. Helpers feed accelerometer readings, advance
 * the looper clock, read the counter text and reach SoundPlayer's private MediaPlayer fields by
 * reflection. The iWhipCount and SHARED keys live in the default shared preferences.
 */
package at.valtetia.whip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import at.valtetia.dialog.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensorManager;

import whip.big.bang.theorie.free.R;

@RunWith(RobolectricTestRunner.class)
public class WhipActivityTest
{
	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	private final ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));

	private static void advance(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** One accelerometer reading whose axes add up to sum. */
	private void reading(float sum)
	{
		Sensor accelerometer = sensors.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
		// The sum is split across x and y with z at 0, so 9.8 gives the reading 4.9, 4.9, 0.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {sum / 2, sum / 2, 0}).build());
	}

	private static String counter(WhipActivity activity)
	{
		return ((TextView) activity.findViewById(R.id.counter)).getText().toString();
	}

	private static MediaPlayer player(WhipActivity activity, String name) throws Exception
	{
		// The field is found by name, so renaming a player field in SoundPlayer breaks these
		// tests.
		Field field = SoundPlayer.class.getDeclaredField(name);
		field.setAccessible(true);
		return (MediaPlayer) field.get(activity.soundPlayer);
	}

	private static boolean yippyPlaying(WhipActivity activity) throws Exception
	{
		return player(activity, "yippyPlayer").isPlaying();
	}

	/** A tap that starts a swing, then one that lands a whap. */
	private static void whip(WhipActivity activity)
	{
		// The 1000 ms wait first lets any earlier swing, whap or yippy end, including the pause
		// after every fifth whap. The 300 ms that follow is the smallest gap at which a whap
		// lands.
		advance(1000);
		activity.findViewById(R.id.fullscreen).performClick();
		advance(300);
		activity.findViewById(R.id.fullscreen).performClick();
	}

	/** Starts with 49 whips saved and lands the 50th. */
	private WhipActivity whipTheFiftieth()
	{
		// With 49 saved, a single whip makes 50.
		prefs.edit().putInt("iWhipCount", 49).commit();
		WhipActivity activity = Host.launch().get();
		whip(activity);
		return activity;
	}

	@Test
	public void firstStartShowsACountOfZeroAndNoPrompt()
	{
		WhipActivity activity = Host.launch().get();
		assertEquals("0", counter(activity));
		// On a first start neither the rate dialog nor the share prompt appears.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void shakingSwingsThenWhapsAndCounts()
	{
		WhipActivity activity = Host.launch().get();
		// The first 15 readings are ignored, so the sixteenth is the first one acted on, and at
		// rest it does not swing.
		for (int i = 0; i < 16; i++)
			reading(9.8f); // a phone at rest
		assertFalse(activity.soundPlayer.isSwingPlaying());
		reading(40);
		assertTrue(activity.soundPlayer.isSwingPlaying());
		advance(300);
		reading(40);
		assertTrue(activity.soundPlayer.isWhapPlaying());
		assertEquals("1", counter(activity));
	}

	@Test
	public void tappingThePictureWhips()
	{
		WhipActivity activity = Host.launch().get();
		activity.findViewById(R.id.fullscreen).performClick();
		assertTrue(activity.soundPlayer.isSwingPlaying());
		advance(300);
		activity.findViewById(R.id.fullscreen).performClick();
		assertEquals("1", counter(activity));
	}

	@Test
	public void theButtonPlaysYippyAndLeavesTheCount() throws Exception
	{
		WhipActivity activity = Host.launch().get();
		activity.findViewById(R.id.button).performClick();
		assertTrue(yippyPlaying(activity));
		assertEquals("0", counter(activity));
	}

	@Test
	public void theCountIsSavedOnPauseAndShownAtTheNextStart()
	{
		ActivityController<WhipActivity> first = Host.launch();
		whip(first.get());
		// Pausing writes the count to iWhipCount, and the next launch shows it again.
		first.pause();
		assertEquals(1, prefs.getInt("iWhipCount", -1));
		assertEquals("1", counter(Host.launch().get()));
	}

	@Test
	public void theFiftiethWhipAsksToShareAndOkShares()
	{
		WhipActivity activity = whipTheFiftieth();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The prompt's title is the bestcowboy text upper-cased.
		assertEquals(context.getString(R.string.bestcowboy).toUpperCase(), ((TextView) dialog.findViewById(ViewIds.title)).getText().toString());
		assertEquals(context.getString(R.string.contracts), ((TextView) dialog.findViewById(ViewIds.message)).getText().toString());
		// The secondary button shares: it starts a chooser, sets SHARED to true and closes the
		// prompt.
		dialog.findViewById(ViewIds.secondaryButton).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(prefs.getBoolean("SHARED", false));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cancellingTheShareAsksAgainAtTheNextFifty()
	{
		WhipActivity activity = whipTheFiftieth();
		Dialog first = ShadowDialog.getLatestDialog();
		first.findViewById(ViewIds.primaryButton).performClick();
		assertFalse(first.isShowing());
		// Cancelling does not write SHARED at all, so the prompt stays armed.
		assertFalse(prefs.contains("SHARED"));
		for (int i = 0; i < 49; i++)
			whip(activity);
		// 49 more whips reach 99 without a new dialog, and the 100th shows a new prompt.
		assertEquals(first, ShadowDialog.getLatestDialog());
		whip(activity);
		assertEquals("100", counter(activity));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void theMenuRatesAndShares()
	{
		WhipActivity activity = Host.launch().get();
		Menu menu = new RoboMenu(activity);
		// The menu gets item 1 for rate and item 2 for share.
		activity.onPrepareOptionsMenu(menu);
		assertEquals(context.getString(R.string.menu_rate), menu.findItem(1).getTitle().toString());

		activity.onOptionsItemSelected(menu.findItem(1));
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=whip.big.bang.theorie.free", rate.getDataString());

		activity.onOptionsItemSelected(menu.findItem(2));
		// The chooser wraps the share intent, a plain text naming the app and ending in the Play
		// details path.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals(context.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=whip.big.bang.theorie.free"));
	}

	@Test
	public void theStartLoadsAndShowsTheInterstitial()
	{
		Host.launch();
		// The ad stub logs on show, so this first Interstitial log line shows that the start both
		// loaded and showed the ad with the unit id from resources.
		assertEquals("showing ad " + context.getString(R.string.app_settings_advertisment_id), ShadowLog.getLogsForTag("Interstitial").get(0).msg);
	}

	@Test
	public void aWhapNeedsA300msGapAndARunningSwing()
	{
		WhipActivity activity = Host.launch().get();
		// 10 swings. At 299 ms a shake does nothing, and at 300 ms it whaps. After 1000 more ms
		// the 560 ms swing has ended, so a shake starts a new swing instead of a whap.
		activity.onShake(10);
		advance(299);
		activity.onShake(10);
		assertEquals("0", counter(activity));
		advance(1);
		activity.onShake(10);
		assertEquals("1", counter(activity));
		advance(1000); // every sound has ended
		activity.onShake(10);
		assertEquals("1", counter(activity));
		assertTrue(activity.soundPlayer.isSwingPlaying());
	}

	@Test
	public void aSwingNeedsLessStrengthThanAWhap()
	{
		WhipActivity activity = Host.launch().get();
		// 1.8 is too weak to swing and 2.0 swings, but 2.0 300 ms later is too weak to whap.
		activity.onShake(1.8f);
		assertFalse(activity.soundPlayer.isSwingPlaying());
		activity.onShake(2.0f);
		assertTrue(activity.soundPlayer.isSwingPlaying());
		advance(300);
		activity.onShake(2.0f);
		assertEquals("0", counter(activity));
	}

	@Test
	public void everyFifthWhapPlaysYippyAndHoldsOffTheNext() throws Exception
	{
		WhipActivity activity = Host.launch().get();
		activity.onShake(10);
		// The first shake swings, and each of the five shakes after it lands a whap.
		for (int i = 0; i < 5; i++)
		{
			advance(300);
			assertFalse(yippyPlaying(activity));
			activity.onShake(10);
		}
		assertTrue(yippyPlaying(activity));
		// For 800 ms after the fifth whap, shakes are ignored: at 799 nothing swings, and at 800 a
		// swing starts again.
		advance(799);
		activity.onShake(10);
		assertFalse(activity.soundPlayer.isSwingPlaying());
		advance(1);
		activity.onShake(10);
		assertTrue(activity.soundPlayer.isSwingPlaying());
		assertEquals("5", counter(activity));
	}

	@Test
	public void theSensorWaitsFifteenReadingsAndIsReleasedOnPause()
	{
		ActivityController<WhipActivity> controller = Host.launch();
		// Even strong readings are ignored until the sixteenth.
		for (int i = 0; i < 15; i++)
			reading(40);
		assertFalse(controller.get().soundPlayer.isSwingPlaying());
		reading(40);
		assertTrue(controller.get().soundPlayer.isSwingPlaying());
		controller.pause();
		// Pausing unregisters the accelerometer listener.
		assertTrue(sensors.getListeners().isEmpty());
	}

	@Test
	public void theSoundsAreReleasedWhenTheScreenIsDestroyed() throws Exception
	{
		ActivityController<WhipActivity> controller = Host.launch();
		// Destroying the activity releases all three players, which the shadow reports as the END
		// state.
		controller.pause().stop().destroy();
		for (String name : new String[] {"whapPlayer", "swingPlayer", "yippyPlayer"})
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(controller.get(), name)).getState());
	}

	@Test
	public void noSharePromptOnceShared()
	{
		// With SHARED already true, the 50th whip counts but gives no prompt.
		prefs.edit().putBoolean("SHARED", true).commit();
		WhipActivity activity = whipTheFiftieth();
		assertEquals("50", counter(activity));
		assertNull(ShadowDialog.getLatestDialog());
	}
}
