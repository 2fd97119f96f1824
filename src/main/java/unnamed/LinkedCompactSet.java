/*
 * Adds insertion order to a hash-set base class by keeping a doubly linked list of entry indexes
 * in a parallel long array, with the head and tail indexes held in two fields. Each override
 * follows a base-class step so the links stay in line with the entries: reset, allocation,
 * insertion, moving an entry on removal, and resizing. Inside the links, -2 marks a missing
 * neighbour and -1 fills unused slots. c() and k() return the first index and an entry's
 * successor, turning -2 into -1.
 */
package unnamed;

import java.util.Arrays;

public final class LinkedCompactSet extends com.google.common.collect.z1 {
    private static final int ENDPOINT = -2;

    public transient long[] entryLinks;
    private transient int firstEntry;
    private transient int lastEntry;

    public LinkedCompactSet() {
    }

    public LinkedCompactSet(int expectedSize, int flags) {
        super(expectedSize, flags);
    }

    @Override
    public final void a() {
        super.a();
        // After the base reset, both ends go back to -2 so the order list starts empty.
        this.firstEntry = -2;
        this.lastEntry = -2;
    }

    @Override
    public final int c() {
        int first = this.firstEntry;
        return first == -2 ? -1 : first;
    }

    @Override
    public final void h(int size) {
        super.h(size);
        this.firstEntry = -2;
        this.lastEntry = -2;
        // -1L has all 64 bits set, so every fresh slot reads as predecessor -1 and successor -1.
        long[] links = new long[size];
        Arrays.fill(links, -1L);
        this.entryLinks = links;
    }

    @Override
    public final void i(int entryIndex, int hash, int mask, Object element) {
        super.i(entryIndex, hash, mask, element);
        // The new entry is linked after the current tail and then to -2, which makes it the tail;
        // in an empty list the first call sets firstEntry instead.
        linkEntries(this.lastEntry, entryIndex);
        linkEntries(entryIndex, -2);
    }

    @Override
    public final void j(int dstIndex) {
        int lastIndex = this.c - 1;
        // The slot's high half is its predecessor and its low half its successor; joining the two
        // cuts dstIndex out of the order.
        long link = this.entryLinks[dstIndex];
        linkEntries((int) (link >>> 32), (int) link);
        // When dstIndex is not the last index, the neighbours of the entry at lastIndex are
        // relinked to dstIndex, so dstIndex takes that entry's place in the order. This must
        // happen before super.j runs.
        if (dstIndex < lastIndex) {
            linkEntries((int) (this.entryLinks[lastIndex] >>> 32), dstIndex);
            linkEntries(dstIndex, (int) this.entryLinks[lastIndex]);
        }
        super.j(dstIndex);
    }

    @Override
    public final int k(int entryIndex) {
        // Casting to int keeps only the low 32 bits, the successor.
        int next = (int) this.entryLinks[entryIndex];
        if (next != -2) {
            return next;
        }
        return -1;
    }

    @Override
    public final int l(int indexBeforeRemove, int removedIndex) {
        // Example: with c equal to 5, l(5, 2) returns 2 and l(3, 2) returns 3.
        return indexBeforeRemove == this.c ? removedIndex : indexBeforeRemove;
    }

    @Override
    public final void p(int newCapacity) {
        super.p(newCapacity);
        long[] links = this.entryLinks;
        int length = links.length;
        // Arrays.copyOf keeps the existing links but pads with zeros, so the slots from the old
        // length up are overwritten with -1 to match unused slots.
        long[] resized = Arrays.copyOf(links, newCapacity);
        this.entryLinks = resized;
        Arrays.fill(resized, length, newCapacity, -1L);
    }

    // Each slot keeps the predecessor in its high 32 bits and the successor in its low 32 bits.
    public final void linkEntries(int pred, int succ) {
        if (pred == -2) {
            this.firstEntry = succ;
        } else {
            long[] links = this.entryLinks;
            // The mask keeps the predecessor half, and succ & 0xFFFFFFFF stops sign extension;
            // succ = -2 writes 0xFFFFFFFE into the low half only.
            links[pred] = (links[pred] & (-4294967296L)) | ((long) (succ & 4294967295L));
        }
        if (succ == -2) {
            this.lastEntry = pred;
        } else {
            long[] links = this.entryLinks;
            // Shifting pred left by 32 leaves the low half zero, so the kept successor bits
            // survive the OR; pred = -2 gives 0xFFFFFFFE in the high half.
            links[succ] = (4294967295L & links[succ]) | (((long) pred) << 32);
        }
    }
}
