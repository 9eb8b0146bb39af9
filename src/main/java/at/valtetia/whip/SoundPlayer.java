/*
 * Holds one MediaPlayer per sound clip, created once and reused for every play. Each play method
 * seeks its clip back near the start if it is still playing, and otherwise starts it, so rapid
 * triggers restart the sound instead of overlapping copies. The activity polls isSwingPlaying and
 * isWhapPlaying to tell a swing from a whap, and calls release in onDestroy.
 */
package at.valtetia.whip;

import android.content.Context;
import android.media.MediaPlayer;

import whip.big.bang.theorie.free.R;

public final class SoundPlayer implements MediaPlayer.OnCompletionListener
{
	
	private Context context;
	
	private MediaPlayer whapPlayer;
	private MediaPlayer swingPlayer;
	private MediaPlayer yippyPlayer;

	public SoundPlayer(Context context) 
	{
		super();
		
		this.context = context;
		
		whapPlayer = MediaPlayer.create(this.context, R.raw.whap);
		swingPlayer = MediaPlayer.create(this.context, R.raw.swing);
		yippyPlayer = MediaPlayer.create(this.context, R.raw.yippy);
		
		swingPlayer.setOnCompletionListener(this);
		whapPlayer.setOnCompletionListener(this);
		yippyPlayer.setOnCompletionListener(this);
	}
	
	public final void playYippy()
	{
		if (yippyPlayer.isPlaying())
		{
			yippyPlayer.seekTo(1);
		}
		else
		{
			yippyPlayer.start();
		}
	}

	public final void playSwing()
	{
		if (swingPlayer.isPlaying())
		{
			swingPlayer.seekTo(1);
		}
		else
		{
			swingPlayer.start();
		}
	}

	public final boolean isSwingPlaying()
	{
		return swingPlayer.isPlaying();
	}
	
	public final boolean isWhapPlaying()
	{
		return whapPlayer.isPlaying();
	}
	
	public final void playWhap()
	{
		if (whapPlayer.isPlaying()) 
		{
			whapPlayer.seekTo(1);
		}
		else
		{
			whapPlayer.start();
		}
	}

	/**
	 * Frees all three players; the play and query methods must not be called after this.
	 */
	public final void release()
	{
		whapPlayer.release();
		swingPlayer.release();
		yippyPlayer.release();
	}

	@Override
	public final void onCompletion(MediaPlayer mp) 
	{
	}
}
