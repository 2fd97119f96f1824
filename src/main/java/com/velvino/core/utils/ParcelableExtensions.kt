/*
 * Generic wrappers over the deprecated untyped Bundle and Intent getters. T comes from the
 * caller's expected type, and a missing key gives null.
 */
package com.velvino.core.utils

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    getParcelable(key)

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getParcelableArrayListCompat(key: String): ArrayList<T>? =
    getParcelableArrayList(key)

@Suppress("DEPRECATION")
fun <T : Parcelable> Intent.getParcelableArrayListExtraCompat(key: String): ArrayList<T>? =
    getParcelableArrayListExtra(key)


@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Bundle.getSerializableCompat(key: String): T? {
    // The cast is erased, so a wrong T fails only where the caller uses the value.
    return getSerializable(key) as T?
}
