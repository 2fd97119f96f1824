/*
 * Serializable holder for a named section's type, URL and channel list, with every field required.
 */
package com.velvino.core.config.model

import java.io.Serializable

data class SectionItem(
    val channels: List<Channel>,
    val name: String,
    val type: String,
    val url: String
) : Serializable
