/*
 * Abstract BroadcastReceiver base that exposes a public static int constant set to zero.
 */
package unnamed;

import android.content.BroadcastReceiver;

public abstract class AbstractReceiverBase extends BroadcastReceiver {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
