/*
 * Runs a suspending network block and turns its result or exception into an Outcome, logging the
 * start and the end under one Timber tag. A null result becomes an Empty failure; timeouts, other
 * I/O errors, HTTP errors and anything else map to distinct AutoError values, and cancellation is
 * rethrown.
 */
package com.ralnodor.ndtvauto.auto.data.remote

import com.ralnodor.ndtvauto.auto.domain.model.AutoError
import com.ralnodor.ndtvauto.auto.domain.model.Outcome

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

import timber.log.Timber

private const val NETWORK_TAG = "Network"

suspend fun <T> safeApiCall(
    operation: String = "network call",
    block: suspend () -> T?,
): Outcome<T> {
    Timber.tag(NETWORK_TAG).d("START %s", operation)
    return try {
        val result = block()
        if (result != null) {
            Timber.tag(NETWORK_TAG).d("SUCCESS: %s", operation)
            Outcome.Success(result)
        } else {
            Timber.tag(NETWORK_TAG).w("EMPTY response: %s", operation)
            Outcome.Failure(AutoError.Empty)
        }
    } catch (e: SocketTimeoutException) {
        Timber.tag(NETWORK_TAG).w(e, "TIMEOUT: %s", operation)
        Outcome.Failure(AutoError.Timeout)
    } catch (e: IOException) {
        Timber.tag(NETWORK_TAG).w(e, "NETWORK error: %s", operation)
        Outcome.Failure(AutoError.Network)
    } catch (e: HttpException) {
        Timber.tag(NETWORK_TAG).w(e, "HTTP %d: %s", e.code(), operation)
        Outcome.Failure(AutoError.Http(e.code()))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Timber.tag(NETWORK_TAG).e(e, "UNKNOWN error: %s", operation)
        Outcome.Failure(AutoError.Unknown(e))
    }
}
