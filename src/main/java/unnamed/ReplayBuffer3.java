/*
 * Holds an unbounded replay buffer. add appends an item and bumps size; onNext does the same and
 * also sets done. Once done is set, the last element is treated as a terminal notification. replay
 * drains the buffer to one subscriber's ReplayDrainState, resuming from the index saved there. The
 * state's counter ensures only one thread drains for that subscriber at a time. toArray, getValue
 * and size leave out a trailing terminal notification.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplayBuffer3 extends AtomicReference implements ReplayBuffer2 {
    private static final long serialVersionUID = -733876083048047795L;
    public final ArrayList buffer;
    public volatile boolean done;
    /**
     * It is volatile and bumped only after the element is added, so a draining thread that reads
     * size can safely read every index below it.
     */
    public volatile int size;

    public ReplayBuffer3(int i) {
        this.buffer = new ArrayList(i);
    }

    @Override
    public final void onNext(Object obj) {
        this.buffer.add(obj);
        this.size++;
        this.done = true;
    }

    @Override
    public final void add(Object obj) {
        this.buffer.add(obj);
        this.size++;
    }

    @Override
    public final void replay(ReplayDrainState replayDrainState) {
        // Only the caller that moves the counter up from 0 drains. Later callers only increment
        // it, and the active drainer loops again on their behalf.
        if (replayDrainState.getAndIncrement() == 0) {
            ArrayList arrayList = this.buffer;
            Observer observer = replayDrainState.downstream;
            // A null index means a fresh subscriber, which starts at 0. The index is set back to
            // null when a drain ends by cancellation or termination.
            Integer stored = (Integer) replayDrainState.index;
            int index;
            if (stored != null) {
                index = stored.intValue();
            } else {
                index = 0;
                replayDrainState.index = 0;
            }
            int missed = 1;
            while (!replayDrainState.cancelled) {
                int available = this.size;
                for (; available != index; index++) {
                    if (replayDrainState.cancelled) {
                        replayDrainState.index = null;
                        return;
                    }
                    Object obj = arrayList.get(index);
                    // Once done, the element at the last index is terminal. size is read again to
                    // confirm nothing follows it, and then the element goes to onComplete or
                    // onError instead of onNext. For example, with [a, b, complete] and size 3, a
                    // and b reach onNext and index 2 triggers onComplete.
                    if (this.done) {
                        int next = index + 1;
                        if (next == available) {
                            available = this.size;
                            if (next == available) {
                                if (NotificationLite.isComplete(obj)) {
                                    observer.onComplete();
                                } else {
                                    observer.onError(NotificationLite.getError(obj));
                                }
                                replayDrainState.index = null;
                                replayDrainState.cancelled = true;
                                return;
                            }
                        }
                    }
                    observer.onNext(obj);
                }
                // Items arrived during the loop, so the loop runs again before releasing the
                // drain.
                if (index != this.size) {
                    continue;
                }
                replayDrainState.index = index;
                // Subtracting the missed count releases the drain. A non-zero result means replay
                // was requested again in the meantime, so the loop repeats with that count.
                missed = replayDrainState.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
            replayDrainState.index = null;
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        int count = this.size;
        if (count == 0) {
            if (objArr.length != 0) {
                objArr[0] = null;
            }
            return objArr;
        }
        ArrayList arrayList = this.buffer;
        Object last = arrayList.get(count - 1);
        // A terminal notification at the end is not a value
        if (!NotificationLite.isComplete(last) && !NotificationLite.isError(last) || --count != 0) {
            if (objArr.length < count) {
                // A too-small array is replaced by a new one from LogMessageBuilder2.newArray,
                // sized to count.
                objArr = (Object[]) LogMessageBuilder2.newArray(count, objArr);
            }
            for (int i = 0; i < count; i++) {
                objArr[i] = arrayList.get(i);
            }
            // As with Collection.toArray, a null after the last value marks the end when the array
            // has room to spare.
            if (objArr.length > count) {
                objArr[count] = null;
            }
            return objArr;
        }
        if (objArr.length != 0) {
            objArr[0] = null;
        }
        return objArr;
    }

    @Override
    public final Object getValue() {
        int count = this.size;
        if (count != 0) {
            ArrayList arrayList = this.buffer;
            Object last = arrayList.get(count - 1);
            if (!NotificationLite.isComplete(last) && !NotificationLite.isError(last)) {
                return last;
            }
            // If the last element is terminal, the value before it is returned. A buffer that is
            // empty or holds only a terminal notification returns null.
            if (count != 1) {
                return arrayList.get(count - 2);
            }
        }
        return null;
    }

    @Override
    public final int size() {
        int count = this.size;
        if (count == 0) {
            return 0;
        }
        ArrayList arrayList = this.buffer;
        Object last = arrayList.get(count - 1);
        if (NotificationLite.isComplete(last) || NotificationLite.isError(last)) {
            return count - 1;
        }
        return count;
    }
}
