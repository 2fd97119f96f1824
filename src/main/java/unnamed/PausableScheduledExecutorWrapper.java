/*
 * Adds pause control to a scheduled executor: isPaused, pause and resume go to the pausable
 * executor given at construction, while the forwarding base class receives both executors.
 * Fixed-rate and fixed-delay scheduling always throw UnsupportedOperationException.
 */
package unnamed;

import com.google.firebase.concurrent.PausableExecutorService;
import com.google.firebase.concurrent.PausableScheduledExecutorService;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableScheduledExecutorWrapper extends ForwardingScheduledExecutor implements PausableScheduledExecutorService {
    private final PausableExecutorService delegate;

    public PausableScheduledExecutorWrapper(PausableExecutorService pausableScheduledExecutorServiceWrapper, ScheduledExecutorService scheduledExecutorService) {
        super(pausableScheduledExecutorServiceWrapper, scheduledExecutorService);
        this.delegate = pausableScheduledExecutorServiceWrapper;
    }

    @Override
    public final boolean isPaused() {
        return this.delegate.isPaused();
    }

    @Override
    public final void pause() {
        this.delegate.pause();
    }

    @Override
    public final void resume() {
        this.delegate.resume();
    }

    /**
     * Arguments are ignored; nothing is scheduled before the exception is thrown.
     */
    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }
}
