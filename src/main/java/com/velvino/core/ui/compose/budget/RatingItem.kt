/*
 * Groups one rating's display values, each nullable with a default.
 */
package com.velvino.core.ui.compose.budget

data class RatingItem(val totalVotes: String? = "", val averageRating: String? = "", val currentRating: Int? = null, val submitted: Boolean? = false, val imageUrl: String? = "")
