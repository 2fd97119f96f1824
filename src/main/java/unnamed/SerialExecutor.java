/*
 * Passes submitted commands to the delegate through a queue: execute wraps each command in a
 * DispatchTask2 and queues it, and calls scheduleNext only when no task is active. scheduleNext
 * polls the next wrapper, records it as activeTask and hands it to the delegate. Both methods hold
 * mLock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final ExecutorDelegate executor;
    private final Object mLock;
    public final ArrayDeque tasks;
    public Runnable activeTask;

    public SerialExecutor(ExecutorDelegate executor) {
        Object obj = new Object();
        this.mLock = obj;
        this.tasks = new ArrayDeque();
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable command) {
        synchronized (this.mLock) {
            this.tasks.add(new DispatchTask2(this, command, 14));
            // activeTask is set only in scheduleNext, so it is null before the first task or after
            // a poll found the queue empty.
            if (this.activeTask == null) {
                scheduleNext();
            }
        }
    }

    public final void scheduleNext() {
        synchronized (this.mLock) {
            ArrayDeque arrayDeque = this.tasks;
            Runnable next = (Runnable) arrayDeque.poll();
            this.activeTask = next;
            if (next != null) {
                this.executor.execute(next);
            }
        }
    }
}
