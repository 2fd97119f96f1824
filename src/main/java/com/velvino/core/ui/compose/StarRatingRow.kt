package com.velvino.core.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velvino.core.R

/**
 * Five stars for a rating out of five, as setStars lays them out for the view cards: whole stars
 * filled, a half star when the rest is at least 0.5, the others empty.
 */
@Composable
fun StarRatingRow(
    rating: Float,
    starSize: Dp = 16.dp,
    filledRes: Int = R.drawable.ic_star_filled,
    halfRes: Int = R.drawable.ic_star_half,
    emptyRes: Int = R.drawable.ic_star_empty
) {
    val fullStars = rating.toInt()
    val hasHalfStar = (rating - fullStars) >= 0.5f
    Row(horizontalArrangement = Arrangement.spacedBy(1.dp)) {
        repeat(5) { i ->
            val resId = when {
                i < fullStars -> filledRes
                i == fullStars && hasHalfStar -> halfRes
                else -> emptyRes
            }
            Image(painter = painterResource(resId), contentDescription = null, modifier = Modifier.size(starSize))
        }
    }
}
