package com.velvino.core.quiz.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of a quiz or survey, picked by [type]. Text fields may be null; the flags
 * (login, replay_button, btnsubmittitle_status) are "0"/"1" strings.
 */
@Parcelize
data class Result(
    val id: String?,
    val type: String?,
    val title: String?,
    val subtitle: String?,
    val bgimage: String?,
    val videobg: String?,
    val popupbg: String?,
    val btnbgcolor: String?,
    val btntitle: String?,
    val btnFinishTitle: String?,
    val btnreplaytitle: String?,
    val replay_button: String?,
    val btnsubmittitle: String?,
    val btnsubmittitle_status: String?,
    val login: String?,
    val win_msg: String?,
    val loss_msg: String?,
    val share: Share?,
    val shareurl: String?,
    val tnc: String?,
    val fields: List<Field>?,
    val questions: List<Question>?
) : Parcelable
