/*
 * Stores values for replay as a singly linked list of timestamped nodes, trimmed both by count
 * (maxSize) and by age (maxAgeMillis, measured on the scheduler clock in timeUnit). The node at
 * head is never emitted, so stored items start at its successor. add appends an item and trims the
 * list. next appends a final node and sets done. replay walks each subscriber from its saved node
 * toward the tail, and a counter lets only one caller drain at a time.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimedReplayBuffer extends AtomicReference implements ReplayBuffer2 {
    private static final long serialVersionUID = -8056260896137901749L;
    public final long maxAgeMillis;
    public final int maxSize;
    public final Scheduler scheduler;
    public TimedNode tail;
    public final TimeUnit timeUnit;
    /**
     * One empty node starts as both head and tail, so add always has a tail to link from.
     */
    public volatile TimedNode head = tail = new TimedNode(null, 0L);
    public int itemCount;
    public volatile boolean done;

    public TimedReplayBuffer(int maxSize, long maxAgeMillis, TimeUnit timeUnit, Scheduler scheduler) {
        this.maxSize = maxSize;
        this.maxAgeMillis = maxAgeMillis;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
    }

    /**
     * Counts the nodes after the given one but leaves out a trailing complete or error
     * notification: items a, b, then complete counts 2.
     */
    public static int countNodes(TimedNode node) {
        int count = 0;
        TimedNode current = node;
        while (count != Integer.MAX_VALUE) {
            TimedNode next = (TimedNode) current.get();
            if (next == null) {
                Object value = current.value;
                // a terminal notification is not counted as an item
                if (NotificationLite.isComplete(value) || NotificationLite.isError(value)) {
                    return count - 1;
                }
                return count;
            }
            count++;
            current = next;
        }
        return count;
    }

    @Override
    public final void add(Object value) {
        TimedNode n = new TimedNode(value, this.scheduler.now(this.timeUnit));
        TimedNode t = this.tail;
        this.tail = n;
        this.itemCount++;
        // set is a volatile write, so readers following the links see the new node only after it
        // is fully built.
        t.set(n);
        int i = this.itemCount;
        // Beyond maxSize, head moves one step, and the oldest item becomes the never-emitted head.
        // With maxSize 3, the fourth add leaves 3 items.
        if (i > this.maxSize) {
            this.itemCount = i - 1;
            this.head = (TimedNode) this.head.get();
        }
        // Items at or before now minus maxAgeMillis are then dropped, but the loop stops at one
        // item. With now 1000 and age 100, a node at time 900 goes and one at 901 stays.
        long limit = this.scheduler.now(this.timeUnit) - this.maxAgeMillis;
        TimedNode h = this.head;
        while (true) {
            int i2 = this.itemCount;
            if (i2 > 1) {
                TimedNode next = (TimedNode) h.get();
                if (next.time > limit) {
                    this.head = h;
                    return;
                } else {
                    this.itemCount = i2 - 1;
                    h = next;
                }
            } else {
                this.head = h;
                return;
            }
        }
    }

    @Override
    public final void trimHead() {
        TimedNode h = this.head;
        // If head still holds a value, an empty node with the same successor replaces it, so head
        // no longer references that value.
        if (h.value != null) {
            TimedNode newNode = new TimedNode(null, 0L);
            newNode.lazySet(h.get());
            this.head = newNode;
        }
    }

    @Override
    public final Object[] toArray(Object[] buffer) {
        // Copies the items after the live head, leaving out any terminal notification. A large
        // enough buffer is reused, and a null is written just after the last item: 2 items in a
        // buffer of 5 set index 2 to null. A smaller buffer is replaced by
        // ComposeDebugTracer.newArray.
        TimedNode head = findLiveHead();
        int size = countNodes(head);
        if (size == 0) {
            if (buffer.length != 0) {
                buffer[0] = null;
            }
            return buffer;
        }
        if (buffer.length < size) {
            buffer = (Object[]) ComposeDebugTracer.newArray(size, buffer);
        }
        int i = 0;
        while (i != size) {
            TimedNode next = (TimedNode) head.get();
            buffer[i] = next.value;
            i++;
            head = next;
        }
        if (buffer.length > size) {
            buffer[size] = null;
        }
        return buffer;
    }

    /**
     * Steps past nodes whose time is at or before now minus maxAgeMillis and returns the last one
     * passed, whose successor is the first fresh item. The final node's time of Long.MAX_VALUE
     * means it is never passed.
     */
    public final TimedNode findLiveHead() {
        TimedNode prev = this.head;
        long limit = this.scheduler.now(this.timeUnit) - this.maxAgeMillis;
        TimedNode next = (TimedNode) prev.get();
        while (true) {
            TimedNode prev2 = next;
            TimedNode curr = prev;
            prev = prev2;
            if (prev != null && prev.time <= limit) {
                next = (TimedNode) prev.get();
            } else {
                return curr;
            }
        }
    }

    @Override
    public final int size() {
        return countNodes(findLiveHead());
    }

    @Override
    public final void next(Object value) {
        // Timestamping the final node with Long.MAX_VALUE keeps age trimming and findLiveHead from
        // removing it.
        TimedNode n = new TimedNode(value, Long.MAX_VALUE);
        TimedNode t = this.tail;
        this.tail = n;
        this.itemCount++;
        t.lazySet(n);
        // Stale items are trimmed as in add, but without the one-item floor, stopping at the node
        // before the final one. If the new head holds a value, it is swapped for an empty node as
        // in trimHead before done is set.
        long limit = this.scheduler.now(this.timeUnit) - this.maxAgeMillis;
        TimedNode h = this.head;
        while (true) {
            TimedNode next = (TimedNode) h.get();
            if (next.get() == null) {
                if (h.value != null) {
                    TimedNode newNode = new TimedNode(null, 0L);
                    newNode.lazySet(h.get());
                    this.head = newNode;
                } else {
                    this.head = h;
                }
                this.done = true;
                return;
            } else if (next.time > limit) {
                if (h.value != null) {
                    TimedNode newNode2 = new TimedNode(null, 0L);
                    newNode2.lazySet(h.get());
                    this.head = newNode2;
                } else {
                    this.head = h;
                }
                this.done = true;
                return;
            } else {
                h = next;
            }
        }
    }

    @Override
    public final void replay(ReplayDrainState state) {
        // Only the caller that moves the counter from 0 drains. Other callers only add missed
        // work, which the drainer rechecks before it exits.
        if (state.getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        Observer actual = state.downstream;
        TimedNode index = (TimedNode) state.index;
        // A subscriber with no saved position starts from the first non-stale node.
        if (index == null) {
            index = findLiveHead();
        }
        while (!state.cancelled) {
            TimedNode next = (TimedNode) index.get();
            // At the tail, the position is saved so that a later replay resumes there. The loop
            // exits only when no calls were missed meanwhile.
            if (next == null) {
                state.index = index;
                missed = state.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            } else {
                Object o = next.value;
                // Once done, the last node is the terminal notification. After it is delivered,
                // the state is marked cancelled so nothing more is replayed.
                if (this.done && next.get() == null) {
                    if (NotificationLite.isComplete(o)) {
                        actual.onComplete();
                    } else {
                        actual.onError(NotificationLite.getError(o));
                    }
                    state.index = null;
                    state.cancelled = true;
                    return;
                }
                actual.onNext(o);
                index = next;
            }
        }
        // Reached only on cancellation, and clearing the index drops the subscriber's reference
        // into the list.
        state.index = null;
    }

    @Override
    public final Object getValue() {
        TimedNode prev = null;
        TimedNode curr = this.head;
        while (true) {
            TimedNode next = (TimedNode) curr.get();
            if (next == null) {
                break;
            }
            prev = curr;
            curr = next;
        }
        long limit = this.scheduler.now(this.timeUnit) - this.maxAgeMillis;
        if (curr.time < limit) {
            return null;
        }
        Object v = curr.value;
        if (v == null) {
            return null;
        }
        // After completion, the staleness check above ran on the final node with time
        // Long.MAX_VALUE. The item before it is therefore returned whatever its age.
        if (NotificationLite.isComplete(v) || NotificationLite.isError(v)) {
            return prev.value;
        }
        return v;
    }
}
