/*
 * Shows a bottom sheet where the user picks one of two home page layouts, "cardshp" or
 * "classichp", and then applies the choice. ChooseLayoutBottomSheet hosts a ComposeView that shows
 * ChooseLayoutSheetContent. That composable keeps the picked key in local state and fills its
 * titles, preview URLs and accent colour from the "chooselayout" config object. It hands the key
 * back through onLayoutSelected only when the button is pressed. Each option is drawn by
 * LayoutOption, which uses RadioIndicator for its selection mark, and the fragment then either
 * just closes or saves, logs and restarts HomeActivity.
 */
package com.velvino.core.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import coil3.compose.AsyncImage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.ui.compose.AutoPlayPreviewVideo
import com.velvino.core.ui.compose.noRippleClickable
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.checkIfDarkMode
import com.velvino.core.utils.isVideoUrl

// Light theme colours
private val AccentRed = Color(0xFFE8372A)
private val TitleColor = Color(0xFF1A1A1A)
private val SubtitleColor = Color(0x993C3C43)
/**
 * Besides the light theme, RadioIndicator draws its empty circle with this colour directly, so it
 * appears in dark mode too.
 */
private val UnselectedBorder = Color(0xFFD1D1D6)
private val SheetBackground = Color(0xFFFFFFFF)
private val CloseBackground = Color(0xFFF0F0F0)

// Dark theme colours
private val TitleColorDark = Color(0xFFF5F5F5)
private val SubtitleColorDark = Color(0x99EBEBF5)
private val UnselectedBorderDark = Color(0xFF3A3A3C)
private val SheetBackgroundDark = Color(0xFF1C1C1E)
private val CloseBackgroundDark = Color(0xFF2C2C2E)

/**
 * The layout chooser that the home screen's choose-layout tab opens (through the activity's
 * navDrawerItemSelected(-1, ...)): ChooseLayoutSheetContent in a bottom sheet for the current home
 * page layout ("cardshp" or "classichp"). Keeping the current layout only closes the sheet; the
 * other one is saved and the home screen starts again in it.
 */
class ChooseLayoutBottomSheet : BottomSheetDialogFragment() {

    // The layout key comes from the bundle that newInstance sets. Without it, currentLayout is
    // empty, so no selection ever matches and every confirm takes the switch path. The two lambdas
    // send the composable's confirm and close actions back to this fragment.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val currentLayout = arguments?.getString(ARG_CURRENT_LAYOUT).orEmpty()
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    ChooseLayoutSheetContent(currentLayout, { onLayoutSelected(currentLayout, it) }, { dismiss() })
                }
            }
        }
    }

    private fun onLayoutSelected(currentLayout: String, selectedLayout: String) {
        // Matching ignores case, so "CardsHP" against "cardshp" counts as keeping the layout and
        // only dismisses the sheet.
        if (selectedLayout.equals(currentLayout, ignoreCase = true)) {
            dismiss()
            return
        }
        // A fragment that is no longer attached to an activity returns here without closing,
        // logging or saving anything.
        val activity = activity ?: return
        // Any key other than "classichp" is treated as the card layout, both for the analytics
        // value and for the saved flag.
        val isClassic = selectedLayout.equals("classichp", ignoreCase = true)
        val preferencesManager = PreferencesManager.getInstance(activity)
        // The click event records the new layout as "classic" or "card", together with the
        // uniquePPID read from preferences.
        GA4AnalyticsHandler.ga4ClickEvent(activity, "layoutchoice", "layout", if (isClassic) "classic" else "card",
            "ppid", preferencesManager.uniquePPID, "", "")
        // Saved before the new home screen starts, so that it reads the choice.
        preferencesManager.switchToRegularHomePage(isClassic)
        // dismissAllowingStateLoss commits the dismissal even if the activity's state has already
        // been saved, where plain dismiss would throw.
        dismissAllowingStateLoss()
        val intent = Intent(activity, HomeActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK removes every activity in the current task, so
        // HomeActivity comes back as the only screen and is built from the freshly saved
        // preference.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.finish()
        activity.startActivity(intent)
    }

    companion object {
        private const val ARG_CURRENT_LAYOUT = "current_layout"

        @JvmStatic
        fun newInstance(currentLayout: String) = ChooseLayoutBottomSheet().apply {
            // Putting the key in the arguments bundle lets it survive the fragment being
            // recreated, which a constructor field would not.
            arguments = Bundle().apply { putString(ARG_CURRENT_LAYOUT, currentLayout) }
        }
    }
}

/**
 * Draws the sheet body: a drag handle, then a scrolling area with the header and the two option
 * tiles, then the confirm button and footer text. A tap on a tile only changes local state; the
 * choice leaves this composable only through onLayoutSelected when the button is pressed.
 */
@Composable
fun ChooseLayoutSheetContent(
    currentLayout: String,
    onLayoutSelected: (String) -> Unit,
    onClose: () -> Unit
) {

    val context  = LocalContext.current
    val prefMgr = PreferencesManager.getInstance(context)
    // Dark mode is read from the context on each composition and picks every colour below from the
    // light or the dark set.
    val isDarkMode = checkIfDarkMode(context)
    val sheetBg = if (isDarkMode) SheetBackgroundDark else SheetBackground
    val titleColor = if (isDarkMode) TitleColorDark else TitleColor
    val subtitleColor = if (isDarkMode) SubtitleColorDark else SubtitleColor
    val unselBorder = if (isDarkMode) UnselectedBorderDark else UnselectedBorder
    val closeBg = if (isDarkMode) CloseBackgroundDark else CloseBackground


    // remember keeps the config object for as long as this content stays in the composition, so
    // recompositions after a tap do not query ConfigManager again. A null ConfigManager instance
    // leaves customLayout null.
    val customLayout = remember {
        ConfigManager.getInstance()?.getCustomApiObj("chooselayout")
    }

    // Either URL may be null or empty, in which case LayoutOption falls back to its bundled
    // drawable.
    val strCardLayoutUrl = customLayout?.cardLayoutUrl
    val strClassicLayoutUrl = customLayout?.classicLayoutUrl


    // On a null config object or a null field, these texts fall back to an empty string.
    val title = customLayout?.title.orEmpty()
    val subtitle = customLayout?.subtitle.orEmpty()

    val strCardTitle = customLayout?.cardTitle.orEmpty()
    val strCardSubtitle = customLayout?.cardSubtitle.orEmpty()
    val strClassicTitle = customLayout?.classicTitle.orEmpty()
    val strClassicSubTitle = customLayout?.classicSubTitle.orEmpty()

    val btnBelowTxt = customLayout?.btnBelowTxt.orEmpty()
    val btnConfirmTxt = customLayout?.btnConfirmTxt.orEmpty()

    // The dark-mode colour is used only when it is set. Otherwise the light-mode value is taken,
    // even in dark mode.
    var strAccentColor = if (isDarkMode && !TextUtils.isEmpty(customLayout?.dmColor)) {
        customLayout?.dmColor.toString()
    } else {
        customLayout?.lmColor.toString()
    }
    if (!TextUtils.isEmpty(strAccentColor)) {
        // Hex strings without a leading '#' get one, so "3366FF" becomes "#3366FF" before
        // toColorInt parses it.
        if (!strAccentColor.startsWith("#")) {
            strAccentColor = "#$strAccentColor"
        }
    }

    val selectedColor = if (TextUtils.isEmpty(strAccentColor)) {
        AccentRed
    } else {
        // toColorInt throws IllegalArgumentException on text it cannot parse, such as "#12" or the
        // text produced from an absent field. The catch then falls back to AccentRed.
        try {
            Color(strAccentColor.toColorInt())
        } catch (e: IllegalArgumentException) {
            AccentRed
        }
    }


    // Initial selection comes from the saved home page preference: "cardshp" / "classichp"
    var selected by remember {
        // The selection starts from preferences, not from currentLayout, so the two can differ.
        // isKeepAction below compares them to decide the button wording.
        mutableStateOf(
            if (prefMgr.isSwitchToRegularHomePage) "classichp" else "cardshp"
        )
    }

    // The outer column does not scroll: the drag handle above and the button and footer below stay
    // fixed in place.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(sheetBg)
            .padding(16.dp)
    ) {

        // ── Drag Handle ───────────────────────────────────────────────────────
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 8.dp)
                .width(50.dp)
                .height(8.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(closeBg)
        )
        // Only this inner column, holding the header and the option tiles, scrolls when the sheet
        // is too short for its content.
        Column( modifier = Modifier
            .verticalScroll(rememberScrollState())
        ) {

            // ── Header ────────────────────────────────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the text column all the width left after the 32dp close button,
                // so long titles wrap instead of pushing the button out of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        color = titleColor,
                        fontFamily = FontFamily(Font(R.font.inter_bold)),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = subtitle,
                        color = subtitleColor,
                        fontFamily = FontFamily(Font(R.font.inter)),
                        fontSize = 13.sp
                    )
                }
                // Close button
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(closeBg)
                        .noRippleClickable(onClick = onClose),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_close_r),
                        contentDescription = stringResource(id = R.string.close),
                        modifier = Modifier.size(18.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // ── Layout Options Row ────────────────────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {

                // Card layout
                LayoutOption(
                    modifier = Modifier.weight(1f),
                    imageRes = R.drawable.layout_preview_card,
                    imageUrl = strCardLayoutUrl,
                    title = strCardTitle,
                    subtitle = strCardSubtitle,
                    selected = selected == "cardshp",
                    titleColor = titleColor,
                    subtitleColor = subtitleColor,
                    selectedBg = selectedColor,
                    unselectedBorder = unselBorder,
                    onClick = { selected = "cardshp" }

                )

                // Both tiles use weight(1f), so they split the row equally on either side of this
                // 16dp gap.
                Spacer(modifier = Modifier.width(16.dp))

                // Classic layout
                LayoutOption(
                    modifier = Modifier.weight(1f),
                    imageRes = R.drawable.layout_preview_compact,
                    imageUrl = strClassicLayoutUrl,
                    title = strClassicTitle,
                    subtitle = strClassicSubTitle,
                    selected = selected == "classichp",
                    titleColor = titleColor,
                    subtitleColor = subtitleColor,
                    selectedBg = selectedColor,
                    unselectedBorder = unselBorder,
                    onClick = { selected = "classichp" }
                )
            }

        }
            Spacer(modifier = Modifier.height(20.dp))

            // ── CTA Button ────────────────────────────────────────────────────────
            val isKeepAction = selected.equals(currentLayout, ignoreCase = true)
            // The button names the chosen option by its subtitle, lowercased in the current
            // locale, and puts it into either the keep format or the switch format. The keep
            // format is used when the selection equals currentLayout, ignoring case.
            val switchText = if (selected == "cardshp") {
                strCardSubtitle
            } else {
                strClassicSubTitle
            }

            val buttonText = if (isKeepAction) {
                stringResource(R.string.layout_keep_format,switchText.toLowerCase(Locale.current))
            } else {
                stringResource(R.string.layout_switch_format, switchText.toLowerCase(Locale.current))
            }

            // Tapping only reports the current selection; the fragment's onLayoutSelected decides
            // again between keeping and switching.
            Button(
                onClick = { onLayoutSelected(selected) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = selectedColor
                )
            ) {
                Text(
                    text = buttonText ,
                    fontFamily = FontFamily(Font(R.font.inter_bold)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(10.dp))
             // The footer follows the same keep/switch split as the button: btnBelowTxt for
             // keeping, btnConfirmTxt for switching. Both are empty when the config lacks them.
             val below = if (isKeepAction) btnBelowTxt else btnConfirmTxt
            Text(
                text = below,
                modifier = Modifier.fillMaxWidth(),
                color = subtitleColor,
                fontFamily = FontFamily(Font(R.font.inter)),
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )


    }
}

// ── Single layout option tile ─────────────────────────────────────────────────

@Composable
fun LayoutOption(
    modifier: Modifier,
    imageRes: Int,
    imageUrl: String?,
    title: String,
    subtitle: String,
    selected: Boolean,
    titleColor: Color,
    subtitleColor: Color,
    selectedBg: Color,
    unselectedBorder: Color,
    onClick: () -> Unit
) {
    // ✅ Reserve fixed space so ALL columns in the Row are the same height
    Box(
        modifier = modifier
            .noRippleClickable(onClick = onClick)
            .fillMaxWidth()
            .height(300.dp), // always-fixed height regardless of selected state
        contentAlignment = Alignment.Center
    ) {
        // Scaling enlarges the selected tile when it is drawn but does not change its measured
        // size, so the fixed 300dp box keeps both tiles the same height and the row does not jump
        // when the selection moves. A 210dp preview draws about 252dp tall when selected.
        Column(
            // ✅ Scale transforms visually but doesn't affect layout size
            modifier = Modifier.scale(if (selected) 1.2f else 1.0f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Preview image — fixed height so it never shifts
            val previewModifier = Modifier
                .height(210.dp)
                .border(
                    width = 2.dp,
                    color = if (selected) selectedBg else unselectedBorder,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(4.dp)
                .clip(RoundedCornerShape(12.dp))

            // A URL that isVideoUrl recognises plays through AutoPlayPreviewVideo, with the
            // selected flag passed along. Any other non-empty URL loads through Coil's AsyncImage,
            // and a null or empty URL shows imageRes.
            if (!imageUrl.isNullOrEmpty() && imageUrl.isVideoUrl()) {
                AutoPlayPreviewVideo(imageUrl, previewModifier,selected == true)
            } else if (!imageUrl.isNullOrEmpty()) {
                // Only the two image branches are narrowed to 80% of the tile width. The shared
                // modifier draws the 2dp border, insets 4dp, then clips to 12dp corners, so the
                // picture sits inside the 16dp-rounded border.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = title,
                    modifier = previewModifier.fillMaxWidth(fraction = 0.8f),
                    contentScale = ContentScale.FillBounds
                )
            } else {
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = title,
                    modifier = previewModifier.fillMaxWidth(fraction = 0.8f),
                    contentScale = ContentScale.FillBounds
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // Radio + label row
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The radio mark and the preview border both use selectedBg, so the accent colour
                // marks the chosen tile in both places.
                RadioIndicator(
                    selected = selected,
                    color = selectedBg
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = titleColor,
                        fontFamily = FontFamily(Font(R.font.inter_bold)),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 16.sp
                    )
                    Text(
                        text = subtitle,
                        color = subtitleColor,
                        fontFamily = FontFamily(Font(R.font.inter)),
                        fontSize = 11.sp,
                        lineHeight = 13.sp
                    )
                }
            }
        }
    }
}

// ── Radio circle indicator ────────────────────────────────────────────────────

@Composable
fun RadioIndicator(
    selected: Boolean,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Both branches are 20dp circles, so changing the selection does not shift the label beside
    // the mark.
    if (selected) {
        // Filled circle in the accent colour with the selected icon on top
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(color),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_radio_selected_black_white),
                contentDescription = null
            )
        }
    } else {
        // Empty circle with border
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .border(2.dp, UnselectedBorder, CircleShape)
        )
    }
}
