// Stand-in for Marfeel Compass's multimedia models (com.marfeel.compass.core.model.multimedia), not served on Maven Central.
package com.marfeel.compass.core.model.multimedia

enum class Type { AUDIO, VIDEO }

enum class Event {
    PLAY, PAUSE, END, UPDATE_CURRENT_TIME, AD_PLAY, MUTE, UNMUTE, FULL_SCREEN, BACK_SCREEN,
    ENTER_VIEWPORT, LEAVE_VIEWPORT
}

data class MultimediaMetadata(
    val isLive: Boolean = false,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val thumbnail: String? = null,
    val authors: String? = null,
    val publishTime: Long? = null,
    val duration: Int? = null
)
