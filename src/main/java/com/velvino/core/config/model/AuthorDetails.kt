package com.velvino.core.config.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

/**
 * Fields are Any?, so parceling works only when each value is a type Parcel.writeValue supports.
 */
@StabilityInferred(parameters = 0)
@Parcelize
data class AuthorDetails(
    val written_by : Any?,
    val reported_by : Any?,
    val authored_by : Any?,
    val by_line : Any?,
    val author_byline_detail : Any?,
    val with_input_from_detail : Any?
) : Parcelable
