/*
 * Wraps the default shared preferences, holding the whip count under the key iWhipCount and
 * boolean flags under caller-given names. One editor, obtained in the constructor, is reused for
 * every write. Each write is committed synchronously.
 */
package at.valtetia.whip;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class WhipPreferences 
{
	
	private Context context;
	
	private SharedPreferences preferences;
	
	private SharedPreferences.Editor editor;

	public WhipPreferences(Context context) 
	{
		super();
		
		this.context = context;
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
		editor = preferences.edit();
	}
	
	public final void initWhipCount()
	{
		if (preferences != null && editor != null)
		{
			if (!preferences.contains("iWhipCount"))
			{
				editor.putInt("iWhipCount", 0);
			}
		}
		editor.commit();
	}
	
	public final void saveWhipCount(int count)
	{
		if (preferences != null && editor != null)
		{
			editor.putInt("iWhipCount", count);
			editor.commit();
		}
	}

	public final boolean markFlag(String name)
	{
		boolean result = false;
		if (preferences != null && editor != null)
		{
			editor.putBoolean(name, true);
			// Returns whether commit reported success.
			result = editor.commit();
		}
		return result;
	}

	public final int loadWhipCount()
	{
		// -1 means no count was ever stored; initWhipCount avoids this by writing 0 first.
		int count = -1;
		if (preferences != null && preferences.contains("iWhipCount"))
		{
			count = preferences.getInt("iWhipCount", -1);
		}
		return count;
	}
	
	public final boolean isFlagSet(String name)
	{
		boolean value = false;
		// A flag that was never marked reads as false.
		if (preferences != null && preferences.contains(name))
		{
			value = preferences.getBoolean(name, false);
		}
		return value;
	}
	
}
