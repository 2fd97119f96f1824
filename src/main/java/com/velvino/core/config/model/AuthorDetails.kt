/*
 * Bundles six untyped values, keyed by author and byline field names, into one Parcelable built by
 * @Parcelize.
 */
package com.velvino.core.config.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@StabilityInferred(parameters = 0)
@Parcelize
data class AuthorDetails(
    val written_by : @RawValue Any?,
    val reported_by : @RawValue Any?,
    val authored_by : @RawValue Any?,
    val by_line : @RawValue Any?,
    val author_byline_detail : @RawValue Any?,
    val with_input_from_detail : @RawValue Any?
) : Parcelable
