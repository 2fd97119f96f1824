/*
 * Refreshes the medium home-screen widget in the background. doWork reads the saved widget setting
 * from preferences, picks the feed URL (or its dark-mode variant) and starts an asynchronous
 * Retrofit request with a WidgetTabFeedCallback that reports back to this worker. One of the three
 * download callbacks then writes the result into the shared companion listItemList, saves it as
 * JSON under "medium_home_widget_list" and broadcasts to MediumNdtvWidgetProvider so the widget
 * redraws from the saved list. The callbacks use the appWidgetId that doWork read, so they rely on
 * doWork having run first on the same instance.
 */
package com.velvino.core.homewidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import com.velvino.core.NdtvApplication
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import java.util.Objects
import unnamed.AdLogger

class MediumHomeWidgetApi(private val mContext: Context, workerParams: WorkerParameters) : Worker(mContext, workerParams), MediumHomeWidgetManager.WidgetDownloadListener {

    /**
     * Set from the work input in doWork and put into every broadcast the download callbacks send,
     * so the provider knows which widget instance to update.
     */
    private var appWidgetId = 0

    override fun doWork(): Result {
        // When the medium widget is switched off in preferences, no request is made and the run
        // reports failure.
        return if (PreferencesManager.getInstance(mContext).isWidgetEnabled("medium_widget_enabled")) {
            val context: Context = applicationContext
            try {
                // The id comes from the input data built by MediumHomeWidgetManager; if it is
                // missing, AppWidgetManager.INVALID_APPWIDGET_ID is used.
                appWidgetId = inputData.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                val widgetSettingJson = PreferencesManager.getInstance(context)
                    .getSelectedWidgetData("setting_for_medium_widget")

                // With no saved setting, nothing is fetched, yet the run still falls through to
                // Result.success().
                if (!widgetSettingJson.isNullOrEmpty()) {
                    val widgetData = Gson().fromJson(widgetSettingJson, HomeWidgetNewsList::class.java)
                    if (widgetData != null) {
                        var url = widgetData.url
                        // Screenshot widgets have a separate image for dark mode
                        if (widgetData.type == BaseWidgetProvider.TYPE_SCREENSHOT_MEDIUM && UiUtil.isDarkTheme(NdtvApplication.getApplication()) && !TextUtils.isEmpty(widgetData.dmUrl)) {
                            url = widgetData.dmUrl!!
                        }
                        // The widget type is carried through the callback as defaultTitle and
                        // comes back in the broadcast's "customExtras" extra.
                        val defaultTitle = widgetData.type
                        val widgetHeadingTitle = widgetData.title
                        val appLink = widgetData.appLink
                        // The trace is stopped inside WidgetTabFeedCallback once the request
                        // finishes or fails, not in this method.
                        val t = FirebasePerformance.getInstance().newTrace("widgetfeed_download_time_start")
                        t.start()
                        val apiService = RetrofitInstance.getRetrofitInstance().create(
                            ApiService::class.java
                        )
                        val call = apiService.getRawWidgetTabFeeds(url)
                        // enqueue returns at once; the response reaches one of this worker's
                        // listener methods later, on Retrofit's callback thread.
                        call.enqueue(WidgetTabFeedCallback(defaultTitle, this, widgetHeadingTitle, appLink, t))
                    }
                }
                // Success means only that the request was queued; whether the feed actually
                // arrived is not reflected in the work result.
                Result.success()
            } catch (throwable: Throwable) {
                LogUtils.LOGD(TAG, "Error applying blur", throwable)
                Result.failure()
            }
        } else {
            LogUtils.LOGD(TAG, "Error Widget not enabled")
            Result.failure()
        }
    }

    /**
     * Handles the breaking-news feed: the saved list becomes a single breaking-type item and the
     * provider is told to load the breaking layout.
     */
    override fun onBreakingWidgetDownloaded(breakingWidgetResponse: BreakingWidgetResponse) {

        if (breakingWidgetResponse != null && breakingWidgetResponse.notification != null && breakingWidgetResponse.notification.items != null) {

            if (listItemList == null)
                listItemList = ArrayList<HomeWidgetNewsList>()

            // The shared list is emptied so the saved JSON holds only this one item, replacing
            // whatever an earlier load stored.
            listItemList.clear()

            val items = breakingWidgetResponse.notification.items
            val newsList = HomeWidgetNewsList()
            newsList.title = items.title
            newsList.category = items.header
            newsList.thumbImage = items.story_image
            newsList.pubDate = items.pubdate
            newsList.appLink =items.applink
            newsList.type = BaseWidgetProvider.TYPE_BREAKING_WIDGET
            listItemList.add(newsList)

            if (listItemList.size > 0) {
                val listItem = Gson().toJson(listItemList)
                PreferencesManager.getInstance(applicationContext).setHomeWidgetList(listItem, "medium_home_widget_list")
            }

            // LOAD_BREAKING_WIDGET is sent instead of DATA_FETCHED, so the provider takes its
            // breaking-widget path for this appWidgetId.
            val receiverIntent = Intent()
            receiverIntent.action = BaseWidgetProvider.LOAD_BREAKING_WIDGET
            receiverIntent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId
            )
            receiverIntent.component = ComponentName(mContext, MediumNdtvWidgetProvider::class.java)
            mContext.sendBroadcast(receiverIntent)
        }

    }

    /**
     * Handles the infographic feed: builds one item from the image file name and stores and
     * broadcasts it in the same way as the other feeds.
     */
    override fun onInfoGraphicsWidgetDownloaded(
        screenShotResponse: ScreenShotResponse,
        defaultTitle: String?,
        widgetId: String?,
        widgetHeadingTitle: String?,
        appLink: String?
    ) {

        synchronized(this) {
            // Without an image file name, nothing is saved or broadcast, and the widget keeps
            // whatever the preferences already hold.
            if (screenShotResponse == null || TextUtils.isEmpty(screenShotResponse.imageFileName))
                return
            var infoGrapicsAppLink = appLink ?: ""
            // The passed app link is used; only when it is empty is the link read from a
            // screenshot-type item left in the shared list by an earlier load, before the clear below.
            for (item in listItemList) {
                if (TextUtils.isEmpty(infoGrapicsAppLink) && !TextUtils.isEmpty(item.appLink) && item.type.equals(BaseWidgetProvider.TYPE_SCREENSHOT_MEDIUM, true)) {
                    infoGrapicsAppLink = item.appLink!!
                    LogUtils.LOGE(TAG, "POPULATING INFOGRAPHICS DATA $widgetHeadingTitle applink $infoGrapicsAppLink")
                    break
                }
            }
            // Objects.requireNonNull throws if widgetHeadingTitle or defaultTitle is null, so both
            // must be set in the saved widget setting. Only the title, image file name, app link
            // and type slots get values; the others are empty strings.
            val newsList = HomeWidgetNewsList(
                Objects.requireNonNull<String>(widgetHeadingTitle),
                "",
                "",
                screenShotResponse.imageFileName,
                "",
                infoGrapicsAppLink,
                "",
                "",
                Objects.requireNonNull<String>(
                    defaultTitle
                )
            )
            // Clearing here, after the link lookup above, means the list ends up holding only this
            // infographic item.
            listItemList.clear()
            listItemList.add(newsList)

            if (listItemList.size > 0 && !TextUtils.isEmpty(screenShotResponse.imageFileName)) {
                val listItem = Gson().toJson(listItemList)
                PreferencesManager.getInstance(
                    applicationContext
                ).setHomeWidgetList(listItem, "medium_home_widget_list")
            }
            LogUtils.LOGE(TAG, "POPULATING INFOGRAPHICS DATA $defaultTitle tabId $widgetId title $widgetHeadingTitle applink $infoGrapicsAppLink")

            val intent = Intent()
            intent.action = BaseWidgetProvider.DATA_FETCHED
            val extraAppWidgetId = appWidgetId
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, extraAppWidgetId)
            // "customExtras" is always the screenshot type here, whatever defaultTitle was passed
            // in.
            intent.putExtra("customExtras", BaseWidgetProvider.TYPE_SCREENSHOT_MEDIUM)
            intent.putExtra(BaseWidgetProvider.WIDGET_TITLE, widgetHeadingTitle)

            intent.component = ComponentName(mContext, MediumNdtvWidgetProvider::class.java)
            mContext.sendBroadcast(intent)
        }
    }

    /**
     * Handles the news-list feed: the saved list becomes the full list of downloaded stories.
     */
    override fun onSelectedWidgetDownloaded(
        newsFeed: WidgetTabResponse,
        defaultTitle: String?,
        widgetHeadingTitle: String?
    ) {

        synchronized(this) {
            // The list is emptied before the check below, so an empty or null news list leaves it
            // empty; in that case nothing is saved or broadcast, and the stored JSON keeps the
            // previous stories.
            listItemList.clear()
            if (newsFeed != null && newsFeed.newsList != null && newsFeed.newsList.size > 0) {
                if (listItemList == null)
                    listItemList = ArrayList<HomeWidgetNewsList>()
                listItemList.addAll(newsFeed.newsList)
                if (listItemList.size > 0) {
                    val listItem = Gson().toJson(listItemList)
                    PreferencesManager.getInstance(applicationContext).setHomeWidgetList(listItem, "medium_home_widget_list")
                }

                LogUtils.LOGD(TAG, "POPULATING DATA $defaultTitle  title $widgetHeadingTitle $appWidgetId")

                val intent = Intent()
                intent.action = BaseWidgetProvider.DATA_FETCHED
                val extraAppWidgetId = appWidgetId
                intent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    extraAppWidgetId
                )
                // Both !! assertions throw if the type or the heading title is null, which would
                // stop the broadcast from being sent.
                intent.putExtra("customExtras", defaultTitle!!)
                intent.putExtra(BaseWidgetProvider.WIDGET_TITLE, widgetHeadingTitle!!)
                intent.component = ComponentName(mContext, MediumNdtvWidgetProvider::class.java)
                mContext.sendBroadcast(intent)

            }
        }

    }

    /**
     * Failures are only logged: nothing is saved or broadcast, so the widget keeps showing the
     * last stored list.
     */
    override fun onWidgetDownloadFailed(errorMessage: String?) {
        AdLogger.logWithPrefix("Widget : ", errorMessage, TAG)
    }

    companion object {
        const val TAG = "MediumHomeWidgetApi"
        /**
         * Shared by every worker instance in the process. The download callbacks replace its
         * contents, and the same list is also used to look up an earlier screenshot item's app
         * link.
         */
        var listItemList: ArrayList<HomeWidgetNewsList> = ArrayList()
        var notificationId = 1010

        /**
         * Replaces the shared reference itself, so later callbacks clear and fill the list passed
         * in here.
         */
        fun set(listItemList: ArrayList<HomeWidgetNewsList>)
        {
            this.listItemList = listItemList
        }
        /**
         * Returns the live shared list rather than a copy, so any change the caller makes is seen
         * by the workers.
         */
        fun get(): ArrayList<HomeWidgetNewsList> {
            return listItemList
        }

        fun clear() {
            listItemList.clear()
        }
    }
}
