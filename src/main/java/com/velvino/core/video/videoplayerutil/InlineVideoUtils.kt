package com.velvino.core.video.videoplayerutil

import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.velvino.core.video.videoplayerutil.ima.player.Video

/** Shared helpers of the inline, Shorts and full-screen inline players. */
object InlineVideoUtils {

    /** A live item, or a stream address ending in .m3u8, plays as HLS; anything else as MP4. */
    @JvmStatic
    fun getVideoType(type: String?): Video.VideoType {
        if (type == null) return Video.VideoType.MP4
        return if (isLiveStream(type) || Uri.parse(type).path?.endsWith(".m3u8", true) == true) {
            Video.VideoType.HLS
        } else {
            Video.VideoType.MP4
        }
    }

    @JvmStatic
    fun isLiveStream(videoType: String?): Boolean = "live".equals(videoType, true)

    /** The live channel an app link points at: its "channel" parameter, else its last path part. */
    @JvmStatic
    fun getChannelName(appLink: String): String {
        val uri = Uri.parse(appLink)
        return uri.getQueryParameter("channel") ?: uri.lastPathSegment ?: ""
    }

    /** Media usage with audio focus handled by the player itself. */
    @JvmStatic
    fun setAudioAttributes(player: ExoPlayer) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
        player.setAudioAttributes(audioAttributes, true)
    }
}
