/*
 * A stateless three-argument callback that ignores its arguments and returns Unit.
 * ContinuationResumeCallback passes its shared INSTANCE as the cancellation handler, so
 * cancellation triggers no cleanup.
 */
package com.velvino.core.ui.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CoroutineErrorHandler implements Function3 {
    public static final CoroutineErrorHandler INSTANCE = new CoroutineErrorHandler();

    @Override
    public final Object invoke(Object throwable, Object value, Object context) {
        return Unit.INSTANCE;
    }

    public CoroutineErrorHandler() {
    }
}
