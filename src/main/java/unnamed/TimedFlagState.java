/*
 * Immutable holder of a count, an enabled flag and a timestamp, each set once in the constructor.
 */
package unnamed;

public final class TimedFlagState {
    public final long timestamp;
    public final boolean enabled;
    public final int count;

    public TimedFlagState(final int count, final boolean enabled, final long timestamp) {
        super();
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.count = count;
    }
}
