package com.velvino.core.ui

import android.os.Parcelable
import com.velvino.core.video.videoplayerutil.ima.player.Video
import kotlinx.parcelize.Parcelize

/** The video handed to BackgroundPlayService when playback moves to the background. */
@Parcelize
data class BackgroundVideoItem @JvmOverloads constructor(
    val id: String?,
    val title: String?,
    val url: String?,
    val image: String?,
    val position: Long,
    val videoType: Video.VideoType = Video.VideoType.MP4
) : Parcelable
