package com.ralnodor.ndtvauto.auto.domain.model

/**
 * What a live channel is airing right now, keyed by channel.
 *
 * @property channelKey the channel key.
 * @property programName the current program title.
 * @property startMs / [endMs] current-show window as epoch ms; null when unknown.
 */
data class NowShowing(
    val channelKey: String,
    val programName: String,
    val startMs: Long? = null,
    val endMs: Long? = null,
)
