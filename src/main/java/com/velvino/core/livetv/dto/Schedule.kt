/*
 * Groups a list of programmes under a channel and title. program has no default, so every caller
 * must pass it, even as null.
 */
package com.velvino.core.livetv.dto

data class Schedule(
    var channel: String? = "",
    var title: String? = "",
    var program: List<Program>?
)
