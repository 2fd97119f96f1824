/*
 * Runs one of two deferred calls with a stored index and flag. kind 0 calls
 * androidx.media3.exoplayer.n.a on the target. Any other kind calls PartyAdapter.VH.animateSeats.
 */
package unnamed;

import com.velvino.core.ui.adapters.PartyAdapter;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final boolean enabled;

    /**
     * The parameter order (index, enabled, kind, target) differs from the field order, so callers
     * must pass arguments in the order this constructor expects.
     */
    public DeferredCall(int index, boolean enabled, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean enabled = this.enabled;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The target is cast to the type that matches kind. A mismatched kind and target
                // throws ClassCastException when run.
                androidx.media3.exoplayer.n.a((androidx.media3.exoplayer.n) target, index, enabled);
                return;
            default:
                PartyAdapter.VH.animateSeats((PartyAdapter.VH) target, index, enabled);
                return;
        }
    }
}
