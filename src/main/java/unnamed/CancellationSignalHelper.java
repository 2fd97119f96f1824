/*
 * Static helpers that create an Android CancellationSignal and cancel one, which must be non-null.
 */
package unnamed;

import android.os.CancellationSignal;

abstract public class CancellationSignalHelper {
    public static void cancelSignal(CancellationSignal cs) {
        cs.cancel();
    }

    public static CancellationSignal createCancellationSignal() {
        return new CancellationSignal();
    }
}
