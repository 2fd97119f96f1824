/*
 * Pairs a StateData with a long array; the copy constructor rebuilds both from another instance.
 */
package unnamed;

import java.util.Arrays;

public final class CopyableState
{
    public final StateData state;
    public final long[] values;

    public CopyableState(final CopyableState copyableState) {
        this.state = new StateData(copyableState.state, false);
        // The copy always has length 10: a 4-element source gains six zeros, and a 12-element
        // source keeps only its first 10.
        this.values = Arrays.copyOf(copyableState.values, 10);
    }

    public CopyableState(final StateData state, final long[] values) {
        this.state = state;
        this.values = values;
    }
}
