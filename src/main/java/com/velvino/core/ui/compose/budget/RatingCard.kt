/*
 * Renders a rating card with a themed header, an optional image, and either a rating slider with a
 * submit button or a thank-you line, followed by a vote footer. Each color comes from the story
 * helpers for items and falls back to a resource color when the helper returns null or an empty
 * string. The slider and the submit button share the local rating. Which branch is shown depends
 * only on item.submitted, so the card moves to the thank-you line only when the caller passes an
 * updated item.
 */
package com.velvino.core.ui.compose.budget

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.toBoostedComposeColor
import com.velvino.core.ui.compose.toComposeColor
import com.velvino.core.utils.getStoryBgColor
import com.velvino.core.utils.getStoryExcerptColor
import com.velvino.core.utils.getStoryGradientColor
import com.velvino.core.utils.getStoryHeaderColor
import com.velvino.core.utils.getStoryWidgetIcon

@Composable
fun RatingCard(item: RatingItem?, items: NewsItems?, onRatingChange: (Int) -> Unit, onSubmit: (Int) -> Unit, onHeaderClick: () -> Unit, onLinkClick: (String?) -> Unit) {
    // Starting rating is item.currentRating, or 3 when item or that field is null. It is held in
    // remembered state, reset only when item.currentRating changes; the slider callback and the
    // submit lambda share it.
    var rating by remember(item?.currentRating) { mutableStateOf(item?.currentRating ?: 3) }
    // Saved across configuration changes and set to true by a slider change or a button press; it
    // only picks the button colors, because the branch choice reads item.submitted instead.
    var submitted by rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current

    // A null or empty header string falls back to widget_title_header; any other string is
    // converted by toComposeColor.
    val headerColor = getStoryHeaderColor(context, items)?.let {
        if (it.isNotEmpty()) it.toComposeColor() else colorResource(R.color.widget_title_header)
    } ?: colorResource(R.color.widget_title_header)
    // The excerpt color falls back to the same widget_title_header resource as the header, not to
    // a separate one.
    val textColor = getStoryExcerptColor(context, items)?.let {
        if (it.isNotEmpty()) it.toComposeColor() else colorResource(R.color.widget_title_header)
    } ?: colorResource(R.color.widget_title_header)
    // The raw string is kept because the brush choice below tests it for emptiness, not the
    // resolved color.
    val storyBgColor = getStoryBgColor(context, items)
    val bgColor = storyBgColor?.let {
        if (it.isNotEmpty()) it.toComposeColor() else colorResource(R.color.background)
    } ?: colorResource(R.color.background)
    val storyGradientColor = getStoryGradientColor(context, items)
    // Null when the gradient string is null or empty; the non-null assertion in the brush is
    // reached only when this string is non-empty, so it holds.
    val gradientColor = storyGradientColor?.let {
        if (it.isNotEmpty()) it.toComposeColor() else null
    }
    // With a gradient string the border uses its boosted form; without one it uses the separator
    // resource.
    val decorationColor = storyGradientColor?.let {
        if (it.isNotEmpty()) it.toBoostedComposeColor() else colorResource(R.color.stories_separator_color_redesign)
    }?: colorResource(R.color.stories_separator_color_redesign)
    val widgetIcon = getStoryWidgetIcon(context, items)
    // TextUtils.isEmpty counts null as empty. For example, a background string with an empty
    // gradient string takes the second branch, which is a flat two-stop gradient of bgColor. With
    // no background string the card uses the background resource, even when a gradient string is
    // present.
    val backgroundBrush = when {
        !TextUtils.isEmpty(storyBgColor) && !TextUtils.isEmpty(storyGradientColor) ->
            Brush.verticalGradient(
                colors = listOf(
                    bgColor,
                    gradientColor!!
                )
            )
        !TextUtils.isEmpty(storyBgColor) ->
            Brush.verticalGradient(listOf(bgColor, bgColor))
        else -> Brush.verticalGradient(listOf(colorResource(R.color.background), colorResource(R.color.background)))
    }
    // Padding comes first in the chain, so the border and the background both sit 16dp inside the
    // card's full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .border(1.dp, decorationColor, RoundedCornerShape(16.dp))
            .background(backgroundBrush),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null items gives empty title, description and sponsor strings, and the title click may
        // forward a null link to onLinkClick.
        WidgetHeader(
            logoUrl = widgetIcon,
            logoHeight = null,
            title = items?.title ?: "",
            description = items?.detailExcerpt ?: "",
            titleFontRes = R.font.menu_font_semibold,
            descriptionFontRes = R.font.menu_font,
            onTitleClick = { onLinkClick(items?.link) },
            titleColor = headerColor,
            descriptionColor = textColor,
            onShareClick = onHeaderClick,
            showArrow = false,
            onLogoClick = null,
            sponsoredUrl = items?.sponsorIcon ?: ""
        )
        // The image is shown only when item is non-null and its imageUrl is non-empty.
        item?.let {
            if (!TextUtils.isEmpty(it.imageUrl)) {
                // allowHardware(false) asks Coil for a software bitmap instead of a hardware one.
                val imgRequest = ImageRequest.Builder(context).data(it.imageUrl).allowHardware(false).build()
                    AsyncImage(
                        model = imgRequest,
                        contentDescription = "Story Image",
                        modifier = Modifier.wrapContentSize().fillMaxWidth(),
                        placeholder = painterResource(R.drawable.ic_author_place_holder), // Optional placeholder
                        error = painterResource(R.drawable.ic_author_place_holder),     // Optional error image
                        contentScale = ContentScale.FillWidth,
                    )
            }
        }
        // This is true only when item is non-null and submitted is exactly false, so a null item
        // falls through to the thank-you branch.
        if (item?.submitted == false) {
            // The slider starts at the shared rating. Each change stores the new value and sets
            // submitted, which turns the button black with white content.
            RatingSlider(
                selectedDefault = rating,
                onRatingChanged = {
                    rating = it
                    submitted = true
                }
            )
            Spacer(Modifier.height(12.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .wrapContentHeight()
            ) {
                // The loading flag is remembered inside this Box. Nothing here resets it, so the
                // spinner stays until this branch leaves composition, for example when
                // item.submitted stops being false.
                var isLoading by remember { mutableStateOf(false) }
                if (isLoading) {
                    // Show loading animation if the state is true
                    CircularProgressIndicator(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(dimensionResource(id = R.dimen._32sdp))
                            .padding(
                                horizontal = dimensionResource(id = R.dimen._12sdp)
                            ),
                        strokeWidth = dimensionResource(id = R.dimen._5sdp),
                        color = Color.Black
                    )
                } else {
                    // The click first sets isLoading, which swaps the button for the spinner on
                    // the next recomposition. It then hands the current shared rating to onSubmit.
                    Button(
                        onClick = {
                            isLoading = true
                            onSubmit(rating)
                            submitted = true
                        },
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(dimensionResource(id = R.dimen._32sdp))
                            .padding(horizontal = dimensionResource(id = R.dimen._12sdp)),
                        shape = RoundedCornerShape(28.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if(submitted) Color.Black else colorResource(R.color.top_dfp_background),
                            contentColor = if(submitted) Color.White else colorResource(R.color.top_dfp_title)
                        )
                    ) {

                    }
                }
            }
            } else {
                Spacer(Modifier.height(12.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The font size converts the _15ssp dimension's numeric value directly to sp.
                    Text(
                        text = "Thank you for voting",
                        style = TextStyle(
                            fontFamily = FontFamily(Font(R.font.menu_font_semibold, FontWeight.SemiBold)),
                            fontSize = dimensionResource(id = R.dimen._15ssp).value.sp,
                            color = textColor
                        )
                    )
                }
            }
        // This spacer sits outside the branch, so it separates the footer in both cases.
        Spacer(Modifier.height(12.dp))

        item?.let {
            // The footer appears only when item is non-null and totalVotes is non-empty;
            // averageRating is passed through unchecked.
            if (!TextUtils.isEmpty(it.totalVotes)) {
                FooterStats(totalVotes = it.totalVotes, averageRating = it.averageRating, color = textColor)
            }
        }
    }

}
