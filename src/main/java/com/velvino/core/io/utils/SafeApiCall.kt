package com.velvino.core.io.utils

import com.velvino.core.io.Result
import java.io.IOException

/**
 * Runs one repository fetch; an exception it throws (no connection, unreadable body) comes back as
 * an Error carrying errorMessage with the exception as its cause.
 */
suspend fun <T : Any> safeApiCall(call: suspend () -> Result<T>, errorMessage: String): Result<T> {
    return try {
        call()
    } catch (e: Exception) {
        Result.Error(IOException(errorMessage, e))
    }
}
