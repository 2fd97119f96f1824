/*
 * Stores signals as NotificationLite entries in list order and replays them to subscribers within
 * each one's requested amount. The replay position lives per subscription in
 * DisposableSubscription.value, so each subscriber starts at index 0 and resumes where it stopped.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.ArrayList;

import org.reactivestreams.Subscriber;

public final class ReplayBuffer extends ArrayList<Object> implements ReplayConsumer {
    private static final long serialVersionUID = 7063189396499112664L;
    /**
     * Number of stored entries, raised after each add so a replay reading it never indexes past
     * the stored entries.
     */
    public volatile int count;

    public ReplayBuffer(int capacityHint) {
        super(capacityHint);
    }

    @Override
    public final void onNext(Object next) {
        add(NotificationLite.next(next));
        this.count++;
    }

    @Override
    public final void onError(Throwable e) {
        add(NotificationLite.error(e));
        this.count++;
    }

    @Override
    public final void replay(DisposableSubscription rs) {
        DisposableSubscription ip = rs;
        // done marks a replay in progress; a concurrent call sets cancelled instead and returns,
        // and the running loop then makes another pass.
        synchronized (ip) {
            if (ip.done) {
                ip.cancelled = true;
                return;
            }
            ip.done = true;
        }
        Subscriber p = ip.downstream;
        while (!ip.isDisposed()) {
            int s = this.count;
            Integer indexObject = (Integer) ip.value;
            int index = indexObject != null ? indexObject.intValue() : 0;
            long r = ip.get();
            long requested = r;
            long e = 0;
            // Emits while demand and stored entries remain; accept returns true once a terminal
            // signal is delivered, which ends the replay.
            while (r != 0 && index < s) {
                Object o = get(index);
                boolean accepted;
                try {
                    accepted = NotificationLite.accept(o, p);
                } catch (Throwable th) {
                    Throwable err = th;
                    Exceptions.throwIfFatal(err);
                    ip.dispose();
                    // A subscriber exception goes to onError unless the entry being delivered was
                    // itself terminal.
                    if (!NotificationLite.isError(o) && !NotificationLite.isComplete(o)) {
                        p.onError(err);
                    }
                    return;
                }
                if (accepted || ip.isDisposed()) {
                    return;
                }
                index++;
                r--;
                e++;
            }
            // For count 5, index 2 and 2 requested, entries 2 and 3 go out, index becomes 4, and 2
            // is taken off the demand unless it is unbounded.
            if (e != 0) {
                ip.value = index;
                if (requested != Long.MAX_VALUE) {
                    BackpressureHelper.producedCancel(ip, e);
                }
            }
            synchronized (ip) {
                if (!ip.cancelled) {
                    ip.done = false;
                    return;
                }
                ip.cancelled = false;
            }
        }
    }

    @Override
    public final void complete() {
        add(NotificationLite.complete());
        this.count++;
    }
}
