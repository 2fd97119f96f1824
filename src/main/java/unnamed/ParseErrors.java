package unnamed;

/**
 * Failure reports of some view-binding classes and schedulers (a sibling of ErrorReporter3):
 * each throws a NullPointerException carrying the message.
 */
public final class ParseErrors {
    private ParseErrors() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
