/*
 * Generic wrapper that pairs a payload with a message and a status code.
 */
package com.velvino.auto.network

data class ApiResponse<T>(
         val data: T,
    val message: String,
    val statusCode: Int
)
