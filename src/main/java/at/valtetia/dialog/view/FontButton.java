/*
 * Gives a button a custom font named in its XML attributes. The first styled attribute holds a
 * file name that becomes the asset path fonts/<name>.ttf, so "rope" loads fonts/rope.ttf. Loaded
 * typefaces are kept in a static map shared by every FontButton, so each font file is read from
 * assets once per process.
 */
package at.valtetia.dialog.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import at.valtetia.dialog.AttrIds;

import java.util.HashMap;

public class FontButton extends Button 
{

	/**
	 * Keyed by the attribute's bare file name, not the full asset path.
	 */
	public static HashMap<String, Typeface> typefaces = new HashMap<String, Typeface>();

	private Typeface typeface;

	public FontButton(Context context) 
	{
		super(context);
		applyAttributes(null);
	}

	public FontButton(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		applyAttributes(attrs);
	}

	public FontButton(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		applyAttributes(attrs);
	}

	private void applyAttributes(AttributeSet attrs) 
	{
		if (attrs != null) 
		{
			TypedArray array = getContext().obtainStyledAttributes(attrs, AttrIds.styleableAttrs);
			if (array != null) 
			{
				String typefaceFileName = array.getString(0);
				if (typefaceFileName != null) 
				{
					// A font that fails to load is only printed, and the button keeps its default
					// typeface.
					try 
					{
						typeface = typefaces.get(typefaceFileName );
						if (typeface == null) 
						{
							typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + typefaceFileName + ".ttf");
							typefaces.put(typefaceFileName, typeface);
						}
						setTypeface(typeface);
					} catch (Exception e) 
					{
					  e.printStackTrace();
					}
				}
				array.recycle();
			}
		}
	}

}
