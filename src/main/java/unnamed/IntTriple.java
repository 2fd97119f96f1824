/*
 * Immutable holder of three ints. typeId returns one fixed constant for every instance, so the id
 * marks the class, not the values.
 */
package unnamed;

public final class IntTriple implements Tagged {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int f, int s, int t) {
        first = f;
        second = s;
        third = t;
    }

    @Override
    public int typeId() {
        return 1751742049;
    }
}
