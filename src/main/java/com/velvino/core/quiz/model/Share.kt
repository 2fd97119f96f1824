/*
 * Nullable share text and subject, made Parcelable by @Parcelize so it can travel in Bundles.
 */
package com.velvino.core.quiz.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class Share(
    val textmsg: String?,
    val subject: String?
) : Parcelable
