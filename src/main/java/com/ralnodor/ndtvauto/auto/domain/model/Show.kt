/*
 * A show's id, title, slug, cover references and the URL of its episodes feed.
 */
package com.ralnodor.ndtvauto.auto.domain.model

data class Show(
    val id: String,
    val title: String,
    val slug: String,
    val coverUrl: String,
    val coverUri: String,
    val episodesFeedUrl: String
)
