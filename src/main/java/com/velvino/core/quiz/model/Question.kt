/*
 * Parcelable quiz question with options, answer and explanation, plus a mutable selectedPositions
 * list set after construction.
 */
package com.velvino.core.quiz.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Question(
    val answer: String?,
    val explanation: String?,
    val id: String?,
    val bgimage: String?,
    val options: List<String>?,
    val question: String?,
    val type: String?,
    var selectedPositions: List<Int>? = null
) : Parcelable
