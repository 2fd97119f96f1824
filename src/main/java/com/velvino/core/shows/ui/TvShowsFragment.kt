/*
 * Shows a list of shows in a Compose screen whose content is driven by the Compose state fields
 * below, so any write to them redraws the screen. Loading starts once the activity exists and the
 * device is online. ShowsManager.parseShows then reports back through mDownloadListener, which
 * fills the list and clears the loading flags. Taps on an item are passed to the host's click
 * listener. On resume the toolbar is set up and GA4 and Marfeel screen views are sent.
 */
package com.velvino.core.shows.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.shows.dto.PrimeShowItem
import com.velvino.core.shows.dto.PrimeShows
import com.velvino.core.shows.io.ShowsManager
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager

class TvShowsFragment : BaseFragment(), BaseFragment.OnItemClickListener {

    /**
     * Set in onPause only when the activity's lifecycle reports STARTED at that moment. It is
     * passed to GA4 on the next resume and then cleared.
     */
    private var isOnPauseCalled = false
    private var mNavigationPos = 0
    private var mNavigationTitle: String? = null
    private var webUrl: String? = null
    /**
     * Backed by mutableStateOf, so when the download listener replaces the list, TvShowsScreen
     * recomposes.
     */
    private var shows by mutableStateOf(listOf<PrimeShowItem>())
    /**
     * Starts true so the first frame shows loading before any result arrives.
     */
    private var isLoading by mutableStateOf(true)
    // Its setter is named apart from setRefreshing below, which the JVM would otherwise see twice.
    @set:JvmName("setRefreshingState")
    private var isRefreshing by mutableStateOf(false)
    /**
     * Set when a download returns no shows or fails. Refresh clears it before reloading.
     */
    private var isEmpty by mutableStateOf(false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity != null) {
            // Stored before loading starts so that item taps can be forwarded to the host.
            mListItemClkListner = castToListClkListner()
        }
        if ((activity != null)) {
            if (NetworkUtil.isInternetOn(activity)) {
                loadShows()
            } else {
                // Offline, no load is started. Loading is switched off while isEmpty stays false
                // and the list stays empty.
                isLoading = false
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mNavigationPos = it.getInt("navigation_position")
            // Uses the configured default web URL when the arguments carry no "web_url" key.
            webUrl = it.getString("web_url", ConfigManager.getInstance().defaultWebUrl)
            mNavigationTitle = ConfigManager.getInstance().configuration.getNavTilte(mNavigationPos)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when it is
            // detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TvShowsScreen(
                    shows = shows,
                    searchEnabled = false,
                    isLoading = isLoading || isRefreshing,
                    showEmptyState = isEmpty,
                    onItemClick = { onItemClick(it, null) },
                    onRefresh = {
                        setRefreshing(true)
                        refresh()
                    }
                )
            }
        }
    }

    override fun onItemClick(pos: Int, view: View?) {
        (activity as? BaseActivity)?.setInteractionCount()
        // Positions at or past the end are ignored. For example, pos 3 with 3 shows does nothing.
        if (shows.size > pos) {
            val show = shows[pos]
            if (mListItemClkListner != null) {
                // A show with an empty link is ignored silently. Only a missing connection
                // produces a message.
                if (!TextUtils.isEmpty(show.link)) {
                    if (NetworkUtil.isInternetOn(activity)) {
                        mListItemClkListner?.onPrimeShowsItemClicked(
                            show.link,
                            show.name,
                            mNavigationPos,
                            show.id,
                            show.description ?: "",
                            // Prefer the full image, fall back to the regular image
                            show.full_image?.takeIf { it.isNotEmpty() } ?: show.image ?: ""
                        )
                    } else {
                        Toast.makeText(activity, "Please check your internet connection!", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (activity != null && activity?.lifecycle?.currentState === Lifecycle.State.STARTED) {
            isOnPauseCalled = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity is BaseActivity) {
            (activity as BaseActivity).apply {
                setTitle(mNavigationTitle)
                enableBackButton(false)
                invalidateOptionsMenu()
                hideSearchBar()
                hideSearchTextView()
            }
        }
        // Clears the drawer flag once this screen has been resumed after being opened from the
        // drawer.
        if (PreferencesManager.getInstance(activity).isFromNavigationDrawer("is_from_drawer")) {
            PreferencesManager.getInstance(activity)
                .setIsFromNavigationDrawer("is_from_drawer", false)
        }
        // GA4
        if (activity != null && !TextUtils.isEmpty(mNavigationTitle)) {
            // The non-null assertion holds because the TextUtils.isEmpty check above rejects null.
            val navigationTitle = mNavigationTitle!!
            GA4AnalyticsHandler.pushGA4ListScreenView(
                activity,
                navigationTitle,
                "PrimeShowsFragment",
                navigationTitle,
                webUrl,
                isOnPauseCalled,
                webUrl
            )

            // Marfeel page view
            MarfeelAnalyticsHandler.setCurrentScreenType(navigationTitle)
            MarfeelAnalyticsHandler.setCurrentNavTitle(navigationTitle)
            // The pending source is consumed here, so it is attached to this one screen and page
            // view only.
            val source = MarfeelAnalyticsHandler.consumePendingRecirculationSource()
            MarfeelAnalyticsHandler.trackScreen(navigationTitle, source)
            MarfeelAnalyticsHandler.trackPage(activity, webUrl, source)
        } else {
            // Track show listing for Marfeel otherwise
            MarfeelAnalyticsHandler.setCurrentScreenType("Show Listing")
            MarfeelAnalyticsHandler.setCurrentNavTitle(null)
        }
        // Cleared so that a later resume counts as a return from pause only if onPause sets the
        // flag again.
        isOnPauseCalled = false
    }


    fun loadShows() {
        // The result arrives asynchronously through mDownloadListener, never as a return value.
        ShowsManager.getInstance().parseShows(mDownloadListener, mNavigationPos)
    }

    override fun refresh() {
        // Flags are reset before the network check. When offline, isLoading and isRefreshing are
        // turned back off.
        isLoading = true
        isEmpty = false
        if ((activity != null)) {
            if (NetworkUtil.isInternetOn(activity)) {
                loadShows()
            } else {
                isLoading = false
                setRefreshing(false)
            }
        }
    }

    fun setRefreshing(isRefreshing: Boolean) {
        // Sets only the refresh flag. The screen combines it with isLoading when choosing whether
        // to show the spinner.
        this.isRefreshing = isRefreshing
    }

    /**
     * Both callbacks return early once the fragment has no activity, leaving the state unchanged.
     */
    private val mDownloadListener = object : ShowsManager.ShowsDownloadListener {
        override fun onShowsDownloaded(mShows: PrimeShows?) {
            if (activity == null) return
            // Drops null entries, so a list [a, null, b] becomes [a, b]. A null result or a null
            // list becomes empty, which turns on the empty state.
            shows = mShows?.primeShowsList?.filterNotNull() ?: emptyList()
            isEmpty = shows.isEmpty()
            isLoading = false
            setRefreshing(false)
        }

        override fun onShowsDownloadFailed() {
            if (activity == null) return
            // Failure turns on the empty state but keeps any previously loaded shows in the list.
            isEmpty = true
            isLoading = false
            setRefreshing(false)
        }
    }
}
