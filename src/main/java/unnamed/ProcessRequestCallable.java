/*
 * Callable that runs processor.e on the stored request and always returns null, so a Future for it
 * yields null on success. Any runtime exception from e propagates out of call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzebw;
import com.google.android.gms.internal.ads.zzfpw;

import java.util.concurrent.Callable;

public final class ProcessRequestCallable implements Callable {

    private final zzebw processor;
    private final zzfpw request;

    public ProcessRequestCallable(zzebw processor, zzfpw request) {
        this.processor = processor;
        this.request = request;
    }

    @Override
    public final Object call() {
        this.processor.e(this.request);
        return null;
    }
}
