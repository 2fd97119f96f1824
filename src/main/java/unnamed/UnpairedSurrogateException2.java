/*
 * IllegalArgumentException whose message about an unpaired surrogate is built from the two ints.
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int start, int end) {
        super(CommonUtils.concatIntsAndStrings(start, end, "Unpaired surrogate at index ", " of "));
    }
}
