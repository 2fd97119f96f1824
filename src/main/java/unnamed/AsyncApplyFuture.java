/*
 * Runs an async function on the input and adopts the future it returns as this future's result.
 * doTransform casts the stored function to zzhbe, calls zza with the input, and passes the
 * returned future, with the function for the message, to zzgtj.zzl. setResult then hands that
 * future to zzk.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgtj;
import com.google.android.gms.internal.ads.zzhbe;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncApplyFuture extends TransformingFuture {

    @Override
    public final void setResult(Object result) {
        zzk((ListenableFuture) result);
    }

    @Override
    public final Object doTransform(Object function, Object input) {
        try {
            zzhbe asyncFunction = (zzhbe) function;
            ListenableFuture future = asyncFunction.zza(input);
            zzgtj.zzl(future,
                      "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s",
                      asyncFunction);
            return future;
        } catch (Throwable thrown) {
            // Any Throwable leaves unwrapped, keeping its original type; putting throw in front of
            // the call ends the method for Java's flow checks.
            throw sneakyThrow(thrown);
        }
    }

    public AsyncApplyFuture(Object obj, ListenableFuture listenableFuture) {
        super(obj, listenableFuture);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
