/*
 * Checks how safeApiCall maps a block's result. A value becomes Success, null becomes an Empty
 * failure, SocketTimeoutException becomes Timeout and any other IOException becomes Network.
 * SocketTimeoutException is itself an IOException, so the timeout case must be told apart before
 * the general one.
 */
package com.ralnodor.ndtvauto.auto.data.remote

import com.ralnodor.ndtvauto.auto.domain.model.AutoError
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NetworkErrorHandlerTest {
    /**
     * runBlocking lets each plain test call the suspend helper with "test" as its first argument.
     */
    private fun <T> call(block: suspend () -> T?): Outcome<T> = runBlocking { safeApiCall("test", block) }

    @Test
    fun mapsResultsAndFailures() {
        assertEquals(Outcome.Success("x"), call { "x" })
        assertEquals(Outcome.Failure(AutoError.Empty), call<String> { null })
        assertEquals(Outcome.Failure(AutoError.Timeout), call<String> { throw SocketTimeoutException() })
        assertEquals(Outcome.Failure(AutoError.Network), call<String> { throw IOException() })
    }
}
