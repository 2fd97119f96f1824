/*
 * An AccessChecker that reports every member as accessible for every instance, ignoring both
 * arguments.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class AlwaysAccessibleChecker extends AccessChecker {

	@Override
	public final boolean canAccess(AccessibleObject accessibleObject, Object instance) {
		return true;
	}
}
