package unnamed;

/**
 * Outcome of a sync. The shared NEGATIVE_RESULT and POSITIVE_RESULT fields are non-final and stay
 * null when SyncFlags.disableSharedResults is set, so check them for null before use.
 */
public final class SyncResult {

    public final Throwable failure;
    public final boolean succeeded;
    public static SyncResult NEGATIVE_RESULT;
    public static SyncResult POSITIVE_RESULT;

    // The shared instances are only created when the flag does not ask for fresh results each time.
    static {
        if (SyncFlags.disableSharedResults) {
            NEGATIVE_RESULT = null;
            POSITIVE_RESULT = null;
        } else {
            NEGATIVE_RESULT = new SyncResult(false, null);
            POSITIVE_RESULT = new SyncResult(true, null);
        }
    }

    public SyncResult(boolean succeeded, Throwable failure) {
        this.succeeded = succeeded;
        this.failure = failure;
    }
}
