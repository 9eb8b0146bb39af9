/*
 * Text view that applies a cached asset font the same way as the button variant, but from its own
 * static cache, and can force its text to upper case. Index 0 of the styled attributes names the
 * font and index 1 turns on upper casing. Neither is applied in the layout editor.
 */
package at.valtetia.dialog.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import at.valtetia.dialog.AttrIds;

import java.util.HashMap;

public class FontTextView extends TextView 
{

	public static HashMap<String, Typeface> typefaces = new HashMap<String, Typeface>();

	private Typeface typeface;
	private boolean allCaps;

	public FontTextView(Context context) 
	{
		super(context);
		applyAttributes(null);
	}

	public FontTextView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		applyAttributes(attrs);
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		applyAttributes(attrs);
	}

	private void applyAttributes(AttributeSet attrs) 
	{
		if (!isInEditMode() && attrs != null) 
		{
			TypedArray array = getContext().obtainStyledAttributes(attrs, AttrIds.styleableAttrs);
			if (array != null) 
			{
				String typefaceFileName = array.getString(0);
				if (typefaceFileName != null) 
				{
					try 
					{
						typeface = typefaces.get(typefaceFileName );
						if (typeface == null) 
						{
							typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + typefaceFileName + ".ttf");
							typefaces.put(typefaceFileName, typeface);
						}
						// getTextSize returns pixels, so the size is put back in pixel units after
						// the typeface changes.
						float size = getTextSize();
						setTypeface(typeface);
						setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
					} 
					catch (Exception e) 
					{
					  e.printStackTrace();
					}
				}
				allCaps = array.getBoolean(1, false);
				if (allCaps) 
				{
					// The superclass constructor already set the XML text while allCaps was still
					// false, so the text is set again to pass it through the override below.
					setText(getText());
				}
				array.recycle();
			}
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) 
	{
		if (allCaps) 
		{
			// Converting to String drops any styling spans before upper casing with the default
			// locale.
			text = text.toString().toUpperCase();
		}
		super.setText(text, type);
	}

}
