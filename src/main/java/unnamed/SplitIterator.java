/*
 * An iterator over the pieces of a CharSequenceScanner's text; hasNext casts this object to that
 * scanner. hasNext computes the next piece, caches it in v and marks the iterator READY. next
 * takes the cached piece, clears it and resets to NOT_READY, so each piece is computed once
 * however often hasNext is called. Cutting uses findSeparator, skipSeparator and remainingLimit on
 * the scanner.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgtj;

import java.util.Iterator;

public abstract class SplitIterator implements Iterator {
  private static final int READY = 1;
  private static final int NOT_READY = 2;
  private static final int DONE = 3;
  private static final int FAILED = 4;

  /**
   * Holds one of the four constants above and starts as NOT_READY, so the first hasNext computes a
   * piece.
   */
  private int state = NOT_READY;

  private Object v;

  @Override
  public final boolean hasNext() {
    zzgtj.zzi(state != FAILED);
    // Subtracting 1 maps READY to 0 and DONE to 2. Only NOT_READY falls through to compute a
    // piece.
    switch (state - 1) {
    case 0:
      return true;
    case 2:
      return false;
    }
    // Set before computing, so an exception during the scan leaves the iterator FAILED.
    state = FAILED;
    CharSequenceScanner current = (CharSequenceScanner) this;
    // -1 is the sentinel for no separator found and for an exhausted scanner position.
    int done = -1;
    int pos = current.position;
    String values = null;
    while (true) {
      int limit = current.position;
      if (limit == done) {
        state = DONE;
        break;
      } else {
        int start = current.findSeparator(limit);
        // With no separator left, the piece runs to the end of the text and the scanner is marked
        // exhausted. For text "a,b": if findSeparator(0) returns 1 and skipSeparator(1) returns 2,
        // the first piece is "a". The next call finds none and yields "b", and the call after that
        // ends the iteration.
        if (start == done) {
          start = current.text.length();
          current.position = done;
        } else {
          current.position = current.skipSeparator(start);
        }
        int end;
        // An empty separator match at the piece start advances one character and searches again;
        // stepping past the text end exhausts the scanner.
        if (current.position == pos) {
          end = current.position + 1;
          current.position = end;
          if (end > current.text.length()) {
            current.position = done;
          }
        } else {
          // The characters at both ends of the piece are read but not trimmed.
          if (pos < start) {
            current.text.charAt(pos);
          }
          if (pos < start) {
            current.text.charAt(start - 1);
          }
          // A remainingLimit of 1 makes this the last piece, covering everything from pos to the
          // text end. Otherwise the limit is decremented for each piece produced.
          if (current.remainingLimit == 1) {
            start = current.text.length();
            current.position = done;
            if (start > pos) {
              current.text.charAt(start - 1);
            }
            end = start;
          } else {
            end = current.remainingLimit - 1;
            current.remainingLimit = end;
          }
          values = current.text.subSequence(pos, start).toString();
          break;
        }
      }
      done = -1;
    }
    v = values;
    if (state == DONE) {
      return false;
    } else {
      state = READY;
      return true;
    }
  }

  @Override
  public final Object next() {
    // hasNext computes the piece if needed; calling next with no piece left goes to
    // IteratorFailures.noSuchElement.
    if (!hasNext()) {
      IteratorFailures.noSuchElement();
      return null;
    }
    // Resetting to NOT_READY and clearing v makes the next hasNext compute a fresh piece and drops
    // the reference to the old one.
    state = NOT_READY;
    Object result = v;
    v = null;
    return result;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
