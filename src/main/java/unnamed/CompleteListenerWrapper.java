/*
 * Passes a task's completion to an OnCompleteListener by posting a TaskRunnable3 to the given
 * executor, until zzb() clears the listener, after which completions are ignored. The lock guards
 * the listener field, and getLock and getListener expose both to other code.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class CompleteListenerWrapper implements TaskCompletionCallback {
    private final Object lock = new Object();
    private final Executor executor;
    @Nullable
    private OnCompleteListener listener;

    public CompleteListenerWrapper(Executor executor, OnCompleteListener onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    @Override
    public final void onComplete(CompletableTask completableTask) {
        // Only the null check is made under the lock; the lock is released before posting, so the
        // executor call never runs while it is held.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new TaskRunnable3(this, completableTask, 26));
    }

    public final Object getLock() {
        return this.lock;
    }

    public final OnCompleteListener getListener() {
        return this.listener;
    }

    @Override
    public final void zzb() {
        synchronized (this.lock) {
            // Because this clear uses the same lock that onComplete checks under, a completion
            // arriving after this returns is dropped.
            this.listener = null;
        }
    }
}
