package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared holder of mismatch listener references.
 */
public final class MismatchNotifier {

    private static final MismatchNotifier instance = new MismatchNotifier();

    private final CopyOnWriteArrayList<AtomicReference<Object>> existenceFilterMismatchListeners;

    /** Retrieves a MismatchNotifier instance. */
    public static MismatchNotifier getInstance() {
        return instance;
    }

    public MismatchNotifier() {
        existenceFilterMismatchListeners = new CopyOnWriteArrayList<>();
    }

    /** Runs the notification once if any listener reference is still set. */
    public final void notifyListeners() {
        // Iteration runs over a snapshot of the list, so listeners added or removed concurrently
        // cannot make this loop fail.
        for (AtomicReference<Object> listenerWeakReference : existenceFilterMismatchListeners) {
            if (listenerWeakReference.get() != null) {
                com.facebook.appevents.b.l();
                // Stops at the first reference that is still set, so l() runs at most once per
                // call. An empty list runs nothing.
                break;
            }
        }
    }
}
