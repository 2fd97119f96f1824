package com.velvino.core.quiz.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A quiz or survey: its identifier and one [Result] per page type (startpage, loginform,
 * question, endpage).
 */
@Parcelize
data class QuizResponse(
    val identifer: String?,
    val results: List<Result>?
) : Parcelable
