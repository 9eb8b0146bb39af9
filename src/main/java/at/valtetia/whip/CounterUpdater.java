/*
 * Refreshes the activity's counter view; processShake hands it to runOnUiThread.
 */
package at.valtetia.whip;

final class CounterUpdater implements Runnable 
{
	
	final WhipActivity activity;

	CounterUpdater( WhipActivity owner ) 
	{
		this.activity = owner;
	}

	@Override
	public final void run()
	{
		activity.updateCounter();
	}

}
