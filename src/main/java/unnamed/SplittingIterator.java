package unnamed;

/**
 * Holds iteration state over a CharSequence: a position starting at 0 and a limit starting at
 * Integer.MAX_VALUE.
 */
public final class SplittingIterator extends AbstractCharIterator {
    public final CharSequence input;
    public int position = 0;
    public int limit = Integer.MAX_VALUE;

    public SplittingIterator(CharSequence charSequence) {
        this.input = charSequence;
    }
}
