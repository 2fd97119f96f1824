/*
 * Draws a news widget made of a header (a logo or a title line), a sideways-paged list of its
 * sub-stories three to a page, an optional "see all" pill and a divider. SwipeListWidget works out
 * colours and background from the widget item and the optional navigation, splits the sublist into
 * pages and hands each page to SwipeListPage, which draws one SwipeListStoryRow per story. A row
 * picks its thumbnail, slug pill, title and dateline from the story's fields. A click on a row
 * carries its index within the page back up, where it becomes an index into the whole sublist.
 * bindSwipeListWidget hosts all of this in a ComposeView and adapts the Java-style callbacks.
 */
package com.velvino.core.ui.compose

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware

import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.ViewUtils
import com.velvino.core.utils.checkIsNewsItemOpinion
import com.velvino.core.utils.checkIsSpotlight
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getSectionFontColor
import com.velvino.core.utils.getSlugText
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.htmlAnnotated

/** Corner radius of the slug pill, in pixels. */
private const val SLUG_PILL_CORNER_RADIUS_PX: Float = 10f

/**
 * Stories per page, used both to chunk the sublist and to map a row click back to a sublist index:
 * page 1, row 2 gives 1 * 3 + 2 = 5. The mapping holds because chunked keeps order and only the
 * last page can be short.
 */
private const val SWIPE_LIST_PAGE_SIZE = 3
/**
 * Used as the pager's horizontal content padding and, when there is only one page, subtracted once
 * for each side from the screen width.
 */
private val SWIPE_LIST_PAGE_GUTTER: Dp = 10.dp
/**
 * A fixed pill fill that ignores both the theme and the widget's colours.
 */
private val SLUG_PILL_COLOR = Color(0xFFE21B22)

/**
 * Title colour priority is the section font colour, then the widget text colour, then a resource
 * colour. The section colour counts only when navigation supplies both its background and font
 * colours. If a chosen hex fails to parse, the next string is not tried and the resource colour is
 * used. A widget background of its own wins over the premium spotlight colour, and otherwise the
 * background is transparent.
 */
@Composable
fun SwipeListWidget(
  newsItem: NewsItems,
  navigation: Navigation? = null,
  isFromPremiumSection: Boolean = false,
  onWidgetHeaderClick: () -> Unit = {},
  onSeeAllClick: () -> Unit = {},
  onSwipeListStoryClick: (Int) -> Unit = {},
) {
    val context = LocalContext.current

  // A null sublist is treated as empty, so the pager block below is skipped entirely.
  val stories = newsItem.sublist ?: emptyList()
    // An empty logo string becomes null, so later checks only need to test for null.
    val logoUrl = getWidgetLogo(context, newsItem).takeIf { !it.isNullOrEmpty() }
    // The text title is used only when there is no logo, so the header shows either a logo or a
    // title, never both.
    val watermarkLabel = if (logoUrl.isNullOrEmpty() && !newsItem.title.isNullOrEmpty()) {
        newsItem.title!!
    } else {
        null
    }
    // A section link gates the header arrow, header and logo clicks, and the see-all pill.
    val hasSectionLink = !newsItem.sectionlink.isNullOrEmpty()
    val defaultSectionTitleColor = getTextColorForWidget(newsItem, context)
    val widgetBgHex = getBgColorForWidget(newsItem, context)
    val hasWidgetBg = !widgetBgHex.isNullOrEmpty()
    // Navigation styling applies only when both section colours are present. With one of them
    // missing, navigation is ignored here.
    val sectionStyleNav = navigation?.takeIf {
        !it.sectionbgcolor.isNullOrEmpty() && !it.sectionfontcolor.isNullOrEmpty()
    }
    val sectionFontColor = sectionStyleNav?.let { getSectionFontColor(it) }
    // Example: a section font colour "zz" is not null, so the widget text colour is never tried,
    // and "zz" fails to parse, so R.color.widget_title_header is used.
    val titleTextColor = (sectionFontColor ?: defaultSectionTitleColor)
      ?.toComposeColorOrNull()
        ?: colorResource(R.color.widget_title_header)
    // Stories use the section font colour only when the widget has no background of its own.
    val storyTextColorHex = if (!hasWidgetBg && sectionFontColor != null) {
        sectionFontColor
    } else {
        defaultSectionTitleColor
    }
    // An unparsable widget background falls back to transparent. It does not fall through to the
    // premium spotlight colour.
    val resolvedWidgetBackground = when {
        hasWidgetBg -> widgetBgHex?.toComposeColorOrNull()
            ?: Color.Transparent

        isFromPremiumSection -> Color(
            ConfigManager.getInstance().getSpotlightColor(context),
        )

        else -> Color.Transparent
    }
    // The divider appears only on a plain widget, one with no background of its own and not in the
    // premium section.
    val showHorizontalRule = !hasWidgetBg && !isFromPremiumSection

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(resolvedWidgetBackground)
            .padding(bottom = 10.dp),
    ) {
        // onLogoClick stays null unless there is a logo and a section link. A non-null logoUrl is
        // already non-empty, so in practice that takeIf tests only hasSectionLink.
        WidgetHeader(
            logoUrl = logoUrl,
            logoHeight = if (logoUrl != null) resolveWidgetLogoHeight(newsItem.widgetheight) else null,
            title = watermarkLabel.orEmpty(),
            description = if (watermarkLabel != null) newsItem.subtitle ?: "" else "",
            titleFontRes = R.font.menu_font_bold,
            descriptionFontRes = R.font.menu_font,
            titleSize = dimensionResource(R.dimen._20ssp).value.sp,
            descriptionSize = dimensionResource(R.dimen._11ssp).value.sp,
        showArrow = watermarkLabel != null && hasSectionLink,
        showShareIcon = false,
        titleColor = titleTextColor,
            onShareClick = {},
            values = PaddingValues(
                horizontal = dimensionResource(R.dimen._12sdp),
                vertical = 0.dp,
            ),
            onTitleClick = {
                if (watermarkLabel != null && hasSectionLink) {
                    // Without a text title or a section link, a tap on the title does nothing.
                    onWidgetHeaderClick()
                }
            },
            onLogoClick = logoUrl.takeIf { !it.isNullOrEmpty() && hasSectionLink }?.let { onWidgetHeaderClick },
        )

        if (stories.isNotEmpty()) {
            // The chunking is redone only when the stories list changes. For example, 7 stories
            // give pages of 3, 3 and 1.
            val chunkedList = remember(stories) { stories.chunked(SWIPE_LIST_PAGE_SIZE) }
            val configuration = LocalConfiguration.current
            // With several pages, each page is 90% of the screen width. On a 400dp screen that is
            // 360dp, leaving room beside it within the gutter. A single page fills the screen
            // minus both gutters: 400 − 20 = 380dp.
            val pageWidth = if (chunkedList.size > 1) {
                (configuration.screenWidthDp.dp * 0.9f)
            } else {
                (configuration.screenWidthDp.dp) - (SWIPE_LIST_PAGE_GUTTER * 2)
            }
            // Keying on newsItem gives a different widget fresh pager state at page 0 instead of
            // reusing the scroll position of the previous one.
            val pagerState = key(newsItem) {
                rememberPagerState(pageCount = { chunkedList.size })
            }

            // UniformHeightPager receives a second renderer of each page through itemContent, with
            // clicks ignored and the live-blog check off. The real, clickable pages come from the
            // HorizontalPager in content.
            UniformHeightPager(
                count = chunkedList.size,
                pageWidth = pageWidth,
                modifier = Modifier
                    .fillMaxWidth(),
                itemContent = { index ->
                    SwipeListPage(
                        stories = chunkedList[index],
                        sectionName = newsItem.title,
                        storyTextColorHex = storyTextColorHex,
                        isLiveBlogCheckEnabled = false,
                        onStoryClick = {},
                    )
                },
                content = {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(
                            horizontal = SWIPE_LIST_PAGE_GUTTER,
                        ),
                        pageSize = PageSize.Fixed(pageWidth),
                        verticalAlignment = Alignment.Top,
                    ) { pageIndex ->
                        SwipeListPage(
                            stories = chunkedList[pageIndex],
                            sectionName = newsItem.title,
                            storyTextColorHex = storyTextColorHex,
                            isLiveBlogCheckEnabled = hasWidgetBg,
                            onStoryClick = { onSwipeListStoryClick(pageIndex * SWIPE_LIST_PAGE_SIZE + it) },
                        )
                    }
                },
            )
        }
        // Both a section link and non-empty moretext are required, so SeeAllPill's fallback string
        // is never reached from this call.
        if (hasSectionLink) {
            val moreText = newsItem.moretext ?: ""
            if (moreText.isNotEmpty()) {
                SeeAllPill(moreText = moreText, onSeeAllClick = onSeeAllClick)
            }
        }
        if (showHorizontalRule) {
            HorizontalDivider(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = dimensionResource(R.dimen.margin_20),
                    end = 16.dp,
                ),
                thickness = 0.5.dp,
                color = colorResource(R.color.stories_separator_color_redesign),
            )
        }
    }
}

/**
 * Draws nothing when the content URL is null or empty. Otherwise it hosts a FrameLayout that fills
 * its parent. The factory and release lambdas are remembered once, so AndroidView gets stable
 * instances. The update lambda is rebuilt whenever either URL changes.
 */
@Composable
private fun InlineStoryVideo(
  contentUrl: String?,
  thumbUrl: String?,
  modifier: Modifier = Modifier,
) {
  if (contentUrl.isNullOrEmpty()) return
  val factory = remember {
    { context: Context ->
      FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT,
        )
      }
    }
  }
  val release = remember {
    { _: View ->
    }
  }
  val update = remember(contentUrl, thumbUrl) {
    { _: View ->
    }
  }
  AndroidView(factory = factory, modifier = modifier, onRelease = release, update = update)
}

/**
 * Sets [SwipeListWidget] as the content of an XML-hosted [ComposeView].
 */
fun bindSwipeListWidget(
  composeView: ComposeView,
  newsItem: NewsItems,
  navigation: Navigation?,
  isFromPremiumSection: Boolean,
  onTitleClick: Runnable?,
  onSeeAllClick: Runnable?,
  onItemClick: BaseFragment.OnTrendingItemClickListner?,
) {
  // Each call replaces the ComposeView's earlier content. A null Runnable or listener makes that
  // click a no-op. An item click passes the index across the whole sublist together with the full
  // sublist.
  composeView.setContent {
    SwipeListWidget(
      newsItem,
      navigation,
      isFromPremiumSection,
      { onTitleClick?.run() },
      { onSeeAllClick?.run() },
      { position -> onItemClick?.onTrendingItemClciked(position, newsItem.sublist) },
    )
  }
}

/**
 * The modifier order matters. The top padding sits outside the clipped, tinted pill, while the
 * inner padding comes after clickable, so the whole visible pill is the touch target.
 */
@Composable
private fun ColumnScope.SeeAllPill(moreText: String?, onSeeAllClick: () -> Unit) {
    val view = LocalView.current
    // A null or empty text falls back to the localized "see all" string.
    val displayText = moreText?.takeIf { it.isNotEmpty() }
        ?: stringResource(R.string.txt_see_all)
  val seeAllColor = colorResource(R.color.color_see_all)
  val fontFamily = FontFamily(Font(resId = R.font.menu_font_bold, weight = FontWeight.Bold))
  val fontSizeSp = dimensionResource(R.dimen.text_size_small).value
        .sp

    Text(
        text = displayText,
        color = seeAllColor,
        fontSize = fontSizeSp,
        fontFamily = fontFamily,
    modifier = Modifier
      .padding(top = 6.dp)
      .align(Alignment.CenterHorizontally)
      .clip(RoundedCornerShape(8.dp))
      .background((colorResource(R.color.navigation_item_bg_selector)))
            .clickable(
                onClick = remember(view, onSeeAllClick) {
                    {
                        // Haptic feedback fires before the callback, so it still happens if the
                        // callback navigates away.
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        onSeeAllClick()
                    }
                },
            )
            .padding(
        horizontal = dimensionResource(R.dimen.pob_dimen_15dp),
        vertical = dimensionResource(R.dimen.pob_dimen_5dp),
      ),
    )
}

/**
 * The label is derived once per story. An empty slug hides the pill. A spotlight story shows
 * "SPOTLIGHT" instead of its slug, but only when it has a slug at all.
 */
@Composable
private fun StorySlugPill(story: NewsItems) {
  val label = remember(story) {
    val slug = getSlugText(story)
    when {
      slug.isEmpty() -> ""
      checkIsSpotlight(story) -> "SPOTLIGHT"
      else -> slug
    }
  }
    if (label.isEmpty()) return
      // The radius is fixed in pixels and converted to dp, so its physical size changes with
      // density. For example, at density 2.5 the 10px radius becomes 4dp.
      val pillRadiusDp = with(LocalDensity.current) { SLUG_PILL_CORNER_RADIUS_PX.toDp() }
    val slugPillPaddingHorizontal = dimensionResource(R.dimen._5sdp)
    val slugPillPaddingVertical = dimensionResource(R.dimen._2sdp)
    val slugTextSizeSp = dimensionResource(R.dimen.slug_text_size).value.sp
  val slugTextColor = colorResource(R.color.white)
  val slugFontFamily = FontFamily(Font(resId = R.font.menu_font_bold, weight = FontWeight.Bold))
    Text(
    text = label,
        color = slugTextColor,
        fontSize = slugTextSizeSp,
        fontFamily = slugFontFamily,
    modifier = Modifier
      .padding(bottom = 4.dp)
      .clip(RoundedCornerShape(pillRadiusDp))
      .background(SLUG_PILL_COLOR)
            .padding(
        horizontal = slugPillPaddingHorizontal,
        vertical = slugPillPaddingVertical,
      ),
    )
}

/**
 * Square story thumbnail: inline video, image or placeholder, with an optional premium badge.
 */
@Composable
private fun StoryThumbnail(
  story: NewsItems,
  imageUrl: String?,
  showImage: Boolean,
  isTypeVideo: Boolean,
  showVideo: Boolean,
  showExclusiveBadge: Boolean,
  isGamesSection: Boolean,
) {
  val context = LocalContext.current
  // The box stays 70dp square and clipped even when nothing is drawn inside it.
  val thumbSize = 70.dp
    Box(
    modifier = Modifier
      .size(thumbSize)
            .clip(RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // In the games section the box is left empty, with no image and no badge, yet it still
        // takes up its space in the row.
        if (!isGamesSection) {
            when {
                // Video is used only when a playable URL exists and the network is on. When
                // offline, a video story falls through to the plain image branch with its
                // placeholder.
                showVideo && NetworkUtil.isInternetOn(context) -> {
                    InlineStoryVideo(
                        contentUrl = story.videourl,
                        thumbUrl = story.thumb_image,
                        modifier = Modifier.matchParentSize(),
                    )
                }

                // Neither a video nor an image, so the box stays empty.
                !showVideo && !showImage -> Unit
                // The caller passes its "mtype" flag as isTypeVideo. Such items get a cropped copy
                // at 40% alpha behind a fitted copy, so the letterbox area is filled with the same
                // picture.
                !showVideo && isTypeVideo && showImage -> {
                    AsyncImage(
                        model = ImageRequest.Builder(context).data(imageUrl).allowHardware(false).build(),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop,
                        alpha = 0.4f,
                    )
                    AsyncImage(
                        model = ImageRequest.Builder(context).data(imageUrl).allowHardware(false).build(),
                        contentDescription = story.title,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Fit,
                    )
                }

                else -> {
                    // The same placeholder drawable is used while loading and on error.
                    AsyncImage(
                        model = ImageRequest.Builder(context).data(imageUrl).allowHardware(false).build(),
                        contentDescription = story.title,
                        modifier = Modifier.matchParentSize(),
                        placeholder = painterResource(R.drawable.ic_place_holder),
                        error = painterResource(R.drawable.ic_place_holder),
                        contentScale = ContentScale.FillBounds,
                    )
                }
            }
            // The badge is drawn last, so it sits over the bottom-right corner of whatever image
            // was drawn.
            if (showExclusiveBadge) {
                Icon(
                    painter = painterResource(R.drawable.ic_premium_updated_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 5.dp, bottom = 5.dp)
                        .size(24.dp),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

/**
 * Each row reports its index within this page only, 0 up to at most 2. The caller adds the page
 * offset.
 */
@Composable
fun SwipeListPage(
  stories: List<NewsItems>,
  sectionName: String?,
  storyTextColorHex: String?,
  isLiveBlogCheckEnabled: Boolean,
  onStoryClick: (Int) -> Unit,
  modifier: Modifier = Modifier,
  isGamesSection: Boolean = false,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        stories.forEachIndexed { index, story ->
            SwipeListStoryRow(
                story = story,
                sectionName = sectionName,
                onStoryClick = { onStoryClick(index) },
                storyTextColorHex = storyTextColorHex,
                isGamesSection = isGamesSection,
                isLiveBlogCheckEnabled = isLiveBlogCheckEnabled,
            )
        }
    }
}

@Composable
fun SwipeListStoryRow(
  story: NewsItems,
  sectionName: String?,
  onStoryClick: () -> Unit,
  storyTextColorHex: String?,
  isGamesSection: Boolean,
  isLiveBlogCheckEnabled: Boolean,
) {
  val context = LocalContext.current
    // The live-blog lookup runs only when the caller enables it, outside the games section, and
    // for stories that have an id.
    val isFromLiveBlog = isLiveBlogCheckEnabled && !isGamesSection && !story.id.isNullOrEmpty()
    // The dot starts false and the lookup runs in a coroutine that restarts when the story id or
    // the flag changes, so the first frame always uses the normal colours.
    val showLiveBlogDot by produceState(initialValue = false, key1 = story.id, key2 = isFromLiveBlog) {
        if (isFromLiveBlog) {
            value = ViewUtils
                .isLiveBlogActive(context, story.id, story.liveblog_status)
        }
    }
  val defaultTextColor = colorResource(R.color.body_text_3)
  val isSpotlight = checkIsSpotlight(story)
    // Video stories use the media thumbnail. Opinion stories prefer story_image and fall back to
    // thumb_image when it is empty. All other stories use thumb_image.
    val imageUrl = remember(story) {
        when {
            story.type.equals("video", ignoreCase = true) ->
                story.getMediaThumbnail()

            checkIsNewsItemOpinion(story) ->
                story.story_image?.takeIf { it.isNotEmpty() } ?: story.thumb_image

            else -> story.thumb_image
        }
    }
  val showImage = imageUrl.isNullOrEmpty() == false
  val isTypeMType = story.type.equals("mtype", ignoreCase = true)
  // This is a plain substring test, so "clip.m3u8?t=1" counts as playable.
  val hasPlayableVideoUrl = story.videourl?.let { url ->
    url.isNotEmpty() && (url.contains(".mp4") || url.contains(".m3u8"))
  } ?: false
  // A playable video always gets a thumbnail. Otherwise the two false branches both come down to
  // an empty imageUrl, whatever the type, so a story with no image and no playable video has its
  // text take the full width.
  val showThumbnail = when {
    hasPlayableVideoUrl -> true
    imageUrl.isNullOrEmpty() && !isTypeMType -> false
    isTypeMType && imageUrl.isNullOrEmpty() -> false
    else -> true
    }
    val onClick = remember(story, context, onStoryClick) {
        {
            onStoryClick()
        }
    }

  Column(modifier = Modifier.fillMaxWidth()) {
    // Padding comes after clickable, so the padded margin of the row also responds to taps.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
     verticalAlignment = Alignment.Top,

    ) {
            if (showThumbnail) {
        // isTypeVideo receives the "mtype" flag, not the "video" type. showVideo receives the
        // playable-URL flag.
        StoryThumbnail(
            story = story,
            imageUrl = imageUrl,
                    showImage = showImage,
                    isTypeVideo = isTypeMType,
                    showVideo = hasPlayableVideoUrl,
            showExclusiveBadge = isSpotlight,
            isGamesSection = isGamesSection,
        )
            }
      // The weight gives the text all the width left after the thumbnail and the 8dp gap.
      Column(
        modifier = Modifier
          .weight(1f)
      ) {

        StorySlugPill(story)

        // A null or empty title leaves the title row empty, while the slug pill and the dateline
        // still show.
        val titleText = story.title.takeIf { !it.isNullOrEmpty() }
        Row(
          verticalAlignment = Alignment.Top
        ) {

          if (titleText != null) {
            // Spotlight stories without an image get an inline icon before the title.
            val showSpotlightIcon = !showImage && isSpotlight
            // The icon is sized to the title's own font size, so it lines up with the text.
            val spotlightIconSize = dimensionResource(R.dimen._12ssp).value.sp
            val titleAnnotated = buildAnnotatedString {
              if (showSpotlightIcon) {
                // The id must match the key of the inlineContent map below, otherwise the
                // placeholder has nothing to draw.
                appendInlineContent("spotlight_icon", "\ufffd")
                append(' ')
              }
              append(htmlAnnotated(titleText))
            }
            // The map is rebuilt only when the icon flag or its size changes.
            val inlineContent = remember(showSpotlightIcon, spotlightIconSize) {
              if (!showSpotlightIcon) {
                emptyMap()
              } else {
                mapOf(
                  "spotlight_icon" to InlineTextContent(
                    Placeholder(spotlightIconSize, spotlightIconSize, PlaceholderVerticalAlign.Center),
                  ) {
                    Icon(
                      painter = painterResource(R.drawable.ic_premium_updated_icon),
                      contentDescription = null,
                      modifier = Modifier.fillMaxSize(),
                      tint = Color.Unspecified,
                    )
                  },
                )
              }
            }
            // An active live blog overrides the widget colour with the default body colour. The
            // dateline below follows the same rule.
            val titleColor = if (showLiveBlogDot) {
              defaultTextColor
            } else {
              storyTextColorHex?.toComposeColorOrNull()
                ?: colorResource(R.color.home_listing_title)
            }
            Text(
              text = titleAnnotated,
              color = titleColor,
              fontSize = dimensionResource(R.dimen._12ssp).value.sp,
              fontFamily = FontFamily(Font(resId = R.font.headline_font_semibold, weight = FontWeight.SemiBold)),
              lineHeight = dimensionResource(R.dimen._16ssp).value.sp,
              overflow = TextOverflow.Ellipsis,
              maxLines = 4,
              inlineContent = inlineContent,
            )
          }

        }
                // Kotlin's null-aware equals returns false for a null sectionName, so the dateline
                // is still shown in that case.
                if (!sectionName.equals("games", ignoreCase = true)) {
                    // A non-empty tb text replaces the relative publish time. Its colour comes
                    // from tc, and an empty or unparsable value falls back to the dateline colour.
                    val textBackground = story.nodes?.stype?.tb
          if (!textBackground.isNullOrEmpty()) {
            val textBackgroundColor = if (showLiveBlogDot) {
              defaultTextColor
            } else {
              story.nodes?.stype?.tc
                ?.takeIf { it.isNotEmpty() }
                ?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
                ?: colorResource(R.color.news_listing_dateline)
            }
            Text(
              text = textBackground,
              modifier = Modifier.padding(top = 2.dp),
              color = textBackgroundColor,
              fontSize = dimensionResource(R.dimen.news_listing_subeline).value.sp,
              fontFamily = FontFamily(Font(R.font.menu_font)),
            )
          } else {
            // Without a publish date, no time line is drawn.
            val relativeTime = story.getPubDatePublishDate()?.let { date ->
              TimeUtils.getRelativeTime(context, date.time)
            }
            relativeTime?.let { time ->
              val timeColor = if (showLiveBlogDot) {
                defaultTextColor
              } else {
                colorResource(R.color.news_listing_dateline)
              }
              Text(
                text = time,
                modifier = Modifier.padding(top = 2.dp),
                color = timeColor,
                fontSize = dimensionResource(R.dimen.news_listing_subeline).value.sp,
                fontFamily = FontFamily(Font(R.font.menu_font)),
              )
            }
          }
        }
      }
    }
    // The zero-size spacer adds 16dp of vertical gap below each row, 8dp above it and 8dp below.
    Spacer(Modifier
      .padding(vertical = 8.dp))
  }
}

/**
 * An empty string, or any exception thrown by toComposeColor, yields null, so callers can chain a
 * fallback with the Elvis operator.
 */
fun String.toComposeColorOrNull(): Color? =
    takeIf { it.isNotEmpty() }
        ?.let { runCatching { it.toComposeColor() }.getOrNull() }
