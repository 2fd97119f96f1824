package com.velvino.core.ui.adapters

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Hands an election API result to the coroutine waiting for it; a result that arrives after the
 * wait was cancelled is dropped.
 */
class DataAwaitCallback<T>(private val continuation: CancellableContinuation<T?>) : (T?) -> Unit {
    override fun invoke(result: T?) {
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
