package unnamed;

/**
 * Immutable pair with no equals or hashCode, so two pairs compare by identity.
 */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
