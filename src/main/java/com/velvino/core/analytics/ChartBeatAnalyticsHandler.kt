/*
 * Reports screen views and user status to the Chartbeat tracker from one shared object.
 * initCbHandler sets up the tracker with a site id taken from the stored language config and marks
 * paid and logged-in users. Both pushScreenView overloads send a view only when Chartbeat is
 * enabled in preferences and the URL is non-empty.
 */
package com.velvino.core.analytics

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.chartbeat.androidsdk.Tracker
import com.velvino.core.NdtvApplication
import com.velvino.core.utils.PreferencesManager

object ChartBeatAnalyticsHandler {
    /**
     * Holds the last URL sent by a pushScreenView or set through setWebUrl, and is null until
     * either runs.
     */
    private var webUrl: String? = null
    fun getWebUrl(): String? {
        return webUrl
    }

    fun initCbHandler(ctx: Context?) {
        val preference = PreferencesManager.getInstance(NdtvApplication.getApplication())
        val languageConfigBean = preference.languageConfig
        val selectedLanguage = preference.language
        var siteId: String? = null
        if (languageConfigBean != null) {
            // Takes the first language entry whose abb equals the selected language. With no
            // match, or no siteid key, siteId stays null.
            val obj =
                languageConfigBean.languages?.firstOrNull { it["abb"] == selectedLanguage }
            if (obj != null && obj.containsKey("siteid")) {
                siteId = obj["siteid"]
            }
        }
        // A null or empty site id falls back to the fixed default, so siteId is non-null at the !!
        // below.
        if (TextUtils.isEmpty(siteId)) {
            siteId = "site.example"
        }
        Log.d("ChartBeatAnalytics", siteId!!)
        Tracker.setupTracker("YOUR_CHARTBEAT_ACCOUNT_ID", siteId, ctx)
        if (preference.getIsSubscribedUser()) {
            Tracker.setUserPaid()
        }
        trackLoggedInStatus(ctx)
    }

    fun pushScreenView(context: Context?, webUrl: String?, viewTitle: String?) {
        if (PreferencesManager.getInstance(context)
                .isChartBeatEnabled() && !TextUtils.isEmpty(webUrl)
        ) {
            // This is stored only when the view is sent, so a skipped call keeps the previous URL.
            this.webUrl = webUrl
            Log.d(
                "ChartBeatAnalytics",
                "ChartBeatAnalytics " + webUrl + "  \n  title:   " + viewTitle
            )
            Tracker.trackView(context, webUrl, viewTitle)
        }
    }

    fun setWebUrl(webURL: String?) {
        webUrl = webURL
    }

    fun trackLoggedInStatus(ctx: Context?) {
        // A null context does nothing and leaves the tracker's user state unchanged.
        if (ctx != null) {
            if (PreferencesManager.getInstance(ctx)
                    .getUserAuthDetail() != null
            ) {
                Tracker.setUserLoggedIn()
            } else {
                Tracker.setUserAnonymous()
            }
        }
    }

    fun pushScreenView(
        context: Context?,
        webUrl: String?,
        viewTitle: String?,
        section: String?,
        authorList: List<String>
    ) {
        if (PreferencesManager.getInstance(context)
                .isChartBeatEnabled() && !TextUtils.isEmpty(webUrl)
        ) {
            this.webUrl = webUrl
            Log.d(
                "ChartBeatAnalytics", "ChartBeatAnalytics"
                        + " " + webUrl + " \n  title:  " + viewTitle + " \n section:  " + section + " \n  authorList: " + authorList
            )
            Tracker.trackView(context, webUrl, viewTitle)
            // Sections and authors are set after trackView and only when present, so an empty
            // section or author list leaves them unset.
            if (!TextUtils.isEmpty(section)) Tracker.setSections(section)
            if (authorList.isNotEmpty()) Tracker.setAuthors(authorList)
        }
    }
}
