/*
 * Disposable whose held value is an RxJava Action, run when onDisposed receives that value.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class ActionDisposable extends ValueReferenceDisposable {
    private static final long serialVersionUID = -8219729196779211169L;

    @Override // unnamed.ValueReferenceDisposable
    public final void onDisposed(Object value) {
        Action action = (Action) value;
        try {
            action.run();
        } catch (Throwable e) {
            // onDisposed declares no checked exceptions, so wrapOrThrow rethrows Errors, returns
            // RuntimeExceptions and wraps any other Throwable in a RuntimeException before it is
            // thrown here.
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    @Override
    public final String toString() {
        return "ActionDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }

    public ActionDisposable(Object value) {
        super(value);
    }
}
