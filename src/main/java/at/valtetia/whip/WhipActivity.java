/*
 * Runs the whip screen. Shakes from the accelerometer and taps on the full-screen image both go
 * through processShake. It plays a swing first, then a whap when a strong enough shake arrives
 * while a swing or whap is still sounding. Each whap adds to whipCount, which is loaded in
 * onResume, saved in onPause and shown in the counter view. The activity also loads an
 * interstitial ad, shows a rate dialog when due and offers rate and share menu items.
 */
package at.valtetia.whip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import at.valtetia.dialog.CustomDialog;
import at.valtetia.dialog.RateDialog;
import at.valtetia.dialog.RateDialog.APP_STORE;

import whip.big.bang.theorie.free.R;

public class WhipActivity extends Activity 
{

	private InterstitialAd interstitial;
	
	private ImageView fullscreenView;
	
	private ImageButton actionButton;
	
	private TextView counterView;

	private AudioManager audioManager;

	private ShakeDetector shakeDetector;
	
	/**
	 * Counts whaps since the last swing; the fifth one plays the yippy clip and resets the count.
	 */
	private int swingCount;
	
	/**
	 * Wall-clock millis of the last accepted swing or whap; processShake ignores input until 300
	 * ms have passed.
	 */
	private long lastWhipTime;

	private int whipCount = 0;
	
	SoundPlayer soundPlayer;
	
	WhipPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.main);
        
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        
        // Raises the music stream to its maximum volume each time the activity is created.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        
        soundPlayer = new SoundPlayer(this);
        shakeDetector = new ShakeDetector(this);
        
        prefs = new WhipPreferences(this);
        // Makes sure the count key exists, so loadWhipCount in onResume returns a stored value
        // rather than -1.
        prefs.initWhipCount();
        
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/rope.ttf");
		
        fullscreenView = (ImageView) findViewById(R.id.fullscreen);
        counterView = (TextView) findViewById(R.id.counter);
        counterView.setTypeface(face);
        
        fullscreenView.setOnClickListener(new FullscreenClickListener(this));

        actionButton = (ImageButton) findViewById(R.id.button);
        
        actionButton.setOnClickListener(new ButtonClickListener(this));
        
        interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.app_settings_advertisment_id));

		AdRequest request = new AdRequest.Builder().build();

		interstitial.setAdListener(new WhipAdListener(this));
		interstitial.loadAd(request);
		
		RateDialog.showIfDue(this, getString(R.string.app_name), APP_STORE.PLAY);
    }
    
    final void updateCounter()
    {
    	counterView.setText( "" + whipCount );
    	
    	// Zero is excluded because 0 % 50 is 0. Counts 50, 100 and 150 show the prompt until
    	// SHARED is set. This also runs from onResume, so resuming at such a count shows the
    	// prompt again.
    	if (whipCount != 0 && whipCount % 50 == 0 && !prefs.isFlagSet("SHARED"))
		{
    		CustomDialog dialog = new CustomDialog(WhipActivity.this);
    		dialog.setMessage(getString(R.string.contracts));
    		dialog.setTitle(getString(R.string.bestcowboy));
    		dialog.setSecondaryButton(getString(android.R.string.ok), new ShareConfirmListener(this, dialog));
    		dialog.setPositiveButton(getString(android.R.string.cancel), new ShareCancelListener(this, dialog));
    		dialog.show();
		}
    }
    
    final void processShake(float strength)
    {
		if ( (System.currentTimeMillis() - lastWhipTime) >= 300 )
		{
			// A tap passes 10. The first tap plays a swing, and a tap while the swing or whap
			// still sounds gives a whap.
			if ((soundPlayer.isSwingPlaying() || soundPlayer.isWhapPlaying()) && strength > 2.1f )
			{
				lastWhipTime = System.currentTimeMillis();
				soundPlayer.playWhap();
				
				swingCount++;
				if (swingCount > 4)
				{
					swingCount = 0;
					soundPlayer.playYippy();
					// Setting the time 500 ms ahead keeps the difference negative until then, so
					// after a yippy the next swing or whap waits at least 800 ms.
					lastWhipTime = System.currentTimeMillis() + 500;
				}

				whipCount++;
				
				runOnUiThread(new CounterUpdater(this));
			}
			else if (strength > 1.8f && !soundPlayer.isSwingPlaying())
			{
				lastWhipTime = System.currentTimeMillis();
				soundPlayer.playSwing();
				
				swingCount = 0;
			}
		}
    }
    
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) 
	{
		// Cleared first because this runs each time the menu is shown, which would otherwise add
		// the items again.
		menu.clear();
		menu.setQwertyMode(true);
	
		MenuItem item;
		item = menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.menu_rate));
		item.setIcon(android.R.drawable.ic_menu_edit);
		
		item = menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.menu_share));
		item.setIcon(android.R.drawable.ic_menu_share);
		
		super.onPrepareOptionsMenu(menu);
		
		return true;
	 }
	
	 @Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Ids 1 and 2 match the items added in onPrepareOptionsMenu.
		switch (item.getItemId())
		{
		case (1):
			Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + getPackageName()));
			startActivity(goToMarket);
			break;
			
		case (2):
			shareApp();
			break;
		}
		return true;
	 }
	 
	 final void shareApp()
	 {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			intent.putExtra( Intent.EXTRA_TEXT,	getString(R.string.menu_share_text) + " \n" + "https://play.google.com/store/apps/details?id=" + getPackageName() );
			intent.setType("text/plain"); 
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			startActivity(Intent.createChooser(intent, getString(R.string.menu_share))); 
	 }

    public final void showAd()
	{
		if (interstitial.isLoaded()) 
		{
			interstitial.show();
		}
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		
		shakeDetector.stop();
		
		prefs.saveWhipCount(whipCount);
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();

		shakeDetector.start();
		
		// Reloads the count saved in onPause, so it survives the activity being paused or
		// recreated.
		whipCount = prefs.loadWhipCount();
		
		updateCounter();
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		
		soundPlayer.release();
	}
    
    public final void onShake(float strength)
    {
    	processShake(strength);
    }
}
