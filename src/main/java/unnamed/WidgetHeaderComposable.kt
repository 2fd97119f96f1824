/*
 * Builds the parameters for a widget header from the news item and flags, then renders it with
 * WidgetHeader. Sizes come from dimension resources and are converted to sp, and the logo height
 * comes from the item's widget height. Title and arrow visibility are derived from the three
 * boolean flags.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.resolveWidgetLogoHeight
import com.velvino.core.R

@Composable
fun WidgetHeaderComposable(newsItems: NewsItems, hideTitle: Boolean, hasTitle: Boolean, isClickable: Boolean, logoPath: String, color: Color) {
    val widgetheight = newsItems.widgetheight
    val logoHeight: Dp = resolveWidgetLogoHeight(widgetheight)
    // A hidden or missing title becomes an empty string rather than null. For example,
    // hideTitle=false with hasTitle=false gives "".
    val title: String = if (hideTitle || !hasTitle) "" else newsItems.title
    val subtitle = newsItems.subtitle ?: ""
    val ftMenuFontBold = R.font.menu_font_bold
    val ftMenuFont = R.font.menu_font
    val titleTextSize = dimensionResource(R.dimen._20ssp).value.sp
    val valueSubTitleTextSize = dimensionResource(R.dimen._11ssp).value.sp
    // The arrow shows only when the title is actually shown and the header is clickable. For
    // example, hideTitle=false, hasTitle=true and isClickable=false gives no arrow.
    val isDailyBrief: Boolean = !hideTitle && hasTitle && isClickable
    val padding = PaddingValues(horizontal = dimensionResource(R.dimen._12sdp))
    // Only a clickable header gets a click callback.
    val onMenuClick = if (isClickable) remember { ComposeCallbackLambda(11) } else null
    // Without keys, remember returns the same callback instance on every recomposition, so
    // WidgetHeader receives stable lambdas.
    val onLogoTap = remember { ComposeCallbackLambda(12) }
    val onTitleTap = remember { ComposeCallbackLambda(13) }
    // onLogoTap is passed as onShareClick and onMenuClick as onLogoClick, so logo clicks are null
    // unless the header is clickable.
    WidgetHeader(
        logoUrl = logoPath,
        logoHeight = logoHeight,
        title = title,
        description = subtitle,
        titleFontRes = ftMenuFontBold,
        descriptionFontRes = ftMenuFont,
        titleSize = titleTextSize,
        descriptionSize = valueSubTitleTextSize,
        showArrow = isDailyBrief,
        titleColor = color,
        showShareIcon = false,
        values = padding,
        onShareClick = onLogoTap,
        onTitleClick = onTitleTap,
        onLogoClick = onMenuClick,
    )
}
