/*
 * Exposes a disposable through the Future interface so that cancel disposes it. mode picks the
 * cast for target: 0 treats it as an RxJava 3 Disposable, and any other value as the io.reactivex
 * Disposable type. All other methods return constants: isCancelled and isDone give false, and both
 * get overloads give null at once without waiting.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DisposableFuture
implements Future {
    public final int mode;
    public final Object target;

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        switch (this.mode) {
            case 0: {
                ((Disposable) this.target).dispose();
                // cancel reports false in both branches, even after the target has been disposed.
                return false;
            }
        }
        ((io.reactivex.disposables.Disposable) this.target).dispose();
        return false;
    }

    @Override
    public final boolean isCancelled() {
        switch (this.mode) {
            case 0: {
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean isDone() {
        switch (this.mode) {
            case 0: {
                return false;
            }
        }
        return false;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0: {
                return null;
            }
        }
        return null;
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) {
        switch (this.mode) {
            case 0: {
                return null;
            }
        }
        return null;
    }

    /**
     * target must be of the Disposable type that mode selects, or cancel throws
     * ClassCastException.
     */
    public DisposableFuture(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
