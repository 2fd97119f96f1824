package unnamed;

import timber.log.Timber;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    /**
     * Reports a non-fatal error and returns, so the caller goes on with its own fallback.
     */
    public static void report(String message) {
        Timber.e(message);
    }

    /**
     * A binding whose required view is missing can not be built: throws a NullPointerException
     * carrying the message, like ErrorReporter3.
     */
    public static void reportMissingView(String message) {
        throw new NullPointerException(message);
    }
}
