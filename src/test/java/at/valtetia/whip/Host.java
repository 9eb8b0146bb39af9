package at.valtetia.whip;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import whip.big.bang.theorie.free.R;

/**
 * The host's part of a start under Robolectric: the phone's accelerometer and the sounds'
 * durations, then WhipActivity launched as Android launches it.
 */
final class Host
{
	static final int[] SOUNDS = {R.raw.swing, R.raw.whap, R.raw.yippy};
	static final int[] DURATIONS = {560, 460, 460};

	static ActivityController<WhipActivity> launch()
	{
		Context context = RuntimeEnvironment.getApplication();
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null)
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		for (int i = 0; i < SOUNDS.length; i++)
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + SOUNDS[i]), new MediaInfo(DURATIONS[i], 0));
		return Robolectric.buildActivity(WhipActivity.class).create().start().resume();
	}
}
