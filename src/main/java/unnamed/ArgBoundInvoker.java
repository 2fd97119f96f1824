/*
 * Wraps a DeserializedClassContext as a Kotlin no-argument function; each invoke() hands the
 * stored context to the static DeserializedClassContext.computeValue and returns whatever that
 * call yields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ArgBoundInvoker implements Function0 {
    private final DeserializedClassContext context;

    public ArgBoundInvoker(DeserializedClassContext deserializedClassContext) {
        this.context = deserializedClassContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DeserializedClassContext.computeValue(this.context);
    }
}
