/*
 * Contract for a cache entry node that exposes its key, hash, value reference and next node, plus
 * separate links and timestamps for an access-ordered queue and a write-ordered queue.
 */
package unnamed;

public interface ReferenceEntryNode {
    CacheValueReference getValueReference();

    void setValueReference(CacheValueReference valueReference);

    void setNextInAccessQueue(ReferenceEntryNode referenceEntry);

    void setPreviousInAccessQueue(ReferenceEntryNode referenceEntry);

    ReferenceEntryNode getNextInAccessQueue();

    long getAccessTime();

    void setAccessTime(long time);

    int getHash();

    Object getKey();

    ReferenceEntryNode getNext();

    void setWriteTime(long time);

    ReferenceEntryNode getPreviousInAccessQueue();

    void setNextInWriteQueue(ReferenceEntryNode referenceEntry);

    ReferenceEntryNode getNextInWriteQueue();

    ReferenceEntryNode getPreviousInWriteQueue();

    void setPreviousInWriteQueue(ReferenceEntryNode referenceEntry);

    long getWriteTime();
}
