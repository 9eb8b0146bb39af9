/*
 * Prepares Robolectric for a start of WhipActivity and can be called many times within one test.
 * It raises the wall clock once, adds an accelerometer only if none exists, registers each sound's
 * duration, then runs the activity through create, start and resume. The controller it returns
 * lets tests pause, stop or destroy the activity later.
 */
package at.valtetia.whip;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import whip.big.bang.theorie.free.R;

/**
 * The host's part of a start under Robolectric: the phone's clock and accelerometer and the
 * sounds' durations, then WhipActivity launched as Android launches it.
 */
public final class Host
{
	/**
	 * Paired with SOUNDS by index: the durations in ms that the shadow players report.
	 */
	private static final int[] SOUNDS = {R.raw.swing, R.raw.whap, R.raw.yippy};
	private static final int[] DURATIONS = {560, 460, 460};

	public static ActivityController<WhipActivity> launch()
	{
		// A phone's wall clock reads the date; Robolectric's starts at 100 ms.
		if (System.currentTimeMillis() < 1797292800000L)
			SystemClock.setCurrentTimeMillis(1797292800000L);
		Context context = RuntimeEnvironment.getApplication();
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Checking first keeps repeated launches from adding a second accelerometer.
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null)
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		for (int i = 0; i < SOUNDS.length; i++)
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + SOUNDS[i]), new MediaInfo(DURATIONS[i], 0));
		return Robolectric.buildActivity(WhipActivity.class).create().start().resume();
	}
}
