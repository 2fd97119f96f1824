/*
 * Holds four nullable creator strings as one Parcelable value; @Parcelize generates its Parcel
 * code.
 */
package com.velsalin.fireworklibrary

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Creator(
    val avatar_url: String?,
    val name: String?,
    val url: String?,
    val username: String?,
) : Parcelable
