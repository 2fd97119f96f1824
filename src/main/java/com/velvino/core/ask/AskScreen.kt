/*
 * Builds the Compose UI of a bottom-sheet chat screen where a user asks questions and reads
 * answers as they stream in. AskScreen is the entry point: it takes an AskUiState owned by the
 * caller and sends every user action back out through callbacks, keeping no chat data of its own.
 * The screen stacks a draggable header, then a body, then either a login bar or the composer. The
 * body shows either a landing view of suggested questions grouped into category tabs, or a
 * LazyColumn of AskTurn items. Local state is limited to the composer text, the selected tab and
 * the list scroll position, which animateScrollToBottom drives when the message count changes or
 * the scroll-down button is tapped.
 */
package com.velvino.core.ask

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.velvino.core.R
import kotlinx.coroutines.launch

/**
 * Lowest valid position in the category list; AskCategoryTabs compares a looked-up index against
 * it, so the -1 that indexOf gives for a missing or null selection never starts a scroll.
 */
const val INITIAL_INDEX = 0

/**
 * One tappable suggestion line: a small tinted sparkle icon followed by the question text, with
 * the whole full-width row as the click target; used both for landing suggestions and for
 * follow-up questions under an answer.
 */
@Composable
private fun AskSuggestionRow(
    question: String,
    colors: AskColors,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The row aligns children to the top, so the 3dp top padding lowers the 14dp icon to sit
        // beside the first line of a wrapped question instead of against the row edge.
        Image(
            painter = painterResource(R.drawable.ic_ask_sparkle),
            contentDescription = null,
            modifier = Modifier.padding(top = 3.dp).size(14.dp),
            colorFilter = ColorFilter.tint(colors.secondaryText),
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives the text the remaining width so long questions wrap inside the row
        // instead of widening it.
        Text(
            text = question,
            color = colors.answerText,
            fontSize = 15.sp,
            lineHeight = 22.sp,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Horizontal strip of category labels; the selected one is drawn in the accent colour, and tapping
 * any label reports it through onClick while the selection itself stays with the caller.
 */
@Composable
private fun AskCategoryTabs(
    categories: List<String>,
    selected: String?,
    colors: AskColors,
    onClick: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    // Keyed on selected, so the effect restarts and scrolls the strip each time the selection
    // changes. For categories [News, Sport, Tech] with Tech selected, indexOf gives 2 and the
    // strip animates to item 2; a null selection or a label not in the list yields -1 and nothing
    // scrolls.
    LaunchedEffect(selected) {
        val index = selected?.let { categories.indexOf(it) } ?: -1
        if (index >= INITIAL_INDEX) listState.animateScrollToItem(index)
    }
    LazyRow(state = listState) {
        items(categories) { category ->
            Text(
                text = category,
                color = if (category == selected) colors.accent else colors.secondaryText,
                fontSize = 14.sp,
                modifier = Modifier.clickable { onClick(category) }.padding(8.dp),
            )
        }
    }
}

/**
 * Sheet header made of a drag handle bar, then the bot logo or a fallback title, and a close
 * button at the far end. The scrollable state's lambda reports 0f consumed, so every vertical drag
 * delta is left over for the nested-scroll connection above it.
 */
@Composable
private fun AskHeader(
    title: String?,
    colors: AskColors,
    onClose: () -> Unit,
) {
    // Drags on the header are handed to the hosting view through nested-scroll interop.
    Column(
        modifier =
            Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .scrollable(rememberScrollableState { 0f }, Orientation.Vertical),
    ) {
        // Sheet drag handle
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A 36 by 4dp bar clipped to a circle shape, which fully rounds its short ends.
            Box(
                modifier =
                    Modifier
                        .width(36.dp)
                        .height(4.dp)
                        .clip(CircleShape)
                        .background(colors.divider),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 10.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Logo image, or a text title when no logo is set
            if (!title.isNullOrBlank()) {
                // The title parameter is used as the image model, so a non-blank value is loaded
                // as a remote image by Coil; a null or blank value falls back to the text title.
                AsyncImage(
                    model = title,
                    contentDescription = null,
                    modifier = Modifier,
                    contentScale = ContentScale.Fit,
                )
            } else {
                Text(
                    text = "Newsdesk Assistant",
                    color = colors.questionText,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The weighted spacer takes all free width, pinning the close button to the end of the
            // row whatever the logo's size.
            Spacer(Modifier.weight(1f))
            // Close button
            Box(
                modifier =
                    Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onClose),
                contentAlignment = Alignment.Center,
            ) {
                // The 24dp icon sits inside a 36dp circular touch target.
                Image(
                    painter = painterResource(R.drawable.ic_ask_close),
                    contentDescription = "Close",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(colors.secondaryText),
                )
            }
        }
    }
}

/**
 * Landing view shown instead of the message list: a greeting title and, when suggestions exist,
 * category tabs with the chosen category's questions listed beneath.
 */
@Composable
private fun AskLanding(
    title: String,
    suggestions: Map<String, List<String>>,
    colors: AskColors,
    onSuggestionClick: (String) -> Unit,
) {
    // remember compares keys by equality, so the category list is rebuilt only when a suggestions
    // map that is not equal to the previous one arrives.
    val categories = remember(suggestions) { suggestions.keys.toList() }
    // Keyed on categories: if a new map brings an equal key list, the current tab survives;
    // otherwise the selection resets to the first category, or to null for an empty map.
    val selected = remember(categories) { mutableStateOf(categories.firstOrNull()) }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = colors.questionText,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp,
        )
        // With no categories the landing view shows only the title, and the tab strip and its
        // spacers are skipped.
        if (categories.isNotEmpty()) {
            Spacer(Modifier.height(20.dp))
            AskCategoryTabs(categories, selected.value, colors) { selected.value = it }
            Spacer(Modifier.height(14.dp))
            // Looks up the current tab's questions; a null selection or missing key gives an empty
            // list, so no rows are drawn.
            val items = suggestions[selected.value] ?: emptyList()
            items.forEach { item ->
                AskSuggestionRow(
                    question = item,
                    colors = colors,
                    onClick = { onSuggestionClick(item) },
                )
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Bar shown in place of the composer when login is required; it keeps no state and reports the
 * button tap through onLogin.
 */
@Composable
private fun AskLoginBar(
    colors: AskColors,
    onLogin: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "Please log in to continue.",
            color = colors.answerText,
            fontSize = 14.sp,
            modifier = Modifier.weight(1f),
        )
        Spacer(Modifier.width(12.dp))
        // Modifier order matters here: clip and background shape the pill first, clickable then
        // covers the whole pill, and the last padding sits inside it around the label.
        Text(
            text = "Login",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            modifier =
                Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(colors.accent)
                    .clickable(onClick = onLogin)
                    .padding(horizontal = 18.dp, vertical = 9.dp),
        )
    }
}

/**
 * One exchange in the chat, drawn top to bottom. It shows an attachment preview, the question
 * bubble, a live status line, the answer, any warning or error, related content, copy and
 * regenerate actions, and follow-up questions. Each section appears only when its data is present.
 */
@Composable
private fun AskTurn(
    message: AskMessage,
    colors: AskColors,
    isLast: Boolean,
    onArticleClick: (AskArticle) -> Unit,
    onAttachmentClick: (AskAttachment) -> Unit,
    onSuggestion: (String) -> Unit,
    onFollowUp: (String) -> Unit,
    onCopy: (AskMessage) -> Unit,
    onRegenerate: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // in-chat details card with thumbnail + title. The skeleton
        // placeholder shows while the preview is being fetched.
        if (message.attachmentPending) {
            // The pending flag wins over the attachment value: while it is set the skeleton is
            // shown even if an attachment is already present.
            AskAttachmentSkeleton(colors)
            Spacer(Modifier.height(10.dp))
        } else {
            message.attachment?.let { attachment ->
                AskAttachmentCard(
                    attachment = attachment,
                    colors = colors,
                    onClick = { onAttachmentClick(attachment) },
                )
                Spacer(Modifier.height(10.dp))
            }
        }
        // Question bubble, aligned to the end
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            Text(
                text = message.question,
                color = colors.questionText,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 22.sp,
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(14.dp))
                        .background(colors.questionBubble, RoundedCornerShape(14.dp))
                        .padding(horizontal = 14.dp, vertical = 10.dp),
            )
        }
        Spacer(Modifier.height(12.dp))
        // Status indicator
        message.statusText?.let { status ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // An indeterminate spinner sits beside the status text, so the pair reads as work
                // in progress for as long as statusText is non-null.
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp),
                    color = colors.accent,
                    strokeWidth = 2.dp,
                )
                Spacer(Modifier.width(10.dp))
                Text(text = status, color = colors.secondaryText, fontSize = 13.sp)
            }
            Spacer(Modifier.height(8.dp))
        }
        // A blank answer draws no markdown view; links tapped inside the answer are passed to
        // onSuggestion.
        if (message.answer.isNotBlank()) {
            AskMarkdownText(
                markdown = message.answer,
                colors = colors,
                onLinkClick = onSuggestion,
            )
        }
        message.warning?.let { warning ->
            Spacer(Modifier.height(10.dp))
            Text(
                text = warning,
                color = colors.answerText,
                fontSize = 13.sp,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(colors.warningBackground)
                        .padding(10.dp),
            )
        }
        message.error?.let { error ->
            Spacer(Modifier.height(10.dp))
            Text(text = error, color = colors.errorText, fontSize = 13.sp)
        }
        // Articles and videos are merged into one row, articles first, and the panel appears if
        // either list has entries.
        if (message.relatedArticles.isNotEmpty() || message.relatedVideos.isNotEmpty()) {
            Spacer(Modifier.height(16.dp))
            AskRelatedContent(message.relatedArticles + message.relatedVideos, colors, onArticleClick)
        }
        // Copy and regenerate appear only under the final turn, and only once its answer has
        // stopped streaming and holds text, so earlier turns never offer them.
        if (isLast && !message.isStreaming && message.answer.isNotBlank()) {
            Spacer(Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                AskIconAction(R.drawable.ic_ask_copy, "Copy answer", colors) { onCopy(message) }
                Spacer(Modifier.width(6.dp))
                AskIconAction(R.drawable.ic_ask_refresh, "Regenerate answer", colors, onRegenerate)
            }
        }
        // Follow-ups stay hidden while the answer streams; each tap sends that question's text to
        // onFollowUp.
        if (message.followUpQuestions.isNotEmpty() && !message.isStreaming) {
            Spacer(Modifier.height(14.dp))
            Text(
                text = "Follow-ups",
                color = colors.questionText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(10.dp))
            message.followUpQuestions.forEach {
                AskSuggestionRow(question = it, colors = colors, onClick = { onFollowUp(it) })
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Rounded, translucent panel with a heading and a horizontally scrolling row of AskArticleCard
 * tiles.
 */
@Composable
private fun AskRelatedContent(
    articles: List<AskArticle>,
    colors: AskColors,
    onArticleClick: (AskArticle) -> Unit,
) {
    // The two bottom paddings add up: the panel has 12dp above the heading and 12 plus 2, so 14dp,
    // below the card row.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(RELATED_PANEL_RADIUS))
                .background(colors.surface.copy(alpha = 0.55f))
                .padding(vertical = 12.dp)
                .padding(bottom = 2.dp),
    ) {
        Text(
            text = "Related Content",
            color = colors.questionText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = RELATED_PANEL_PADDING),
        )
        Spacer(Modifier.height(10.dp))
        // contentPadding insets the first and last card by the panel padding while still letting
        // cards scroll right to the panel edges.
        LazyRow(
            contentPadding = PaddingValues(horizontal = RELATED_PANEL_PADDING),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(articles) { article -> AskArticleCard(article, colors) { onArticleClick(article) } }
        }
    }
}

/**
 * Fixed 156 by 105dp tile that layers the cropped thumbnail, a darkening gradient, the title and
 * optional date at the bottom left, and for videos a centred play badge and a duration label. The
 * HTML title is parsed into an AnnotatedString once per distinct title string.
 */
@Composable
internal fun AskArticleCard(
    article: AskArticle,
    colors: AskColors,
    onClick: () -> Unit,
) {
    // Image card with the title and publish date overlaid at the bottom
    val title = remember(article.title) { AnnotatedString.fromHtml(article.title) }
    // The skeleton colour under the image is what shows while the thumbnail is still loading.
    Box(
        modifier =
            Modifier
                .size(156.dp, 105.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colors.skeleton)
                .clickable(onClick = onClick),
    ) {
        AsyncImage(
            model = article.imageThumbnail,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )
        // Dark overlay with a gradient towards the bottom for text legibility
        Box(
            modifier =
                Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.15f))
                    .background(
                        Brush.verticalGradient(
                            0.3f to Color.Transparent,
                            0.65f to Color.Black.copy(alpha = 0.38f),
                            1f to Color.Black.copy(alpha = 0.8f),
                        ),
                    ),
        )
        // Title + date stacked at bottom-left over the darkened image
        Column(
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 10.dp, end = 10.dp, top = 9.dp, bottom = 9.dp),
        ) {
            // At most two title lines are shown, ending in an ellipsis.
            Text(
                text = title,
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // The date line and its spacer are drawn only when formatAskPublishDate returns
            // non-null for publishedInt.
            formatAskPublishDate(article.publishedInt)?.let { publishedDate ->
                Spacer(Modifier.height(4.dp))
                Text(
                    text = publishedDate,
                    color = Color.White.copy(alpha = 0.85f),
                    fontSize = 11.sp,
                )
            }
        }
        // Video play button + duration badge
        if (article.isVideo) {
            Box(
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.55f)),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_action_av_play_arrow),
                    contentDescription = "Play video",
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }
            // Null, zero and negative durations show no badge. The seconds are split into hours,
            // minutes and seconds: 3725 gives 1, 2 and 5 and is drawn as 1:02:05, while 75 has no
            // hours and is drawn as 1:15.
            article.durationSeconds?.takeIf { it > 0 }?.let { totalSeconds ->
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60
                val label =
                    if (hours > 0) {
                        "%d:%02d:%02d".format(hours, minutes, seconds)
                    } else {
                        "%d:%02d".format(minutes, seconds)
                    }
                Text(
                    text = label,
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(6.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.Black.copy(alpha = 0.6f))
                            .padding(horizontal = 5.dp, vertical = 2.dp),
                )
            }
        }
    }
}

/**
 * Compact card for the attachment tied to a question: a 44dp thumbnail slot beside up to two lines
 * of title.
 */
@Composable
private fun AskAttachmentCard(
    attachment: AskAttachment,
    colors: AskColors,
    onClick: () -> Unit,
) {
    // Horizontal card: thumbnail on left + title text on right
    val displayTitle =
        remember(attachment.title) {
            // Removes anything shaped like an HTML tag, then trims, so "<b>Budget</b> " becomes
            // "Budget"; a null title, or one that is empty or blank after this, falls back to
            // "Untitled story".
            attachment.title?.replace(Regex("<[^>]*>"), "")?.trim().orEmpty().ifBlank { "Untitled story" }
        }
    // A card without a URL gets no click handling at all, so it gives no ripple or tap feedback.
    val clickable = !attachment.url.isNullOrBlank()
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(colors.elevatedSurface)
                .then(if (clickable) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier =
                Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(colors.skeleton),
            contentAlignment = Alignment.TopStart,
        ) {
            // A null or blank thumbnail skips the image, leaving the grey slot visible.
            attachment.thumbnail?.takeIf { it.isNotBlank() }?.let { imageUrl ->
                AsyncImage(
                    model = imageUrl,
                    contentDescription = displayTitle,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        Spacer(Modifier.width(10.dp))
        Text(
            text = displayTitle,
            color = colors.answerText,
            fontSize = 13.sp,
            lineHeight = 18.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Placeholder with the same outer shape as AskAttachmentCard: a 44dp grey square and two grey bars
 * standing in for the title lines.
 */
@Composable
private fun AskAttachmentSkeleton(colors: AskColors) {
    // Grey placeholder mirroring the resolved card layout while the preview is fetched.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(colors.elevatedSurface)
                .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier =
                Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(colors.skeleton),
        )
        Spacer(Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(colors.skeleton),
            )
            Spacer(Modifier.height(6.dp))
            // The second bar spans 60% of the width so it reads as a shorter final line.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth(0.6f)
                        .height(10.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(colors.skeleton),
            )
        }
    }
}

/**
 * Circular button that fades in and scales up from 80% size while visible is true, and reverses
 * when it turns false; the caller positions it through modifier.
 */
@Composable
private fun AskScrollDownButton(
    visible: Boolean,
    colors: AskColors,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + scaleIn(initialScale = 0.8f),
        exit = fadeOut() + scaleOut(targetScale = 0.8f),
    ) {
        Box(
            modifier =
                Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(colors.elevatedSurface)
                    .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_ask_close),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}

/**
 * Text input whose send button turns into a stop button while an answer is streaming, followed by
 * the disclaimer; the typed text lives in local remembered state.
 */
@Composable
private fun AskComposer(
    colors: AskColors,
    isBusy: Boolean,
    onSubmit: (String) -> Unit,
    onStop: () -> Unit,
    onFeedback: () -> Unit,
) {
    // Plain remember keeps the draft across recompositions, but not across activity recreation.
    val text = remember { mutableStateOf("") }
    val keyboard = LocalSoftwareKeyboardController.current
    // Shared by the keyboard send key and the send button. Whitespace-only input and any input
    // while busy are ignored; an accepted question is cleared from the field and the keyboard is
    // hidden.
    fun submit() {
        val question = text.value.trim()
        if (question.isNotEmpty() && !isBusy) {
            onSubmit(question)
            text.value = ""
            keyboard?.hide()
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Input row: rounded capsule with the text field and a 38 dp circular send button on the right.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 10.dp)
                        .clip(RoundedCornerShape(28.dp))
                        .background(colors.inputBackground)
                        .padding(start = 20.dp, end = 6.dp, top = 6.dp, bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The hint is layered under the field in the same Box and shown only while the
                // text is empty, so a single typed space hides it even though the send button
                // stays disabled.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    if (text.value.isEmpty()) {
                        Text(
                            text = AskConfig.inputHint(),
                            color = colors.secondaryText,
                            fontSize = 15.sp,
                        )
                    }
                    // The Send IME action goes through submit(), so the same checks apply as for
                    // the button; the field grows to at most four lines.
                    BasicTextField(
                        value = text.value,
                        onValueChange = { text.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = colors.answerText, fontSize = 15.sp, fontFamily = AskFontFamily),
                        cursorBrush = SolidColor(colors.accent),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                        keyboardActions = KeyboardActions(onSend = { submit() }),
                        maxLines = 4,
                    )
                }
                Spacer(Modifier.width(8.dp))
                // While busy the button stays enabled even with an empty field, because it then
                // acts as stop; otherwise it is enabled only for non-blank text.
                val canSend = isBusy || text.value.isNotBlank()
                // Send button; while busy it shows a stop square instead
                Box(
                    modifier =
                        Modifier
                            .size(38.dp)
                            .clip(CircleShape)
                            .background(if (canSend) colors.accent else colors.sendDisabled)
                            .clickable(enabled = canSend) { if (isBusy) onStop() else submit() },
                    contentAlignment = Alignment.Center,
                ) {
                    // While busy, a 12dp white rounded square is drawn as the stop symbol.
                    if (isBusy) {
                        Box(modifier = Modifier.size(12.dp).clip(RoundedCornerShape(2.dp)).background(Color.White))
                    } else {
                        Image(
                            painter = painterResource(R.drawable.ic_ask_send),
                            contentDescription = "Send",
                            modifier = Modifier.size(18.dp),
                            colorFilter = ColorFilter.tint(Color.White),
                        )
                    }
                }
            }
            AskDisclaimer(colors, onFeedback)
        }
    }
}

/**
 * Shows the configured disclaimer text and, below it, a tappable feedback label.
 */
@Composable
private fun AskDisclaimer(
    colors: AskColors,
    onFeedback: () -> Unit,
) {
    // Centre-aligned disclaimer below the composer (12sp, secondary colour) with an
    // optional feedback link (12sp bold, questionText colour, underlined, 4dp below).
    val disclaimer = AskConfig.disclaimer() ?: return
    // Only reached when a disclaimer exists, so the feedback label never appears without one; a
    // null or blank label hides the link.
    val feedback = AskConfig.feedbackLabel()
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 0.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = disclaimer,
            color = colors.secondaryText,
            fontSize = 12.sp,
            lineHeight = 17.sp,
            textAlign = TextAlign.Center,
        )
        if (!feedback.isNullOrBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = feedback,
                color = colors.questionText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
                modifier = Modifier.clickable(onClick = onFeedback),
            )
        }
    }
}
/**
 * Small 32dp tappable icon with a rounded ripple area; icon is a drawable resource id, and
 * description becomes the accessibility label.
 */
@Composable private fun AskIconAction(
    icon: Int,
    description: String,
    colors: AskColors,
    onClick: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = description,
            modifier = Modifier.size(17.dp),
            colorFilter = ColorFilter.tint(colors.secondaryText),
        )
    }
}

// Entry point of the Ask screen; the UI state is owned by the caller.
@Composable
fun AskScreen(
    state: AskUiState,
    botLogoUrl: String?,
    colors: AskColors,
    visibleHeightDp: Float,
    bottomInsetDp: Float,
    onAsk: (String) -> Unit,
    onStop: () -> Unit,
    onRegenerate: () -> Unit,
    onRelatedStoryClick: (AskArticle) -> Unit,
    onSuggestedQuestionClick: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    onCopyAnswer: (String) -> Unit,
    onLoginClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onClose: () -> Unit,
) {
    // The message list's scroll state is held here so that both the scroll-down button and the
    // auto-scroll effect can read and drive it.
    val listState = rememberLazyListState()
    // Scope for the scroll-down tap, which must launch the suspending scroll from a click handler
    // outside composition.
    val scope = rememberCoroutineScope()
    // derivedStateOf notifies readers only when canScrollForward flips, so ordinary scrolling does
    // not recompose the button on every frame.
    val showScrollDown = remember { derivedStateOf { listState.canScrollForward } }
    // Bring the newest content into view whenever the number of messages changes.
    LaunchedEffect(state.messages.size) { animateScrollToBottom(listState) }
    // Makes AskFontFamily the default for every Text below that sets no family of its own. The
    // auto-scroll effect above is keyed on the count alone, so an answer growing during streaming
    // does not by itself move the list.
    CompositionLocalProvider(LocalTextStyle provides LocalTextStyle.current.copy(fontFamily = AskFontFamily)) {
        // Before the sheet has reported its visible height the column takes its full height.
        val height = if (visibleHeightDp > 0f) Modifier.height(visibleHeightDp.dp) else Modifier.fillMaxSize()
        // bottomInsetDp is applied as inner padding after the background, so the surface colour
        // extends under the inset while the composer sits above it.
        Column(
            modifier = Modifier.fillMaxWidth().then(height).background(colors.surface).padding(bottom = bottomInsetDp.dp),
        ) {
            AskHeader(title = botLogoUrl, colors = colors, onClose = onClose)
            // Weight 1 gives the body all the height left between header and composer; the Box
            // lets the scroll-down button float over the content.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // isLanding selects between the suggestions view and the message list.
                if (state.isLanding) {
                    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                        AskLanding(AskConfig.greeting(), state.recommendedQuestions, colors, onSuggestedQuestionClick)
                    }
                } else {
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // isLast compares by reference with the final element, so only that exact
                        // message object gets the copy and regenerate actions. A null attachment
                        // url drops the tap, and copy passes on only the answer text.
                        items(state.messages) { message ->
                            AskTurn(
                                message = message,
                                colors = colors,
                                isLast = message === state.messages.last(),
                                onArticleClick = onRelatedStoryClick,
                                onAttachmentClick = { attachment -> attachment.url?.let(onLinkClick) },
                                onSuggestion = onLinkClick,
                                onFollowUp = onSuggestedQuestionClick,
                                onCopy = { onCopyAnswer(it.answer) },
                                onRegenerate = onRegenerate,
                            )
                        }
                    }
                }
                // Visible whenever the list can scroll further down; a tap runs the same bottom
                // scroll that a change in message count triggers.
                AskScrollDownButton(
                    visible = showScrollDown.value,
                    colors = colors,
                    onClick = { scope.launch { animateScrollToBottom(listState) } },
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
            // When login is required the composer, and with it the disclaimer, is replaced by the
            // login bar.
            if (state.loginRequired) {
                AskLoginBar(colors, onLoginClick)
            } else {
                // state.isStreaming is passed as the busy flag, which switches the send button to
                // stop and blocks submits.
                AskComposer(colors, state.isStreaming, onAsk, onStop, onFeedbackClick)
            }
        }
    }
}

// Scrolls to the last item, then pages forward one viewport height at a time until the
// list can no longer scroll, bounded by MAX_SCROLL_TO_BOTTOM_STEPS.
private suspend fun animateScrollToBottom(listState: LazyListState) {
    // totalItemsCount - 1 is the last index, and coerceAtLeast(0) turns an empty list's -1 into 0.
    // animateScrollToItem brings the start of that item to the top, so a tall last answer can
    // still run below the viewport; the loop then pages through the rest.
    listState.animateScrollToItem((listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0))
    var steps = 0
    // steps++ yields the old value, so the check passes for steps 0 through 11 and the loop
    // scrolls at most 12 pages.
    while (listState.canScrollForward && steps++ < MAX_SCROLL_TO_BOTTOM_STEPS) {
        val viewport = (listState.layoutInfo.viewportEndOffset - listState.layoutInfo.viewportStartOffset).toFloat()
        // A zero or negative viewport height would scroll by nothing on each pass, so the loop
        // stops instead.
        if (viewport <= 0f) break
        listState.animateScrollBy(viewport)
    }
}

/**
 * Caps the paging loop in animateScrollToBottom at 12 viewport heights, so a very long answer may
 * stop short of its end.
 */
private const val MAX_SCROLL_TO_BOTTOM_STEPS = 12
private val RELATED_PANEL_RADIUS = 12.dp
private val RELATED_PANEL_PADDING = 12.dp

/**
 * The composer's send action as the keyboard's send key runs it: the trimmed text goes to
 * onSubmit when it is non-empty and no answer is streaming; then the input clears and the
 * keyboard hides.
 */
fun submitQuestion(
    isBusy: Boolean,
    onSubmit: (String) -> Unit,
    keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?,
    text: androidx.compose.runtime.MutableState<String>,
) {
    // Same checks and order as the composer's local submit(); the field is cleared only after
    // onSubmit returns.
    val question = text.value.trim()
    if (question.isNotEmpty() && !isBusy) {
        onSubmit(question)
        text.value = ""
        keyboard?.hide()
    }
}
