/*
 * Turns a suspend Retrofit call into an ApiResult: a successful response becomes Success, and any
 * other outcome becomes Error.
 */
package com.velvino.auto.network

import com.velvino.auto.Utils
import retrofit2.Response

abstract class NetworkErrorHandler {

    val somethingWentWrong = "Something went wrong"

    fun <T> toErrorResult(message: String): ApiResult<T> {
        return ApiResult.Error("api call failed $message")
    }

    suspend fun <T> handleApiErrors(
        apiCall: suspend () -> Response<T>?,
         ): ApiResult<T> {
        try {
            val response = apiCall()
            // A null response from the lambda falls through to the error path with an empty error
            // body.
            if (response != null && response.isSuccessful) {
                return ApiResult.Success(response.body(), response.message())
            }

            try {
                val errorMessage = Utils.getErrorMessage(response?.errorBody()?.string() ?: "")
                return ApiResult.Error(errorMessage)
            } catch (e: Exception) {
                return toErrorResult(e.message ?: e.toString())
            }
        } catch (e: Exception) {
            // Exceptions thrown by the call itself become Error with the text "api call failed
            // <message>".
            return toErrorResult(e.message ?: e.toString())
        }
    }

}
