/*
 * RxJava Worker that runs tasks on an Android Handler. schedule wraps each task in a
 * HandlerDisposableRunnable and posts it as a delayed message tagged with this worker. dispose
 * sets a flag and removes every message that carries that tag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Scheduler.Worker {
    /**
     * Volatile, so a schedule call on another thread sees a dispose at once.
     */
    private volatile boolean disposed;
    private final Handler handler;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override // io.reactivex.Scheduler.Worker
    public final Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // A null run or unit is reported through ParseErrors, and the method returns null instead
        // of scheduling anything.
        if (runnable == null) {
            ParseErrors.reportNull("run == null");
            return null;
        }
        if (timeUnit == null) {
            ParseErrors.reportNull("unit == null");
            return null;
        }
        if (this.disposed) {
            return Disposables.disposed();
        }
        // Lets RxJavaPlugins hooks wrap the task before it is posted.
        Runnable onSchedule = RxJavaPlugins.onSchedule(runnable);
        Handler handler = this.handler;
        HandlerDisposableRunnable handlerDisposableRunnable = new HandlerDisposableRunnable(handler, onSchedule);
        Message obtain = Message.obtain(handler, handlerDisposableRunnable);
        // Tagging the message with this worker lets dispose() remove it.
        obtain.obj = this;
        this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
        // Checked again after posting: if dispose ran in between, its removal may have missed this
        // message. In that case the message is removed here and a disposed handle is returned.
        if (!this.disposed) {
            return handlerDisposableRunnable;
        }
        this.handler.removeCallbacks(handlerDisposableRunnable);
        return Disposables.disposed();
    }
}
