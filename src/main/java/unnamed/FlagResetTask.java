/*
 * Runnable that clears the owner's flag a and only then calls its h method.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfsn;

public final class FlagResetTask implements Runnable {
    private final zzfsn owner;

    public FlagResetTask(zzfsn zzfsn) {
        this.owner = zzfsn;
    }

    @Override
    public final void run() {
        zzfsn zzfsn = this.owner;
        zzfsn.a.set(false);
        zzfsn.h();
    }
}
