/*
 * Draws a widget header in Compose: an optional remote logo, a title with an optional arrow, then
 * either a sponsored image or a circular share button, and an optional description line below.
 * WidgetHeader composes these pieces and loads custom fonts through rememberResourceFontFamily,
 * using SemiBold or Normal weight until a font is present. ShareIconWithBorder keeps its own
 * visibility flag, which a tap turns off and a LaunchedEffect turns back on.
 * bindWidgetHeaderContent lets View-based code fill a ComposeView by turning nullable values, NaN
 * paddings and Runnables into WidgetHeader arguments. resolveWidgetLogoHeight turns a config
 * string into a logo height in dp.
 */
package com.velvino.core.ui.compose

import android.graphics.Typeface
import android.text.TextUtils
import android.view.SoundEffectConstants
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade
import com.velvino.core.R
import com.velvino.core.ui.BaseFragment
import kotlinx.coroutines.launch

/**
 * Returns null on the first composition and until the font has loaded, then a FontFamily wrapping
 * the loaded Typeface. produceState is keyed on the resource id and context, so a change to either
 * starts a new load.
 */
@Composable
fun rememberResourceFontFamily(fontResId: Int?): FontFamily? {
    // A null id means no custom font, and callers then keep their fallback weight.
    if (fontResId == null) {
        return null
    }

    val context = LocalContext.current
    // getFont runs inside the producer coroutine, and the state starts at null, so the first frame
    // always renders with the fallback style.
    val typeface = produceState<Typeface?>(initialValue = null, fontResId, context) {
        value = ResourcesCompat.getFont(context, fontResId)
    }.value

    return typeface?.let(::FontFamily)
}

/**
 * Lays out one row of logo, weighted title block and a trailing sponsored image or share icon,
 * with the description beneath it. Because fonts load asynchronously, a title with a custom font
 * may first draw in SemiBold and switch once the font arrives.
 */
@Composable
fun WidgetHeader(
    modifier: Modifier = Modifier,
    logoUrl: String? = "",
    logoHeight: Dp? = null,
    title: String = "",
    description: String = "",
    titleFontRes: Int? = null,
    descriptionFontRes: Int? = null,
    titleSize: TextUnit = dimensionResource(R.dimen._17ssp).value.sp,
    descriptionSize: TextUnit = dimensionResource(R.dimen._11ssp).value.sp,
    showArrow: Boolean = false,
    shareListener: BaseFragment.OnShareClickListener? = null,
    iconRes: Int = R.drawable.share,
    sponsoredUrl: String? = "",
    onSponsoredClick: () -> Unit = {},
    titleColor: Color = colorResource(R.color.widget_title_header),
    descriptionColor: Color = colorResource(R.color.grey),
    showShareIcon : Boolean? = true,
    values :  PaddingValues =
        PaddingValues(
            horizontal = dimensionResource(R.dimen._12sdp),
            vertical = dimensionResource(R.dimen._12sdp)
        ),
    onShareClick: () -> Unit,
    onTitleClick: (() -> Unit)? = null,
    onLogoClick: (() -> Unit)? = null,
) {
    // Nothing is drawn when the title, description and logo URL are all null or empty.
    // TextUtils.isEmpty treats null like an empty string, so a null logoUrl counts as no logo.
    if (TextUtils.isEmpty(title) && TextUtils.isEmpty(description) && TextUtils.isEmpty(logoUrl)) {
        return
    }
    val iconSize = dimensionResource(R.dimen._22sdp)
    val borderPadding = dimensionResource(R.dimen._4sdp)
    val logoPadding = dimensionResource(R.dimen._2sdp)
    val endPadding = dimensionResource(R.dimen._5sdp)
    val horizontalPadding = dimensionResource(R.dimen._12sdp)
    val titleFontFamily = rememberResourceFontFamily(titleFontRes)
    val descriptionFontFamily = rememberResourceFontFamily(descriptionFontRes)
    // The host view is captured so that click wrappers can play the system click sound before
    // calling the caller's callback.
    val view = LocalView.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(values),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo appears only for a non-empty URL, and its request turns off hardware
            // bitmaps.
            if (!TextUtils.isEmpty(logoUrl)) {
                val context = LocalContext.current
                val imageRequest =
                    ImageRequest.Builder(context)
                        .data(logoUrl)
                        .allowHardware(false)
                        .build()

                // The logo is sized by height: logoHeight, or the _15sdp dimension when that is
                // null. ContentScale.Fit then takes the width from the image's aspect ratio.
                val imageSize =
                    Modifier.wrapContentSize()
                        .height(logoHeight ?: dimensionResource(R.dimen._15sdp))
                        .padding(end = endPadding)
                        .align(Alignment.CenterVertically)
                        .then(
                            if (onLogoClick != null) {
                                // The wrapper lambda is remembered against the view and the
                                // callback, so the same lambda is reused across recompositions
                                // while both stay unchanged.
                                val action = remember(view, onLogoClick) {
                                    {
                                        view.playSoundEffect(SoundEffectConstants.CLICK)
                                        onLogoClick()
                                    }
                                }

                                Modifier.clickable(onClick = action)
                            } else {
                                Modifier
                            }
                        )
                AsyncImage(
                    model = imageRequest,
                    contentDescription = "Widget logo",
                    modifier = imageSize,
                    contentScale = ContentScale.Fit,
                )
            }
            // The title block takes the width left over after the logo and the trailing image or
            // icon. It becomes clickable only when onTitleClick is given.
            val titleModifiers = Modifier.weight(1f).then(
                if (onTitleClick != null) {
                    val action = remember(view, onTitleClick) {
                        {
                            view.playSoundEffect(SoundEffectConstants.CLICK)
                            onTitleClick()
                        }
                    }

                    Modifier.clickable(onClick = action)
                } else {
                    Modifier
                }
            )
            Row(
                modifier = titleModifiers.padding(end = horizontalPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no custom font, SemiBold is applied. With one, the weight is left null, so
                // the font's own weight is used.
                val titleStyle =
                    TextStyle(
                        fontSize = titleSize,
                        fontWeight =
                            if (titleFontFamily == null) {
                                FontWeight.SemiBold
                            } else {
                                null
                            },
                        fontFamily = titleFontFamily,
                    )
                // Without the arrow, the title is a weighted child with fill set to false, so it
                // is capped at the block's width but keeps its own width when shorter. With the
                // arrow, the text is measured unweighted and the arrow follows right after it.
                val textModifier = if (showArrow) {
                    Modifier
                } else {
                    Modifier.weight(1f, fill = false)
                }
                Text(
                    text = title,
                    modifier = textModifier,
                    color = titleColor,
                    style = titleStyle,
                )
                if (showArrow) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_see_more_arrow),
                        contentDescription = null,
                        modifier =
                            Modifier.padding(start = dimensionResource(R.dimen._4sdp))
                                .size(dimensionResource(R.dimen._10sdp)),
                        tint = colorResource(R.color.grey),
                    )
                }
            }
            // A non-empty sponsoredUrl takes the trailing slot. The share icon can appear only
            // when that URL is null or empty.
            if (!TextUtils.isEmpty(sponsoredUrl)) {
                val context = LocalContext.current
                val imageRequest =
                    ImageRequest.Builder(context)
                        .data(sponsoredUrl)
                        .allowHardware(false)
                        .crossfade(true)
                        .build()

                // The sponsored image has a fixed _32sdp height and takes its width from the
                // content. It shows the placeholder drawable while loading and when loading fails.
                val imageSize =
                    Modifier.height(dimensionResource(R.dimen._32sdp))
                        .wrapContentWidth()
                        .padding(end = endPadding)
                        .clickable(onClick = onSponsoredClick)
                        .align(Alignment.CenterVertically)

                AsyncImage(
                    model = imageRequest,
                    contentDescription = "Sponsored Image",
                    modifier = imageSize,
                    placeholder = painterResource(R.drawable.placeholder_image),
                    error = painterResource(R.drawable.placeholder_image),
                    contentScale = ContentScale.Fit,
                )
            } else {
                // showShareIcon is nullable, so comparing it with true treats null as hidden.
                if (showShareIcon == true) {
                    // Both the icon and its border take the title colour, so they follow any
                    // custom title colour.
                    ShareIconWithBorder(
                        vector = ImageVector.vectorResource(iconRes),
                        tint = titleColor,
                        borderColor = titleColor,
                        onClick = onShareClick,
                        listener = shareListener
                    )
                }
            }
        }
        // An empty or null description skips this text. Its small top padding separates it from
        // the title row.
        if (!TextUtils.isEmpty(description)) {
            val descriptionStyle =
                TextStyle(
                    fontSize = descriptionSize,
                    fontWeight =
                        if (descriptionFontFamily == null) {
                            FontWeight.Normal
                        } else {
                            null
                        },
                    fontFamily = descriptionFontFamily,
                )

            Text(
                text = description,
                modifier =
                    Modifier.padding(
                        start = 0.dp,
                        top = logoPadding,
                        end = horizontalPadding,
                        bottom = 0.dp,
                    ),
                color = descriptionColor,
                style = descriptionStyle,
            )
        }
    }
}

/**
 * Draws a circular outlined share button. A click sets showShare to false, which removes the
 * button from composition, and launches onClick. The LaunchedEffect keyed on the flag then sets it
 * back to true, so the button returns on a later frame. listener only acts as a key of the
 * remembered action, so a new listener rebuilds that action.
 */
@Composable
fun ShareIconWithBorder(
    vector: ImageVector,
    tint: Color = colorResource(R.color.widget_title_header),
    borderColor: Color = colorResource(R.color.widget_title_header),
    onClick: () -> Unit,
    listener: BaseFragment.OnShareClickListener?
) {
    val size = dimensionResource(R.dimen._22sdp)
    val borderPadding = dimensionResource(R.dimen._4sdp)
    val iconSize = dimensionResource(R.dimen._12sdp)
    // The visibility flag is remembered, so it lasts across recompositions of this button.
    val showShare = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    if (showShare.value) {
        val action: () -> Unit = remember(listener, scope, onClick) {
            {
                // Hide the icon while the share action runs
                showShare.value = false
                // onClick is dispatched through the remembered scope, which is cancelled when this
                // button leaves composition.
                scope.launch {
                    onClick()
                }
            }
        }

        // The modifier order matters: the border is drawn at full size, and the padding then
        // insets both the clickable area and the icon by the _4sdp dimension.
        Box(
            modifier =
                Modifier.size(size)
                    .border(0.5.dp, borderColor, CircleShape)
                    .padding(borderPadding)
                    .clickable(onClick = action),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                vector,
                contentDescription = "Share",
                modifier = Modifier.size(iconSize),
                tint = tint,
            )
        }
    }

    // The effect restarts whenever the flag changes. When the flag has gone false, it restores
    // true, which restarts the effect once more but makes no further change.
    LaunchedEffect(showShare.value) {
        if (!showShare.value) {
            showShare.value = true // Re-enable click
        }
    }
}

/**
 * Parses the first comma-separated part of height as a whole number of dp, so "18,24" gives 18f.
 * Null, empty, an empty first part such as ",24", or a non-integer such as "18.5" gives the
 * default instead: 15f when isFromTabtastic is true, otherwise 20f.
 */
fun resolveWidgetLogoHeightValue(height: String?, isFromTabtastic: Boolean = false): Float {

    val defaultHeight = if (isFromTabtastic) "15" else "20"

    val heightText = height
        ?.takeIf { it.isNotEmpty() }
        ?.split(",")
        ?.firstOrNull()
        ?.takeIf { it.isNotEmpty() }
        ?: defaultHeight

    // toIntOrNull rejects decimals and surrounding spaces, so " 18" also falls back to the
    // default.
    return heightText.toIntOrNull()?.toFloat() ?: defaultHeight.toInt().toFloat()
}

/**
 * Uses the same parsing as resolveWidgetLogoHeightValue and returns the result as a Dp, so "18"
 * gives 18.dp.
 */
fun resolveWidgetLogoHeight(height: String?, isFromTabtastic: Boolean = false): Dp {
    return resolveWidgetLogoHeightValue(height, isFromTabtastic).dp
}

/**
 * Fills a ComposeView with a WidgetHeader built from plain values that View code can pass:
 * nullable strings and colour, NaN for no padding override, and Runnables for clicks. Calling it
 * again on the same view replaces the earlier content.
 */
fun bindWidgetHeaderContent(
    composeView: ComposeView,
    logoUrl: String?,
    logoHeightDp: Float?,
    title: String?,
    description: String?,
    showArrow: Boolean,
    titleColorInt: Int?,
    paddingHorizontalDp: Float,
    paddingVerticalDp: Float,
    shouldShowShare: Boolean,
    onLogoClick: Runnable?,
    onTitleClick: Runnable?,
    onShareClicked: Runnable?,
) {
    composeView.setContent {
        // These are the defaults used when a padding argument is NaN. They match WidgetHeader's
        // own default padding, and the font sizes below match its default text sizes.
        val horizontalPadding = dimensionResource(R.dimen._12sdp)
        val verticalPadding = dimensionResource(R.dimen._12sdp)
        val titleFontSize = dimensionResource(R.dimen._17ssp).value.sp
        val descriptionFontSize = dimensionResource(R.dimen._11ssp).value.sp

        // A null title or description becomes an empty string. Each Runnable becomes a lambda that
        // calls run(), and a missing share Runnable becomes a no-op because onShareClick is
        // required. A NaN padding picks the _12sdp default; any other float is used as dp, so 8f
        // gives 8.dp.
        WidgetHeader(
            logoUrl = logoUrl,
            logoHeight = logoHeightDp?.dp,
            title = title ?: "",
            description = description ?: "",
            showArrow = showArrow,
            titleColor =
                if (titleColorInt == null) {
                    // Without a colour int, the title uses the same resource colour as
                    // WidgetHeader's default.
                    colorResource(R.color.widget_title_header)
                } else {
                    // An ARGB colour, as the widgets parse it from their config colour.
                    Color(titleColorInt)
                },
            values =
                PaddingValues(
                    horizontal = if (paddingHorizontalDp.isNaN()) horizontalPadding else paddingHorizontalDp.dp,
                    vertical = if (paddingVerticalDp.isNaN()) verticalPadding else paddingVerticalDp.dp,
                ),
            shareListener = null,
            onShareClick = onShareClicked?.let { action -> { action.run() } } ?: {},
            onLogoClick = onLogoClick?.let { action -> { action.run() } },
            onTitleClick = onTitleClick?.let { action -> { action.run() } },
            titleSize = titleFontSize,
            descriptionSize = descriptionFontSize,
            showShareIcon = shouldShowShare,
        )
    }
}
