/*
 * Parcelable holder of three nullable strings, each defaulting to empty, which Node carries as its
 * optional stype.
 */
package com.velvino.core.config.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Stype(var t:String? ="", var tc: String?="",var tb:String?="") : Parcelable
