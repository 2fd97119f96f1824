/*
 * Bridges a one-shot callback into a Kotlin coroutine. The first value passed to accept resumes
 * the continuation successfully, and the inherited boolean flag turns every later value into a
 * no-op.
 */
package unnamed;

import androidx.core.util.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class ContinuationConsumer2 extends AtomicBoolean implements Consumer<Object> {

    @NotNull
    private final Continuation<Object> continuation;

    public ContinuationConsumer2(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object value) {
        // The compare-and-set lets exactly one caller win even under concurrent calls, because a
        // continuation may be resumed only once.
        if (this.compareAndSet(false, true)) {
            this.continuation.resumeWith(Result.constructor_impl(value));
        }

    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ContinuationConsumer(resultAccepted = ");
        // Prints true once a value has been delivered, otherwise false.
        builder.append(this.get());
        builder.append(')');
        return builder.toString();
    }
}
