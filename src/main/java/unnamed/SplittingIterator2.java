/*
 * Lazily splits a character sequence into string pieces, at most one piece ahead of the caller.
 * The int state drives hasNext: 1 means next holds a ready piece, 2 means one must be computed, 3
 * means the input is used up, and 4 is set while a piece is computed. Computing casts this to
 * SplitterState and reads and updates its offset, toSplit, matcher, trimResults and limit fields.
 */
package unnamed;

import com.google.android.gms.internal.common.zzr;

import java.util.Iterator;

public abstract class SplittingIterator2 implements Iterator {
    private Object next;
    private int state = 2;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        String str = null;
        zzr.zza(this.state != 4);
        int i = this.state;
        int i2 = i - 1;
        // State 0 is never assigned here; throw null raises NullPointerException.
        if (i == 0) {
            throw null;
        }
        if (i2 == 0) {
            return true;
        }
        if (i2 == 2) {
            return false;
        }
        this.state = 4;
        SplitterState splitterState = (SplitterState) this;
        // i3 is the start of the candidate piece and moves only when an empty piece is skipped.
        int i3 = splitterState.offset;
        while (true) {
            int i4 = splitterState.offset;
            if (i4 == -1) {
                ((SplittingIterator2) splitterState).state = 3;
                break;
            }
            CharSequence charSequence = splitterState.toSplit;
            int length = charSequence.length();
            zzr.zzc(i4, length, "index");
            int i5 = i4;
            // Scans for the first character that matcher.zza accepts; i5 ends as that index, or -1
            // when there is none.
            while (true) {
                if (i5 >= length) {
                    i5 = -1;
                    break;
                } else if (splitterState.matcher.zza(charSequence.charAt(i5))) {
                    break;
                } else {
                    i5++;
                }
            }
            if (i5 == -1) {
                i5 = charSequence.length();
                splitterState.offset = -1;
            } else {
                splitterState.offset = i5 + 1;
            }
            int i6 = splitterState.offset;
            // A new offset equal to the piece start is moved forward by one, or to -1 once it
            // passes the end, and the scan repeats.
            if (i6 == i3) {
                i6++;
                splitterState.offset = i6;
                if (i6 > charSequence.length()) {
                    splitterState.offset = -1;
                }
                continue;
            }
            // bounds reads only; the characters are not used
            if (i3 < i5) {
                charSequence.charAt(i3);
            }
            if (i3 < i5) {
                charSequence.charAt(i5 - 1);
            }
            // With trimResults set, an empty piece is dropped and scanning restarts after it:
            // "a,,b" split on a comma yields a and b, and without the flag it yields a, an empty
            // string and b.
            if (splitterState.trimResults && i3 == i5) {
                i3 = splitterState.offset;
                continue;
            }
            // The last allowed piece takes the rest of the input: "a,b,c" with limit 2 yields a,
            // then b,c.
            if (splitterState.limit == 1) {
                i5 = charSequence.length();
                splitterState.offset = -1;
                if (i5 > i3) {
                    charSequence.charAt(i5 - 1);
                }
            } else {
                splitterState.limit--;
            }
            str = charSequence.subSequence(i3, i5).toString();
            break;
        }
        this.next = str;
        // State is 3 only when the input ran out before a piece was found, and next is then null.
        if (this.state == 3) {
            return false;
        }
        this.state = 1;
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            // Resetting to 2 makes the following hasNext compute a fresh piece; next is cleared so
            // the returned piece is not kept.
            this.state = 2;
            Object obj = this.next;
            this.next = null;
            return obj;
        }
        NoSuchElementThrower.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
