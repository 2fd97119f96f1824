/*
 * Consumer that swallows every Throwable passed to it without rethrowing or logging.
 */
package com.velsalin.fireworklibrary

import io.reactivex.functions.Consumer

internal object IgnoringErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // ignore error
    }
}
