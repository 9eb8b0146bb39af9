package at.valtetia.dialog;

/**
 * Holds integer resource ids for the launch and day thresholds that showIfDue compares against.
 */
public final class IntResIds {
	public static final int reminderIntervalDays = 0x7f090001;
	public static final int firstLaunchDays = 0x7f090002;
	public static final int minLaunchCount = 0x7f090003;
}
