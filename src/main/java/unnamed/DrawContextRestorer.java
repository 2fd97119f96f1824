package unnamed;

/**
 * String-building helpers: a builder that starts with two pieces.
 */
public final class DrawContextRestorer {
    private DrawContextRestorer() {
    }

    /** A builder holding first then second; a null piece appends "null". */
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(String.valueOf(first)).append(second);
    }

    /** A builder holding first then second. */
    public static StringBuilder startWith(String first, String second) {
        return builderOf(first, second);
    }
}
