/*
 * Holds an upstream Flow with a coroutine context, an extra buffer capacity and an overflow
 * strategy, all final and exposed as plain fields through @JvmField.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class FlowConfig {
    @JvmField
    @NotNull
    public final CoroutineContext context;

    @JvmField
    public final int extraBufferCapacity;

    @JvmField
    @NotNull
    public final BufferOverflow onBufferOverflow;

    @JvmField
    @NotNull
    public final Flow<Object> upstream;

    /**
     * Arguments come in the order upstream, context, capacity, overflow. Nothing is checked, so
     * the NotNull fields rely on callers.
     */
    public FlowConfig(final Flow upstream, final CoroutineContext context, final int extraBufferCapacity, final BufferOverflow onBufferOverflow) {
        this.upstream = upstream;
        this.extraBufferCapacity = extraBufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
        this.context = context;
    }
}
