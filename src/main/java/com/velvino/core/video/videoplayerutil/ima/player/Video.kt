package com.velvino.core.video.videoplayerutil.ima.player

/** A video the IMA player plays; callers read only its stream type. */
class Video {
    enum class VideoType { HLS, MP4 }
}
