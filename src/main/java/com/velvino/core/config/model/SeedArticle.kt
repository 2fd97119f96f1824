/*
 * Plain data holder pairing a nullable article id with a nullable time-spent string.
 */
package com.velvino.core.config.model

data class SeedArticle(
    val article_id: String?,
    val time_spent: String?
)
