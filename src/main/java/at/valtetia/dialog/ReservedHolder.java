/*
 * Declares an empty final class with no members.
 */
package at.valtetia.dialog;

public final class ReservedHolder
{
}
