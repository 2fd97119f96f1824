/*
 * Pairs a channel's display name with its URL; both are required.
 */
package com.velvino.core.config.model

data class EmbedChannels(
    val name: String,
    val url: String
)
