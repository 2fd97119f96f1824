/*
 * Shows one navigation section as a scrolling Compose list of news tiles and sets up the host
 * activity's toolbar around it. newInstance reads the titles and feed URL from ConfigManager, sets
 * them on the new instance and copies them with both positions into the arguments, which onCreate
 * restores. The view model is built from baseUrl, which is resolved lazily from the same
 * positions. onResume resets the toolbar, installs a filter chip and sends a screen view at most
 * once between onStop calls. Tile clicks go through the activity's deep-link handler and then fire
 * an analytics click event.
 */
package com.velvino.core.ui.tiles

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentTilesListingBinding
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.HomeFragment
import com.velvino.core.utils.CrashlyticsHandler
import com.velvino.core.utils.getSectionBgColor
import com.velvino.core.utils.sendScrollImpressionEvent

class TilesListingFragment : BaseFragment() {

    private var _binding : FragmentTilesListingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    private var mNavPos = 0
    private var mSecPos = 0
    private var mFeedUrl : String? = ""
    private var mSecTitle : String? = ""
    private var mNavTitle : String? = ""
    private var mSelectedItemId : String? = ""
    /**
     * Cleared in onStop, so a return from the background sends one more screen view on the next
     * onResume.
     */
    private var screenViewSent = false
    /**
     * Set in onPause only when the activity's lifecycle reports STARTED, and cleared at the end of
     * onResume after sendScreenView has read it as isFromBackgroundToForeground.
     */
    private var isOnPauseCalled = false
    private var webUrl : String? = ""
    private var mActivity : BaseActivity? = null
    /**
     * Scoped to this fragment; the factory reads baseUrl, so the first access must come after
     * onCreate has restored the positions.
     */
    val viewModel: ListItemsViewModel by viewModels {
        TilesListingViewModelFactory(this)
    }
    /**
     * Resolved once on first read from the current mSecPos and mNavPos; it is an empty string when
     * ConfigManager has no matching section.
     */
    val baseUrl: String by lazy {
        getSectionUrl(this)
    }

    companion object {
        private const val ARG_NAV_POS = "tiles_nav_pos"
        private const val ARG_SEC_POS = "tiles_sec_pos"
        private const val ARG_WEB_URL = "tiles_web_url"
        private const val ARG_NAV_TITLE = "tiles_nav_title"
        private const val ARG_SEC_TITLE = "tiles_sec_title"
        private const val ARG_FEED_URL = "tiles_feed_url"

        @JvmStatic
        fun newInstance(
            navigationPosition: Int, sectionPosition: Int, mWebUrl: String?,
        ) = TilesListingFragment().apply {
            // Values are assigned to the new instance and also written to the arguments, so
            // onCreate can restore them after the fragment is recreated.
            val args = Bundle()
            mSecPos = sectionPosition
            mNavPos = navigationPosition
            webUrl = mWebUrl
            val navigation: Navigation? =
                ConfigManager.getInstance().getNavigation(mNavPos)
            // A missing navigation leaves mNavTitle, mSecTitle and mFeedUrl as empty strings.
            if (navigation != null) {
                mNavTitle = navigation.title
            }
            if (navigation != null) {
                if (navigation.section != null && navigation.section.isNotEmpty()) {
                    // An out-of-range section position, for example 5 when there are 3 sections,
                    // makes getOrNull return null and leaves the title and URL empty.
                    navigation.section.getOrNull(mSecPos)?.let {
                        mSecTitle = it.title
                        mFeedUrl = it.url
                    }
                }
            }
            args.putInt(ARG_NAV_POS, mNavPos)
            args.putInt(ARG_SEC_POS, mSecPos)
            args.putString(ARG_WEB_URL, webUrl)
            args.putString(ARG_NAV_TITLE, mNavTitle)
            args.putString(ARG_SEC_TITLE, mSecTitle)
            args.putString(ARG_FEED_URL, mFeedUrl)

            arguments = args
        }

        private fun getSectionUrl(fragment: TilesListingFragment): String {
            // The section position is passed first and the navigation position second.
            val section = ConfigManager.getInstance().getSection(fragment.mSecPos, fragment.mNavPos)
            return section?.url ?: ""
        }

        fun handleNewsItemClick(
            view: ComposeView,
            fragment: TilesListingFragment,
            items: NewsItems
        ) {
            // Marks the item before handing it over. The view's context must be a BaseActivity,
            // because the cast throws otherwise.
            items.isFromNewHomePage = true
            (view.context as BaseActivity).onHandleDeepLink(
                items,
                items.applink,
                fragment.mNavPos,
                fragment.mSecPos,
                false,
                false,
                true,
                -1,
                null,
                -1,
                false,
                false,
                false,
                null,
                "",
                ""
            )
        }

    }

    /**
     * Exceptions are logged to Crashlytics and not rethrown, so a failing config lookup leaves the
     * toolbar as it was.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun handleLogoTitleVisibility() {
        try {
            if (ConfigManager.getInstance() != null) {
                val navigation = ConfigManager.getInstance().getNavigation(mNavPos)
                if (navigation != null && activity != null) {
                    activity?.setTitle(navigation.title)
                    // When a language logo is configured, the early return skips hideLangLogo and
                    // the back-button reset.
                    if (!TextUtils.isEmpty(navigation.logoLm)) {
                        (activity!! as BaseActivity).showLangLogo(navigation)
                        return
                    }
                    (activity!! as BaseActivity).hideLangLogo()
                    (activity!! as BaseActivity).enableBackButton(false)
                }
            }
        } catch (e: Exception) {
            CrashlyticsHandler.getInstance().logException(e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a BaseActivity host is kept. With any other host mActivity stays null, and onPause
        // never sets isOnPauseCalled.
        if (context is BaseActivity) {
            mActivity = context
            mActivity?.showOverflowMenu(false)
            mActivity?.enableBackButton(false)
            mActivity?.invalidateOptionsMenu()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Each lookup falls back to the field's current value when the key is absent or holds
            // null.
            mNavPos = it.getInt(ARG_NAV_POS, mNavPos)
            mSecPos = it.getInt(ARG_SEC_POS, mSecPos)
            webUrl = it.getString(ARG_WEB_URL) ?: webUrl
            mNavTitle = it.getString(ARG_NAV_TITLE) ?: mNavTitle
            mSecTitle = it.getString(ARG_SEC_TITLE) ?: mSecTitle
            mFeedUrl = it.getString(ARG_FEED_URL) ?: mFeedUrl
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTilesListingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        (activity as? BaseActivity)?.hideFilterFromToolbar()
        if (mActivity != null) {
            if (mActivity?.lifecycle?.currentState == Lifecycle.State.STARTED) {
                isOnPauseCalled = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.apply {
            enableBackButton(false)
            showOverflowMenu(false)
            invalidateOptionsMenu()
            hideStickyFromToolBar()
            hideEditionPopUp()
            hideNDTVBot()
            setTitle(mNavTitle)
        }
        (activity as? BaseActivity)?.let {
            // A non-empty section background colour tints the toolbar. Otherwise a HomeActivity
            // host first restores its default colour, and the toolbar is then set back to normal.
            val navigation = ConfigManager.getInstance().getNavigation(mNavPos)
            val sectionBgColor = navigation?.getSectionBgColor()
            if (!TextUtils.isEmpty(sectionBgColor)) {
                it.setToolbarSectionColor(sectionBgColor)
            } else {
                (it as? HomeActivity)?.setDefaultColorToolbar()
                it.setNormalToolbar()
            }
        }
        (activity as? BaseActivity)?.getToolbarFilterChipView()?.let {
            it.setContent {
                ToolbarFilterChip(
                    secondaryColor = getString(R.string.default_secondary_color)
                ) {
                    // Opens the visible HomeFragment for this navigation position when one exists.
                    // Otherwise it opens the navigation entry itself, which requires mNavPos to be
                    // a valid index into configData.navigation.
                    val fragment = findTabListingFragment(mNavPos)
                    if (fragment?.isVisible == true) {
                        (activity as? HomeActivity)?.openSourceFragmentFromNavItem(
                            fragment,
                            false
                        )
                    } else {
                        (activity as? HomeActivity)?.openSourceFragmentFromNavItem(
                            ConfigManager.getInstance().configData.navigation[mNavPos], false
                        )
                    }
                }
            }
            (activity as? BaseActivity)?.showFilterInToolbar()
        }

        // Sends one screen view per start. The empty tab name adds nothing to the screen name.
        if(!screenViewSent) {
            sendScreenView("")
            screenViewSent = true
        }
        if (activity is HomeActivity) {
            (activity as HomeActivity).hideLatestStoryPill()
        }
        // Hides the sticky header 200 ms later on the main thread. The activity is looked up again
        // at that moment, so nothing happens if the fragment has been detached.
        Handler(Looper.getMainLooper()).postDelayed({
            (activity as? BaseActivity)?.hideHeaderSticky()
        }, 200)
        isOnPauseCalled = false
    }

    /**
     * Scans only the fragments held directly by the parent fragment manager and returns the first
     * match or null.
     */
    private fun findTabListingFragment(position: Int): Fragment? {
        val fm = parentFragmentManager
        fm.fragments.forEach {
            // Compares exact class names, so a subclass of HomeFragment never matches.
            if (it::class.java.name == HomeFragment::class.java.name) {
                val args = (it.arguments)
                if (args != null) {
                    // Matches only when the stored argument equals the boxed Int position, so a
                    // value stored under another type is never found.
                    if (args[KEY_NAV_POS_ARG] == position) {
                        return it
                    }
                }
            }
        }
        return null
    }
    override fun onStop() {
        super.onStop()
        screenViewSent = false
    }

    override fun shouldShowEditionMenu(): Boolean {
        return false
    }

    fun sendScreenView(tabName: String?) {
        activity?.let {
            // Joins the titles with " - " and appends tabName with no separator. For example,
            // "News", "India" and "" give "News - India", and a null title appears as "null".
            val screenName = "$mNavTitle - $mSecTitle$tabName"
            GA4AnalyticsHandler.pushGA4ListScreenView(
                context = it,
                screen_name = screenName,
                screen_class = "TilesListingFragment",
                screen_title = mNavTitle,
                domainUrl = webUrl,
                isFromBackgroundToForeground = isOnPauseCalled,
                clinkUrl = webUrl
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Disposes the composition with the view tree's lifecycle, in step with _binding being
            // cleared in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                LazyColumn(
                    modifier = Modifier
                        .background(colorResource(R.color.bg_color))
                        .fillMaxSize(),
                    userScrollEnabled = true
                ) {
                    // Leaves a 20 dp gap above the tiles.
                    item {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(20.dp)
                        )
                    }
                    item {
                        // The whole snippet list sits in a single LazyColumn item with
                        // isLazyScroll off, so the outer column does the scrolling.
                        ListSnippetComposeViewWithoutSection(
                            baseUrl,
                            "",
                            context,
                            isLazyScroll = false,
                            sectionImpression = "",
                            firstImpression = "",
                            onItemClick = { _, oldModel, newsItem ->
                                handleNewsItemClick(this@apply, this@TilesListingFragment, newsItem)
                                oldModel?.let { map ->
                                    GA4AnalyticsHandler.sendAfterSnippetClickWithMap(
                                        context = context,
                                        oldEventMap = map,
                                        isLiveEvent = false
                                    )
                                }
                            },
                            onItemImpression = { impressionList, _ ->
                                sendScrollImpressionEvent(
                                    context,
                                    impressionList = impressionList,
                                    tempVideoLength = 0,
                                    isLiveEvent = false,
                                    pageImpressionList =  arrayListOf(),
                                )
                            },
                            viewModel = viewModel
                        )
                    }
                }
            }
        }
    }

}

/**
 * Draws a white rounded chip with a filter icon and a one-line label, and the whole card receives
 * the click. The border colour comes from Color.White.Change applied to secondaryColor.
 */
@Composable
fun ToolbarFilterChip(secondaryColor: String, onClick: () -> Unit) {
    Card(
        shape = RoundedCornerShape(16.dp),
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .clickable {
                onClick()
            },
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.white)
        ),
        border = BorderStroke(1.dp, Color.White.Change(secondaryColor))
    ) {
        Row(
            Modifier
                .background(colorResource(R.color.white))
                .padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_filter_icon),
                contentDescription = stringResource(R.string.filter),
                modifier = Modifier.size(15.dp)
            )
            Spacer(Modifier.width(6.dp))

            Text(
                text = stringResource(id = R.string.filter),
                color = Color(0xFF616161), // text color
                fontSize = dimensionResource(R.dimen.text_velvet1).value.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis

            )
        }
    }}
