/*
 * Runnable that, when run, calls j on the stored zzfsn with the stored zzfub and the constant 1,
 * on whichever thread or executor runs it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfsn;
import com.google.android.gms.internal.ads.zzfub;

public final class CompletionTask implements Runnable {

    private final zzfsn target;

    private final zzfub result;

    public CompletionTask(zzfsn target, zzfub result) {
        this.target = target;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzfub result = this.result;
        this.target.j(result, 1);
    }
}
