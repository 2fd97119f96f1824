package com.velvino.core.ui.newsletter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.login.LoginFragment
import com.velvino.core.profile.UserProfileFragment
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.checkIfDarkMode
import com.velvino.core.utils.PreferencesManager

/**
 * Fragment that hosts the Newsletter screen, rendered with Compose.
 *
 * Opened via [NewsletterFragment.newInstance] with a navigation position.
 * The native bars (top/bottom) and the drawer are hidden while it is shown
 * and restored when it is paused.
 */
class NewsletterFragment : Fragment() {

    // ── Bundle data ───────────────────────────────────────────────────────────
    private var mNavPos   = 0
    private var mSecPos   = 0
    private var newsItem: NewsItems = NewsItems()
    private var mLogoLm: String? = null
    private var mLogoDm: String? = null
    private var mTitle: String? = null
    private var mSecTitle: String? = ""
    private var mNavTitle: String? = ""

    // ── Grid scroll position, kept across recompositions ─────────────────────
    private var gridFirstVisibleItemIndex = 0
    /**
     * Kept on the fragment rather than in Compose state, so the grid position outlives the view
     * when the composition is disposed and is fed back as savedState.
     */
    private var gridFirstVisibleItemScrollOffset = 0

    // ── Previous toolbar title ────────────────────────────────────────────────
    private var previousToolbarTitle: CharSequence? = null
    private var searchBarWasVisible = false

    private var isOnPauseCalled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mNavPos   = it.getInt(ARG_NAV_POS,     0)
            mSecPos   = it.getInt(ARG_SEC_POS,     0)
        }

        val bundledItem = arguments?.let {
            BundleCompat.getParcelable(it, ARG_NEWS_ITEM, NewsItems::class.java)
        }
        // Read the one-shot item and clear it at once, so a later instance never picks up a stale
        // item. An item in the arguments still wins over it.
        val pendingItem = NewsletterSubscriptionStore.pendingWidgetNewsItem
        NewsletterSubscriptionStore.pendingWidgetNewsItem = null
        if (bundledItem == null && pendingItem != null) arguments?.putParcelable(ARG_NEWS_ITEM, pendingItem)
        (bundledItem ?: pendingItem)?.let { newsItem = it }

        // Resolve title from the deeplink category of the section link.
        mTitle = ConfigManager.getInstance()
            .getDeeplinkCategory(newsItem.sectionlink)
            ?.takeIf { it.isNotBlank() }

        ConfigManager.getInstance().getNavigation(mNavPos)?.let { nav ->
            mNavTitle = nav.title
            // A blank or missing deeplink category falls back to the navigation title.
            if (mTitle.isNullOrBlank()) mTitle = mNavTitle

            mLogoLm = nav.logoLm
            mLogoDm = nav.logoDm

            if (!nav.section.isNullOrEmpty()) {
                // Only the first section's title is used, and only when the list is non-empty.
                // Otherwise it stays "".
                mSecTitle = nav.section[0].title
            }
        }

        (activity as? BaseActivity)?.let {
            // Capture the toolbar title and search bar state before onResume hides them, so
            // onPause can put them back.
            previousToolbarTitle = it.toolbarTitle
            searchBarWasVisible = it.isSearchBarVisible()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Started before the content is built, so the handshake can already be in flight when the
        // screen first needs it.
        NewsletterHandshakeRepository.prefetch()
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not the fragment
            // itself, so it is rebuilt on each onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { NewsletterContent(this, this@NewsletterFragment) }
        }
    }

    /**
     * Composable content for the newsletter screen.
     *
     * It connects the [NewsletterScreen] data and manages the ui state and interactions.
     *
     * @param view The root [ComposeView] hosting the Compose content.
     * @param fragment Owning [NewsletterFragment] for logo fields and public handlers.
     */
    @Composable
    private fun NewsletterContent(
        view: ComposeView,
        fragment: NewsletterFragment,
    ) {
        val isDark = view.context.checkIfDarkMode()
        // Dark mode picks the dark logo. A blank value is passed on as null.
        val logo: String? = if (isDark) fragment.mLogoDm else fragment.mLogoLm
        // Always read the given URL
        val newsletterPageUrl = ConfigManager.getInstance()
            .getSection(mSecPos, mNavPos)?.url
        NewsletterScreen(
            cacheKey = newsletterPageUrl,
            headerTitle = mTitle,
            initialIndex = gridFirstVisibleItemIndex,
            initialOffset = gridFirstVisibleItemScrollOffset,
            onScrollChanged = { index, offset ->
                fragment.gridFirstVisibleItemIndex        = index
                fragment.gridFirstVisibleItemScrollOffset = offset
            },
            onSubscribe = { newsletterId: String, newsletterName: String, subscribe: Boolean ->
                fragment.handleNewsletterSubscription(newsletterId, newsletterName, subscribe)
            },
            onLogin = { newsletterId: String, newsletterName: String, subscribe: Boolean ->
                fragment.handleNewsletterSubscription(newsletterId, newsletterName, subscribe)
            },
        )
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.let { base ->
            base.hideStickyFromToolBar()
            base.hideEditionPopUp()
            base.hideNDTVBot()
            base.hideToolBar()
            base.hideSearchBar()
            base.hideSearchTextView()
            base.hideBottomMenu()
            base.hideBottomContainer()
            base.lockDrawer()
        }

        // Re-apply the hidden toolbar once the view is laid out.
        view?.post {
            (activity as? BaseActivity)?.hideToolBar()
        }

        (mNavTitle?.takeIf { it.isNotBlank() } ?: "Newsletter").let { screenType ->
            MarfeelAnalyticsHandler.setCurrentScreenType(screenType)
            MarfeelAnalyticsHandler.setCurrentNavTitle(
                mNavTitle?.takeIf { it.isNotBlank() },
            )
            MarfeelAnalyticsHandler.trackScreen(screenType)
            val webUrl = ConfigManager.getInstance().configuration
                ?.getWebUrl(mNavPos)
                ?: ConfigManager.getInstance().defaultWebUrl
            MarfeelAnalyticsHandler.trackPage(activity, webUrl)

            activity?.let {
                // The screen name is "nav - section", and nulls become empty. For example, with
                // both null it is " - ".
                GA4AnalyticsHandler.pushGA4ListScreenView(
                    it,
                    "${mNavTitle ?: ""} - ${mSecTitle ?: ""}",
                    "NewsletterFragment",
                    screenType,
                    newsItem.domain,
                    isOnPauseCalled,
                    newsItem.link
                )
            }
        }

        if (activity is HomeActivity) (activity as HomeActivity).hideLatestStoryPill()

        activity?.let {
            // Refresh first, then run any subscription stashed before login, so a user coming back
            // from login gets the tapped newsletter applied.
            NewsletterSubscriptionStore.refresh(it)
            NewsletterSubscriptionStore.consumePendingIfLoggedIn(it)
        }

        isOnPauseCalled = false
    }

    override fun onPause() {
        super.onPause()
        MarfeelAnalyticsHandler.setPendingRecirculationSource(
            mNavTitle?.takeIf { it.isNotBlank() } ?: "Newsletter",
        )
        // Restore the bars only while the activity is still resumed, meaning this fragment is
        // leaving and the host stays on screen. If the activity itself is pausing, the bars stay
        // hidden for the return.
        if (activity?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
            (activity as? BaseActivity)?.let { base ->
                base.showToolBar()
                if (searchBarWasVisible) base.showSearchBar()
                base.showBottomMenu()
                base.showBottomContainer()
                base.unLockDrawer()
                base.setTitle(previousToolbarTitle)
            }
        }

        // At this point the activity is itself pausing. The flag is passed to the next GA4 screen
        // view and cleared at the end of onResume.
        if (activity != null && activity?.lifecycle?.currentState == Lifecycle.State.STARTED) {
            isOnPauseCalled = true
        }
    }

    /**
     * Handles newsletter card add/remove taps.
     *
     * If the user is not logged in, the request is stored as pending and the
     * login (or profile) screen is opened.
     *
     * @param newsletterId Newsletter identifier fetched from the card.
     * @param newsletterName Newsletter heading tapped by the user.
     * @param fromAddButton `true` to subscribe, `false` to unsubscribe.
     */
    fun handleNewsletterSubscription(
        newsletterId: String,
        newsletterName: String,
        fromAddButton: Boolean,
    ) {
        // A blank id is ignored, with no analytics, no pending request and no navigation.
        if (newsletterId.isBlank()) return

        val hostActivity = activity ?: return
        val userAuthDetail = PreferencesManager.getInstance(hostActivity).userAuthDetail
        // Logged in means a user with a non-blank email. A user whose email is blank counts as
        // logged out.
        val isLoggedIn = userAuthDetail?.takeIf {
            !it.user?.email.isNullOrBlank() && it.user != null
        } != null

        if (isLoggedIn) {
            if (fromAddButton) {
                GA4AnalyticsHandler.ga4ClickEvent(
                    hostActivity,
                    "newsletter",
                    "subscribeto",
                    newsletterId,
                    "source",
                    "Section",
                    newsItem.domain,
                    newsItem.link
                )
                NewsletterSubscriptionStore.subscribe(hostActivity, newsletterId)
            } else {
                NewsletterSubscriptionStore.unsubscribe(hostActivity, newsletterId)
            }
            // The logged-in path ends here and never stashes a pending request.
            return
        }

        /**
         * We stash only the pending subscription request here. The actual subscribe
         * API call is executed later after login/profile re-auth.
         */
        NewsletterSubscriptionStore.pendingSubscription =
            NewsletterSubscriptionStore.PendingSubscription(
                id = newsletterId,
                label = newsletterName,
                source = "Section",
                domain = newsItem.domain,
                link = newsItem.link,
            )

        // With a user but no email, open the profile screen. With no user at all, open the login
        // screen.
        val hostFragment = if (userAuthDetail?.user != null)
            UserProfileFragment.newInstance(mNavPos, false, true)
        else
            LoginFragment.newInstance(
                mNavPos, 1, "newsletter", "NA"
            )

        (activity as? BaseActivity)?.addContentFragment(hostFragment)
    }

    companion object {

        // ── Bundle keys ──────────────────────────────────────────────────────────
        const val ARG_NAV_POS   = "navigation_position"
        const val ARG_SEC_POS   = "section_position"
        const val ARG_NEWS_ITEM = "news_item"

        /**
         * Creates a new [NewsletterFragment] instance with the given navigation position.
         *
         * @param navigationPosition Navigation position in the app menu.
         * @param sectionPosition    Section position inside the navigation.
         * @param nl                 Optional news item passed to the fragment.
         * @return A configured [NewsletterFragment] ready to be added to the fragment manager.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            navigationPosition: Int,
            sectionPosition: Int,
            nl: NewsItems? = null,
        ) = NewsletterFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_NAV_POS, navigationPosition)
                putInt(ARG_SEC_POS, sectionPosition)
                // Without an item, onCreate falls back to the pending widget item, then to a
                // default NewsItems.
                if (nl != null) putParcelable(ARG_NEWS_ITEM, nl)
            }
        }
    }
}
