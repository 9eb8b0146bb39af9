package at.valtetia.dialog;

/**
 * Holds the layout resource ids for the dialog frame, the message area and the rating content.
 */
public final class LayoutIds {
	public static final int mainLayout = 0x7f030002;
	public static final int titleLayout = 0x7f030005;
	public static final int ratingLayout = 0x7f030007;
}
