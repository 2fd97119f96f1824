/*
 * Wraps an ExecutorService in the zztg type and forwards execute and every lifecycle method
 * unchanged to the wrapped service, so shutdown, termination and task behaviour are all the
 * delegate's.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zztg;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorServiceWrapper extends zztg {

    private final ExecutorService delegate;

    public ExecutorServiceWrapper(ExecutorService delegate) {
        // Throwing null raises a NullPointerException, so a null delegate is rejected here and
        // every forwarding method can use the field without a check.
        if (delegate == null){
            throw null;
        }

        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final String toString() {
        ExecutorService delegate = this.delegate;
        // LogMessageBuilder.concatParts gets the superclass text, "[", the delegate text and "]"
        // in that order; the builder's capacity comes from LogMessageBuilder2.sumSizes, given both
        // text lengths and a 1 for each bracket.
        String base = super.toString();
        String delegateText = String.valueOf(delegate);
        StringBuilder builder = new StringBuilder(LogMessageBuilder2.sumSizes(String.valueOf(base).length(), 1, delegateText.length(), 1));
        return LogMessageBuilder.concatParts(builder, base, "[", delegateText, "]");
    }
}
