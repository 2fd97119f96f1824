/*
 * Walks a ByteString that may be built from nested RopeByteString nodes and yields its
 * LiteralByteString pieces one by one. A stack keeps the rope nodes still to be finished, and next
 * always holds the piece to return on the following call.
 */
package unnamed;

import java.util.Iterator;
import java.util.Stack;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.LiteralByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.RopeByteString;

public final class ByteStringIterator implements Iterator<LiteralByteString> {
    private final Stack<RopeByteString> breadCrumbs;
    private LiteralByteString next;

    public ByteStringIterator(ByteString byteString) {
        this.breadCrumbs = new Stack<>();
        // Descend along left children, remembering each rope node for its right side.
        while (byteString instanceof RopeByteString) {
            RopeByteString rope = (RopeByteString) byteString;
            this.breadCrumbs.push(rope);
            byteString = RopeByteString.c(rope);
        }
        // Whatever is left after the loop must be a LiteralByteString or the cast fails. This
        // first piece is kept even if it is empty, while later empty pieces are skipped.
        this.next = (LiteralByteString) byteString;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override // java.util.Iterator
    public final LiteralByteString next() {
        ByteString byteString;
        // The piece handed back is the one found on the previous call. This call only looks ahead
        // for its successor.
        LiteralByteString current = this.next;
        LiteralByteString leaf = null;
        if (current != null) {
            // Find the next non-empty leaf, starting from the right side of the last remembered rope.
            while (!this.breadCrumbs.isEmpty()) {
                byteString = RopeByteString.d(this.breadCrumbs.pop());
                while (byteString instanceof RopeByteString) {
                    RopeByteString rope = (RopeByteString) byteString;
                    this.breadCrumbs.push(rope);
                    byteString = RopeByteString.c(rope);
                }
                LiteralByteString candidate = (LiteralByteString) byteString;
                if (!candidate.isEmpty()) {
                    leaf = candidate;
                    break;
                }
            }
            // leaf stays null when the stack runs out without finding a non-empty piece, which
            // makes hasNext false. A call after that reaches the raise at the end.
            this.next = leaf;
            return current;
        }
        NoSuchElementThrower.raise();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
