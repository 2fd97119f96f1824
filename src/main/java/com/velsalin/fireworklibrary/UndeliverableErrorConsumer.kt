/*
 * Consumes any Throwable without rethrowing it; an UndeliverableException ends in an empty branch,
 * as does every other error.
 */
package com.velsalin.fireworklibrary

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

internal object UndeliverableErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (t is UndeliverableException) {

        }
    }
}
