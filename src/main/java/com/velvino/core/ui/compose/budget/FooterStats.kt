/*
 * Renders one centered footer line that shows a vote count and an average rating, both passed in
 * as strings the caller has already formatted. The outer row holds two label–value pairs with a
 * bar between them, and each pair sits in its own start-padded row. All text uses the color the
 * caller supplies. Labels use the semibold font resource and values use the bold one. Nothing is
 * computed or stored here, so the caller decides how the numbers read.
 */
package com.velvino.core.ui.compose.budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velvino.core.R

/**
 * A null totalVotes or averageRating shows as empty text after its label, and the label still
 * renders.
 */
@Composable
fun FooterStats(totalVotes: String?, averageRating: String?, color: Color) {
    // The two paddings add up to 12dp below and 12dp on each side, and Arrangement.Center keeps
    // the three children grouped in the middle rather than spread across the width.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        Row(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen._5sdp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Total Votes: ",
                style = TextStyle(
                    color = color,
                    fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
                    fontFamily = FontFamily(
                        Font(
                            R.font.menu_font_semibold,
                            weight = FontWeight.SemiBold
                        )
                    )
                ),
            )
            Text(
                text = totalVotes ?: "",
                style = TextStyle(
                    color = color,
                    fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
                    fontFamily = FontFamily(
                        Font(
                            R.font.menu_font_bold,
                            weight = FontWeight.Bold
                        )
                    )
                ),
            )
        }

        // No fontSize is set here, so the bar follows the ambient text style and not the size of
        // the labels.
        Text(
            text = "|",
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen._5sdp)),
            color = color,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.menu_font_semibold, weight = FontWeight.SemiBold))
        )

        Row(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen._5sdp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Avg. Rating: ",
                style = TextStyle(
                    color = color,
                    fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
                    fontFamily = FontFamily(
                        Font(
                            R.font.menu_font_semibold,
                            weight = FontWeight.SemiBold
                        )
                    )
                )
            )

            Text(
                text = averageRating ?: "",
                style = TextStyle(
                    color = color,
                    fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
                    fontFamily = FontFamily(
                        Font(
                            R.font.menu_font_bold,
                            weight = FontWeight.Bold
                        )
                    )
                ),
            )
        }
    }
}
