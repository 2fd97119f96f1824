/*
 * Base home-screen widget provider holding the intent actions, extras and type names the widgets
 * share, a config download and thumbnail loading. downloadHomeWidgetConfig fetches the widget
 * config asynchronously and saves its first section as JSON in preferences. It then sends a
 * DATA_FETCHED broadcast to each enabled widget provider, carrying that section's type and title.
 * loadImage wraps the RemoteViews in a Glide AppWidgetTarget and fills it from a background
 * thread. widgetId and mDataDownloaded live in the companion, so all instances share them.
 */
package com.velvino.core.homewidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UrlUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class BaseWidgetProvider : AppWidgetProvider() {
    @JvmField
    protected val TAG = "BaseWidgetProvider"

    companion object {

        val ACTION_SETTING = "com.ralnodor.ndtv.setting"
        /**
         * The push service sends ACTION_REFRESH to whichever widget provider it asks to reload.
         */
        val ACTION_REFRESH = "com.ralnodor.ndtv.refresh"
        val ACTION_MORE_STORIES = "com.ralnodor.ndtv.more_stories"
        val ACTION_STORYCLICK_STRING = "com.ralnodor.ndtv.storyclick"
        val ACTION_SCREENSHOT_CLICK_STRING = "com.ralnodor.ndtv.screenshotclick"
        val ACTION_BREAKING_WIDGET = "com.ralnodor.ndtv.breakingwidgetclick"
        val EXTRA_ITEM = "EXTRA_ITEM"
        val DATA_FETCHED = "com.ralnodor.ndtv.DATA_FETCHED"
        val SECTION_SELECTED = "com.ralnodor.ndtv.SECTION_SELECTED"
        val WIDGET_TITLE = "com.ralnodor.ndtv.WIDGET_ID"
        val TYPE_SCREENSHOT = "screenshot"
        val TYPE_SCREENSHOT_MEDIUM = "screenshot_medium"
        val TYPE_BREAKING_WIDGET = "breaking_widget"
        val TYPE_VIDEO = "video"
        val TYPE_NEWS = "news"
        val TYPE_PHOTO = "photo"
        val LOAD_BREAKING_WIDGET = "load_breaking_widget"
        /**
         * This is the same string as the framework's AppWidgetManager.ACTION_APPWIDGET_UPDATE.
         */
        val APPWIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE"
        val APPWIDGET_UPDATE_ON_THEME_CHANGE = "com.ralnodor.ndtv.APPWIDGET_UPDATE_ON_THEME_CHANGE"
        val APPWIDGET_UPDATE_ON_LANGUAGE_CHANGE = "com.ralnodor.ndtv.APPWIDGET_UPDATE_ON_LANGUAGE_CHANGE"
        /**
         * These companion vars are process-wide: every provider instance reads and writes the same
         * widgetId and mDataDownloaded.
         */
        var widgetId = 0
        var mDataDownloaded = false
    }

    fun downloadHomeWidgetConfig(context: Context, appWidgetId: Int) {
        val widgetUrl = UrlUtils.getHomeWidgetConfigUrl(context)
        Log.d(TAG, widgetUrl)
        // An empty config URL means no request is made, and the stored widget data stays as it
        // was.
        if (!TextUtils.isEmpty(widgetUrl)) {
            val retrofitInstance = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
            retrofitInstance.getAppWidgetHomeFeeds(widgetUrl).enqueue(object : Callback<HomeWidgetResponse> {
                override fun onResponse(call: Call<HomeWidgetResponse>, response: Response<HomeWidgetResponse>) {
                    // Only a non-empty section list is used, and only its first entry: with three
                    // sections, the second and third are ignored.
                    if (response.body() != null && response.body()!!.section != null && response.body()!!.section.size > 0) {
                        LogUtils.LOGD(TAG, " Widget Downloading Success : " + response.body())
                        if (response.body() != null) {
                            val data = response.body()!!.section
                            if (data.size > 0) {
                                val section = HomeWidgetNewsList()
                                section.type = data[0].type
                                section.title = data[0].title
                                section.appLink = data[0].applink
                                section.url = data[0].url
                                section.dmUrl = data[0].dmUrl
                                val gson = Gson()
                                val json = gson.toJson(section)
                                // The medium widget keys are written on every successful download,
                                // even when that widget is disabled. The large widget keys below
                                // are written only when it is enabled.
                                PreferencesManager.getInstance(context)
                                    .setSelectedWidgetData(json, "setting_for_medium_widget")
                                PreferencesManager.getInstance(context)
                                    .setSelectedWidgetSection(section.title, "title_for_medium_widget")
                                if (PreferencesManager.getInstance(context).isWidgetEnabled("medium_widget_enabled")) {
                                    val broadCastIntentFeedLoaded = Intent()
                                    broadCastIntentFeedLoaded.action = DATA_FETCHED
                                    // The extra carries the shared companion widgetId, not this
                                    // method's appWidgetId argument, and customExtras carries the
                                    // section type.
                                    broadCastIntentFeedLoaded.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                                    broadCastIntentFeedLoaded.putExtra("customExtras", section.type)
                                    broadCastIntentFeedLoaded.putExtra(WIDGET_TITLE, section.title)
                                    broadCastIntentFeedLoaded.component = ComponentName(context, MediumNdtvWidgetProvider::class.java)
                                    context.sendBroadcast(broadCastIntentFeedLoaded)
                                }
                                if (PreferencesManager.getInstance(context).isWidgetEnabled("widget_enabled")) {
                                    PreferencesManager.getInstance(context)
                                        .setSelectedWidgetData(json, "setting_for_widget")
                                    PreferencesManager.getInstance(context)
                                        .setSelectedWidgetSection(section.title, "title_for_widget")
                                    val broadCastIntentFeedLoaded = Intent()
                                    broadCastIntentFeedLoaded.action = DATA_FETCHED
                                    broadCastIntentFeedLoaded.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                                    broadCastIntentFeedLoaded.putExtra("customExtras", section.type)
                                    broadCastIntentFeedLoaded.putExtra(WIDGET_TITLE, section.title)
                                    broadCastIntentFeedLoaded.component = ComponentName(context, NdtvWidgetProvider::class.java)
                                    context.sendBroadcast(broadCastIntentFeedLoaded)
                                }
                            }
                        }
                    }
                }

                // A failed request is ignored: nothing is logged or retried, and preferences keep
                // their previous values.
                override fun onFailure(call: Call<HomeWidgetResponse>, t: Throwable) {

                }
            })
        }

    }

    fun getTAG(): String {
        return TAG
    }

    /**
     * The target writes the loaded bitmap into view id of mRemoteViews and pushes the update to
     * widget mAppWidgetId; a failed load only logs.
     */
    fun getTarget(context: Context, mRemoteViews: RemoteViews, mAppWidgetId: Int, id: Int): AppWidgetTarget {
        return object : AppWidgetTarget(context, id, mRemoteViews, mAppWidgetId) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                LogUtils.LOGE(TAG, "Load fail ")
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                super.onResourceReady(resource, transition)
            }
        }
    }

    fun loadImage(context: Context, mRemoteViews: RemoteViews, mAppWidgetId: Int,
                            mThumbImage: String, id: Int, mIsMediumWidget: Boolean) {
        // The target is built on the caller's thread, while each call starts its own new thread
        // for the blocking load.
        val appWidgetTarget = getTarget(context, mRemoteViews, mAppWidgetId, id)
        // Loads the thumbnail into the widget target off the main thread
        Thread { loadThumbnail(context, mThumbImage, appWidgetTarget) }.start()
    }

    /**
     * FutureTarget.get() blocks until the bitmap is loaded, so this must not run on the main
     * thread. Load failures are only printed, and both targets are cleared either way.
     */
    private fun loadThumbnail(context: Context, url: String?, appWidgetTarget: AppWidgetTarget) {
        var futureTarget: FutureTarget<Bitmap>? = null
        try {
            // Corners are rounded with an 8-pixel radius after loading, and DiskCacheStrategy.ALL
            // caches both the original and the transformed image.
            futureTarget = Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).transform(RoundedCorners(8)).load(url).dontAnimate().submit()
            // Handing the bitmap to the target directly, with no transition, updates the widget
            // from this worker thread.
            appWidgetTarget.onResourceReady(futureTarget.get(), null)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            Glide.with(context).clear(futureTarget)
            Glide.with(context).clear(appWidgetTarget)
        }
    }
}
