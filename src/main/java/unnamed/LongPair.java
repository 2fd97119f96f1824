/*
 * Immutable pair of two long values, set once in the constructor and read through getters.
 */
package unnamed;

public final class LongPair {
    private final long first;
    private final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public final long getFirst() {
        return this.first;
    }

    public final long getSecond() {
        return this.second;
    }
}
