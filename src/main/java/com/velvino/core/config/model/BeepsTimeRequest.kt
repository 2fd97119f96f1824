/*
 * Holds a feed type string and the list of seed articles.
 */
package com.velvino.core.config.model

data class BeepsTimeRequest(
    val feed_type: String,
    val seed_articles: List<SeedArticle>
)
