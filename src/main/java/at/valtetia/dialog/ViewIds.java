/*
 * Int constants for the dialog's views, which the tests pass to findViewById to reach the title,
 * message, icon, buttons and rating bar; as compile-time constants they are copied into each class
 * that reads them.
 */
package at.valtetia.dialog;

/**
 * View ids in the dialog frame and its content layouts; each must match the built resources.
 */
public final class ViewIds {
	public static final int header = 0x7f080000;
	public static final int content = 0x7f080001;
	public static final int body = 0x7f080002;
	public static final int icon = 0x7f080003;
	public static final int title = 0x7f080004;
	public static final int panel = 0x7f080005;
	public static final int buttonPanel = 0x7f080006;
	/**
	 * In the rate dialog this button is remind later, and in the share prompt it cancels; the
	 * secondary button rates or shares.
	 */
	public static final int primaryButton = 0x7f080007;
	public static final int secondaryButton = 0x7f080008;
	public static final int thirdButton = 0x7f080009;
	public static final int secondaryButtonDivider = 0x7f08000a;
	public static final int buttonSpacer = 0x7f08000b;
	public static final int buttonBar = 0x7f08000c;
	public static final int message = 0x7f08000d;
	public static final int ratingBar = 0x7f08000e;
}
