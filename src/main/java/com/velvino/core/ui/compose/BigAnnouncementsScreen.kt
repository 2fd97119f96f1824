/*
 * Renders one announcement card for a budget category. IncomeTaxCard turns the item's story colors
 * into a background brush, a border color and a text color, using app resources when a color is
 * missing. It then hands these down to IncomeTaxCardContent. The content draws the title row
 * through TitleBoldText and each pointer line through BulletText, BulletTextBold or SubText.
 * Before that, extractFromBr splits each pointer into lines and htmlParse strips their tags. No
 * state is shared: every color, font and callback reaches the children as a parameter.
 */
package com.velvino.core.ui.compose

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade
import com.velvino.core.R
import com.velvino.core.config.model.BudgetCategory
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.getStoryBgColor
import com.velvino.core.utils.getStoryExcerptColor
import com.velvino.core.utils.getStoryGradientColor

/**
 * Draws one bulleted line in the regular headline font. The bullet is raised 1 dp and followed by
 * 6 dp of space, and the text uses a fixed 20 sp line height so wrapped lines keep even spacing.
 */
@Composable
fun BulletText(text: String, color: Color) {
    // The bullet and the text share one family, so their glyphs match. The family is rebuilt on
    // each composition.
    val headLineFontFamily = FontFamily(
        Font(resId = R.font.headline_font, weight = FontWeight.Normal)
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "•",
            modifier = Modifier
                .padding(end = 6.dp)
                .offset(y = (-1).dp),
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = headLineFontFamily,
        )
        Text(
            text = text,
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = headLineFontFamily,
            lineHeight = 20.sp
        )
    }
}

/**
 * Same layout as BulletText, but semibold and with no fixed line height, so wrapped lines take the
 * font's own spacing.
 */
@Composable
fun BulletTextBold(text: String, color: Color) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        val headLineFontFamily = FontFamily(
            Font(resId = R.font.headline_font_semibold, weight = FontWeight.SemiBold)
        )
        Text(
            text = "•",
            modifier = Modifier
                .padding(end = 6.dp)
                .offset(y = (-1).dp),
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = headLineFontFamily
        )
        Text(
            text = text,
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = headLineFontFamily
        )
    }
}

/**
 * Builds the card shell. Its container is transparent, so the brush that IncomeTaxCardContent
 * paints is the only fill.
 */
@Composable
fun IncomeTaxCard(
    budgetCategory: BudgetCategory,
    position: Int,
    item: NewsItems?,
    context: Context,
    onClick: () -> Unit = {}
) {
    val bgColor = getStoryBgColor(context, item)
    // A null or empty background string falls back to the background resource color.
    val backgroundColor = if (TextUtils.isEmpty(bgColor) || bgColor == null) {
        colorResource(id = R.color.background)
    } else {
        bgColor.toComposeColor()
    }

    val gradientColorStr = getStoryGradientColor(context, item)
    // gradientColor stays null when there is no gradient string. It is read only in the brush
    // branch where that string is non-empty.
    val gradientColor = if (TextUtils.isEmpty(gradientColorStr) || gradientColorStr == null) {
        null
    } else {
        gradientColorStr.toComposeColor()
    }

    // The border follows the gradient string, not the background. With a gradient string it uses
    // that string's boosted color, and without one it uses the border resource color.
    val borderColor = if (TextUtils.isEmpty(gradientColorStr) || gradientColorStr == null) {
        colorResource(id = R.color.big_announcement_border_color)
    } else {
        gradientColorStr.toBoostedComposeColor()
    }

    // A two-stop gradient needs both strings. If either is empty the brush is a flat fill: with a
    // background set and no gradient, the brush is [bg, bg]. In the else branch the gradient
    // string is non-empty, so gradientColor was set and the !! holds.
    val cardBackgroundBrush = if (TextUtils.isEmpty(bgColor) || TextUtils.isEmpty(gradientColorStr)) {
        Brush.verticalGradient(colors = listOf(backgroundColor, backgroundColor))
    } else {
        Brush.verticalGradient(colors = listOf(backgroundColor, gradientColor!!))
    }

    val headLineFontFamily = FontFamily(
        Font(resId = R.font.headline_font_bold, weight = FontWeight.Bold)
    )

    // One color serves the title, bullets and sub lines alike. It falls back to
    // widget_title_header when the item gives none.
    val excerptColorStr = getStoryExcerptColor(context, item)
    val excerptColor = if (TextUtils.isEmpty(excerptColorStr) || excerptColorStr == null) {
        colorResource(id = R.color.widget_title_header)
    } else {
        excerptColorStr.toComposeColor()
    }


    // The card has 16 dp corners and 4 dp of vertical space above and below it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .border(1.dp, borderColor, RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        ),
        border = BorderStroke(1.dp, borderColor)
    ) {
        IncomeTaxCardContent(
            cardBackgroundBrush,
            budgetCategory,
            excerptColor,
            headLineFontFamily,
            item,
            onClick,
            position
        )
    }
}

/**
 * The card's inside on its background brush: the category's title row, then each of its pointers.
 * A pointer's <br> pieces are its lines: the first is bulleted (bold when it holds a <b> tag), the
 * ones after it sub text under it. A tap anywhere on the card runs onClick.
 */
@Composable
fun IncomeTaxCardContent(
    cardBackgroundBrush: Brush,
    budgetCategory: BudgetCategory,
    excerptColor: Color,
    headLineFontFamily: FontFamily,
    item: NewsItems?,
    onClick: () -> Unit,
    position: Int
) {
    // The background comes before clickable and padding, so the brush fills the whole card,
    // padding included. The tap area covers the padded region as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(cardBackgroundBrush)
            .clickable { onClick() }
            .padding(dimensionResource(R.dimen._12sdp))
    ) {
        // position is passed through so the sponsor icon can only appear on the card at position
        // 0.
        TitleBoldText(budgetCategory, excerptColor, headLineFontFamily, item, onClick, position)
        budgetCategory.keypointer.forEach { pointer ->
            extractFromBr(pointer).forEachIndexed { index, line ->
                when {
                    // The index is checked first, so a later line holding <b> still renders as
                    // plain sub text, not as a bold bullet.
                    index > 0 -> SubText(htmlParse(line), excerptColor)
                    line.contains("<b>") -> BulletTextBold(htmlParse(line), excerptColor)
                    else -> BulletText(htmlParse(line), excerptColor)
                }
            }
        }
    }
}

/**
 * Draws a continuation line. A fully transparent bullet takes up room before the text, so the line
 * starts indented like a bulleted line's text.
 */
@Composable
fun SubText(text: String, color: Color) {
    val headLineFontFamily = FontFamily(
        Font(resId = R.font.headline_font, weight = FontWeight.Normal)
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "•",
            modifier = Modifier
                .alpha(0f)
                .padding(end = 7.dp),
            color = color,
            fontSize = 18.sp
        )
        Text(
            text = text,
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = headLineFontFamily
        )
    }
}

/**
 * Draws the category's keyname as a bold heading. When the item has a sponsor icon, the heading is
 * followed by that icon, but only for the first card.
 */
@Composable
fun TitleBoldText(
    budgetCategory: BudgetCategory,
    excerptColor: Color,
    headlineFontBold: FontFamily,
    data: NewsItems?,
    onClick: () -> Unit,
    pos: Int
) {
    val padding = dimensionResource(R.dimen._5sdp)
    val width = dimensionResource(R.dimen._22sdp)
    val padding1 = dimensionResource(R.dimen._4sdp)
    val padding2 = dimensionResource(R.dimen._2sdp)
    Row(
        modifier = Modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the space the icon leaves over, which pushes the icon to
        // the end of the row.
        Text(
            text = budgetCategory.keyname,
            modifier = Modifier.weight(1f),
            color = excerptColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = headlineFontBold,
            style = TextStyle(
                lineHeight = 2.5.em,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.Both
                )
            )
        )
        // A null item gives a null sponsorIcon, which TextUtils.isEmpty treats as empty, so no
        // icon is drawn. At any position other than 0 no icon is drawn either.
        if (pos == 0 && !TextUtils.isEmpty(data?.sponsorIcon)) {
            // crossfade fades the loaded image in. allowHardware(false) asks Coil for a software
            // bitmap instead of a hardware one.
            val req = ImageRequest.Builder(LocalContext.current)
                .data(data?.sponsorIcon)
                .crossfade(true)
                .allowHardware(false)
                .build()
            // The placeholder shows while loading and on failure. The icon is fit within a 32-unit
            // height and runs the same onClick as the card.
            AsyncImage(
                model = req,
                contentDescription = "Sponsored Image",
                modifier = Modifier
                    .height(dimensionResource(R.dimen._32sdp))
                    .wrapContentWidth()
                    .padding(end = padding)
                    .clickable { onClick() }
                    .align(Alignment.CenterVertically),
                placeholder = painterResource(R.drawable.placeholder_image),
                error = painterResource(R.drawable.placeholder_image),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Splits on <br>, <br/> or <br /> (lower case only) and drops blank pieces. For example,
 * "A<br>B&nbsp;<br/> <br />" gives ["A", "B"]. Empty input gives an empty list.
 */
fun extractFromBr(excerpt: String): ArrayList<String> {
    // Returns a new empty list, not a shared one, so callers may change the result.
    if (TextUtils.isEmpty(excerpt)) return ArrayList()
    // Unlike htmlParse, &nbsp; is removed here rather than turned into a space.
    val safe = excerpt.replace("&nbsp;", "")
    // Trimming happens after the split, so a piece holding only spaces becomes empty and is
    // filtered out.
    return safe.split("<br\\s*/?>".toRegex())
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .toCollection(java.util.ArrayList())
}

/**
 * Removes every tag first, then turns &nbsp; into a space and trims. For example,
 * "<b>Tax</b>&nbsp;slab " gives "Tax slab". Other entities are left as they are.
 */
fun htmlParse(html: String): String {
    // The pattern removes everything from each < up to the next >. A < with no later > stays in
    // the text.
    val text = html.replace("<[^>]*>".toRegex(), "")
    return text
        .replace("&nbsp;", " ")
        .trim()
}
