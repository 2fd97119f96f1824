/*
 * Data holder pairing a token string with a section string.
 */
package com.velvino.core.io.response

data class FcmPostData(
    val token: String,
    val section: String
)
