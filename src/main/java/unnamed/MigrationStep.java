/*
 * Holds an id, a sequence number and two strings named from and to, ordering instances by id and
 * then by sequence within the same id.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class MigrationStep implements Comparable {

	@Override
	public final int compareTo(Object other) {
		MigrationStep step = (MigrationStep) other;
		// getClass makes a null argument fail with a NullPointerException before any field is
		// read.
		step.getClass();
		int diff = this.id - step.id;
		if (diff == 0) {
			return this.sequence - step.sequence;
		}
		return diff;
	}

    public final int getId() {
        return this.id;
    }

    public MigrationStep(int id, int sequence, @NotNull String from, @NotNull String to) {
        // Both strings are checked the same way, so a null from or to fails construction rather
        // than later when read.
        from.getClass();
        to.getClass();
        this.id = id;
        this.sequence = sequence;
        this.from = from;
        this.to = to;
    }

    @NotNull
    public final String getTo() {
        return this.to;
    }

    @NotNull
    public final String getFrom() {
        return this.from;
    }

    private final int id;
    private final int sequence;
    @NotNull
    private final String from;
    @NotNull
    private final String to;
}
