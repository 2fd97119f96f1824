/*
 * Holds one shared SystemClock_Factory instance, created when the class initializes.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.time.SystemClock_Factory;

public abstract class SystemClockHolder {

    public static final SystemClock_Factory systemClockFactory = new SystemClock_Factory();
}
