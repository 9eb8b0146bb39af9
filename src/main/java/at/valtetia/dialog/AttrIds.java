/*
 * Holds a constant array of two attribute resource ids.
 */
package at.valtetia.dialog;

public final class AttrIds {
	public static final int[] styleableAttrs = {0x7f010003, 0x7f010004};
}
