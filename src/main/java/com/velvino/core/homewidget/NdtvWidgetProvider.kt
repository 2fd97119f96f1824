/*
 * Drives a home-screen news widget as an AppWidgetProvider. onReceive branches on the intent
 * action to refresh, open the settings screen or the app, or load the story list cached as JSON in
 * preferences into HomeWidgetApi. It ends with super.onReceive, which passes the standard widget
 * broadcasts on to onUpdate, onEnabled, onDeleted and onDisabled. onUpdate draws each instance in
 * screenshot, breaking-news or story-list mode, chosen from the selected-widget JSON and the first
 * cached item, and points its buttons at PendingIntents that broadcast back here. The
 * mDataDownloaded flag, set before a redraw, decides whether the progress bar shows.
 */
package com.velvino.core.homewidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.work.WorkManager
import com.google.gson.Gson
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.homewidget.dialog.WidgetSettingsActivity
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import unnamed.AdLogger
import unnamed.concatThree
import unnamed.fromJson

class NdtvWidgetProvider : BaseWidgetProvider() {
    /**
     * This Method updates all active widgets
     *
     *  @param - context
     *
     */
    fun updateAllWidgets(context: Context) {
        val componentName = ComponentName(
            context.packageName,
            NdtvWidgetProvider::class.java.name
        )
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = appWidgetManager.getAppWidgetIds(componentName)
        // Calls onUpdate directly rather than sending a broadcast, so the redraw runs at once with
        // the current mDataDownloaded value. An empty id array draws nothing and only reaches the
        // base call.
        onUpdate(context, appWidgetManager, ids)
    }

    /**
     * Id of the instance that sent the current broadcast, read in onReceive from
     * EXTRA_APPWIDGET_ID and 0 when that extra is missing. refreshWidget and the settings launch
     * pass it on.
     */
    var widgetId: Int = 0

    /**
     * While false, onUpdate shows the progress bar. The refresh and section branches set it to
     * false before redrawing, and the default branch and onEnabled set it to true.
     */
    private var mDataDownloaded = false
    /**
     * Logs a GA4 click and opens HomeActivity for a story. A null bundle does nothing. The bundle
     * is changed in place and then forwarded as intent extras, so any key added here reaches the
     * activity.
     */
    fun handleWidgetClick(context: Context, bundle: Bundle?) {
        if (bundle != null) {
            val deeplink = bundle.getString("app_links")
            val title = bundle.getString("title")
            val position = bundle.getInt("position")
            val sectionName = bundle.getString("section_name")
            // Without a ConfigManager instance no type is put, so any type the bundle already
            // holds is kept.
            if (ConfigManager.getInstance() != null) {
                bundle.putString(
                    "type",
                    ConfigManager.getInstance().getDeeplinkCategory(deeplink)
                )
            }
            // screen_name is built by concatThree from sectionName.toString(), " - " and
            // title.toString(). Kotlin's toString on a null String yields the text "null", so a
            // missing key shows up as that word; position is 0 when absent.
            GA4AnalyticsHandler.ga4ClickEvent(
                context,
                "widget_click",
                "screen_name",
                sectionName.toString().concatThree(
                    " - ",
                    title.toString()
                ),
                "widget_title",
                "Home Widget - Large",
                "widget_position",
                position.toString(),
                "",
                ""
            )
            launchHomeActivity(context, bundle)
        }
    }

    /**
     * Starts a fetch only when NetworkUtil reports a connection. Otherwise it shows the no-network
     * toast and the widget keeps its current content.
     */
    fun refreshIfOnline(context: Context) {
        if (NetworkUtil.isInternetOn(context)) {
            refreshWidget(context)
        } else {
            UiUtil.showToastS(context.getString(R.string.no_network_message))
        }
    }


    /**
     * Starts the home-widget request right away for the instance held in widgetId.
     */
    private fun refreshWidget(mContext: Context?) {
        val homeWidgetManager = HomeWidgetManager()
        homeWidgetManager.setAppWidgetId(widgetId)

        homeWidgetManager.runHomeWidgetRequestNow()
    }

    /**
     * Opens HomeActivity from the widget. The section is the deeplink category when app_links is
     * non-empty, otherwise the title; a bundle holding only a title sends that title as the
     * section. It is null when there is no ConfigManager instance.
     */
    fun launchHomeActivity(context: Context, bundle: Bundle) {
        val intent = Intent(context, HomeActivity::class.java)
        val deeplinkCategory: String? = if (!TextUtils.isEmpty(bundle.getString("app_links"))) {
            ConfigManager.getInstance()?.getDeeplinkCategory(bundle.getString("app_links"))
        } else {
            bundle.getString("title")
        }
        // from and section go into the bundle as well as the intent, so putExtras below copies the
        // same values rather than different ones.
        bundle.putString("from", "homewidget")
        bundle.putString("section", deeplinkCategory)
        intent.putExtra("from", "homewidget")
        intent.putExtra("section", deeplinkCategory)
        intent.putExtra("is_news", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // Adding flags keeps the flags added before. NEW_TASK is needed because the context
        // here is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Copies every caller key onto the intent, including app_links, title, type and
        // is_from_more_stories.
        intent.putExtras(bundle)
        LogUtils.LOGD(TAG, "STORYCLICKED BUNDLE DATA$deeplinkCategory   bundle $bundle")
        context.startActivity(intent)
    }

    // Fills the story list through UpdateWidgetService and routes item clicks back to this provider
    private fun updateWidgetListView(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
        val serviceIntent = Intent(context, UpdateWidgetService::class.java)
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        LogUtils.LOGD(TAG, "appwidget Id updateWidgetListView$appWidgetId")
        // Setting data to the intent's own URI makes intents for different appWidgetIds unequal
        // under Intent.filterEquals, which ignores extras. Without it the system could give every
        // instance the same list adapter.
        serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
        remoteViews.setRemoteAdapter(R.id.widget_list_view, serviceIntent)
        val clickIntent = Intent(context, NdtvWidgetProvider::class.java)
        clickIntent.action = ACTION_STORYCLICK_STRING
        // One template serves all rows. FLAG_MUTABLE lets each row's fill-in intent add its
        // extras, which onReceive hands to handleWidgetClick under ACTION_STORYCLICK_STRING.
        val clickPendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setPendingIntentTemplate(R.id.widget_list_view, clickPendingIntent)
    }

    /**
     * Clears the cached list, HomeWidgetApi and the selected setting whenever any instance is
     * removed, whichever ids are passed. The next onUpdate then finds an empty setting and draws
     * nothing.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        LogUtils.LOGE(TAG, "onDeleted")
        PreferencesManager.getInstance(context).clearHomeWidgetData("home_widget_list")
        HomeWidgetApi.clear()
        widgetId = 0
        clearSelectedWidgetData(context)
        mDataDownloaded = false
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * Runs when the last instance is gone. It cancels the unique work named here, prunes finished
     * WorkManager records, wipes the widget data and stores widget_enabled as false.
     */
    override fun onDisabled(context: Context) {
        LogUtils.LOGE(TAG, "onDisabled")
        mDataDownloaded = false
        WorkManager.getInstance(context).cancelUniqueWork("Ndtv News Home Widget")
        WorkManager.getInstance(context).pruneWork()
        PreferencesManager.getInstance(context).clearHomeWidgetData("home_widget_list")
        HomeWidgetApi.clear()
        widgetId = 0
        clearSelectedWidgetData(context)
        PreferencesManager.getInstance(context).setWidgetEnabled("widget_enabled", false)
        super.onDisabled(context)
    }

    /**
     * Runs for the first placed instance. It sets mDataDownloaded to true and stores
     * widget_enabled as true before starting a fetch through refreshWidget.
     */
    override fun onEnabled(context: Context) {
        LogUtils.LOGE(TAG, "onEnabled")
        mDataDownloaded = true
        PreferencesManager.getInstance(context).setWidgetEnabled("widget_enabled", true)
        refreshWidget(context)
        super.onEnabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Every broadcast overwrites widgetId, and a broadcast without the extra resets it to 0.
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        LogUtils.LOGD(TAG, "appWidgetId.......  $widgetId    intent action${intent.action}")

        // Manual refresh. The redraw and the request run on a background thread. goAsync keeps the
        // broadcast alive until finish is called in finally, which happens even if a step throws.
        if (intent.action == ACTION_REFRESH) {
            mDataDownloaded = false
            val pendingResult = goAsync()
            // The application context is used because the thread outlives this onReceive call.
            val appContext = context.applicationContext
            Thread(
                {
                    try {
                        // Order matters. The redraw runs first with mDataDownloaded false, so the
                        // progress bar shows; then the refresh flag is stored and the request
                        // starts. The DATA_FETCHED branch below clears the flag again.
                        updateAllWidgets(appContext)
                        PreferencesManager.getInstance(appContext)?.saveIsRefresh(true)
                        refreshWidget(appContext)
                    } catch (e: Exception) {
                        LogUtils.LOGE(TAG, "Widget refresh failed: " + e.message)
                    } finally {
                        pendingResult.finish()
                    }
                },
                "widget-refresh"
            ).start()
        } else if (intent.action == SECTION_SELECTED) {
            // A new section was chosen. A fetch starts when online, then every instance is redrawn
            // at once with mDataDownloaded false, so the progress bar shows until new data
            // arrives.
            mDataDownloaded = false
            refreshIfOnline(context)
            updateAllWidgets(context)
        } else if (intent.action == APPWIDGET_UPDATE_ON_THEME_CHANGE) {
            // A theme change only triggers a fetch; this branch does not redraw.
            refreshIfOnline(context)
        } else if (intent.action == APPWIDGET_UPDATE_ON_LANGUAGE_CHANGE) {
            // Language change. The selected setting, the cached list and HomeWidgetApi are all
            // cleared before downloadHomeWidgetConfig runs, so no stories from the old language
            // remain. It is passed BaseWidgetProvider.widgetId, not the widgetId field set above.
            clearSelectedWidgetData(context)
            PreferencesManager.getInstance(context).clearHomeWidgetData(
                "home_widget_list"
            )
            HomeWidgetApi.clear()
            downloadHomeWidgetConfig(context, BaseWidgetProvider.widgetId)
        } else if (intent.action == AppWidgetManager.ACTION_APPWIDGET_DELETED) {
            // Looks up the instances that remain for the broadcast's component and stores
            // widget_enabled as false when none are left. super.onReceive still calls onDeleted
            // afterwards.
            val aManager = AppWidgetManager.getInstance(context)
            val appWidgetIDs =
                aManager.getAppWidgetIds(intent.component)

            //if this is the last one
            if (appWidgetIDs.isEmpty()) {
                PreferencesManager.getInstance(context).setWidgetEnabled(
                    "widget_enabled",
                    false
                )
            }
        } else if (intent.action == ACTION_SETTING) {
            // Opens the settings screen for this instance in a fresh task. A missing activity
            // shows a toast; any other failure is only logged.
            try {
                val i =
                    Intent(context, WidgetSettingsActivity::class.java)
                i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(i)
            } catch (anf: ActivityNotFoundException) {
                Toast.makeText(
                    context.applicationContext,
                    "There is a problem loading the application: ",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                LogUtils.LOGE("WidgetNdtv", e.message)
            }
        } else if (intent.action == ACTION_MORE_STORIES || intent.action == ACTION_SCREENSHOT_CLICK_STRING) {
            val bundle: Bundle
            // Both links open the app for the currently selected setting, read back from its
            // stored JSON.
            val data =
                PreferencesManager.getInstance(context)
                    .getSelectedWidgetData(
                        "setting_for_widget"
                    )
            bundle = if (!TextUtils.isEmpty(data)) {
                val dataList =
                    fromJson(
                        HomeWidgetNewsList::class.java,
                        data
                    )
                // Positional destructuring: title is component 1, appLink component 6 and type
                // component 9 of HomeWidgetNewsList. Reordering that class's properties changes
                // what lands in these names.
                val (title, _, _, _, _, appLink, _, _, type) = dataList
                bundleOf(
                    "app_links" to appLink,
                    "title" to title,
                    "type" to type
                )
            } else {
                // With no stored setting the bundle is empty. launchHomeActivity then finds no
                // app_links and no title, so the section is null.
                Bundle()
            }
            bundle.putBoolean("is_from_more_stories", true)
            val deeplink = bundle.getString("app_links")
            if (intent.action == ACTION_SCREENSHOT_CLICK_STRING) {
                GA4AnalyticsHandler.ga4ClickEvent(
                    context,
                    "widget_click",
                    "screen_name",
                    "",
                    "widget_title",
                    "Home Widget - Large",
                    "screen_title",
                    deeplink,
                    "",
                    ""
                )
            } else {
                GA4AnalyticsHandler.ga4ClickEvent(
                    context,
                    "widget_click",
                    "screen_name",
                    "",
                    "widget_title",
                    "Home Widget - Large",
                    "screen_title",
                    deeplink,
                    "",
                    ""
                )
            }

            launchHomeActivity(context, bundle)
        } else if (intent.action == ACTION_BREAKING_WIDGET) {
            // A breaking-news tap uses the first cached story's link and title. With no cached
            // list the bundle stays empty and HomeActivity opens without a story.
            val bundle = Bundle()
            if (HomeWidgetApi.get() != null) {
                val list: ArrayList<HomeWidgetNewsList>? =
                    HomeWidgetApi.get()
                if (list != null && !list.isEmpty()) {
                    val newsItem = list[0]!!
                    bundle.putString("app_links", newsItem.appLink)
                    bundle.putString("title", newsItem.title)
                }
            }
            handleWidgetClick(context, bundle)
        } else if (intent.action == ACTION_STORYCLICK_STRING) {
            // List-row taps arrive through the template set in updateWidgetListView, carrying the
            // row's extras. A tap without extras gives null, and handleWidgetClick then does
            // nothing.
            handleWidgetClick(context, intent.extras)
        } else {
            // Every other action, including the standard update broadcast, marks the data as
            // downloaded and loads the cached list into HomeWidgetApi.
            mDataDownloaded = true
            val gson = Gson()
            val dataFetched = PreferencesManager.getInstance(context)
                .getHomeWidgetList("home_widget_list")
            Log.d(TAG, " onReceive DataFetched :$dataFetched")
            if (!TextUtils.isEmpty(dataFetched)) {
                val listItemArrayList = gson.fromJson<java.util.ArrayList<HomeWidgetNewsList>>(
                    dataFetched, OnDataFetchCollectionType().getType()
                )
                HomeWidgetApi.set(listItemArrayList)
                Log.d(TAG, " HomeWidgetApi.listItemList Post :" + HomeWidgetApi.get()?.size)
                if (!TextUtils.isEmpty(
                        intent.action
                    )
                ) {
                    LogUtils.LOGD(
                        TAG,
                        " :onReceive ---  $mDataDownloaded - action - ${intent.action}"
                    )
                    val mType = intent.getStringExtra("customExtras")
                    val widgetTabId = intent.getStringExtra("customInfo")
                    val widgetTitle = intent.getStringExtra(BaseWidgetProvider.WIDGET_TITLE)
                    LogUtils.LOGD(
                        TAG,
                        " AppWidgetId --- $widgetId Type :$mType TabId $widgetTabId WidgetTitle $widgetTitle"
                    )

                    // These actions redraw every instance right away and clear the refresh flag
                    // that a manual refresh saved.
                    if (intent.action == DATA_FETCHED || intent.action == APPWIDGET_UPDATE || intent.action == LOAD_BREAKING_WIDGET
                    ) {
                        LogUtils.LOGE(
                            TAG,
                            " Action ---  DATA_FETCHED " + widgetId + " Type " + mType
                        )
                        updateAllWidgets(context)
                        if (PreferencesManager.getInstance(context) != null
                            && PreferencesManager.getInstance(context)
                                .getIsRefresh()
                        ) {
                            PreferencesManager.getInstance(context).saveIsRefresh(false)
                        }
                    }
                }
            } else {
                // An empty cache starts a request at once, on a new HomeWidgetManager with no app
                // widget id set, unlike refreshWidget.
                HomeWidgetManager().runHomeWidgetRequestNow()
            }
        }
        // Must stay last. It passes the framework broadcasts on to onUpdate, onEnabled, onDeleted
        // and onDisabled, which read the fields set above.
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        AdLogger.logWithPrefix(
            "onUpdate method called ",
            appWidgetIds.contentToString(),
            TAG
        )

        // The setting and the cache are not keyed by appWidgetId, so each instance is drawn from
        // the same stored data.
        for (appWidgetId in appWidgetIds) {
            val data =
                PreferencesManager.getInstance(context)
                    .getSelectedWidgetData(
                        "setting_for_widget"
                    )
            // An empty setting, as left by clearSelectedWidgetData, skips this instance, and the
            // widget keeps its previous views.
            if (!TextUtils.isEmpty(data)) {
                val gson = Gson()
                val homeWidgetList =
                    gson.fromJson(data, HomeWidgetNewsList::class.java)
                if (homeWidgetList != null) {
                    val remoteViews: RemoteViews
                    // Mode choice: a setting whose type equals TYPE_SCREENSHOT, ignoring case,
                    // gives screenshot mode. Otherwise the first cached item's type decides
                    // between breaking-news mode and the story list.
                    if (!TextUtils.isEmpty(
                            homeWidgetList.type
                        ) && homeWidgetList.type.equals(
                            BaseWidgetProvider.TYPE_SCREENSHOT,
                            true
                        )
                    ) {
                        // set settings icon and widget screenshot
                        remoteViews =
                            RemoteViews(context.packageName, R.layout.widget_news_item_layout)
                        val gson1 = Gson()
                        val data1 = PreferencesManager.getInstance(context)
                            .getHomeWidgetList("home_widget_list")
                        Log.d(TAG, " updateWidgetScreenShot  :$data1")
                        if (!TextUtils.isEmpty(data1)) {
                            val homeWidgetNewsArrayList =
                                gson1.fromJson<java.util.ArrayList<HomeWidgetNewsList>>(
                                    data1,
                                    UpdateWidgetScreenShotCollectionType().getType()
                                )

                            HomeWidgetApi.set(homeWidgetNewsArrayList)
                            if (!homeWidgetNewsArrayList.isEmpty()) {
                                // The image loads only when the first cached item is itself a
                                // screenshot with a thumbnail. The visibility settings below apply
                                // whenever the cache is non-empty.
                                if (!TextUtils.isEmpty(homeWidgetNewsArrayList[0].type)
                                    && homeWidgetNewsArrayList[0].type == BaseWidgetProvider.TYPE_SCREENSHOT
                                    && !TextUtils.isEmpty(homeWidgetNewsArrayList[0].thumbImage)
                                ) {
                                    loadImage(
                                        context,
                                        remoteViews,
                                        appWidgetId,
                                        homeWidgetNewsArrayList[0].thumbImage,
                                        R.id.imv_screenshot,
                                        false
                                    )
                                }
                            }
                            remoteViews.setViewVisibility(R.id.widget_list_view, View.GONE)
                            remoteViews.setViewVisibility(R.id.breaking_widget_container, View.GONE)
                            remoteViews.setViewVisibility(
                                R.id.imv_setting,
                                View.VISIBLE
                            )
                            remoteViews.setViewVisibility(R.id.imv_screenshot, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.divider, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.tv_more_stories, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.divider_bottom, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.imv_refresh, View.VISIBLE)
                            // This later GONE overrides the VISIBLE set above, so the more-stories
                            // link stays hidden in screenshot mode.
                            remoteViews.setViewVisibility(R.id.tv_more_stories, View.GONE)
                            // The progress bar shows while mDataDownloaded is false, as right
                            // after ACTION_REFRESH or SECTION_SELECTED.
                            if (mDataDownloaded) {
                                remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
                            } else {
                                remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE)
                            }
                        }
                    } else {
                        var listItemList: java.util.ArrayList<HomeWidgetNewsList>? = null
                        val dataFetched = PreferencesManager.getInstance(context)
                            .getHomeWidgetList("home_widget_list")
                        if (!TextUtils.isEmpty(dataFetched)) {
                            listItemList = gson.fromJson<java.util.ArrayList<HomeWidgetNewsList>>(
                                dataFetched,
                                OnUpdateCollectionType().getType()
                            )
                            HomeWidgetApi.set(listItemList)
                        }
                        // HomeWidgetApi must hold a list here, either from the parse above or from
                        // an earlier pass; if it is null, the !! throws.
                        if (HomeWidgetApi.get()!!.size > 0 && !TextUtils.isEmpty(
                                HomeWidgetApi.get()?.get(0)?.type
                            ) && HomeWidgetApi.get()!![0]?.type == BaseWidgetProvider.TYPE_BREAKING_WIDGET
                        ) {
                            remoteViews =
                                RemoteViews(context.packageName, R.layout.widget_news_item_layout)
                            val gson1 = Gson()
                            val dataFetched1 = PreferencesManager.getInstance(context)
                                .getHomeWidgetList("home_widget_list")
                            // Parses the same cached JSON again into listItemList and
                            // HomeWidgetApi for the breaking-news view.
                            if (!TextUtils.isEmpty(dataFetched1)) {
                                listItemList =
                                    gson1.fromJson<java.util.ArrayList<HomeWidgetNewsList>>(
                                        dataFetched1,
                                        UpdateBreakingWidgetCollectionType().getType()
                                    )
                                HomeWidgetApi.set(listItemList)
                                if (!listItemList.isEmpty()) {
                                    LogUtils.LOGD(
                                        TAG,
                                        " updateBreakingWidget  :  " + listItemList[0].thumbImage
                                    )
                                    // Breaking mode hides the list, screenshot, settings and
                                    // refresh controls. It shows only the breaking container,
                                    // filled with the first story's title, category and image.
                                    remoteViews.setViewVisibility(R.id.widget_list_view, View.GONE)
                                    remoteViews.setViewVisibility(R.id.divider, View.GONE)
                                    remoteViews.setViewVisibility(R.id.tv_more_stories, View.GONE)
                                    remoteViews.setViewVisibility(R.id.divider_bottom, View.GONE)
                                    remoteViews.setViewVisibility(R.id.imv_refresh, View.GONE)
                                    remoteViews.setViewVisibility(R.id.imv_screenshot, View.GONE)
                                    remoteViews.setViewVisibility(
                                        R.id.breaking_widget_container,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(R.id.imv_setting, View.GONE)
                                    remoteViews.setTextViewText(
                                        R.id.txv_breaking_title,
                                        listItemList[0].title
                                    )
                                    remoteViews.setTextViewText(
                                        R.id.txv_bw_category,
                                        listItemList[0].category
                                    )
                                    if (mDataDownloaded) {
                                        remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
                                    } else {
                                        remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE)
                                    }
                                    if (!TextUtils.isEmpty(listItemList[0].thumbImage)) {
                                        loadImage(
                                            context, remoteViews, appWidgetId,
                                            listItemList[0].thumbImage, R.id.imv_breaking, false
                                        )
                                    }
                                } else {
                                    // An empty parsed list starts a fetch when online.
                                    refreshIfOnline(context)
                                }
                            }
                        } else {
                            // category comes from the selected setting, not from the cached
                            // stories, and only chooses the more-stories label.
                            val category = homeWidgetList.type
                            remoteViews =
                                RemoteViews(context.packageName, R.layout.widget_news_item_layout)
                            // With no cached stories the layout is pushed with its default views
                            // and no list adapter is attached.
                            if (HomeWidgetApi.get()!!.size > 0) {
                                remoteViews.setViewVisibility(R.id.breaking_widget_container, View.GONE)
                                remoteViews.setViewVisibility(
                                    R.id.imv_setting,
                                    View.VISIBLE
                                )
                                remoteViews.setViewVisibility(R.id.widget_list_view, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.imv_screenshot, View.GONE)
                                remoteViews.setViewVisibility(R.id.divider, View.VISIBLE)
                                remoteViews.setViewVisibility(
                                    R.id.tv_more_stories,
                                    View.VISIBLE
                                )
                                remoteViews.setViewVisibility(R.id.divider_bottom, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.imv_refresh, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.tv_more_stories, View.VISIBLE)
                                if (mDataDownloaded) {
                                    remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
                                } else {
                                    remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE)
                                }
                                // TYPE_VIDEO gives the more-videos label, TYPE_PHOTO the
                                // more-photos label, and any other type the plain more label.
                                if (category == BaseWidgetProvider.TYPE_VIDEO) {
                                    remoteViews.setTextViewText(
                                        R.id.tv_more_stories,
                                        UiUtil.getResStringLanguage(
                                            R.string.more_videos_string,
                                            context
                                        )
                                    )
                                } else if (category == BaseWidgetProvider.TYPE_PHOTO) {
                                    remoteViews.setTextViewText(
                                        R.id.tv_more_stories,
                                        UiUtil.getResStringLanguage(
                                            R.string.more_photos_string,
                                            context
                                        )
                                    )
                                } else {
                                    remoteViews.setTextViewText(
                                        R.id.tv_more_stories,
                                        UiUtil.getResStringLanguage(
                                            R.string.more_string,
                                            context
                                        )
                                    )
                                }
                                // Attaches the list adapter and the row-click template. The
                                // notifyAppWidgetViewDataChanged call at the end makes the list
                                // reload its rows.
                                updateWidgetListView(context, remoteViews, appWidgetId)
                            }
                        }
                    }
                    // The header title comes from the stored section title, which
                    // clearSelectedWidgetData empties.
                    if (PreferencesManager.getInstance(context) != null) {
                        val title =
                            PreferencesManager.getInstance(context).getSelectedWidgetSection(
                                "title_for_widget"
                            )
                        remoteViews.setTextViewText(
                            R.id.tv_widget_title,
                            title
                        )
                    }
                    val language = PreferencesManager.getInstance(context).getLanguage()
                    // Edition int gets the international icon. Otherwise a non-empty language
                    // picks ic_launcher_<language> by name, and an empty language leaves the
                    // layout's own icon.
                    if (PreferencesManager.getInstance(context)
                            .getEditionAbb() == "int"
                    ) {
                        remoteViews.setImageViewResource(
                            R.id.app_icon,
                            R.drawable.ic_launcher_intl
                        )
                    } else if (!TextUtils.isEmpty(language)) {
                        val drawableCode = context.resources.getIdentifier(
                            "@drawable/ic_launcher_" + language,
                            null,
                            context.packageName
                        )
                        // getIdentifier returns 0 when no drawable has that name, for example
                        // language xx with no ic_launcher_xx, so the default launcher icon is
                        // used.
                        if (drawableCode == 0) {
                            remoteViews.setImageViewResource(
                                R.id.app_icon,
                                R.drawable.ic_launcher
                            )
                        } else {
                            remoteViews.setImageViewResource(R.id.app_icon, drawableCode)
                        }
                    }
                    // Each button gets its own request code, 101 to 105, so the five
                    // PendingIntents stay separate. Only the refresh button carries is_refresh
                    // true.
                    bindClickAction(
                        context,
                        appWidgetId,
                        remoteViews,
                        BaseWidgetProvider.ACTION_SETTING,
                        101,
                        R.id.imv_setting,
                        false
                    )
                    bindClickAction(
                        context,
                        appWidgetId,
                        remoteViews,
                        BaseWidgetProvider.ACTION_REFRESH,
                        102,
                        R.id.imv_refresh,
                        true
                    )
                    bindClickAction(
                        context,
                        appWidgetId,
                        remoteViews,
                        BaseWidgetProvider.ACTION_MORE_STORIES,
                        103,
                        R.id.tv_more_stories,
                        false
                    )
                    bindClickAction(
                        context,
                        appWidgetId,
                        remoteViews,
                        BaseWidgetProvider.ACTION_SCREENSHOT_CLICK_STRING,
                        104,
                        R.id.imv_screenshot,
                        false
                    )
                    bindClickAction(
                        context,
                        appWidgetId,
                        remoteViews,
                        BaseWidgetProvider.ACTION_BREAKING_WIDGET,
                        105,
                        R.id.breaking_widget_container,
                        false
                    )

                    //Update the widget
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    // Tells the list that its data changed, so it asks its adapter for fresh rows.
                    appWidgetManager.notifyAppWidgetViewDataChanged(
                        appWidgetId,
                        R.id.widget_list_view
                    )
                }
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    companion object {
        @JvmStatic
        fun clearSelectedWidgetData(context: Context?) {
            val prefs = PreferencesManager.getInstance(context)
            prefs?.setSelectedWidgetData("setting_for_widget", "")
            prefs?.setSelectedWidgetSection("title_for_widget", "")
            prefs?.saveIsRefresh(false)
        }

        @JvmStatic
        fun bindClickAction(
            context: Context, appWidgetId: Int, remoteViews: RemoteViews,
            action: String?, requestCode: Int, id: Int, isRefresh: Boolean
        ) {
            // Each intent targets this provider, so a click comes back to onReceive with its
            // action and the instance id.
            val intent = Intent(context, NdtvWidgetProvider::class.java)
            intent.action = action
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            intent.putExtra("is_refresh", isRefresh)
            // FLAG_IMMUTABLE is enough because these clicks take no fill-in extras.
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
            val pendingintent =
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            remoteViews.setOnClickPendingIntent(id, pendingintent)
        }
    }
}
