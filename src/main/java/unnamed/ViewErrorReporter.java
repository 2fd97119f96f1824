package unnamed;

/**
 * Failure report of some view-binding classes (a sibling of ErrorReporter3): a binding whose
 * root or required view is missing can not be built, so this throws a NullPointerException
 * carrying the message.
 */
public final class ViewErrorReporter {
    private ViewErrorReporter() {
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }
}
