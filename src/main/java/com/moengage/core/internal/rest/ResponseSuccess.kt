/*
 * A successful network response carrying its body as a String, serializable through
 * kotlinx.serialization.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.Serializable

@Serializable
internal class ResponseSuccess(val data: String) : NetworkResponse
