/*
 * Parcelable description of a form field: label, name, required flag and type.
 */
package com.velvino.core.quiz.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Field(
    val label: String?,
    val name: String?,
    val required: Boolean?,
    val type: String?
) : Parcelable
