/*
 * Wraps a ScheduledExecutorService so that scheduled work carries an ExecutionContext. Callables
 * become a ContextTask and Runnables pass through Callables.a with that context before the wrapped
 * work reaches the delegate. Other ExecutorService calls go to the forwarding superclass, which
 * receives the same delegate. close() shuts the delegate down and blocks until it terminates.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Callables;

import java.util.concurrent.Callable;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class AutoClosingScheduledExecutor extends ForwardingExecutorService implements ScheduledExecutorService {
    public final ExecutionContext taskContext;
    public final ScheduledExecutorService delegate;

    public AutoClosingScheduledExecutor(ScheduledExecutorService scheduledExecutorService, ExecutionContext executionContext) {
        super(scheduledExecutorService);
        this.taskContext = executionContext;
        this.delegate = scheduledExecutorService;
    }

    @Override // java.util.concurrent.ExecutorService
    public final void close() {
        if (this != ForkJoinPool.commonPool()) {
            boolean terminated = false;
            // An executor that is already terminated returns at once. Otherwise shutdown stops new
            // submissions and the inner loop waits in one-day slices until termination, so close
            // can block for as long as running tasks take.
            while (!isTerminated()) {
                shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        // Only the first interrupt escalates to shutdownNow. Later interrupts are
                        // swallowed and the wait simply continues.
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // The interrupt was swallowed while waiting, so the flag is set again on the
                // calling thread before returning.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                    return;
                }
                return;
            }
        }
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        ExecutionContext executionContext = this.taskContext;
        // A null context or callable fails here with NullPointerException before anything is
        // scheduled. The Runnable overloads do not make these checks.
        Preconditions.checkNotNull(executionContext);
        Preconditions.checkNotNull(callable);
        ContextTask task = new ContextTask(executionContext, callable, 0);
        return this.delegate.schedule(task, delay, timeUnit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        // The delegate schedules the ContextRunnable returned by Callables.a, not the caller's
        // Runnable, so the returned future belongs to the wrapper.
        ContextRunnable wrapped = Callables.a(runnable, this.taskContext);
        return this.delegate.scheduleAtFixedRate(wrapped, initialDelay, period, timeUnit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        ContextRunnable wrapped = Callables.a(runnable, this.taskContext);
        return this.delegate.scheduleWithFixedDelay(wrapped, initialDelay, delay, timeUnit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        ContextRunnable wrapped = Callables.a(runnable, this.taskContext);
        return this.delegate.schedule(wrapped, delay, timeUnit);
    }
}
