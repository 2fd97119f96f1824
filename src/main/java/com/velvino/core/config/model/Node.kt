/*
 * Parcelable data holder pairing a type string and a cache integer with an optional nested Stype.
 */
package com.velvino.core.config.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Node (var type:String? ="",var cache: Int? = 1, var stype: Stype? = null) : Parcelable
