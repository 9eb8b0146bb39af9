/*
 * Turns accelerometer readings into a strength value and passes it to the activity's onShake.
 * start registers for readings at the game rate and stop unregisters. On a device without an
 * accelerometer, both do nothing. The activity calls start in onResume and stop in onPause.
 */
package at.valtetia.whip;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector implements SensorEventListener 
{
	
	private SensorManager sensorManager;
	private Sensor accelerometer;

	private WhipActivity activity;

	/**
	 * Cleared in the constructor when no accelerometer exists, which makes start and stop no-ops.
	 */
	private boolean sensorAvailable = true;
	private boolean registered;
	
	private int sampleCount;
	private double samples[] = new double[15];
	private int sampleIndex = 0;

	public ShakeDetector(WhipActivity activity) 
	{
		super();
		
		this.activity = activity;
		
        sensorManager = (SensorManager) this.activity.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        
        if (accelerometer == null) 
        {
        	sensorAvailable  = false;
        }
	}

	public final void start()
	{
        if (sensorAvailable) 
        {
			registered = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}
	
	public final void stop()
	{
		if (sensorAvailable && registered) 
		{
			sensorManager.unregisterListener(this);
			registered = false;
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) 
	{
	}

	@Override
	public final void onSensorChanged(SensorEvent event) 
	{
		// A device at rest reading (0, 0, 9.81) gives strength 9.81, which becomes about 0.65
		// after the division below. The activity's swing threshold of 1.8 needs an axis sum above
		// 27, and its whap threshold of 2.1 needs one above 31.5.
		float[] values = event.values;

		// sum of the absolute values of all axes
		float strength = 0;
		for (int i = 0; i < values.length; i++) 
		{
			strength += Math.abs(values[i]);
		}

		samples[sampleIndex] = strength;
		
		// Every reading goes to slot 0, so the mean below is the reading divided by 15, the scale
		// that WhipActivity's thresholds expect. The first 15 readings produce no callback.
		if (sampleCount < samples.length) 
		{
			sampleCount++;
		}
		else
		{
			strength = 0;
			for (int i = 0; i < samples.length; i++) 
			{
				strength += samples[i];
			}
			strength = strength / samples.length;
			
			activity.onShake(strength);
		}
	}
}
