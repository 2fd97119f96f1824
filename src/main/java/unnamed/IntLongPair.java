/*
 * Immutable pair of an int count and a long duration. Both values are fixed by the constructor and
 * only read through the getters.
 */
package unnamed;

public final class IntLongPair {
    private final int count;
    private final long durationMillis;

    public IntLongPair(int count, long durationMillis) {
        this.count = count;
        this.durationMillis = durationMillis;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getDurationMillis() {
        return this.durationMillis;
    }
}
