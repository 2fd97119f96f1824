/*
 * Runnable that, when run, passes the stored zzfor to zzb on the object reached through
 * target.a.d(), on whichever thread runs it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfor;
import com.google.android.gms.internal.ads.zzfpb;

public final class AsyncDispatchTask implements Runnable {

    private final zzfpb target;

    private final zzfor argument;

    public AsyncDispatchTask(zzfpb target, zzfor argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.target.a.d().zzb(this.argument);
    }
}
