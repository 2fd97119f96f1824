/*
 * Holds a nullable list of P plus optional strings that default to empty.
 */
package com.velvino.core.config.model

data class PS(
    val p: List<P>?,
    val s:String?="",
    val s_H:String?="",
    val t:String?="",
    val tl:String?="",
    val tr:String?="",
    val ts : String?="",
    val uts: String? = ""
)
