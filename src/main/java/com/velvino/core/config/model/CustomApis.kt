/*
 * Holds a nullable, reassignable list of Api entries that starts as an empty ArrayList.
 */
package com.velvino.core.config.model

data class CustomApis(
    var api: List<Api>? = ArrayList()
)
