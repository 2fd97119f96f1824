/*
 * Cache entry built on gh6 that adds bookkeeping for two queues, one in access order and one in
 * write order. It keeps an access time and a write time plus previous and next links for each
 * queue. Each accessor only reads or writes its field, so callers must keep both neighbours' links
 * consistent when linking or unlinking.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ReferenceEntry extends gh6 {
    /**
     * Volatile, as is writeTime, so a time set on one thread is seen by readers on others without
     * locking; the queue links are not volatile.
     */
    public volatile long accessTime;
    public CacheEntry3 nextInAccessQueue;
    public CacheEntry3 previousInAccessQueue;
    public volatile long writeTime;
    public CacheEntry3 nextInWriteQueue;
    public CacheEntry3 previousInWriteQueue;

    /**
     * Arguments go to gh6 unchanged; all four links start null and both times start at 0.
     */
    public ReferenceEntry(int i, CacheEntry3 entry, Object obj, ReferenceQueue queue) {
        super(i, entry, obj, queue);
    }

    @Override
    public final long getAccessTime() {
        return this.accessTime;
    }

    @Override
    public final CacheEntry3 getNextInAccessQueue() {
        return this.nextInAccessQueue;
    }

    @Override
    public final CacheEntry3 getNextInWriteQueue() {
        return this.nextInWriteQueue;
    }

    @Override
    public final CacheEntry3 getPreviousInAccessQueue() {
        return this.previousInAccessQueue;
    }

    @Override
    public final CacheEntry3 getPreviousInWriteQueue() {
        return this.previousInWriteQueue;
    }

    @Override
    public final long getWriteTime() {
        return this.writeTime;
    }

    @Override
    public final void setAccessTime(long time) {
        this.accessTime = time;
    }

    @Override
    public final void setNextInAccessQueue(CacheEntry3 entry) {
        this.nextInAccessQueue = entry;
    }

    @Override
    public final void setNextInWriteQueue(CacheEntry3 entry) {
        this.nextInWriteQueue = entry;
    }

    @Override
    public final void setPreviousInAccessQueue(CacheEntry3 entry) {
        this.previousInAccessQueue = entry;
    }

    @Override
    public final void setPreviousInWriteQueue(CacheEntry3 entry) {
        this.previousInWriteQueue = entry;
    }

    @Override
    public final void setWriteTime(long time) {
        this.writeTime = time;
    }
}
