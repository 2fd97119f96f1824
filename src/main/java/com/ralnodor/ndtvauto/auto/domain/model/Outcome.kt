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

/**
 * A Success holding null also yields null, so the two cases can't be told apart here.
 */
fun <T> Outcome<T>.getOrNull(): T? = when (this) {
    is Outcome.Success -> value
    is Outcome.Failure -> null
}

/**
 * Failure passes through unchanged; transform runs only on Success.
 */
fun <T, R> Outcome<T>.map(transform: (T) -> R): Outcome<R> = when (this) {
    is Outcome.Success -> Outcome.Success(transform(value))
    is Outcome.Failure -> this
}
