package com.velvino.core.io.utils

import com.velvino.core.io.Result
import java.io.IOException
import kotlinx.coroutines.CancellationException

/**
 * Runs one repository fetch; an exception it throws (no connection, unreadable body) comes back as
 * an Error carrying errorMessage with the exception as its cause. A cancellation is thrown on.
 */
suspend fun <T : Any> safeApiCall(call: suspend () -> Result<T>, errorMessage: String): Result<T> {
    return try {
        call()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Result.Error(IOException(errorMessage, e))
    }
}
