@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package com.velvino.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Author
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.HomeActivity
import com.velvino.core.views.ProfileView
import com.velvino.core.Photos.dto.PhotoFeedItem
import com.velvino.core.quiz.model.Result

// The app's own navigation (deep links, containers, restarts), apart from AppUtils.kt so that
// the plain helpers there do not wait for the activities.

private fun openDeepLink(activity: Context?, newsItem: NewsItems?, url: String?, navPos: Int, secPos: Int) {
    if (TextUtils.isEmpty(url)) return
    (activity as? BaseActivity)?.onHandleDeepLink(
        newsItem, url, navPos, secPos, false, false, false, -1, null, -1, false, false, false, null, "", ""
    )
}

/** The activity's fragment container id, -1 without one. */
fun getFragmentContainerId(activity: Activity?): Int =
    if (activity?.findViewById<View>(R.id.container) != null) R.id.container else -1

/** Opens the widget's "more" link (its app link). */
fun onMoreTextClick(
    activity: Activity?, newsItem: NewsItems?, navTitle: String, secTitle: String,
    navPos: Int, secPos: Int, storyType: String
) {
    openDeepLink(activity, null, newsItem?.applink, navPos, secPos)
}

/** Opens the story of a card. */
fun openStoryPage(activity: Activity?, model: NewsItems?, navPos: Int, secPos: Int, isToOpenNextStory: Boolean) {
    if (model == null) return
    openDeepLink(activity, model, model.link, navPos, secPos)
}

/** Opens the section a slider item links to. */
fun redirectSectionLink(
    itemView: View, newsItem: NewsItems?, context: Context?, navPos: Int, secPos: Int,
    navTitle: String?, secTitle: String?
) {
    openDeepLink(context, null, newsItem?.sectionlink, navPos, secPos)
}

private fun watchMoreLink(): String? {
    val api = ConfigManager.getInstance().watchMoreData ?: return null
    return if (!TextUtils.isEmpty(api.appLink)) api.appLink else api.url
}

/** A tap on the view opens the "watch more" videos. */
fun Activity.redirectWatchMore(view: View) {
    view.setOnClickListener { openDeepLink(this, null, watchMoreLink(), -1, -1) }
}

fun redirectWatchMoreFullScreen(activity: Activity?) {
    openDeepLink(activity, null, watchMoreLink(), -1, -1)
}

/** Opens the url in the browser (or the app that handles it). */
fun openExternalLinks(context: Context?, url: String?) {
    if (context == null || url.isNullOrEmpty()) return
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        LogUtils.LOGE("AppUtils", "no app for $url", e)
    }
}

@JvmName("openExternalLinksExt")
fun Context.openExternalLinks(url: String?) = openExternalLinks(this, url)

/** Launches the installed app a link belongs to (the sister apps of the config); false if none. */
fun tryLaunchSisterApp(activity: Activity?, link: String?): Boolean {
    if (activity == null || link.isNullOrEmpty()) return false
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    val handlers = activity.packageManager.queryIntentActivities(intent, 0)
    val sister = handlers.firstOrNull {
        it.activityInfo.packageName != activity.packageName && it.activityInfo.packageName.startsWith("com.velvino")
    } ?: return false
    intent.setPackage(sister.activityInfo.packageName)
    activity.startActivity(intent)
    return true
}

/** Hides the app bar (height 0) while hide is true, restores it otherwise. */
fun resetAppBarHeight(activity: Activity?, hide: Boolean) {
    val appBar = activity?.findViewById<View>(R.id.app_bar_layout) ?: return
    val params = appBar.layoutParams ?: return
    params.height = if (hide) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
    appBar.layoutParams = params
}

/** Switches to the language of a deferred deep link and restarts home on that link. */
fun appRestartForDeferredLanguageDownload(activity: Activity, languageKey: String, deeplinkUrl: String?) {
    val prefs = PreferencesManager.getInstance(activity)
    prefs.setLanguage(languageKey)
    LocaleManager.setNewLocale(activity, languageKey)
    prefs.resetPreferencesOnLanguageSwitch(true)
    val intent = Intent(activity, HomeActivity::class.java)
    intent.putExtra("language_change", true)
    if (!deeplinkUrl.isNullOrEmpty()) intent.data = Uri.parse(deeplinkUrl)
    activity.finish()
    activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}

private val trackedWidgets = HashSet<String>()

/** One "widget_impression" event per widget (a list item) and app run. */
fun trackWidget(context: Context?, widget: Any?) {
    if (context == null || widget == null) return
    val item = widget as? NewsItems
    val key = if (item != null) (item.id ?: "") + "|" + (item.title ?: "") + "|" + (item.type ?: "") else widget.toString()
    if (!trackedWidgets.add(key)) return
    GA4AnalyticsHandler.ga4ClickEvent(
        context, "widget_impression", "widget_type", item?.type ?: widget.javaClass.simpleName,
        "widget_title", item?.title ?: "", "", "", "", ""
    )
}

/** One "scroll_impression" event with the number of items seen. */
fun sendScrollImpressionEvent(
    context: Context?, impressionList: List<NewsItems>, tempVideoLength: Int, isLiveEvent: Boolean,
    pageImpressionList: ArrayList<NewsItems>
) {
    if (context == null || impressionList.isEmpty()) return
    GA4AnalyticsHandler.ga4ClickEvent(
        context, "scroll_impression", "item_count", impressionList.size.toString(),
        "video_length", tempVideoLength.toString(), "is_live", isLiveEvent.toString(), "", ""
    )
    pageImpressionList.addAll(impressionList)
}

/** Adds a label turned 90 degrees along the card's end edge (the config's "rotated_text"). */
fun createRotatedTextOverlay(card: FrameLayout) {
    val text = ConfigManager.getInstance().getCustomApiObj("rotated_text")?.title
    if (text.isNullOrEmpty()) return
    val label = TextView(card.context).apply {
        this.text = text
        setTextColor(Color.WHITE)
        rotation = -90f
        gravity = Gravity.CENTER
    }
    card.addView(label, FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL
    ))
}

@JvmName("createRotatedTextOverlayExt")
fun FrameLayout.createRotatedTextOverlay() = createRotatedTextOverlay(this)

fun setProfileViewData(author: Author, profileView: ProfileView) {
    profileView.visibility = View.VISIBLE
    profileView.setProfile(author.display_name ?: author.name, author.designation, author.thumbnail)
}

/**
 * Shows text cut to maxLines with a "more" link while collapsed, whole with a "less" link
 * otherwise; the links flip the state and tell the listener the item id.
 */
fun setResizableText(
    textView: TextView, fullText: String, maxLines: Int, collapsed: Boolean, toggleView: View?,
    id: String?, listener: MoreTextViewClickListener?
) {
    textView.movementMethod = LinkMovementMethod.getInstance()
    if (!collapsed) {
        val builder = SpannableStringBuilder(fullText).append(" less")
        builder.setSpan(object : NoUnderlineClickSpan(textView.context) {
            override fun onClick(widget: View) {
                listener?.onClickViewLess(id ?: "")
                setResizableText(textView, fullText, maxLines, true, toggleView, id, listener)
            }
        }, fullText.length + 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.maxLines = Int.MAX_VALUE
        textView.text = builder
        return
    }
    textView.text = fullText
    textView.post {
        val layout = textView.layout ?: return@post
        if (layout.lineCount <= maxLines) return@post
        val end = (layout.getLineEnd(maxLines - 1) - 8).coerceAtLeast(0)
        val builder = SpannableStringBuilder(fullText.substring(0, end).trimEnd()).append("... more")
        builder.setSpan(object : NoUnderlineClickSpan(textView.context) {
            override fun onClick(widget: View) {
                listener?.onClickViewMore(id ?: "")
                setResizableText(textView, fullText, maxLines, false, toggleView, id, listener)
            }
        }, builder.length - 4, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }
}

/** The photo list's top banner; null, as the config's sections carry no banner. */
fun getPhotoFeedItemForTopBanner(secPos: Int, navPos: Int): PhotoFeedItem? = null

fun getResponseFromType(type: String, results: List<Result>?): Result? =
    results?.firstOrNull { type.equals(it.type, true) }
