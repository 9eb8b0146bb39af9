/*
 * Holds the boolean resource id that showIfDue reads to decide whether to run its version check.
 */
package at.valtetia.dialog;

public final class BoolResIds {
	public static final int versionCheckBool = 0x7f050000;
}
