/*
 * Consumer that resumes a Kotlin coroutine Continuation with the first value it accepts, using its
 * own AtomicBoolean state to record without a lock whether a value was delivered.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class ContinuationConsumer extends AtomicBoolean implements Consumer {

    @NotNull
    private final Continuation<Object> continuation;

    public ContinuationConsumer(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // compareAndSet lets only the first accept call resume the continuation, and later or
        // racing calls on other threads are dropped.
        if (compareAndSet(false, true)) {
            Continuation<Object> continuation = this.continuation;
            continuation.resumeWith(Result.constructor_impl(obj));
        }
    }

    @NotNull
    @Override
    public final String toString() {
        return "ContinuationConsumer(resultAccepted = " + get() + ")";
    }
}
