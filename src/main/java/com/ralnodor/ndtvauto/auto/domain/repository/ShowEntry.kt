/*
 * Plain value holding a show's id, link, title and cover URL.
 */
package com.ralnodor.ndtvauto.auto.domain.repository

data class ShowEntry(
    val showId: String,
    val link: String,
    val title: String,
    val coverUrl: String
)
