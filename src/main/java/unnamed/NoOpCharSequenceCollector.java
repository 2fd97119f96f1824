/*
 * A shared flow collector that ignores each emitted value and returns Unit at once without
 * suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCharSequenceCollector implements FlowCollector
{
    public static final NoOpCharSequenceCollector INSTANCE = new NoOpCharSequenceCollector();

    @Override
    public final Object emit(final Object intermediate, final Continuation continuation) {
        return Unit.INSTANCE;
    }
}
