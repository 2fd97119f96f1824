/*
 * Sealed result with three outcomes: a non-null success value, a caught exception, or a bare
 * integer response code.
 */
package com.velvino.core.io

sealed class Result<out T> {
    data class Success<out T : Any>(val data: T): Result<T>()
    data class Error(val exception: Exception): Result<Nothing>()
    data class ResponseCode(val code: Int): Result<Nothing>()

    /**
     * The when is exhaustive over the sealed subclasses, so a new subclass needs a branch here.
     */
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is ResponseCode -> "ResponseCode[code=$code]"
        }
    }
}
