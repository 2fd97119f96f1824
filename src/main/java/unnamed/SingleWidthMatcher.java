/*
 * Defines the shared SINGLE_WIDTH CharRangesMatcher, labelled "CharMatcher.singleWidth()", whose
 * ranges come from the start and end arrays given to the base class.
 */
package unnamed;

public final class SingleWidthMatcher extends CharRangesMatcher {
    public static final SingleWidthMatcher SINGLE_WIDTH = new SingleWidthMatcher(
            "CharMatcher.singleWidth()",
            new char[]{},
            new char[]{
            }
    );

    public SingleWidthMatcher(String description, char[] rangeStarts, char[] rangeEnds) {
        super(description, rangeStarts, rangeEnds);
    }
}
