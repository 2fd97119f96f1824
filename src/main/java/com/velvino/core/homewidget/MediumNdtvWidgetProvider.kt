/*
 * Runs a medium home-screen widget for this app. Broadcasts reaching onReceive are sorted by
 * action into refresh, settings, click-through, language-reset and data-arrived paths, and several
 * of them end in onUpdate redrawing every instance. onUpdate reads the selected-section JSON and
 * the cached story-list JSON from PreferencesManager and parses them with Gson into
 * HomeWidgetNewsList values. It stores the list in MediumHomeWidgetApi and draws one of three
 * modes on one layout: a screenshot image, a single breaking story, or a scrolling list fed by
 * UpdateMediumWidgetService. Fetches start through MediumHomeWidgetManager, the inherited
 * mDataDownloaded flag decides whether progress bars show, and button clicks come back here as
 * broadcasts before HomeActivity opens.
 */
package com.velvino.core.homewidget

import android.annotation.SuppressLint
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
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast

import androidx.work.WorkManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.homewidget.dialog.MediumWidgetSettingsActivity
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil

import java.util.Arrays

/**
 * Keeps no fields of its own. The state it reads and writes, widgetId and mDataDownloaded, comes
 * from BaseWidgetProvider, and the companion reaches widgetId as BaseWidgetProvider.widgetId.
 */
class MediumNdtvWidgetProvider : BaseWidgetProvider() {

    /**
     * Dispatches on intent.action. Whatever branch runs, super.onReceive is called at the end, so
     * the base class still does its own dispatch for the same broadcast.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Every broadcast overwrites the stored id. One without the extra sets it to
        // INVALID_APPWIDGET_ID (0), and later fetches and the settings screen then use that value.
        widgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        LogUtils.LOGD(
            TAG,
            "appWidgetId....... MediumNdtvWidgetProvider $widgetId    intent action${intent.action}"
        )
        // Sent by the refresh button, the only button whose intent carries is_refresh set to true.
        if (intent.action == ACTION_REFRESH) {
            // Cleared so the redraw done in refreshWidgetForId shows the progress bar until new
            // data arrives.
            mDataDownloaded = false

            // goAsync keeps the broadcast alive while the refresh runs on its own thread. Calling
            // finish in the finally block releases it even when the refresh throws.
            val pending = goAsync()
            // The application context is captured because the thread can outlive this onReceive
            // call.
            val ctx = context.applicationContext
            // A local copy, so a later broadcast that changes widgetId does not change which
            // widget this thread fetches for.
            val refreshId = widgetId
            Thread({
                try {
                    refreshWidgetForId(ctx, refreshId)
                } finally {
                    pending.finish()
                }
            },
                "medium-widget-refresh"
            ).start()
        } else if (intent.action == SECTION_SELECTED) {
            // A fetch is requested first, if the device is online. All instances are then redrawn
            // from the current cache, with progress bars showing.
            mDataDownloaded = false
            refreshWidgetIfOnline(context)
            updateAllWidgets(context)
        } else if (intent.action == APPWIDGET_UPDATE_ON_THEME_CHANGE) {
            // This branch only requests a fetch when online and does no redraw itself.
            refreshWidgetIfOnline(context)
        } else if (intent.action == APPWIDGET_UPDATE_ON_LANGUAGE_CHANGE) {
            // On a language change the saved section, its title and the refresh flag are blanked.
            // The cached list is dropped from preferences and from memory, and the widget config
            // is downloaded again for the current widgetId.
            val instance = PreferencesManager.getInstance(context)
            if (instance != null) {
                instance.setSelectedWidgetData("", "setting_for_medium_widget")
                instance.setSelectedWidgetSection("", "title_for_medium_widget")
                instance.saveIsRefresh(false)
            }
            PreferencesManager.getInstance(context)
                .clearHomeWidgetData("medium_home_widget_list")
            MediumHomeWidgetApi.set(ArrayList())
            downloadHomeWidgetConfig(context, widgetId)
        } else if (intent.action == "android.appwidget.action.APPWIDGET_DELETED") {
            // Counts the instances of this provider's component that are still placed. The enabled
            // flag is cleared only when none are left.
            val allWidgetIds: IntArray = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(intent.component)
            if (allWidgetIds.size == 0) {
                PreferencesManager.getInstance(context)
                    .setWidgetEnabled("medium_widget_enabled", false)
            }
        } else if (intent.action == ACTION_SETTING) {
            // Opens the settings screen for this widget id. FLAG_ACTIVITY_NEW_TASK is needed
            // because a receiver context has no activity task, and CLEAR_TASK replaces any task
            // already running for that activity.
            try {
                // This local intent shadows the broadcast parameter for the rest of the try block.
                val intent = Intent(context, MediumWidgetSettingsActivity::class.java)
                intent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    widgetId
                )
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context.applicationContext,
                    "There is a problem loading the application: ",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                LogUtils.LOGE("WidgetNdtv", e.message)
            }
        } else if (intent.action == ACTION_MORE_STORIES || intent.action == ACTION_SCREENSHOT_CLICK_STRING) {
            // Builds the bundle from the saved section. Its first, sixth and ninth data-class
            // components go under app_links, title and type. When no section is saved, the bundle
            // carries only the is_from_more_stories flag.
            val prefs = PreferencesManager.getInstance(context)
                .getSelectedWidgetData("setting_for_medium_widget")
            val bundle: Bundle
            if (!TextUtils.isEmpty(prefs)) {
                val widgetData: HomeWidgetNewsList = Gson().fromJson(
                    prefs,
                    HomeWidgetNewsList::class.java
                )
                val utility = widgetData.component1()
                val section = widgetData.component6()
                val storybundle = widgetData.component9()

                bundle = Bundle()
                bundle.putString("app_links", section)
                bundle.putString("title", utility)
                bundle.putString("type", storybundle)
            } else {
                bundle = Bundle()
            }
            bundle.putBoolean("is_from_more_stories", true)
            // Whatever was stored under app_links is sent as the analytics screen_title, and is
            // null when no section was saved.
            val title: String? = bundle.getString("app_links")
            if (intent.action == ACTION_SCREENSHOT_CLICK_STRING) {
                GA4AnalyticsHandler.ga4ClickEvent(
                    context,
                    "widget_click",
                    "screen_name",
                    "",
                    "widget_title",
                    "Home Widget - Medium",
                    "screen_title",
                    title,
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
                    "Home Widget - Medium",
                    "screen_title",
                    title,
                    "",
                    ""
                )
            }
            // Both actions end by opening HomeActivity with the same bundle.
            openHomeWithBundle(context, bundle)
        } else if (intent.action == ACTION_BREAKING_WIDGET) {
            // Takes the app link and title of the first cached story. When the list is missing or
            // empty the bundle stays empty but is still passed on, so HomeActivity opens without a
            // story.
            val bundle = Bundle()
            if (MediumHomeWidgetApi.get() != null) {
                if (MediumHomeWidgetApi.get() != null && MediumHomeWidgetApi.get()!!.isNotEmpty()) {
                    val news: HomeWidgetNewsList = MediumHomeWidgetApi.get()!!.get(0)
                    bundle.putString(
                        "app_links",
                        news.appLink
                    )
                    bundle.putString(
                        "title",
                        news.title
                    )
                }
            }
            // The bundle is never null here, so handleWidgetClick always logs the click and opens
            // the home screen.
            handleWidgetClick(context, bundle)
        } else if (intent.action == ACTION_STORYCLICK_STRING) {
            // A tapped list row arrives here. Its extras are the row's fill-in values merged into
            // the template set up in onUpdate, and null extras make handleWidgetClick do nothing.
            handleWidgetClick(context, intent.extras)
        } else {
            // Every action not matched above lands here, including DATA_FETCHED and
            // APPWIDGET_UPDATE. Marking the data as downloaded makes the next redraw hide the
            // progress bars.
            mDataDownloaded = true
            val gson = Gson()
            val prefs = PreferencesManager.getInstance(context)
                .getHomeWidgetList("medium_home_widget_list")
            Log.d(TAG, " onReceive DataFetched :$prefs")
            if (!TextUtils.isEmpty(prefs)) {
                val list: ArrayList<HomeWidgetNewsList> = gson.fromJson(
                    prefs,
                    object : TypeToken<ArrayList<HomeWidgetNewsList>>() {}.type
                )


                // The in-memory list is replaced with the cached one before any redraw, so
                // onUpdate and the list service read the same stories.
                MediumHomeWidgetApi.set(list)
                Log.d(
                    TAG,
                    " HomeWidgetApi.listItemList Post :" + MediumHomeWidgetApi.get().size
                )
                // Only these three actions redraw. After the redraw, a refresh flag set by
                // refreshWidgetForId is cleared, which marks the refresh as done.
                if (!TextUtils.isEmpty(intent.action)) {
                    if (intent.action == DATA_FETCHED || intent.action == APPWIDGET_UPDATE || intent.action == LOAD_BREAKING_WIDGET) {
                        updateAllWidgets(context)
                        if (PreferencesManager.getInstance(context) != null && PreferencesManager.getInstance(
                                context
                            ).getIsRefresh()
                        ) {
                            PreferencesManager.getInstance(context).saveIsRefresh(false)
                        }
                    }
                }
            } else {
                // With no cached list, a fetch starts at once for the last id seen. A later
                // broadcast with the data is then needed before a redraw.
                val runRequestNow = MediumHomeWidgetManager()
                runRequestNow.appWidgetId = widgetId
                runRequestNow.runHomeWidgetRequestNow()
            }
        }
        super.onReceive(context, intent)
    }

    /**
     * For each id, the widget is drawn only when a saved section parses. Otherwise that instance
     * is left untouched. Every id reads the same preference keys, so all instances show the same
     * section and stories.
     */
    @SuppressLint("NewApi")
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        LogUtils.LOGD(
            TAG,
            "onUpdate method called " + Arrays.toString(appWidgetIds)
        )
        // An empty id array, such as from updateAllWidgets with no placed widgets, runs no
        // iterations.
        val N = appWidgetIds.size
        for (i in 0 until N) {
            val appWidgetId = appWidgetIds[i]
            val strng = PreferencesManager.getInstance(context)
                .getSelectedWidgetData("setting_for_medium_widget")
            if (!TextUtils.isEmpty(strng)) {
                val gson = Gson()
                val data: HomeWidgetNewsList? =
                    gson.fromJson(strng, HomeWidgetNewsList::class.java)
                if (data != null) {
                    val views: RemoteViews
                    // Screenshot mode is chosen from the saved section's type, not from the
                    // stories.
                    if (!TextUtils.isEmpty(data.type) && data.type == TYPE_SCREENSHOT_MEDIUM) {
                        views = RemoteViews(
                            context.packageName,
                            R.layout.widget_news_item_layout
                        )
                        val prefs = PreferencesManager.getInstance(context)
                            .getHomeWidgetList("medium_home_widget_list")
                        Log.d(TAG, " updateWidgetScreenShot  :$prefs")
                        val gson = Gson()
                        // The visibility settings below run only when the cache is non-empty.
                        // Otherwise the layout's own defaults are pushed, with only the title,
                        // icon and buttons set.
                        if (!TextUtils.isEmpty(prefs)) {
                            val list: ArrayList<HomeWidgetNewsList> = gson.fromJson(
                                prefs,
                                object : TypeToken<ArrayList<HomeWidgetNewsList>>() {}.type
                            )


                            MediumHomeWidgetApi.set(list)
                            // The image loads only when the first cached story is also a
                            // screenshot and has a thumbnail URL.
                            if (!list.isEmpty() && !TextUtils.isEmpty(list.get(0).type) && list.get(
                                    0
                                ).type == TYPE_SCREENSHOT_MEDIUM
                            ) {
                                if (!TextUtils.isEmpty(list.get(0).thumbImage)) {
                                    loadImage(
                                        context,
                                        views,
                                        appWidgetId,
                                        list.get(0).thumbImage,
                                        R.id.imv_screenshot,
                                        true
                                    )
                                }
                            }
                            // Hides the list and the breaking card, and shows the screenshot with
                            // the settings and refresh buttons.
                            views.setViewVisibility(R.id.widget_list_view, View.GONE)
                            views.setViewVisibility(R.id.breaking_widget_container, View.GONE)
                            views.setViewVisibility(R.id.imv_setting, View.VISIBLE)
                            views.setViewVisibility(R.id.imv_screenshot, View.VISIBLE)
                            views.setViewVisibility(R.id.divider, View.VISIBLE)
                            views.setViewVisibility(R.id.tv_more_stories, View.VISIBLE)
                            views.setViewVisibility(R.id.divider_bottom, View.VISIBLE)
                            views.setViewVisibility(R.id.imv_refresh, View.VISIBLE)
                            // This later call wins over the VISIBLE above, so the more-stories
                            // link stays hidden in screenshot mode.
                            views.setViewVisibility(R.id.tv_more_stories, View.GONE)
                            // The progress bar stays visible until a data-arrived broadcast has
                            // set mDataDownloaded. For example, a refresh tap clears it, and the
                            // bar shows until DATA_FETCHED comes in.
                            if (mDataDownloaded) {
                                views.setViewVisibility(R.id.progress_bar, View.GONE)
                            } else {
                                views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
                            }
                        }
                    } else {
                        // The cache is reloaded before the type check, so the check sees the
                        // latest fetched list. With an empty cache, whatever MediumHomeWidgetApi
                        // already holds is used.
                        val prefs =
                            PreferencesManager.getInstance(context)
                                .getHomeWidgetList("medium_home_widget_list")
                        if (!TextUtils.isEmpty(prefs)) {
                            val list: ArrayList<HomeWidgetNewsList> = gson.fromJson(
                                prefs,
                                object : TypeToken<ArrayList<HomeWidgetNewsList>>() {}.type
                            )


                            MediumHomeWidgetApi.set(list)
                        }
                        // Breaking mode is chosen when the first story, not the section, has the
                        // breaking type.
                        if (MediumHomeWidgetApi.get().size > 0
                            && !TextUtils.isEmpty(
                                MediumHomeWidgetApi.get().get(0).type
                            )
                            && MediumHomeWidgetApi.get().get(0).type == TYPE_BREAKING_WIDGET
                        ) {
                            views = RemoteViews(
                                context.packageName,
                                R.layout.widget_news_item_layout
                            )
                            var prefs = PreferencesManager.getInstance(context)
                                .getHomeWidgetList("medium_home_widget_list")
                            Log.d(TAG, " updateBreakingWidget  :$prefs")
                            val gson = Gson()
                            if (!TextUtils.isEmpty(prefs)) {
                                val list: ArrayList<HomeWidgetNewsList> = gson.fromJson(
                                    prefs,
                                    object : TypeToken<ArrayList<HomeWidgetNewsList>>() {}.type
                                )


                                MediumHomeWidgetApi.set(list)
                                // Shows only the breaking card. The list, screenshot, dividers,
                                // refresh and settings are all hidden, and the title and category
                                // are fixed at 14sp and 11sp.
                                if (!list.isEmpty()) {
                                    views.setViewVisibility(R.id.widget_list_view, View.GONE)
                                    views.setViewVisibility(R.id.divider, View.GONE)
                                    views.setViewVisibility(R.id.tv_more_stories, View.GONE)
                                    views.setViewVisibility(R.id.divider_bottom, View.GONE)
                                    views.setViewVisibility(R.id.imv_refresh, View.GONE)
                                    views.setViewVisibility(R.id.imv_screenshot, View.GONE)
                                    views.setViewVisibility(
                                        R.id.breaking_widget_container,
                                        View.VISIBLE
                                    )
                                    views.setViewVisibility(R.id.imv_setting, View.GONE)
                                    views.setTextViewTextSize(
                                        R.id.txv_breaking_title,
                                        TypedValue.COMPLEX_UNIT_SP,
                                        14f
                                    )
                                    views.setTextViewText(
                                        R.id.txv_breaking_title,
                                        list.get(0).title
                                    )
                                    views.setTextViewTextSize(
                                        R.id.txv_bw_category,
                                        TypedValue.COMPLEX_UNIT_SP,
                                        11f
                                    )
                                    views.setTextViewText(
                                        R.id.txv_bw_category,
                                        list.get(0).category
                                    )
                                    if (mDataDownloaded) {
                                        views.setViewVisibility(R.id.progress_bar, View.GONE)
                                    } else {
                                        views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
                                    }
                                    if (!TextUtils.isEmpty(
                                            list.get(0).thumbImage
                                        )
                                    ) {
                                        loadImage(
                                            context,
                                            views,
                                            appWidgetId,
                                            list.get(0).thumbImage,
                                            R.id.imv_breaking,
                                            true
                                        )
                                    }
                                } else {
                                    // When the reparsed list is empty, a fetch is requested
                                    // instead of drawing the card.
                                    refreshWidgetIfOnline(context)
                                }
                            }
                        } else {
                            // In list mode nothing is toggled while MediumHomeWidgetApi is empty,
                            // so the layout defaults go out.
                            views = RemoteViews(
                                context.packageName,
                                R.layout.widget_news_item_layout
                            )
                            if (MediumHomeWidgetApi.get().size > 0) {
                                views.setViewVisibility(R.id.breaking_widget_container, View.GONE)
                                views.setViewVisibility(R.id.imv_setting, View.VISIBLE)
                                views.setViewVisibility(R.id.widget_list_view, View.VISIBLE)
                                views.setViewVisibility(R.id.imv_screenshot, View.GONE)
                                views.setViewVisibility(R.id.divider, View.VISIBLE)
                                views.setViewVisibility(R.id.tv_more_stories, View.VISIBLE)
                                views.setViewVisibility(R.id.divider_bottom, View.VISIBLE)
                                views.setViewVisibility(R.id.imv_refresh, View.VISIBLE)
                                if (mDataDownloaded) {
                                    views.setViewVisibility(R.id.progress_bar, View.GONE)
                                } else {
                                    views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
                                }
                                // The label follows the saved section's type. Video sections get
                                // the videos text, photo sections the photos text, and all others
                                // the generic text, each in the app's chosen language.
                                if (data.type == TYPE_VIDEO) {
                                    views.setTextViewText(
                                        R.id.tv_more_stories,
                                        UiUtil.getResStringLanguage(
                                            R.string.more_videos_string,
                                            context
                                        )
                                    )
                                } else if (data.type == TYPE_PHOTO) {
                                    views.setTextViewText(
                                        R.id.tv_more_stories,
                                        UiUtil.getResStringLanguage(
                                            R.string.more_photos_string,
                                            context
                                        )
                                    )
                                } else {
                                    views.setTextViewText(
                                        R.id.tv_more_stories,
                                        UiUtil.getResStringLanguage(R.string.more_string, context)
                                    )
                                }
                                // Sets the list adapter before the click template so rows have a
                                // template to fill in.
                                updateWidgetListView(context, appWidgetId, views)
                                // Row fill-in intents add their extras to this template, so it
                                // must be FLAG_MUTABLE. With request code 0 and no data, all
                                // instances share one template PendingIntent.
                                val upVoteIntent: Intent? = Intent(context, MediumNdtvWidgetProvider::class.java)
                                upVoteIntent!!.setAction(ACTION_STORYCLICK_STRING)
                                val pendingIntent = PendingIntent.getBroadcast(
                                    context, 0,
                                    upVoteIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                                )
                                views.setPendingIntentTemplate(R.id.widget_list_view, pendingIntent)
                            }
                        }
                    }
                    // The header shows the saved section title, which is blank after a language
                    // change or a disable.
                    if (PreferencesManager.getInstance(context) != null) {
                        val title = PreferencesManager.getInstance(context)
                            .getSelectedWidgetSection("title_for_medium_widget")
                        views.setTextViewText(R.id.tv_widget_title, title)
                    }
                    val mLang = PreferencesManager.getInstance(context)
                        .getLanguage()

                    // The international edition always uses its own icon. Otherwise a drawable
                    // named after the language is looked up: for example "hi" looks up
                    // ic_launcher_hi. getIdentifier returns 0 when that drawable is missing, which
                    // falls back to ic_launcher.
                    if (PreferencesManager.getInstance(context)
                            .getEditionAbb() == "int"
                    ) {
                        views.setImageViewResource(R.id.app_icon, R.drawable.ic_launcher_intl)
                    } else {
                        // With no saved language the icon is not set, and the layout's default
                        // stays.
                        if (!TextUtils.isEmpty(mLang)) {
                            val imageName = "@drawable/ic_launcher_$mLang"
                            val imageResource = context.getResources()
                                .getIdentifier(imageName, null, context.getPackageName())
                            if (imageResource == 0) {
                                views.setImageViewResource(R.id.app_icon, R.drawable.ic_launcher)
                            } else {
                                views.setImageViewResource(R.id.app_icon, imageResource)
                            }
                        }
                    }
                    // Request codes 101–105 are fixed per button. The click intent's data carries
                    // the widget id, so each widget keeps its own pending intent and appWidgetId
                    // extra.
                    setBroadcastClickIntent(
                        context,
                        appWidgetId,
                        views,
                        ACTION_SETTING,
                        101,
                        R.id.imv_setting,
                        false
                    )
                    // Refresh is the only button whose broadcast carries is_refresh as true.
                    setBroadcastClickIntent(
                        context,
                        appWidgetId,
                        views,
                        ACTION_REFRESH,
                        102,
                        R.id.imv_refresh,
                        true
                    )
                    setBroadcastClickIntent(
                        context,
                        appWidgetId,
                        views,
                        ACTION_MORE_STORIES,
                        103,
                        R.id.tv_more_stories,
                        false
                    )
                    setBroadcastClickIntent(
                        context,
                        appWidgetId,
                        views,
                        ACTION_SCREENSHOT_CLICK_STRING,
                        104,
                        R.id.imv_screenshot,
                        false
                    )
                    setBroadcastClickIntent(
                        context,
                        appWidgetId,
                        views,
                        ACTION_BREAKING_WIDGET,
                        105,
                        R.id.breaking_widget_container,
                        false
                    )
                    // The full views are pushed first. notifyAppWidgetViewDataChanged then makes
                    // the list service's factory reload its rows from the new data.
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list_view)
                }
            }
        }
        // Handed to the base class after all ids are drawn.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    // Binds the story list of the widget to the medium widget's remote views service
    private fun updateWidgetListView(context: Context, appWidgetId: Int, views: RemoteViews) {
        val serviceIntent = Intent(context, UpdateMediumWidgetService::class.java)
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        LogUtils.LOGD(TAG, "appwidget Id updateWidgetListView$appWidgetId")
        // Intent comparison ignores extras. Encoding the intent into its own data URI keeps each
        // widget's service intent distinct, so rows are not shared across widget ids.
        serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)))
        views.setRemoteAdapter(R.id.widget_list_view, serviceIntent)
    }

    /**
     * The refresh button: every instance is redrawn with its progress bar, the redraw that the
     * new data brings is marked as a refresh, and the fetch runs now for the given widget.
     */
    private fun refreshWidgetForId(context: Context, appWidgetId: Int) {
        updateAllWidgets(context)
        // Set before the fetch starts, so the redraw in the data-arrived branch of onReceive can
        // find it and clear it.
        PreferencesManager.getInstance(context).saveIsRefresh(true)
        val runRequestNow = MediumHomeWidgetManager()
        runRequestNow.appWidgetId = appWidgetId
        runRequestNow.runHomeWidgetRequestNow()
    }

    /**
     * Redraws every placed instance of this provider by calling onUpdate directly, without going
     * through a broadcast.
     */
    fun updateAllWidgets(context: Context) {
        val widgetManager = AppWidgetManager.getInstance(context)
        val widgetProvider =
            ComponentName(context.getPackageName(), MediumNdtvWidgetProvider::class.java.getName())
        val appWidgetIds = widgetManager.getAppWidgetIds(widgetProvider)
        onUpdate(context, widgetManager, appWidgetIds)
    }

    /**
     * Runs when the first instance is placed. The fetch uses the widgetId that onReceive has just
     * read from this broadcast, which falls back to INVALID_APPWIDGET_ID when the broadcast has no
     * id.
     */
    override fun onEnabled(context: Context) {
        LogUtils.LOGE(TAG, "onEnabled MEDIUM")
        mDataDownloaded = true
        val runRequestNow = MediumHomeWidgetManager()
        runRequestNow.appWidgetId = widgetId
        runRequestNow.runHomeWidgetRequestNow()
        // Enter relevant functionality for when the first widget is created
        PreferencesManager.getInstance(context)
            .setWidgetEnabled("medium_widget_enabled", true)
        super.onEnabled(context)
    }

    /**
     * Runs when the last instance is removed. It cancels the unique periodic work, prunes finished
     * work records, drops the cached and in-memory stories, blanks the saved section, title and
     * refresh flag, and marks the widget disabled.
     */
    override fun onDisabled(context: Context) {
        LogUtils.LOGE(TAG, "onDisabled MEDIUM")
        mDataDownloaded = false
        WorkManager.getInstance(context).cancelUniqueWork("Ndtv News Medium Widget")
        WorkManager.getInstance(context).pruneWork()
        PreferencesManager.getInstance(context)
            .clearHomeWidgetData("medium_home_widget_list")
        MediumHomeWidgetApi.set(ArrayList())
        widgetId = 0
        val instance = PreferencesManager.getInstance(context)
        if (instance != null) {
            instance.setSelectedWidgetData("", "setting_for_medium_widget")
            instance.setSelectedWidgetSection("", "title_for_medium_widget")
            instance.saveIsRefresh(false)
        }
        PreferencesManager.getInstance(context)
            .setWidgetEnabled("medium_widget_enabled", false)
        super.onDisabled(context)
    }

    /**
     * Runs for every removal, even while other instances remain. The remaining ones lose the
     * cached list until the next fetch.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        LogUtils.LOGE(TAG, "onDeleted")
        PreferencesManager.getInstance(context)
            .clearHomeWidgetData("medium_home_widget_list")
        HomeWidgetApi.clear()
        widgetId = 0
        mDataDownloaded = false
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * Does nothing for a null bundle. Otherwise the type key is overwritten with the deeplink
     * category of app_links whenever ConfigManager exists.
     */
    fun handleWidgetClick(context: Context, bundle: Bundle?) {
        if (bundle != null) {
            val title: String? = bundle.getString("app_links")
            val widgetTitle: String? = bundle.getString("title")

            val position = bundle.getInt("position")
            val sectionName: String? = bundle.getString("section_name")
            if (ConfigManager.getInstance() != null) {
                bundle.putString(
                    "type",
                    ConfigManager.getInstance().getDeeplinkCategory(title)
                )
            }
            // screen_name joins the section name and the title, for example "India" and "Budget"
            // give "India - Budget". Missing keys show as the text null, and a missing position is
            // sent as 0.
            GA4AnalyticsHandler.ga4ClickEvent(
                context, "widget_click",
                "screen_name", sectionName + " - " + widgetTitle,
                "widget_title", "Home Widget - Medium",
                "widget_position", position.toString(),
                "", ""
            )
            openHomeWithBundle(context, bundle)
        }
    }

    /**
     * Opens HomeActivity with the whole bundle as extras. The section is the deeplink category of
     * app_links when that key is non-empty, and falls back to the title otherwise. It stays null
     * when ConfigManager is absent.
     */
    fun openHomeWithBundle(context: Context, bundle: Bundle) {
        val homeintent = Intent(context, HomeActivity::class.java)
        var section: String? = null
        if (!TextUtils.isEmpty(bundle.getString("app_links"))) {
            section = ConfigManager.getInstance()
                ?.getDeeplinkCategory(bundle.getString("app_links"))
        } else {
            section= bundle.getString("title")
        }
        bundle.putString("from", "homewidget")
        bundle.putString("section", section)
        homeintent.putExtra("from", "homewidget")
        homeintent.putExtra("section", section)
        homeintent.putExtra("is_news", true)
        homeintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // NEW_TASK is required to start an activity from a receiver context. CLEAR_TOP brings an
        // existing HomeActivity to the front instead of stacking a new one.
        homeintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        homeintent.putExtras(bundle)
        LogUtils.LOGD(TAG, "STORYCLICKED BUNDLE DATA$section   bundle $bundle")
        context.startActivity(homeintent)
    }

    companion object {
        @JvmStatic
        fun setBroadcastClickIntent(
            context: Context,
            appWidgetId: Int,
            views: RemoteViews,
            action: String,
            requestCode: Int,
            resourceId: Int,
            isReloadFunction: Boolean
        ) {
            // Builds the broadcast for a single button. Encoding the intent into its data URI
            // makes each action and widget-id pair a separate PendingIntent, so
            // FLAG_UPDATE_CURRENT cannot overwrite one widget's id extra with another's.
            val clickIntent = Intent(context, MediumNdtvWidgetProvider::class.java)
            clickIntent.setAction(action)
            clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            clickIntent.putExtra("is_refresh", isReloadFunction)
            clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)))
            val clickPendingIntent = PendingIntent.getBroadcast(
                context, requestCode, clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(resourceId, clickPendingIntent)
        }

        @JvmStatic
        fun refreshWidgetIfOnline(context: Context) {
            // Uses the last widget id that any onReceive stored. When offline, it shows the
            // no-network toast and starts no fetch.
            if (NetworkUtil.isInternetOn(context)) {
                val runRequestNow = MediumHomeWidgetManager()
                runRequestNow.appWidgetId = BaseWidgetProvider.widgetId
                runRequestNow.runHomeWidgetRequestNow()
            } else {
                UiUtil.showToastS(context.getString(R.string.no_network_message))
            }
        }
    }
}
