/*
 * Compares the values held by two EqualObserver children and reports the comparison as a boolean
 * to a SingleObserver. The inherited counter starts at 2, and drain emits only on the call that
 * brings it to 0, reading both stored values at that point. dispose acts on both children, and
 * isDisposed reads the first child.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;

public final class EqualsCoordinator extends AtomicInteger implements Disposable {
    public final SingleObserver downstream;

    public final BiPredicate comparer;

    public final EqualObserver first;

    public final EqualObserver second;

    public EqualsCoordinator(SingleObserver s, BiPredicate c) {
        // The counter starts at 2, one slot per child, so the second drain call is the one that
        // emits.
        super(2);
        this.downstream = s;
        this.comparer = c;
        this.first = new EqualObserver(this);
        this.second = new EqualObserver(this);
    }

    public void drain() {
        if (decrementAndGet() == 0) {
            Object a = this.first.value;
            Object b = this.second.value;
            SingleObserver s = this.downstream;
            // When either value is null, the comparer is skipped: two nulls give true and exactly
            // one null gives false.
            if (a == null || b == null) {
                s.onSuccess(a == null && b == null);
            } else {
                boolean c;
                try {
                    c = this.comparer.test(a, b);
                } catch (Throwable exc) {
                    // throwIfFatal rethrows fatal errors; any other comparer failure goes to
                    // onError, and the return keeps onSuccess from also being signalled.
                    Exceptions.throwIfFatal(exc);
                    s.onError(exc);
                    return;
                }
                s.onSuccess(c);
            }
        }
    }

    @Override
    public void dispose() {
        this.first.getClass();
        DisposableHelper.dispose(this.first);
        this.second.getClass();
        DisposableHelper.dispose(this.second);
    }

    @Override
    public boolean isDisposed() {
        // Only the first child is checked, which relies on dispose always disposing both children
        // together.
        return DisposableHelper.isDisposed((Disposable) this.first.get());
    }
}
