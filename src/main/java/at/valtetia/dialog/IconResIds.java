package at.valtetia.dialog;

/**
 * Holds the drawable resource id that RateDialog sets as its icon.
 */
public final class IconResIds {
	public static final int iconRes = 0x7f02001e;
}
