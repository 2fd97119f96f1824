/*
 * Gson-decoded schedule: a title string plus its nested Program object.
 */
package com.velvino.auto.model

import com.google.gson.annotations.SerializedName

data class Schedule(
    @SerializedName("title")
    val title: String,
    @SerializedName("program")
    val program: Program,
)
