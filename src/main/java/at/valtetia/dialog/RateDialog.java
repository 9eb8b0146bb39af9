/*
 * Decides on each launch whether to ask the user to rate the app and, when a prompt is due, builds
 * and shows a rating dialog whose controls open a store page. showIfDue reads counters from a
 * per-package preferences file, writes updates through one editor and commits them at the end. The
 * same editor goes to every listener, so their later writes land in that file. Once dontshow or
 * rateclicked is stored, showIfDue returns early from then on, while remind-later only delays the
 * next prompt.
 */
package at.valtetia.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

public final class RateDialog extends CustomDialog {
	
	/**
	 * Selects which store URL string resource showIfDue formats.
	 */
	public enum APP_STORE {
		PLAY,
		AMAZON,
		BLACKBERRY
	}
	
	private View ratingView;

	/**
	 * ratingView ends up as the content container returned by inflateContent, so later lookups
	 * search inside the rating layout.
	 */
	private RateDialog(Context context)
	{
		super(context);
		setIconResource(IconResIds.iconRes);
		ratingView = inflateContent(LayoutIds.ratingLayout);
	}
	
	/**
	 * Wires separate paths for the user. A touch or click on the rating bar and the secondary
	 * button open storeUrl, the primary button records a reminder, and cancelling sets dontshow.
	 * The title and message resources are format strings that take the app name.
	 */
	private static RateDialog showRateDialog(Context context, SharedPreferences.Editor editor, String appName, String storeUrl) {
		RateDialog rateDialog = new RateDialog(context);

		rateDialog.setTitle( String.format( context.getString(StringIds.title), appName ) );

		TextView tv = (TextView)rateDialog.ratingView.findViewById(ViewIds.message);
		tv.setText( String.format( context.getString(StringIds.message), appName ) );

		RatingBar rb = (RatingBar)rateDialog.ratingView.findViewById(ViewIds.ratingBar);
		// Any rating change is overwritten to five stars.
		rb.setOnRatingBarChangeListener( new RatingChangeListener( rb ) );
		rb.setOnTouchListener( new StoreTouchListener( context, storeUrl, editor, rateDialog ) );
		rb.setOnClickListener( new StoreClickListener( context, storeUrl, editor, rateDialog ) );

		rateDialog.setSecondaryButton( String.format( context.getString(StringIds.rateButton), appName ), new StoreDialogClickListener( context, storeUrl, editor ) );
		rateDialog.setPositiveButton( context.getString(StringIds.remindLaterButton), new ReminderClickListener( editor ) );

		rateDialog.setOnCancelListener( new DontShowCancelListener( editor, rateDialog ) );
		
		rateDialog.show();
		
		return rateDialog;
	}

	/**
	 * Counts a launch only when it gets past the early return, so once either flag is set the
	 * counters freeze.
	 */
	public static void showIfDue( Context context, String appName, APP_STORE store ) {

		SharedPreferences prefs = context.getSharedPreferences( context.getPackageName() + ".ratedialog", Context.MODE_PRIVATE );
		if( prefs.getBoolean( "dontshow", false ) || prefs.getBoolean( "rateclicked", false ) )
			return;

		SharedPreferences.Editor editor = prefs.edit();
		
		String storeUrl = "";
		String packageName = context.getPackageName();
		
		switch( store )
		{
		case PLAY:
			storeUrl = context.getString(StringIds.playUrl);
			break;
		case AMAZON:
			storeUrl = context.getString(StringIds.amazonUrl);
			break;
		case BLACKBERRY:
			storeUrl = context.getString(StringIds.blackberryUrl);
			packageName = "";
			break;
		}
		
		// The store string is a format pattern that takes the package name. BLACKBERRY passes an
		// empty argument instead.
		storeUrl = String.format(storeUrl, packageName);
		
		long launch_count = prefs.getLong( "launch_count", 0 );
		long date_firstlaunch = prefs.getLong( "date_firstlaunch", 0 );
		long date_reminder = prefs.getLong( "date_reminder_pressed", 0 );

		// When enabled, a changed versionCode restarts the launch count, so an update waits for
		// the minimum number of launches again. A failed lookup is swallowed and the count carries
		// on.
		boolean doCheck = context.getResources().getBoolean( BoolResIds.versionCheckBool );

		if( doCheck ) {
			// reset the launch counter when the app version has changed
			try {
				PackageInfo pInfo = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 );
				int versionCode = pInfo.versionCode;
				
				if( prefs.getInt( "versioncode", 0 ) != versionCode )
					launch_count = 0;
					
				editor.putInt( "versioncode", versionCode );
			} catch( Exception e ) { }
		}

		// Increment launch counter
		editor.putLong( "launch_count", ++launch_count );

		// Get date of first launch
		if( date_firstlaunch == 0 ) {
			// A stored zero means no first launch was recorded, so the first counted call stamps
			// the current time.
			date_firstlaunch = System.currentTimeMillis();
			editor.putLong( "date_firstlaunch", date_firstlaunch );
		}

		boolean show = false;

		// Wait at least n days, and n launches, before prompting
		if( launch_count >= context.getResources().getInteger( IntResIds.minLaunchCount ) ) {
			// For example, a firstLaunchDays of 3 gives 3*24*60*60 = 259200 in int arithmetic,
			// then *1000L = 259200000 ms, so the prompt waits three days after the first launch.
			long diff = context.getResources().getInteger( IntResIds.firstLaunchDays ) * 24 * 60 * 60 * 1000L;
			
			if( System.currentTimeMillis() >= date_firstlaunch + diff ) {

				if( date_reminder == 0 ) {
					// Never pressed reminder, so what are you waiting for, go do it!
					show = true;
				} else {
					// Pressed reminder, check date
					diff = context.getResources().getInteger( IntResIds.reminderIntervalDays ) * 24 * 60 * 60 * 1000L;
					// Uses the same conversion for the reminder interval, measured from the last
					// remind-later press instead of the first launch.
					if( System.currentTimeMillis() >= date_reminder + diff )
						show = true;
				}
			}
		}

		if( show )
			showRateDialog( context, editor, appName, storeUrl );

		// Commits the counters whether or not the dialog appeared. show() returns at once, so this
		// runs before any listener writes through the same editor.
		editor.commit();
	}
}
