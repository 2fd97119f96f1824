/*
 * Splits an upstream Observable into consecutive windows of fixed duration, each emitted
 * downstream as a UnicastSubject. The scheduler runs this object periodically, and each run
 * enqueues WINDOW_MARKER. drainLoop is run by whichever thread wins enter() or fastEnter(); it
 * forwards queued values to the current window, and on a marker it completes that window and opens
 * and emits the next one. Uncontended values go straight to the window, while contended ones wait
 * in the queue as NotificationLite values. Terminal events finish the last window before they
 * reach downstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.observers.QueueDrainObserver;
import io.reactivex.internal.queue.MpscLinkedQueue;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.subjects.UnicastSubject;

import java.util.concurrent.TimeUnit;

public final class TimedWindowObserver extends QueueDrainObserver implements Disposable, Runnable {
    // queued by the timer to close the current window and open the next one
    public static final Object WINDOW_MARKER = new Object();
    // the scheduler that triggers new windows
    public final Scheduler scheduler;
    // the length of each window
    public final long timespan;
    // the unit of the timespan
    public final TimeUnit unit;
    // the capacity hint of each window
    public final int bufferSize;
    public Disposable upstream;
    /**
     * Holds the periodic timer task, so drainLoop can stop it once the stream terminates.
     */
    public final SequentialDisposable timerDisposable = new SequentialDisposable();
    /**
     * Set by run after cancellation; it is volatile because the timer thread writes it and onNext
     * reads it to drop further values.
     */
    public volatile boolean terminated;
    // the current window
    public UnicastSubject window;

    public TimedWindowObserver(SerializedObserver downstream,
                               long timespan, TimeUnit unit,
                               Scheduler scheduler, int bufferSize) {
        // A multi-producer queue, because onNext and the timer thread both offer to it while only
        // the drain owner polls.
        super(downstream, new MpscLinkedQueue<Object>());
        this.timespan = timespan;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    @Override
    public void dispose() {
        // Only sets the flag; the window and upstream are torn down by the next timer run.
        cancelled = true;
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }

    @Override
    public void onSubscribe(Disposable d) {

        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;

            // The first window is created and emitted before the timer is scheduled, so it reaches
            // downstream before any tick.
            window = UnicastSubject.create(bufferSize);

            Observer observer = downstream;

            observer.onSubscribe(this);

            observer.onNext(window);

            // If downstream disposed during onSubscribe or onNext, no timer is scheduled;
            // otherwise the first tick and each later one come one timespan apart.
            if (!cancelled) {
                Disposable task = scheduler.schedulePeriodicallyDirect(this, timespan, timespan, unit);

                timerDisposable.replace(task);
            }
        }
    }

    @Override
    public void onNext(Object t) {
        if (terminated) {
            return;
        }

        // fastEnter succeeds only when no drain is running, so the value can bypass the queue; a
        // nonzero leave(-1) means work arrived meanwhile and must be drained.
        if (fastEnter()) {
            window.onNext(t);

            if (leave(-1) == 0) {
                return;
            }
        } else {
            // enter() bumps the work counter and is true only for the caller that must drain.
            queue.offer(NotificationLite.next(t));

            if (!enter()) {
                return;
            }
        }

        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        // Error and done are set before draining, so drainLoop fails the current window with this
        // error.
        error = t;
        done = true;
        if (enter()) {
            drainLoop();
        }

        // Downstream receives the error whether or not this call did the drain.
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        done = true;
        if (enter()) {
            drainLoop();
        }

        downstream.onComplete();
    }

    @Override
    public void run() {
        // once cancelled, the next marker completes the current window and disposes the upstream
        if (cancelled) {
            terminated = true;
        }
        queue.offer(WINDOW_MARKER);
        if (enter()) {
            drainLoop();
        }
    }

    public void drainLoop() {
        final MpscLinkedQueue<Object> q = (MpscLinkedQueue<Object>)queue;
        final Observer observer = downstream;
        // Local copy of the current window, replaced here and in the field whenever a marker opens
        // a new window.
        UnicastSubject w = window;

        // missed counts work absorbed in this pass; leave(-missed) reaching 0, for example 1 minus
        // 1, lets the loop exit.
        int missed = 1;
        for (;;) {

            boolean d = done;
            boolean term = terminated;
            Object o = q.poll();

            boolean empty = o == null;
            boolean isHolder = o == WINDOW_MARKER;

            // Termination takes effect only at an empty queue or a marker, so values queued before
            // it still reach the window first; anything left is cleared and the timer stopped.
            if (d && (empty || isHolder)) {
                window = null;
                q.clear();
                Throwable err = error;
                if (err != null) {
                    w.onError(err);
                } else {
                    w.onComplete();
                }
                timerDisposable.dispose();
                return;
            }

            if (empty) {
                missed = leave(-missed);
                if (missed == 0) {
                    break;
                }
            } else {
                if (isHolder) {
                    w.onComplete();
                    // term was read at the top of this pass, so a marker taken after run set
                    // terminated opens no new window.
                    if (!term) {
                        w = UnicastSubject.create(bufferSize);
                        window = w;
                        observer.onNext(w);
                    } else {
                        upstream.dispose();
                    }
                } else {
                    // Queued values are unwrapped from NotificationLite before they reach the
                    // window.
                    w.onNext(NotificationLite.getValue(o));
                }
            }
        }
    }
}
