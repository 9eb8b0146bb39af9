package at.valtetia.dialog;

/**
 * Holds the style resource id that the public CustomDialog constructor passes to Dialog.
 */
public final class ThemeIds {
	public static final int dialogTheme = 0x7f0b0000;
}
