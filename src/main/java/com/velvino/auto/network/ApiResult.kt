/*
 * Success holds a nullable body and a message; Error puts its text in message and leaves data
 * null.
 */
package com.velvino.auto.network

 sealed class ApiResult<out T>(val data: T?, val message: String?) {
    data class Success<R>(val _data: R?, val _message: String) :
        ApiResult<R>(data = _data, message = _message)

    data class Error(val exception: String) : ApiResult<Nothing>(data = null, message = exception)
}
