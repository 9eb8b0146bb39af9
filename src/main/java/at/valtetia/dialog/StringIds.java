/*
 * Int constants naming the rate dialog's texts and three store links; as static final ints they
 * are copied into every class that reads them, so a changed value also needs those classes
 * rebuilt.
 */
package at.valtetia.dialog;

/**
 * String ids for the rate dialog's texts and store URLs; each must match the built resources.
 */
public final class StringIds {
	public static final int title = 0x7f0a0000;
	public static final int message = 0x7f0a0001;
	public static final int rateButton = 0x7f0a0002;
	public static final int remindLaterButton = 0x7f0a0003;
	public static final int playUrl = 0x7f0a0004;
	public static final int amazonUrl = 0x7f0a0005;
	public static final int blackberryUrl = 0x7f0a0006;
}
