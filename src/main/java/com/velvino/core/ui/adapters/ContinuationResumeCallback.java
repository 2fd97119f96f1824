/*
 * Bridges a one-argument callback into a suspended coroutine. Invoking it resumes the held
 * continuation with the received value and passes CoroutineErrorHandler as the cancellation
 * handler.
 */
package com.velvino.core.ui.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationResumeCallback implements Function1 {
  public final CancellableContinuationImpl continuation;

  public ContinuationResumeCallback(CancellableContinuationImpl continuation) {
    super();
    this.continuation=continuation;

  }

  @Override
  public final Object invoke(Object object) {
    // Inactive continuations are skipped, since resuming one that has already completed throws
    // IllegalStateException.
    if (continuation.isActive()) {
      continuation.resume(object, CoroutineErrorHandler.INSTANCE);
    }
    return Unit.INSTANCE;
  }
}
