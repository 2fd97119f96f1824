/*
 * Closed set of failure kinds: Http keeps the status code and Unknown keeps the Throwable.
 */
package com.ralnodor.ndtvauto.auto.domain.model

sealed interface AutoError {
    data object Network : AutoError
    data class Http(val code: Int) : AutoError
    data object Timeout : AutoError
    data object Empty : AutoError
    data class Unknown(val cause: Throwable) : AutoError
}
