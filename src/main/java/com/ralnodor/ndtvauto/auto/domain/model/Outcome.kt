package com.ralnodor.ndtvauto.auto.domain.model

/**
 * Result of a use case: either a [Success] value or a [Failure] carrying a typed [AutoError].
 */
sealed interface Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>
    /**
     * Typed as Outcome<Nothing>, so through out-variance it fits any Outcome<T>.
     */
    data class Failure(val error: AutoError) : Outcome<Nothing>
}
