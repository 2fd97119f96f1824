/*
 * Callable that, when called, passes the stored AdRequest and zzk listener to the zzj object's c
 * method and then returns Boolean.TRUE; an exception thrown by c propagates out of call instead.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nonagon.signalgeneration.zzj;
import com.google.android.gms.ads.nonagon.signalgeneration.zzk;

import java.util.concurrent.Callable;

public final class SignalCallable implements Callable {

    private final zzj signalGenerator;

    private final AdRequest request;

    private final zzk listener;

    public SignalCallable(zzj signalGenerator, AdRequest request, zzk listener) {
        this.signalGenerator = signalGenerator;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        signalGenerator.c(this.request, this.listener);
        return Boolean.TRUE;
    }
}
