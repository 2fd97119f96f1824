package com.velvino.core.ui.compose

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.ScreenshotSharer

/**
 * The header of the election story cards (bellwether, regions, demographics, margins, party-wise,
 * vote share, exit polls, strongholds): the widget icon, the story title and its excerpt, with the
 * share icon. Inside a tabtastic tab it is drawn compact, with the smaller text sizes.
 */
@Composable
fun StoryWidgetHeader(
    mainItem: NewsItems,
    isFromTabtastic: Boolean,
    icon: String?,
    headerColor: Color,
    excerptColor: Color,
    onShareClick: () -> Unit,
    onMoreClick: () -> Unit
) {
    WidgetHeader(
        logoUrl = icon,
        logoHeight = resolveWidgetLogoHeight(mainItem.widgetheight, isFromTabtastic),
        title = mainItem.title ?: "",
        description = mainItem.detailExcerpt ?: "",
        titleFontRes = R.font.menu_font_bold,
        descriptionFontRes = R.font.menu_font,
        titleSize = dimensionResource(if (isFromTabtastic) R.dimen._14ssp else R.dimen._20ssp).value.sp,
        descriptionSize = dimensionResource(if (isFromTabtastic) R.dimen._10ssp else R.dimen._11ssp).value.sp,
        titleColor = headerColor,
        descriptionColor = excerptColor,
        values = PaddingValues(0.dp),
        onShareClick = onShareClick,
        onTitleClick = onMoreClick
    )
}

/**
 * Shares a screenshot of an election card, titled with the navigation's title and tagged with the
 * card's name, as the stronghold card does.
 */
fun shareStoryWidgetScreenshot(view: View, navigationPos: Int, tag: String) {
    val shareCustomApiData = ConfigManager.getInstance().getCustomApiObj("share_screenshot")
    val navTitle = ConfigManager.getInstance().configuration.getNavTilte(navigationPos)
    ScreenshotSharer.shareViewScreenshot(view, view.context, shareCustomApiData, navTitle, tag)
}
