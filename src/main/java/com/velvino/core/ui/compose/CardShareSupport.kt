package com.velvino.core.ui.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.utils.ScreenshotSharer
import com.velvino.core.config.model.NewsItems
import kotlin.math.roundToInt

/**
 * Overlay share button for a top-level Compose news card.
 *
 * Share card id is "-1"; the caption defaults to empty text.
 *
 * Place inside a `Box` alongside the card content; the button positions itself at the
 * card's top-right via `Modifier.align(...)`.
 */
@Composable
fun BoxScope.CardShareButton(
    items: NewsItems,
    otherItems: NewsItems?,
    index: Int? = -1,
    controller: CardShareController,
    backgroundColor: Color,
    borderColor: Color,
    modifier: Modifier = Modifier,
    caption: String = ""
) {
    val context = LocalContext.current
    val view = androidx.compose.ui.platform.LocalView.current
    // The first padding sits outside the clip, so it is margin and not tappable; the trailing
    // padding insets the icon inside the circle.
    val buttonMod = modifier
        .align(Alignment.TopEnd)
        .padding(10.dp)
        .alpha(0.7f)
        .clip(CircleShape)
        .background(backgroundColor)
        .border(1.dp, borderColor, CircleShape)
        .clickable {
            // The tap asks for a capture; CardShareEffect shares the card's screenshot and clears
            // the request.
            controller.isCapturing = true
        }
        .padding(dimensionResource(R.dimen._6sdp))

    Box(modifier = buttonMod, contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(id = R.drawable.share),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen._14sdp)),
            tint = Color.White
        )
    }
}

/** Observes the controller and triggers a screenshot share when a capture is requested. */
@Composable
fun CardShareEffect(
    controller: CardShareController,
    items: NewsItems,
    source: String = "card-share",
    datafy: Boolean = false,
    caption: String = "",
    showBadge: Boolean? = true
) {
    val context = LocalContext.current
    val view = androidx.compose.ui.platform.LocalView.current
    // Remembered without keys, so the config entry is looked up once; a later change of datafy
    // does not switch it.
    val customApi = remember {
        if (datafy) ConfigManager.getInstance().getCustomApiObj("share_datafy")
        else ConfigManager.getInstance().getCustomApiObj("share_screenshot")
    }
    // Keyed on the capture flag, so the effect restarts on every flip, but only a flip to true
    // goes on to share.
    LaunchedEffect(controller.isCapturing) {
        if (!controller.isCapturing) return@LaunchedEffect
        // With no Activity in the context chain no screenshot can be taken, so the request is
        // cleared and the controller can accept a later one.
        val activity = context.findActivityForShare() ?: run {
            controller.isCapturing = false
            return@LaunchedEffect
        }
        ScreenshotSharer.shareCardInComposeWithLink(
            view = view,
            windowBounds = controller.cardBounds,
            context = activity,
            api = customApi,
            storyTitle = items.title ?: "",
            link = items.link ?: "",
            shouldAddOverlay = showBadge,
            isDatafy = datafy
        ) {
            // Cleared once the capture is done, so the next tap flips the key again and re-runs
            // the effect.
            controller.isCapturing = false
        }
    }
}

/**
 * Records the Compose-measured share-target bounds on the root card composable. Use this on
 * the top-level Compose surface that should be screenshot when the share button is tapped.
 */
fun Modifier.captureBounds(controller: CardShareController): Modifier =
    this.onGloballyPositioned { coords ->
        val bounds = coords.boundsInRoot()
        // Rounded to whole pixels, e.g. a left edge of 10.6 becomes 11, and refreshed on every
        // layout pass.
        controller.cardBounds = android.graphics.Rect(
            bounds.left.roundToInt(),
            bounds.top.roundToInt(),
            bounds.right.roundToInt(),
            bounds.bottom.roundToInt()
        )
    }

fun Context.findActivityForShare(): Activity? {
    var ctx: Context = this
    // Stops at the first Activity; a context that is neither an Activity nor a ContextWrapper
    // yields null.
    while (ctx !is Activity) {
        if (ctx !is ContextWrapper) return null
        ctx = ctx.baseContext
    }
    return ctx
}

/** Convenience factory; remember at root of each Compose card composable tree. */
@Composable
fun rememberCardShareController(): CardShareController = remember { CardShareController() }
