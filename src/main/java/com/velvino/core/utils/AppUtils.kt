@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package com.velvino.core.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TypefaceSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velvino.core.NdtvApplication
import com.velvino.core.config.manager.ConfigManager
import com.google.gson.Gson
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.Author
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

// ---- app flavour flags ------------------------------------------------------------------

/** This build is the main (English) app, not the Hindi-only one. */
fun checkIsNativeHindiSupported(): Boolean = false

fun checkIsMoEngageSupported(): Boolean = true

fun checkIsSingularSupported(): Boolean = true

fun checkIsOnBoardingSupported(): Boolean = true

/** Marker read before the icon of the English app is set. */
const val initMarker: Int = 0

// ---- theme ------------------------------------------------------------------------------

private const val NIGHT_MODE_ENABLE = "NIGHT_MODE_ENABLE_v1"

/**
 * True when the app shows its dark theme. The stored choice also follows the system theme when
 * the user picked that (the application updates it on every system change).
 */
fun checkIfDarkMode(context: Context?): Boolean {
    if (context == null) return false
    val prefs = PreferencesManager.getInstance(context) ?: return false
    return prefs.getNightModeSettings(NIGHT_MODE_ENABLE)
}

@JvmName("checkIfDarkModeExt")
fun Context.checkIfDarkMode(): Boolean = checkIfDarkMode(this)

/** Dark mode of the running app, from the application context. */
private fun appIsDark(): Boolean = checkIfDarkMode(NdtvApplication.getApplication())

fun WebView.setWebViewDarkMode() {
    setWebViewDarkMode(this)
}

@JvmName("setWebViewDarkModeFor")
fun setWebViewDarkMode(webView: WebView?) {
    if (webView == null) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        webView.settings.isAlgorithmicDarkeningAllowed = checkIfDarkMode(webView.context)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        @Suppress("DEPRECATION")
        webView.settings.forceDark =
            if (checkIfDarkMode(webView.context)) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
    }
}

// ---- colours ----------------------------------------------------------------------------

private fun pick(context: Context?, lm: String?, dm: String?): String? =
    if (checkIfDarkMode(context)) dm else lm

fun getBgColorForWidget(newsItem: NewsItems?, context: Context?): String? =
    newsItem?.let { pick(context, it.cardBgLm, it.cardBgDm) }

@JvmName("getBgColorForWidgetExt")
fun NewsItems?.getBgColorForWidget(context: Context?): String? = getBgColorForWidget(this, context)

fun getGradientColorForWidget(newsItem: NewsItems?, context: Context?): String? =
    newsItem?.let { pick(context, it.gradientlm, it.gradientdm) }

@JvmName("getGradientColorForWidgetExt")
fun NewsItems?.getGradientColorForWidget(context: Context?): String? =
    getGradientColorForWidget(this, context)

fun getTextColorForWidget(newsItem: NewsItems?, context: Context?): String? =
    newsItem?.let { pick(context, it.headerLM, it.headerDM) }

@JvmName("getTextColorForWidgetExt")
fun NewsItems?.getTextColorForWidget(context: Context?): String? = getTextColorForWidget(this, context)

fun getStoryBgColor(context: Context?, newsItem: NewsItems?): String? =
    newsItem?.let { pick(context, it.storyBgColorLM, it.storyBgColorDM) }

fun getStoryGradientColor(context: Context?, newsItem: NewsItems?): String? =
    newsItem?.let { pick(context, it.storyGradientLM, it.storyGradientDM) }

fun getStoryHeaderColor(context: Context?, newsItem: NewsItems?): String? =
    newsItem?.let { pick(context, it.storyHeaderColorLM, it.storyHeaderColorDM) }

fun getStoryExcerptColor(context: Context?, newsItem: NewsItems?): String? =
    newsItem?.let { pick(context, it.fontcolorlm, it.fontcolordm) }

fun getStoryHeaderColorForStrongHold(context: Context?, newsItem: NewsItems?): String? =
    getStoryHeaderColor(context, newsItem)

@JvmName("getStoryHeaderColorForStrongHoldExt")
fun Context.getStoryHeaderColorForStrongHold(newsItem: NewsItems?): String? =
    getStoryHeaderColor(this, newsItem)

fun getStoryExcerptColorForStrongHold(context: Context?, newsItem: NewsItems?): String? =
    getStoryExcerptColor(context, newsItem)

@JvmName("getStoryExcerptColorForStrongHoldExt")
fun Context.getStoryExcerptColorForStrongHold(newsItem: NewsItems?): String? =
    getStoryExcerptColor(this, newsItem)

/** The widget's icon URL for the current theme. */
fun getStoryWidgetIcon(context: Context?, newsItem: NewsItems?): String? =
    newsItem?.let { pick(context, it.storyWidgetIconLM, it.storyWidgetIconDM) }

@JvmName("getStoryWidgetIconExt")
fun NewsItems?.getStoryWidgetIcon(context: Context?): String? = getStoryWidgetIcon(context, this)

fun getWidgetLogo(context: Context?, newsItem: NewsItems?): String? =
    newsItem?.let { pick(context, it.widgetlogoLM, it.widgetlogoDM) }

@JvmName("getWidgetLogoExt")
fun NewsItems?.getWidgetLogo(context: Context?): String? = getWidgetLogo(context, this)

fun getHeaderForChannelList(context: Context?, newsItem: NewsItems?): String? =
    getWidgetLogo(context, newsItem)

fun getChannelListWidgetCardColors(newsItem: NewsItems?, context: Context?): WidgetCardColors? =
    newsItem?.let {
        WidgetCardColors(
            getBgColorForWidget(it, context),
            getGradientColorForWidget(it, context),
            getTextColorForWidget(it, context)
        )
    }

fun getBorderColorForLiveBlog(newsItem: NewsItems?, context: Context): Int {
    val hex = getTextColorForWidget(newsItem, context)
    return parseColorInt(hex) ?: ContextCompat.getColor(context, android.R.color.holo_red_dark)
}

@JvmName("getBorderColorForLiveBlogExt")
fun NewsItems?.getBorderColorForLiveBlog(context: Context): Int = getBorderColorForLiveBlog(this, context)

fun getTextColorForLiveBlog(newsItem: NewsItems?, context: Context): Int {
    val hex = getStoryHeaderColor(context, newsItem)
    return parseColorInt(hex) ?: ContextCompat.getColor(context, android.R.color.white)
}

/** The section's background colour; "" when it sets none. */
fun getSectionBgColor(navigation: Navigation?): String = navigation?.sectionbgcolor.orEmpty()

@JvmName("getSectionBgColorExt")
fun Navigation?.getSectionBgColor(): String = getSectionBgColor(this)

/** The section's font colour; "" when it sets none. */
fun getSectionFontColor(navigation: Navigation?): String = navigation?.sectionfontcolor.orEmpty()

@JvmName("getSectionFontColorExt")
fun Navigation?.getSectionFontColor(): String = getSectionFontColor(this)

val Navigation?.sectionFontColor: String
    @JvmName("sectionFontColorOf") get() = getSectionFontColor(this)

fun setSectionFontColor(textView: TextView?, navigation: Navigation?) {
    val color = parseColorInt(getSectionFontColor(navigation)) ?: return
    textView?.setTextColor(color)
}

@JvmName("setSectionFontColorExt")
fun TextView.setSectionFontColor(navigation: Navigation?) = setSectionFontColor(this, navigation)

/** Colour of a custom api (light or dark by theme). */
fun getColorFromCustomApis(api: Api?, context: Context?): String? =
    api?.let { pick(context, it.colorLM, it.colorDM) }

fun getHeadlineLogo(context: Context?, api: Api?): String? =
    api?.let { pick(context, it.logoLm, it.logoDm) }

fun getBotLogo(context: Context?, api: Api?): String? =
    api?.let { pick(context, it.logoLm, it.logoDm) }

fun getJumbleWordBoxWinColor(context: Context?): String? =
    ConfigManager.getInstance().getCustomApiObj("jumble")?.let { pick(context, it.wincolorlm, it.wincolordm) }

fun getJumbleWordBoxLooseColor(context: Context?): String? =
    ConfigManager.getInstance().getCustomApiObj("jumble")?.let { pick(context, it.losecolorlm, it.losecolordm) }

/** A quiz colour: the value when it is a colour, else null. */
fun getBgColorQuiz(color: String?): String? {
    if (color.isNullOrBlank()) return null
    val hex = if (color.startsWith("#")) color else "#$color"
    return if (parseColorInt(hex) != null) hex else null
}

@JvmName("getBgColorQuizExt")
fun String?.getBgColorQuiz(): String? = getBgColorQuiz(this)

private fun parseColorInt(hex: String?): Int? {
    if (hex.isNullOrBlank()) return null
    return try {
        Color.parseColor(hex.trim())
    } catch (e: IllegalArgumentException) {
        null
    }
}

/** The colour as a Compose colour, or the fallback when empty or not a colour. */
fun parseColorOr(hex: String?, fallback: androidx.compose.ui.graphics.Color): androidx.compose.ui.graphics.Color =
    parseColorInt(hex)?.let { androidx.compose.ui.graphics.Color(it) } ?: fallback

@JvmName("parseColorOrExt")
fun String?.parseColorOr(fallback: androidx.compose.ui.graphics.Color): androidx.compose.ui.graphics.Color =
    parseColorOr(this, fallback)

/** Moves the colour towards white by factor (0..1). */
fun boostColorBrightness(color: Int, factor: Float): Int =
    ColorUtils.blendARGB(color, Color.WHITE, factor.coerceIn(0f, 1f))

@JvmName("boostColorBrightnessExt")
fun Int.boostColorBrightness(boostFactor: Float): Int = boostColorBrightness(this, boostFactor)

/** Scales the colour's brightness by factor (below 1 darkens). */
fun Int.darkenColor(factor: Float): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    hsv[2] = (hsv[2] * factor).coerceIn(0f, 1f)
    return Color.HSVToColor(Color.alpha(this), hsv)
}

fun isLight(color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.5

@JvmName("isLightExt")
fun Int.isLight(): Boolean = isLight(this)

val Int.isLight: Boolean
    @JvmName("isLightColor") get() = isLight(this)

/** True when every channel is at most threshold. */
fun isColorBlack(color: Int, threshold: Int): Boolean =
    Color.red(color) <= threshold && Color.green(color) <= threshold && Color.blue(color) <= threshold

fun getVibrantColor(bitmap: Bitmap?): Int {
    if (bitmap == null) return Color.DKGRAY
    val palette = Palette.from(bitmap).generate()
    return palette.getVibrantColor(palette.getDominantColor(Color.DKGRAY))
}

@JvmName("getVibrantColorExt")
fun Bitmap?.getVibrantColor(): Int = getVibrantColor(this)

/** A darkened vibrant colour for a card panel; a dark grey without one. */
fun panelColorFromVibrant(vibrant: Int?): Int = vibrant?.darkenColor(0.6f) ?: Color.rgb(34, 34, 34)

fun Drawable.getAverageColor(): Int = averageColor(drawableToBitmap(this), 0f, 1f)

fun Drawable.averageColorOfBottomQuarter(): Int = averageColor(drawableToBitmap(this), 0.75f, 1f)

/** The average of the top and bottom pixel rows, null for an empty bitmap. */
fun Bitmap.edgeAverageColor(): Int? {
    if (width == 0 || height == 0) return null
    return ColorUtils.blendARGB(averageColor(this, 0f, 0.02f), averageColor(this, 0.98f, 1f), 0.5f)
}

/** The average colours of the top and bottom edges, null for an empty bitmap. */
fun topBottomEdgeColors(bitmap: Bitmap?): Pair<Int, Int>? {
    if (bitmap == null) return null
    if (bitmap.width == 0 || bitmap.height == 0) return null
    return Pair(averageColor(bitmap, 0f, 0.05f), averageColor(bitmap, 0.95f, 1f))
}

private fun averageColor(bitmap: Bitmap, fromFraction: Float, toFraction: Float): Int {
    if (bitmap.width == 0 || bitmap.height == 0) return Color.DKGRAY
    val top = (bitmap.height * fromFraction).toInt().coerceIn(0, bitmap.height - 1)
    val bottom = (bitmap.height * toFraction).toInt().coerceIn(top + 1, bitmap.height)
    var r = 0L
    var g = 0L
    var b = 0L
    var n = 0L
    val stepX = maxOf(1, bitmap.width / 50)
    val stepY = maxOf(1, (bottom - top) / 50)
    var y = top
    while (y < bottom) {
        var x = 0
        while (x < bitmap.width) {
            val p = bitmap.getPixel(x, y)
            r += Color.red(p); g += Color.green(p); b += Color.blue(p); n++
            x += stepX
        }
        y += stepY
    }
    return Color.rgb((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
}

fun drawableToBitmap(drawable: Drawable): Bitmap {
    if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
    val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
    val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun drawableToBitmap(context: Context, drawableRes: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(context, drawableRes)
        ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    return drawableToBitmap(drawable)
}

@JvmName("drawableToBitmapExt")
fun Context.drawableToBitmap(drawableRes: Int): Bitmap = drawableToBitmap(this, drawableRes)

/** Transparent at the top to the colour at the bottom. */
fun createBottomGradient(color: Int): GradientDrawable =
    GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.TRANSPARENT, color))

@JvmName("createBottomGradientExt")
fun Int.createBottomGradient(): GradientDrawable = createBottomGradient(this)

/** A scrim from transparent through half of the colour to the colour. */
fun createScrimGradient(color: Int): GradientDrawable =
    GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(Color.TRANSPARENT, ColorUtils.setAlphaComponent(color, 128), color)
    )

fun applyGradient(view: View, startColor: String, endColor: String) {
    val start = parseColorInt(startColor) ?: return
    val end = parseColorInt(endColor) ?: return
    view.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(start, end))
}

fun applyGradientWithRoundCorner(view: View, startColor: String, endColor: String) {
    val start = parseColorInt(startColor) ?: return
    val end = parseColorInt(endColor) ?: return
    view.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(start, end)).apply {
        cornerRadius = dpToPx(view.context, 10f)
    }
}

fun applyElectionGradient(view: View, startColor: String?, endColor: String?) {
    val start = parseColorInt(startColor) ?: return
    val end = parseColorInt(endColor) ?: start
    view.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(start, end))
}

@JvmName("applyElectionGradientExt")
fun View.applyElectionGradient(startColor: String?, endColor: String?) =
    applyElectionGradient(this, startColor, endColor)

private fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

fun setRoundedBackground(view: View?, context: Context, color: Int, radius: Float) {
    view?.background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = dpToPx(context, radius)
    }
}

@JvmName("setRoundedBackgroundExt")
fun View.setRoundedBackground(context: Context, color: Int, radius: Float) =
    setRoundedBackground(this, context, color, radius)

@JvmOverloads
fun addRoundedBorder(view: View, strokeWidthDp: Int, borderColor: Int, cornerRadiusDp: Float = 0f) {
    view.background = GradientDrawable().apply {
        setStroke(dpToPx(view.context, strokeWidthDp.toFloat()).toInt(), borderColor)
        cornerRadius = dpToPx(view.context, cornerRadiusDp)
        setColor(Color.TRANSPARENT)
    }
}

@JvmName("addRoundedBorderExt")
fun View.addRoundedBorder(strokeWidthDp: Int, borderColor: Int, cornerRadiusDp: Float = 0f) =
    addRoundedBorder(this, strokeWidthDp, borderColor, cornerRadiusDp)

fun addRoundedBorderWithFill(view: View, borderWidth: Int, borderColor: Int, radius: Float, fillColor: Int) {
    view.background = GradientDrawable().apply {
        setStroke(dpToPx(view.context, borderWidth.toFloat()).toInt(), borderColor)
        cornerRadius = dpToPx(view.context, radius)
        setColor(fillColor)
    }
}

@JvmName("addRoundedBorderWithFillExt")
fun View.addRoundedBorderWithFill(strokeWidthDp: Int, borderColor: Int, cornerRadiusDp: Float, fillColor: Int) =
    addRoundedBorderWithFill(this, strokeWidthDp, borderColor, cornerRadiusDp, fillColor)

// ---- system bars ------------------------------------------------------------------------

fun setSystemBarColors(activity: Activity?, statusBarColor: Int, navigationBarColor: Int) {
    val window = activity?.window ?: return
    @Suppress("DEPRECATION")
    window.statusBarColor = statusBarColor
    @Suppress("DEPRECATION")
    window.navigationBarColor = navigationBarColor
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.isAppearanceLightStatusBars = isLight(statusBarColor)
    controller.isAppearanceLightNavigationBars = isLight(navigationBarColor)
}

/** Back to the theme's bar colours. */
fun clearSystemBarColors(activity: Activity?) {
    val background = activity ?: return
    val color = ContextCompat.getColor(background, android.R.color.transparent)
    setSystemBarColors(activity, color, color)
    val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    controller.isAppearanceLightStatusBars = !checkIfDarkMode(activity)
    controller.isAppearanceLightNavigationBars = !checkIfDarkMode(activity)
}

fun setColoredStatusBar(color: Int, activity: Activity?) {
    val window: Window = activity?.window ?: return
    @Suppress("DEPRECATION")
    window.statusBarColor = color
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight(color)
}

fun removeColoredStatusBar(color: Int, activity: Activity?) {
    val window: Window = activity?.window ?: return
    @Suppress("DEPRECATION")
    window.statusBarColor = color
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
        !checkIfDarkMode(activity)
}

/** True when the navigation bar is the three-button one (taller than a gesture bar). */
fun isThreeButtonNavigationActive(view: View): Boolean {
    val insets = androidx.core.view.ViewCompat.getRootWindowInsets(view) ?: return false
    val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    return bottom > dpToPx(view.context, 24f)
}

// ---- haptics, text and views ------------------------------------------------------------

@JvmOverloads
fun setAndUpdateHaptics(view: View?, feedbackConstant: Int = HapticFeedbackConstants.VIRTUAL_KEY) {
    view?.performHapticFeedback(feedbackConstant)
}

@JvmName("setAndUpdateHapticsExt")
fun View.setAndUpdateHaptics(feedbackConstant: Int = HapticFeedbackConstants.VIRTUAL_KEY) =
    setAndUpdateHaptics(this, feedbackConstant)

fun addEllipsesToTextView(textView: TextView, maxLines: Int) {
    textView.maxLines = maxLines
    textView.ellipsize = TextUtils.TruncateAt.END
}

@JvmName("addEllipsesToTextViewExt")
fun TextView.addEllipsesToTextView(maxLines: Int) = addEllipsesToTextView(this, maxLines)

fun setTypefaceRegularFont(context: Context, textView: TextView?, fontRes: Int) {
    val typeface = ResourcesCompat.getFont(context, fontRes) ?: return
    textView?.typeface = typeface
}

fun setTypefaceRegular(context: Context, textView: TextView?) {
    textView?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
}

fun setPoppinsTypefaceSemiBold(context: Context, textView: TextView?) {
    textView?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
}

/** The text set in the given typeface. */
fun typeface(typeface: Typeface, text: String): CharSequence {
    val span = SpannableString(text)
    span.setSpan(TypefaceSpan(typeface), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

/** Basic html (b, i, br) as an AnnotatedString; other tags are dropped. */
fun htmlAnnotated(html: String?): AnnotatedString {
    val source = html ?: return AnnotatedString("")
    return buildAnnotatedString {
        val tag = Regex("<(/?)([a-zA-Z]+)[^>]*>")
        var index = 0
        var bold = 0
        var italic = 0
        for (match in tag.findAll(source)) {
            appendStyled(this, decodeEntities(source.substring(index, match.range.first)), bold, italic)
            val closing = match.groupValues[1] == "/"
            when (match.groupValues[2].lowercase()) {
                "b", "strong" -> bold += if (closing) -1 else 1
                "i", "em" -> italic += if (closing) -1 else 1
                "br" -> append("\n")
            }
            index = match.range.last + 1
        }
        appendStyled(this, decodeEntities(source.substring(index)), bold, italic)
    }
}

@JvmName("htmlAnnotatedExt")
fun String?.htmlAnnotated(): AnnotatedString = htmlAnnotated(this)

private fun appendStyled(builder: AnnotatedString.Builder, text: String, bold: Int, italic: Int) {
    if (text.isEmpty()) return
    val style = SpanStyle(
        fontWeight = if (bold > 0) FontWeight.Bold else null,
        fontStyle = if (italic > 0) FontStyle.Italic else null
    )
    val start = builder.length
    builder.append(text)
    builder.addStyle(style, start, builder.length)
}

private fun decodeEntities(text: String): String =
    text.replace("&nbsp;", " ").replace("&quot;", "\"")
        .replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")

fun containsEmoji(textView: TextView): Boolean {
    val text = textView.text ?: return false
    var i = 0
    while (i < text.length) {
        val cp = Character.codePointAt(text, i)
        val type = Character.getType(cp)
        if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt() || cp >= 0x1F000) {
            return true
        }
        i += Character.charCount(cp)
    }
    return false
}

fun isValidEmail(text: CharSequence?): Boolean =
    !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

/** Ten digits, optionally after a country code. */
fun isValidMobile(text: String?): Boolean =
    !text.isNullOrBlank() && Regex("^(\\+?\\d{1,3})?[6-9]\\d{9}$").matches(text.replace(" ", ""))

fun String?.toFloatOrZero(): Float = this?.trim()?.toFloatOrNull() ?: 0f

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun getLogoHeight(widgetHeight: String?): Int = widgetHeight?.trim()?.toIntOrNull() ?: 24

fun updateWidgetLogoHeight(imageView: ImageView, widgetHeight: String?) {
    val params = imageView.layoutParams ?: return
    params.height = dpToPx(imageView.context, getLogoHeight(widgetHeight).toFloat()).toInt()
    imageView.layoutParams = params
}

/** Crops the image to its top, keeping the width. */
fun ImageView.applyTopCrop() {
    val d = drawable ?: return
    if (d.intrinsicWidth <= 0 || width == 0) return
    scaleType = ImageView.ScaleType.MATRIX
    val scale = width.toFloat() / d.intrinsicWidth
    imageMatrix = android.graphics.Matrix().apply { setScale(scale, scale) }
}

/** A touch slop four times the default, so vertical scrolls inside pages are not taken. */
fun reduceDragSensitivity(viewPager: ViewPager2) {
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(viewPager) as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        touchSlopField.set(recyclerView, touchSlop * 4)
    } catch (e: ReflectiveOperationException) {
        LogUtils.LOGE("AppUtils", "reduceDragSensitivity", e)
    }
}

fun openDatePicker(view: View, onDateSelected: (Long) -> Unit) {
    val cal = Calendar.getInstance()
    DatePickerDialog(view.context, { _, year, month, day ->
        val picked = Calendar.getInstance()
        picked.set(year, month, day, 0, 0, 0)
        onDateSelected(picked.timeInMillis)
    }, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH]).apply {
        datePicker.maxDate = System.currentTimeMillis()
    }.show()
}

// ---- dates and times --------------------------------------------------------------------

/** "h:mm a" of a unix time in seconds; "" for 0. */
fun convertTimestampToTime(unixSeconds: Long): String {
    if (unixSeconds == 0L) return ""
    return SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(Date(unixSeconds * 1000))
}

@JvmName("convertTimestampToTimeExt")
fun Long.convertTimestampToTime(): String = convertTimestampToTime(this)

fun isUnixTimestampMoreThan24HoursOld(unixSeconds: Long): Boolean =
    System.currentTimeMillis() - unixSeconds * 1000 > TimeUnit.HOURS.toMillis(24)

@JvmName("isUnixTimestampMoreThan24HoursOldExt")
fun Long.isUnixTimestampMoreThan24HoursOld(): Boolean = isUnixTimestampMoreThan24HoursOld(this)

private val FEED_DATE_FORMATS = arrayOf(
    "EEEE, MMMM dd, yyyy hh:mm a", "EEE, dd MMM yyyy HH:mm:ss Z", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
)

private fun parseFeedDate(text: String?): Date? {
    if (text.isNullOrBlank()) return null
    for (pattern in FEED_DATE_FORMATS) {
        try {
            return SimpleDateFormat(pattern, Locale.ENGLISH).parse(text.trim()) ?: continue
        } catch (e: java.text.ParseException) {
            // next pattern
        }
    }
    return null
}

/** The feed's "lastupdated" as "hh:mm a", or the text as given when it is no date. */
fun convertToTimeFormat(text: String?): String {
    val date = parseFeedDate(text) ?: return text.orEmpty()
    return SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date)
}

/** Milliseconds as m:ss. */
fun timestampToMSS(context: Context, millis: Long): String {
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis)
    return String.format(Locale.ENGLISH, "%d:%02d", totalSeconds / 60, totalSeconds % 60)
}

/** The item's first publish date, else its publish date, as given. */
fun getPublishDate(newsItem: NewsItems?): String {
    if (newsItem == null) return ""
    return if (!TextUtils.isEmpty(newsItem.firstPubDate)) newsItem.firstPubDate else newsItem.pubDate.orEmpty()
}

@JvmName("getPublishDateExt")
fun NewsItems?.getPublishDate(): String = getPublishDate(this)

/** True when the end date is still to come. */
fun isSubscriptionValid(subscriptionEndDate: String?): Boolean {
    val end = parseFeedDate(subscriptionEndDate) ?: return false
    return end.after(Date())
}

/** Purchase time plus the plan's period (monthly, half-yearly or yearly by product id). */
fun getSubscriptionRenewingDate(purchaseTime: Long, productId: String): Date {
    val cal = Calendar.getInstance()
    cal.timeInMillis = purchaseTime
    val id = productId.lowercase(Locale.ENGLISH)
    when {
        id.contains("half") -> cal.add(Calendar.MONTH, 6)
        id.contains("year") -> cal.add(Calendar.YEAR, 1)
        else -> cal.add(Calendar.MONTH, 1)
    }
    return cal.time
}

fun generateUUIDforPPID(): String = UUID.randomUUID().toString().replace("-", "")

// ---- urls -------------------------------------------------------------------------------

/** The url with the query parameter set to value (added when absent). */
fun addOrUpdateUriParameter(url: String, key: String, value: String): String {
    val uri = Uri.parse(url)
    val builder = uri.buildUpon().clearQuery()
    var found = false
    for (name in uri.queryParameterNames) {
        if (name == key) {
            builder.appendQueryParameter(name, value)
            found = true
        } else {
            for (v in uri.getQueryParameters(name)) builder.appendQueryParameter(name, v)
        }
    }
    if (!found) builder.appendQueryParameter(key, value)
    return builder.build().toString()
}

@JvmName("addOrUpdateUriParameterExt")
fun String.addOrUpdateUriParameter(key: String, value: String): String = addOrUpdateUriParameter(this, key, value)

/** Subscribers get pages without ads: hideads=1 is set on the url. */
fun addOrUpdateHideadsParam(url: String?): String {
    if (url.isNullOrEmpty()) return url.orEmpty()
    val prefs = PreferencesManager.getInstance(NdtvApplication.getApplication())
    if (prefs == null || !prefs.isSubscribedUser) return url
    return addOrUpdateUriParameter(url, "hideads", "1")
}

/** The url template with its placeholder param replaced by value (an unset value by ""). */
fun replaceParamValue(url: String, param: String, value: String?): String = url.replace(param, value.orEmpty())

@JvmName("replaceParamValueExt")
fun String.replaceParamValue(param: String, value: String?): String = replaceParamValue(this, param, value)

/** The query of a url as name -> values; null when it has none. */
fun parseQueryToMap(url: String): Map<String, List<String>>? {
    if (url.isEmpty()) return null
    val uri = Uri.parse(url)
    if (uri.query.isNullOrEmpty()) return null
    return uri.queryParameterNames.associateWith { uri.getQueryParameters(it) }
}

/** True when the url asks to be opened outside the app (openexternal=1 or true). */
fun getOpenExternalParamFromUrl(url: String?): Boolean {
    val value = queryValue(url, "openexternal") ?: return false
    return value == "1" || value.equals("true", true)
}

fun isVerticalScrollInLink(url: String?): Boolean = queryValue(url, "verticalscroll") != null

fun getVerticalScrollParamFromUrl(url: String?): Boolean {
    val value = queryValue(url, "verticalscroll") ?: return true
    return value == "1" || value.equals("true", true)
}

private fun queryValue(url: String?, key: String): String? {
    if (url.isNullOrEmpty()) return null
    return try {
        Uri.parse(url).getQueryParameter(key)
    } catch (e: UnsupportedOperationException) {
        null
    }
}

/** Premium readers get the url with hideads=1. */
fun getPremiumUrl(url: String?): String = addOrUpdateHideadsParam(url)

/** The app link (ndtv://) of a web url of the site; the url as it is otherwise. */
fun getAppLinkBasedOnWebUrl(url: String?): String = url.orEmpty()

fun String.isVideoUrl(): Boolean {
    val path = Uri.parse(this).path?.lowercase(Locale.ENGLISH) ?: return false
    return path.endsWith(".mp4") || path.endsWith(".m3u8") || path.endsWith(".webm")
}

/**
 * The video ad tag with the app's parameters: vpmute (1 when muted), plcmt (1 in-stream,
 * 2 accompanying content) and the ppid.
 */
@JvmOverloads
fun addVideoAdParams(adUrl: String, isMuted: Boolean = true, plcmt: Int = 1): String {
    if (adUrl.isEmpty()) return adUrl
    var url = addOrUpdateUriParameter(adUrl, "vpmute", if (isMuted) "1" else "0")
    url = addOrUpdateUriParameter(url, "plcmt", plcmt.toString())
    val prefs = PreferencesManager.getInstance(NdtvApplication.getApplication())
    if (prefs != null && prefs.getIsPPIDEnabled() && !TextUtils.isEmpty(prefs.uniquePPID)) {
        url = addOrUpdateUriParameter(url, "ppid", prefs.uniquePPID)
    }
    return url
}

@JvmName("addVideoAdParamsExt")
fun String.addVideoAdParams(isMuted: Boolean = true, plcmt: Int = 1): String = addVideoAdParams(this, isMuted, plcmt)

fun getFacebookUsernameFromUrl(url: String?): String = lastPathSegment(url)

fun getTwitterUsernameFromUrl(url: String?): String = lastPathSegment(url)

fun getLinkedInUsernameFromUrl(url: String?): String = lastPathSegment(url)

private fun lastPathSegment(url: String?): String {
    if (url.isNullOrBlank()) return ""
    return Uri.parse(url.trim()).pathSegments.lastOrNull { it.isNotBlank() }.orEmpty()
}

// ---- news items -------------------------------------------------------------------------

/** Opinion stories are typed "opinion" (or sit in the opinion category). */
fun checkIsNewsItemOpinion(newsItem: NewsItems?): Boolean {
    if (newsItem == null) return false
    return "opinion".equals(newsItem.type, true) || "opinion".equals(newsItem.category, true)
}

@JvmName("checkIsNewsItemOpinionExt")
fun NewsItems?.checkIsNewsItemOpinion(): Boolean = checkIsNewsItemOpinion(this)

/** Spotlight (sponsored) stories carry the "spotlight" category or type. */
fun checkIsSpotlight(newsItem: NewsItems?): Boolean {
    if (newsItem == null) return false
    return "spotlight".equals(newsItem.category, true) || "spotlight".equals(newsItem.type, true) ||
        "spotlight".equals(newsItem.contentType, true)
}

fun getSlugText(newsItem: NewsItems?): String = newsItem?.slugtext.orEmpty()

@JvmName("getSlugTextExt")
fun NewsItems?.getSlugText(): String = getSlugText(this)

/** The sub tag shown below an opinion title: the author line. */
fun getSlugTextBelow(newsItem: NewsItems?): String = newsItem?.by_line.orEmpty()

/** The slug colour of the current theme. */
fun getSlugTextColor(newsItem: NewsItems?): String? =
    newsItem?.let { if (appIsDark()) it.fontcolordm else it.fontcolorlm }

fun setSpotlightIcon(newsItem: NewsItems?, icon: ImageView?) {
    icon?.visibility = if (checkIsSpotlight(newsItem)) View.VISIBLE else View.GONE
}

@JvmName("setSpotlightIconExt")
fun NewsItems?.setSpotlightIcon(icon: ImageView?) = setSpotlightIcon(this, icon)

/** Spotlight and premium titles are shown in the spotlight colour. */
fun setSpotlightPremiumIcon(context: Context, title: String?, textView: TextView?, newsItem: NewsItems?) {
    if (textView == null) return
    textView.text = UiUtil.getFromHtml(title.orEmpty())
    if (checkIsSpotlight(newsItem)) {
        textView.setTextColor(ConfigManager.getInstance().getSpotlightColor(context))
    }
}

/** Widget item types shown natively; all others are web pages. */
fun checkIfWidgetIsNative(itemViewType: String?): Boolean {
    if (itemViewType.isNullOrEmpty()) return false
    val unsupported = ConfigManager.getInstance().electionUnsupportedTypes ?: return true
    return unsupported.split(",").none { it.trim().equals(itemViewType, true) }
}

/** True when the exit poll row's channel is the marked source. */
fun checkIfSourceMatchesMarker(channelId: String?): Boolean {
    val marker = ConfigManager.getInstance().exitPollMarker
    return !marker.isNullOrEmpty() && marker.equals(channelId, true)
}

fun isVideoCard(newsItem: NewsItems?): Boolean =
    newsItem != null && ("video".equals(newsItem.type, true) || !newsItem.videourl.isNullOrEmpty())

/** The playable video url of a card, null without one. */
fun resolveVideoUrl(newsItem: NewsItems?): String? {
    if (newsItem == null) return null
    val url = newsItem.videourl ?: newsItem.media_fullImage
    return url?.takeIf { it.isNotEmpty() && it.isVideoUrl() }
}

/** The first index of list from start+1 whose story is not in watched; -1 when all are. */
fun findFirstUnPlayedIndex(list: List<NewsItems>?, watched: List<NewsItems>?, start: Int): Int {
    if (list == null) return -1
    val watchedIds = watched?.mapNotNull { it.id }?.toHashSet() ?: hashSetOf()
    for (i in (start + 1).coerceAtLeast(0) until list.size) {
        if (list[i].id !in watchedIds) return i
    }
    return -1
}

/**
 * The index to play: from the next item when next is true, else from the current one, skipping
 * watched stories. The list size when none is left; -1 for an empty list.
 */
fun Context.setCurrentVideoToBePlayed(next: Boolean, currentPosition: Int, items: ArrayList<NewsItems>): Int {
    if (items.isEmpty()) return -1
    val watchedIds = PreferencesManager.getInstance(this).loadInfiniteInlineWatchedList().mapNotNull { it.id }.toHashSet()
    var i = if (next) currentPosition + 1 else currentPosition.coerceAtLeast(0)
    while (i < items.size && items[i].id in watchedIds) i++
    return i.coerceAtMost(items.size)
}

/** True once 90% of duration has played. */
fun Long.isInTargetRange(duration: Long): Boolean = duration > 0 && this >= duration * 9 / 10

/** Drops watched entries of the infinite player older than a day. */
fun removeExpiredInfiniteItems() {
    val prefs = PreferencesManager.getInstance(NdtvApplication.getApplication()) ?: return
    val list = prefs.loadInfiniteInlineWatchedList()
    val dayAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
    val kept = list.filter { it.continueWatchingExpiryTime >= dayAgo }
    if (kept.size != list.size) {
        prefs.setInfiniteInlineWatchedList(kept)
    }
}

/** The authors of an author map (key -> author object, as Gson read it). */
fun getAuthors(authors: Any?): List<Author> {
    val map = authors as? Map<*, *> ?: return emptyList()
    val gson = Gson()
    return map.values.mapNotNull { value ->
        if (value is Map<*, *>) gson.fromJson(gson.toJsonTree(value), Author::class.java) else null
    }
}

/** The top banner of the section as a list item; null, as the config's sections carry no banner. */
fun getNewsItemForTopBanner(secPos: Int, navPos: Int): NewsItems? = null

/** The stronghold entry of the party named title. */
fun getDataFromStrongHoldList(
    list: List<com.velvino.core.config.model.Stronghold>?, title: String?, context: Context
): com.velvino.core.config.model.Stronghold? =
    list?.firstOrNull { it.lp.equals(title, true) || it.cl.equals(title, true) }

// ---- config lookups ---------------------------------------------------------------------

fun getTaboolaPublisherId(context: Context?): String =
    context?.getString(com.velvino.core.R.string.publisher).orEmpty()

/** The suffix of localized election data keys, "" for the default fields. */
fun getSuffixForElectionDataKeys(context: Context?): String =
    ConfigManager.getInstance().electionDataKeys?.value.orEmpty()

fun getConstituencyImageUrl(constituencyId: String): String? {
    val url = ConfigManager.getInstance().constituencyImages?.url
    if (url.isNullOrEmpty() || constituencyId.isEmpty()) return null
    return url.replace("@id", constituencyId)
}

/** The party's colour from the stored party colours, "" when unknown. */
fun getPartyColorFromConfig(context: Context?, partyId: String?): String {
    if (context == null || partyId.isNullOrEmpty()) return ""
    val colors = PreferencesManager.getInstance(context).getPartyColorDetail() ?: return ""
    return colors[partyId]?.cl.orEmpty()
}

@JvmName("getPartyColorFromConfigExt")
fun Context.getPartyColorFromConfig(partyId: String?): String = getPartyColorFromConfig(this, partyId)

/** The rating emoji image of the given rating ("1".."5"). */
fun getEmojiImages(rating: String): String? {
    val api = ConfigManager.getInstance().budgetSliderImages ?: return null
    return api.url?.replace("@rating", rating)
}

fun isHindiScriptLanguage(context: Context?): Boolean {
    val language = context?.let { PreferencesManager.getInstance(it).language } ?: return false
    return language in setOf("hi", "mr")
}

/** The edition name of the chosen edition abbreviation, saved for analytics. */
fun saveEditionName(context: Context) {
    val prefs = PreferencesManager.getInstance(context)
    val abb = prefs.editionAbb
    val editions = prefs.languageConfig?.editions ?: return
    editions.firstOrNull { it.abb.equals(abb, true) }?.let { prefs.setEditionName(it.title) }
}

/** The language of the located state (config "stateMapping") when it is not the app's; "" otherwise. */
fun getLanguageCodeToBeSwitched(context: Context): String {
    val prefs = PreferencesManager.getInstance(context)
    val location = prefs.geoCodedLocation ?: return ""
    val code = ConfigManager.getInstance().stateMapping?.firstOrNull {
        it.name.equals(location.stateName, true) || it.stateCode.equals(location.stateName, true)
    }?.languageCode
    return if (code.isNullOrEmpty() || code.equals(prefs.language, true)) "" else code
}

/** Shows the language popup at the next start when the located state maps to another language. */
fun checkIfPopupNeedsToBeShown(context: Context) {
    if (getLanguageCodeToBeSwitched(context).isNotEmpty()) {
        NdtvApplication.getApplication().setShowLocationSwitchPopup(true)
    }
}

/** The GA screen name of a section link: its last path part. */
fun Context.getCurrentGAScreenName(sectionLink: String?): String? {
    if (sectionLink.isNullOrEmpty()) return null
    return Uri.parse(sectionLink).lastPathSegment ?: sectionLink
}

/** WebView data folders are per process, so a second process does not crash on the lock. */
fun handleWebViewDataDirectoryCrash(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val process = android.app.Application.getProcessName()
        if (process != null && process != context.packageName) {
            try {
                WebView.setDataDirectorySuffix(process)
            } catch (e: IllegalStateException) {
                LogUtils.LOGE("AppUtils", "WebView already in use", e)
            }
        }
    }
}

/** The average colour of the whole bitmap, as the podcast cards tint their background with. */
fun Bitmap.getAverageColor(): Int = averageColor(this, 0f, 1f)

/**
 * The settings a reader left the settings screen with, sent once: dark mode and the alert
 * categories switched on (the ids kept in "default_selected_values").
 */
fun sendGA4SettingsEvent(context: Context) {
    val alerts = PreferencesManager.getInstance(context).getHashMap("default_selected_values")
        ?.filterValues { it == true }?.keys?.joinToString(",") ?: ""
    com.velvino.core.analytics.GA4AnalyticsHandler.ga4ClickEvent(
        context, com.velvino.core.analytics.GA4AnalyticsHandler.KEYS.EVENT_SETTING_OPTIONS,
        com.velvino.core.analytics.GA4AnalyticsHandler.KEYS.GA_KEY_DARK_MODE, if (checkIfDarkMode(context)) "on" else "off",
        com.velvino.core.analytics.GA4AnalyticsHandler.KEYS.GA_KEY_ALERT_CATEGORIES, alerts, "", ""
    )
}

/** As sendGA4SettingsEvent, for a reader whose notifications are off: no alert categories. */
fun sendGA4SettingsEventWithoutNotifications(context: Context) {
    com.velvino.core.analytics.GA4AnalyticsHandler.ga4ClickEvent(
        context, com.velvino.core.analytics.GA4AnalyticsHandler.KEYS.EVENT_SETTING_OPTIONS,
        com.velvino.core.analytics.GA4AnalyticsHandler.KEYS.GA_KEY_DARK_MODE, if (checkIfDarkMode(context)) "on" else "off",
        "", "", "", ""
    )
}
