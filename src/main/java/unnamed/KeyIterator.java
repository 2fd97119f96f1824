/*
 * Iterates keys from several sources behind one Iterator, choosing behaviour by a kind set in the
 * constructor. Kind 0 wraps an iterator of Map.Entry, yields each entry's key and passes remove
 * through. Kinds 5 to 8 wrap a key collection taken from a zzafn, zzbf, zzfi or zzhe; they yield
 * elements cast to String and reject remove. hasNext simply delegates for every kind.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzhe;
import com.google.android.gms.internal.icing.zzfi;
import com.google.android.gms.internal.pal.zzafn;
import com.google.android.gms.measurement.internal.zzbf;

import java.util.Iterator;
import java.util.Map;

public final class KeyIterator implements Iterator {
    public final int kind;
    /**
     * Public and non-final: after the int constructor it stays null, so a caller must assign it
     * before hasNext or next is called.
     */
    public Iterator delegate;

    /**
     * Only this constructor can produce kinds 1 to 4; it sets the kind but no delegate.
     */
    public KeyIterator(int i) {
        this.kind = i;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            case 2:
                return this.delegate.hasNext();
            case 3:
                return this.delegate.hasNext();
            case 4:
                return this.delegate.hasNext();
            case 5:
                return this.delegate.hasNext();
            case 6:
                return this.delegate.hasNext();
            case 7:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects Map.Entry elements; any other element type throws
                // ClassCastException here.
                return ((Map.Entry) this.delegate.next()).getKey();
            case 1:
                // For every kind other than 0, an element that is not a String throws
                // ClassCastException.
                return (String) this.delegate.next();
            case 2:
                return (String) this.delegate.next();
            case 3:
                return (String) this.delegate.next();
            case 4:
                return (String) this.delegate.next();
            case 5:
                return (String) this.delegate.next();
            case 6:
                return (String) this.delegate.next();
            case 7:
                return (String) this.delegate.next();
            default:
                return (String) this.delegate.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                this.delegate.remove();
                return;
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            case 3:
                throw new UnsupportedOperationException();
            case 4:
                throw new UnsupportedOperationException();
            case 5:
                throw new UnsupportedOperationException();
            case 6:
                // Kind 6 is the only kind whose exception carries a message.
                throw new UnsupportedOperationException("Remove not supported");
            case 7:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public KeyIterator(zzhe source) {
        this.kind = 8;
        // The iterator is taken once at construction and kept for the object's lifetime.
        Iterator keys = zzhe.a(source).iterator();
        this.delegate = keys;
    }

    public KeyIterator(zzfi source) {
        this.kind = 7;
        Iterator keys = zzfi.a(source).iterator();
        this.delegate = keys;
    }

    public KeyIterator(zzafn source) {
        this.kind = 5;
        Iterator keys = zzafn.a(source).iterator();
        this.delegate = keys;
    }

    public KeyIterator(Iterator it) {
        this.kind = 0;
        this.delegate = it;
    }

    public KeyIterator(zzbf source) {
        this.kind = 6;
        Iterator it = source.e().keySet().iterator();
        this.delegate = it;
    }
}
