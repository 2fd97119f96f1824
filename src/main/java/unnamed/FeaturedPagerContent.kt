/*
 * Renders one page of a featured-stories pager as a fixed-width card. The page index selects an
 * item from newsItems.sublist, and the item is sorted into flags: media or not, headline,
 * spotlight, slug, bare media, and portrait poster. Those flags decide which layers are drawn
 * around the shared FeaturedCard: a compact spotlight or slug pill, a non-compact round spotlight
 * icon, a portrait title below the card, and a headline pill laid over the top edge. The layout
 * reads pagerState.currentPage and currentPageState.value while composing, so it recomposes when
 * either changes. Clicks go out through onItemClick with the whole list and page index, or through
 * onStoryClick with the single item.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil3.compose.AsyncImage
import com.velvino.core.R

/**
 * Content of one page of the featured widget pager.
 */
class FeaturedPagerContent(
    private val newsItems: com.velvino.core.config.model.NewsItems,
    private val context: android.content.Context,
    private val isCompact: Boolean,
    private val isFullWidth: Boolean,
    private val cardWidth: Dp,
    private val onItemClick: (com.velvino.core.config.model.NewsItems, Int) -> Unit,
    private val pagerState: androidx.compose.foundation.pager.PagerState,
    private val sectionName: String,
    private val sectionTag: String,
    private val titleText: String,
    private val footerText: String,
    private val pageCount: Int,
    private val onStoryClick: (com.velvino.core.config.model.NewsItems) -> Unit,
    private val currentPageState: androidx.compose.runtime.MutableState<Int>,
) : @Composable androidx.compose.foundation.pager.PagerScope.(Int) -> Unit {

    /**
     * Called by the pager once per visible page, with page as the index into newsItems.sublist.
     */
    @Composable
    override fun invoke(scope: androidx.compose.foundation.pager.PagerScope, page: Int) {
        // The pager's page count must not exceed sublist.size, because an index past the end
        // throws IndexOutOfBoundsException here.
        val item = newsItems.sublist[page]
        // Matches by substring, not by suffix, so either field can make the item media. For
        // example, an empty mediaFilePath with videourl "clip.m3u8?x=1" gives true.
        // TextUtils.isEmpty treats null as empty, so contains is reached only on non-empty
        // strings.
        val isMedia = (!android.text.TextUtils.isEmpty(item.mediaFilePath) && (item.mediaFilePath.contains(".mp4") || item.mediaFilePath.contains(".m3u8"))) || (!android.text.TextUtils.isEmpty(item.videourl) && (item.videourl.contains(".mp4") || item.videourl.contains(".m3u8")))
        // The type match ignores case, so "Headline" and "HEADLINE" both count.
        val isHeadline = !android.text.TextUtils.isEmpty(item.type) && item.type.equals("headline", ignoreCase = true)
        // The config lookup runs only for headline items. Other items get null, which makes
        // headlineTitle, headlineLogo and headlineBgColor all null.
        val customApiHeadline = if (isHeadline) {
            com.velvino.core.config.manager.ConfigManager.getInstance().getCustomApiObj("headline_title")
        } else {
            null
        }
        // An empty string becomes null here, so the overlay checks below only need to test for
        // null or empty.
        val headlineTitle = customApiHeadline?.getUrl()?.takeIf { it.isNotEmpty() }
        val headlineLogo = customApiHeadline?.let { com.velvino.core.utils.getHeadlineLogo(context, it) }
        // The overlay needs the compact layout, a headline item, a config object, and at least one
        // of title or logo. A headline with neither gets no pill and no 14dp spacer.
        val headlineOverlay = isCompact && isHeadline && customApiHeadline != null &&
                (!headlineTitle.isNullOrEmpty() || !headlineLogo.isNullOrEmpty())
        val headlineBgColor = customApiHeadline?.let { com.velvino.core.utils.getColorFromCustomApis(it, context) }
        // Headline wins over spotlight: a headline item is never flagged spotlight here, even if
        // checkIsSpotlight would accept it.
        val isSpotlight = !isHeadline && com.velvino.core.utils.checkIsSpotlight(item)
        // Slug text and colour are looked up only for items that are neither headline nor
        // spotlight; otherwise both stay "".
        val slugText = if (!isHeadline && !isSpotlight) com.velvino.core.utils.getSlugText(item) else ""
        val slugTextColor = if (!isHeadline && !isSpotlight) com.velvino.core.utils.getSlugTextColor(item) else ""
        // A slug counts only when both text and colour are non-empty.
        val slugValid = !android.text.TextUtils.isEmpty(slugText) && !android.text.TextUtils.isEmpty(slugTextColor)
        // Keyed on item, so this is recomputed only when the item changes. A non-empty excerpt
        // wins; an empty or null excerpt falls back to description; if both are empty the result
        // is null.
        val excerptOrDesc = androidx.compose.runtime.remember(item) { (item.excerpt?.takeIf { it.isNotEmpty() }) ?: (item.description?.takeIf { it.isNotEmpty() }) }
        // A media item with a title or text is shown as a regular story: clickable and without slug
        val hasTextContent = (isMedia && !android.text.TextUtils.isEmpty(item.title)) || !android.text.TextUtils.isEmpty(excerptOrDesc)
        // Bare media is media with no title, excerpt or description. Example: isMedia true, title
        // "", excerpt null and description "" give hasTextContent false and isBareMedia true, so
        // the card click is disabled.
        val isBareMedia = !hasTextContent && isMedia
        // Any text content hides the slug, even on non-media items. A plain article with an
        // excerpt and a valid slug shows no slug pill.
        val showSlug = !hasTextContent && slugValid
        // Only media items are checked for a portrait poster; non-media items pass a null url.
        val isPortraitPoster = com.velvino.core.ui.compose.rememberIsPortraitPoster(
            url = if (isMedia) {
                item.getStoryImage()
            } else {
                null
            }
        )
        // Portrait layout applies only when the card is neither compact nor full width. It then
        // turns on for a detected portrait poster or for vertical == 1.
        val isPortrait = !isCompact && !isFullWidth && (isPortraitPoster || item.vertical == 1)
        // The click handler receives the whole list plus this page index, not the item itself.
        Box(
            modifier = Modifier.width(cardWidth).clickable(enabled = !isBareMedia, onClick = { onItemClick(newsItems, page) }),
            contentAlignment = androidx.compose.ui.Alignment.TopStart
        ) {
            // Stacks, top to bottom, the optional overlay spacer, the card with its badges, and
            // the optional portrait title.
            Column(
                modifier = androidx.compose.ui.Modifier.Companion.fillMaxWidth(),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
            ) {
                // The 14dp spacer pushes the card down by half of the 28dp headline pill drawn at
                // the outer Box's top, so the pill straddles the card's top edge.
                if (headlineOverlay) {
                    Spacer(Modifier.height(14.dp))
                }
                // Badges are drawn in this Box after FeaturedCard, so they lie on top of the
                // card's top-start corner.
                Box(
                    modifier = Modifier,
                    contentAlignment = androidx.compose.ui.Alignment.TopStart
                ) {
                    // isCurrentPage compares against pagerState.currentPage, while currentPage
                    // comes from the separate MutableState. isPortraitPoster receives the combined
                    // isPortrait flag, not the raw poster check.
                    com.velvino.core.ui.compose.FeaturedCard(
                        item = item,
                        newsItems = newsItems,
                        isCurrentPage = page == pagerState.currentPage,
                        isCompact = isCompact,
                        sectionName = sectionName,
                        sectionTag = sectionTag,
                        currentPage = currentPageState.value,
                        pageIndex = page,
                        titleText = titleText,
                        footerText = footerText,
                        isPortraitPoster = isPortrait,
                        pageCount = pageCount,
                        onStoryClick = { onStoryClick(item) },
                    )
                    // In compact mode a pill is shown for a spotlight item or for a slug that
                    // survived the text-content rule; spotlight takes the first branch below.
                    if (isCompact && (isSpotlight || showSlug)) {
                        Box(
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen._8sdp),
                                top = dimensionResource(R.dimen._8sdp)
                            ).align(androidx.compose.ui.Alignment.TopStart)
                        ) {
                            // The 999dp corner radius exceeds half of any realistic pill height,
                            // so the ends are always fully round.
                            Row(
                                modifier = Modifier.clip(RoundedCornerShape(999.dp))
                                    .background(
                                        Brush.Companion.horizontalGradient(
                                            listOf(
                                                androidx.compose.ui.graphics.Color(4281477402L),
                                                androidx.compose.ui.graphics.Color(4280885527L),
                                                androidx.compose.ui.graphics.Color(4279899151L)
                                            )
                                        )
                                    )
                                    .padding(
                                        horizontal = dimensionResource(R.dimen._8sdp),
                                        vertical = dimensionResource(R.dimen._4sdp)
                                    ),
                                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start
                            ) {
                                // The else branch runs only when showSlug is true, so slugText and
                                // slugTextColor are both non-empty there.
                                if (isSpotlight) {
                                    Image(
                                        painter = androidx.compose.ui.res.painterResource(
                                            id = R.drawable.ic_premium_updated_icon
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier.size(14.dp)
                                    )
                                    Spacer(Modifier.width(6.dp))
                                    // The label's glyphs are filled with a horizontal gradient
                                    // brush instead of a solid colour.
                                    Text(
                                        text = "SPOTLIGHT",
                                        style = TextStyle(
                                            brush = Brush.Companion.horizontalGradient(
                                                listOf(
                                                    androidx.compose.ui.graphics.Color(4294956800L),
                                                    androidx.compose.ui.graphics.Color(4292453921L),
                                                    androidx.compose.ui.graphics.Color(4290282762L)
                                                )
                                            ),
                                            fontSize = androidx.compose.ui.res.dimensionResource(R.dimen._9sdp).value.sp,
                                            fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.Bold,
                                            fontFamily = androidx.compose.ui.text.font.FontFamily(
                                                androidx.compose.ui.text.font.Font(
                                                    resId = R.font.inter_bold
                                                )
                                            ),
                                            letterSpacing = 0.05.em
                                        )
                                    )
                                } else {
                                    // android.graphics.Color.parseColor throws
                                    // IllegalArgumentException for a string it cannot parse, so
                                    // slugTextColor must be a valid colour string such as
                                    // "#RRGGBB".
                                    Text(
                                        text = slugText,
                                        color = androidx.compose.ui.graphics.Color(
                                            android.graphics.Color.parseColor(
                                                slugTextColor
                                            )
                                        ),
                                        fontSize = androidx.compose.ui.res.dimensionResource(R.dimen._9sdp).value.sp,
                                        fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.Bold,
                                        fontFamily = androidx.compose.ui.text.font.FontFamily(
                                            androidx.compose.ui.text.font.Font(resId = R.font.inter_bold)
                                        ),
                                        letterSpacing = 0.05.em
                                    )
                                }
                            }
                            // The beam uses matchParentSize, so it takes the size of the pill Box,
                            // which the Row measures. Its id falls back to the page index when
                            // item.id is null.
                            if (isSpotlight) {
                                com.velvino.core.ui.compose.BorderBeam(
                                    modifier = androidx.compose.ui.Modifier.Companion.matchParentSize(),
                                    id = item.id ?: page
                                )
                            }
                        }
                    }
                    // This branch calls checkIsSpotlight directly rather than using isSpotlight,
                    // so the headline exclusion applied above does not apply to this non-compact
                    // icon.
                    if (!isCompact && com.velvino.core.utils.checkIsSpotlight(item)) {
                        // The shadow and the white background share CircleShape, so the shadow
                        // follows the 20sdp circle. The shadow comes first in the chain so it is
                        // drawn beneath the fill.
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = androidx.compose.ui.res.dimensionResource(R.dimen._8sdp),
                                    top = androidx.compose.ui.res.dimensionResource(R.dimen._8sdp)
                                )
                                .size(androidx.compose.ui.res.dimensionResource(R.dimen._20sdp))
                                .align(androidx.compose.ui.Alignment.TopStart)
                                .shadow(
                                    elevation = androidx.compose.ui.res.dimensionResource(R.dimen._5sdp),
                                    shape = androidx.compose.foundation.shape.CircleShape
                                )
                                .background(
                                    color = androidx.compose.ui.graphics.Color.Companion.White,
                                    shape = androidx.compose.foundation.shape.CircleShape
                                )
                        ) {
                            // The icon fills the whole 20sdp circle and uses the app name as its
                            // accessibility description.
                            Image(
                                painter = androidx.compose.ui.res.painterResource(
                                    id = R.drawable.ic_premium_updated_icon
                                ),
                                contentDescription = androidx.compose.ui.res.stringResource(id = R.string.app_name),
                                modifier = androidx.compose.ui.Modifier.Companion.fillMaxSize()
                            )
                        }
                    }
                }
                // The title below the card appears only in portrait layout. It is parsed as HTML
                // and cut to three lines with an ellipsis.
                if (isPortrait && !android.text.TextUtils.isEmpty(item.title)) {
                    // The title's clickable has an empty handler and no indication, so a tap on
                    // the title is consumed there. It does not reach the outer Box's onItemClick.
                    Text(
                        text = androidx.compose.ui.text.AnnotatedString.Companion.fromHtml(
                            htmlString = item.title
                        ),
                        color = androidx.compose.ui.res.colorResource(id = R.color.body_text_1),
                        fontSize = androidx.compose.ui.res.dimensionResource(R.dimen._16ssp).value.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.Normal,
                        fontFamily = androidx.compose.ui.text.font.FontFamily(
                            androidx.compose.ui.text.font.Font(
                                resId = R.font.inter_bold
                            )
                        ),
                        letterSpacing = (-0.03).em,
                        lineHeight = androidx.compose.ui.res.dimensionResource(R.dimen._24ssp).value.sp,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Companion.Ellipsis,
                        maxLines = 3,
                        modifier = Modifier.fillMaxWidth().clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = remember { {} }
                        ).padding(top = dimensionResource(R.dimen._8sdp))
                    )
                }
            }
            // The pill is a sibling of the Column inside the outer Box, so it sits over the card
            // instead of taking space in the column. zIndex 999 keeps it above the card layers.
            if (headlineOverlay) {
                Row(
                    modifier = Modifier
                        .align(androidx.compose.ui.Alignment.TopStart)
                        .padding(start = 24.dp)
                        .height(28.dp)
                        .shadow(elevation = 4.dp, shape = RoundedCornerShape(999.dp))
                        .zIndex(999f)
                        .background(
                            color = if (!headlineBgColor.isNullOrEmpty()) {
                                // An empty or null config colour falls back to Transparent. A
                                // non-empty value must parse, or parseColor throws.
                                androidx.compose.ui.graphics.Color(
                                    android.graphics.Color.parseColor(headlineBgColor)
                                )
                            } else {
                                androidx.compose.ui.graphics.Color.Companion.Transparent
                            }
                        )
                        .padding(start = 10.dp, end = 12.dp),
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start
                ) {
                    // The 12dp logo and its 5dp gap appear only when a logo URL exists, so a
                    // title-only pill starts directly after the 10dp start padding.
                    if (!headlineLogo.isNullOrEmpty()) {
                        AsyncImage(
                            model = headlineLogo,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp)
                        )
                        Spacer(Modifier.width(5.dp))
                    }
                    // The title text is the string taken from the custom API object's getUrl()
                    // value, drawn in white.
                    if (!headlineTitle.isNullOrEmpty()) {
                        Text(
                            text = headlineTitle,
                            color = androidx.compose.ui.graphics.Color.Companion.White,
                            fontSize = androidx.compose.ui.res.dimensionResource(R.dimen._12ssp).value.sp,
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.Bold,
                            fontFamily = androidx.compose.ui.text.font.FontFamily(
                                androidx.compose.ui.text.font.Font(
                                    resId = R.font.inter_bold
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
