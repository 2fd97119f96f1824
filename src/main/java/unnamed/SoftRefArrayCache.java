/*
 * Lazily creates one object per index through the factory and holds it only through a soft
 * reference, so the garbage collector may drop it and a later lookup makes a new one. Slots change
 * only by compare-and-set, so callers racing on one index share whichever live object was stored
 * first. Each lookup that creates an object also drains the reference queue and empties slots
 * whose referents were collected.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SoftRefArrayCache extends StripedBase {

  public final ReferenceQueue referenceQueue = new ReferenceQueue<>();
  public final int capacity;
  public final AtomicReferenceArray slots;
  public final Supplier factory;

  public SoftRefArrayCache(Supplier factory, int stripes) {
    super(stripes);
    int mask = this.mask;
    // A mask of -1 gives a capacity of Integer.MAX_VALUE, and any other mask gives mask + 1, so a
    // mask of 15 gives 16 slots.
    if (mask == -1) {
      mask = Integer.MAX_VALUE;
    } else {
      mask++;
    }
    this.capacity = mask;
    this.slots = new AtomicReferenceArray<>(capacity);
    this.factory = factory;
  }

  @Override
  public final Object getAt(int index) {
    // Bounds are checked only when the capacity is finite.
    if (capacity != Integer.MAX_VALUE) {
      Preconditions.checkElementIndex(index, capacity);
    }
    IndexedSoftReference existingRef = (IndexedSoftReference) slots.get(index);
    Object existing = (existingRef == null) ? null : existingRef.get();
    if (existing != null) {
      return existing;
    }
    Object created = factory.get();
    IndexedSoftReference newRef = new IndexedSoftReference(index, created, referenceQueue);
    // If another thread stored a live object first, that object is returned and created is
    // dropped. A changed slot whose referent is gone becomes the value expected on the next try.
    while (!slots.compareAndSet(index, existingRef, newRef)) {
      if (slots.get(index) != existingRef) {
        existingRef = (IndexedSoftReference) slots.get(index);
        existing = (existingRef == null) ? null : existingRef.get();
        if (existing != null) {
          return existing;
        }
      }
    }
    // Drop slots whose referents have been collected.
    while (true) {
      Reference clearedRef = referenceQueue.poll();
      if (clearedRef == null) {
        break;
      } else {
        IndexedSoftReference sourceRef = (IndexedSoftReference) clearedRef;
        int sourceIndex = sourceRef.index;
        while (true) {
          // A slot is emptied only while it still holds this exact reference, and a slot that
          // already holds a newer reference is left alone.
          if (slots.compareAndSet(sourceIndex, sourceRef, null)) {
            break;
          }
          if (slots.get(sourceIndex) != sourceRef) {
            break;
          }
        }
      }
    }
    return created;
  }

  @Override
  public final int size() {
    return capacity;
  }
}
