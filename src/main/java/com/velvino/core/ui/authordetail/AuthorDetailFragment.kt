/*
 * Shows an author page: a header with name, designation and avatar, plus a ViewPager2 of tabs
 * whose list comes from the "authordetail" config entry through the view model. onCreate copies
 * the launch arguments into fields and the view model. onViewCreated subscribes to the view model,
 * then either starts a fetch with a URL built from the author id or, with no id, draws the header
 * and tabs from the arguments at once. bindAuthorDetails handles the fetch result, fills the
 * header and then calls setPagerAdapter and customTabs in that order, because customTabs reads the
 * deep-link index that setPagerAdapter records. authorName is shared state: it feeds the header,
 * the collapsed toolbar title, the analytics screen names and the share link.
 */
package com.velvino.core.ui.authordetail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.SectionItem
import com.velvino.core.databinding.FragmentAuthorDetailBinding
import com.velvino.core.nativedetail.ui.Detailactiivity
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.authordetail.models.AuthorDetailData
import com.velvino.core.ui.authordetail.models.AuthorDetailWrapper
import com.velvino.core.ui.authordetail.viewmodel.AuthorDetailViewModel
import com.velvino.core.ui.authordetail.viewmodel.UIModelAuthorDetail
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.clearSystemBarColors
import com.velvino.core.utils.getFragmentContainerId
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.utils.setSystemBarColors
import com.velvino.core.utils.setTypefaceRegularFont
import com.velvino.core.views.ZoomOutPageTransformerNew
import kotlin.math.abs

class AuthorDetailFragment : BaseFragment() {

    /**
     * newInstance attaches an empty bundle, so onCreate still runs its arguments block and every
     * getString returns null; with no author id, onViewCreated then takes the local fallback
     * branch.
     */
    companion object {
        const val ROUNDED_RADIUS = 12
        @JvmStatic
        fun newInstance(): AuthorDetailFragment {
            val args = Bundle()
            val fragment = AuthorDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Finds the child fragment tagged "f" plus the current page index (page 1 gives "f1") and
     * returns its scroll-tracking list for analytics, or null when the binding is not inflated yet
     * or the page is of another type.
     */
    private fun currentRecyclerView(): RecyclerView? {
        // The back-stack listener can call this when the view is not inflated, and reading the
        // lateinit binding then would throw.
        if (!::binding.isInitialized) return null
        val currentPosition = binding.authorViewPager.currentItem
        val fragmentTag = "f$currentPosition"
        val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
        return when (fragment) {
            is AuthorNewsListFragment -> fragment.scrollTrackingRecyclerView
            is AuthorProfileFragment -> fragment.scrollTrackingRecyclerView
            else -> null
        }
    }
    /**
     * Assigned in onCreateView and never cleared, so it still points at the old views after
     * onDestroyView.
     */
    lateinit var binding: FragmentAuthorDetailBinding
    /**
     * These start empty but become null when the matching argument is missing.
     */
    private var authorName: String? = ""
    private var authorId: String? = ""
    private var authorDesignation: String? = ""
    /**
     * Consumed once a tab matches it in setPagerAdapter, which stores the matched index in
     * pendingDeeplinkTabIndex for customTabs to restyle and then reset to -1.
     */
    private var deeplinkTabName: String? = null
    private var pendingDeeplinkTabIndex = -1
    var tabList: ArrayList<SectionItem>? = null
    /**
     * Raised in onPause, cleared in onResume and passed to every GA4 screen view sent by
     * trackScreenView.
     */
    private var isOnPauseCalled = false
    /**
     * Last recirculation source taken from the analytics handler, kept so later screen views reuse
     * it after the pending value is consumed.
     */
    private var marfeelRecirculationSource: String? = null
    private lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var mAuthorDetailsViewModel: AuthorDetailViewModel
    private var authorData: AuthorDetailData? = null

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mViewModelFactory = defaultViewModelProviderFactory
        // The view model is scoped to this fragment through the default factory, so its name, id,
        // premium flag and navTitle outlive a recreated view.
        mAuthorDetailsViewModel = ViewModelProvider(this, mViewModelFactory)[AuthorDetailViewModel::class.java]
        arguments?.let {
            authorName = it.getString("author_name")
            authorId = it.getString("author_id")
            authorDesignation = it.getString("author_designation")
            mNavPos = it.getInt("navigation_position")
            it.getInt("section_position")
            val isFromPremium = it.getBoolean("is_from_premium")
            deeplinkTabName = it.getString("author_detail_tab_name")

            // The view model gets the same values so bindAuthorDetails can tell whether a name was
            // passed in before replacing it with the fetched one.
            mAuthorDetailsViewModel.authorName = authorName
            mAuthorDetailsViewModel.authorId = authorId
            mAuthorDetailsViewModel.isFromPremium = isFromPremium

        }

    }


    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthorDetailBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity != null) {
            clearSystemBarColors(requireActivity())
        }
    }

    /**
     * -1 in lastBackStackEntryCount means no count has been recorded yet, so the first callback
     * can never count as a return.
     */
    private var mNavPos = -1
    private var lastBackStackEntryCount = -1
    private var appBarOffsetListener: AppBarLayout.OnOffsetChangedListener? = null

    // Tracks the author page again when the user comes back to it by popping the back stack
    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        val fragmentManager = activity?.supportFragmentManager ?: return@OnBackStackChangedListener
        val backStackEntryCount = fragmentManager.backStackEntryCount
        // Only a drop from a known count is a return: 3 entries falling to 2 counts, 2 rising to 3
        // does not.
        val isReturning = lastBackStackEntryCount != -1 && backStackEntryCount < lastBackStackEntryCount
        lastBackStackEntryCount = backStackEntryCount
        if (isReturning) {
            val baseActivity = activity as? BaseActivity ?: return@OnBackStackChangedListener
            val containerId = getFragmentContainerId(baseActivity)
            // Tracks only when this fragment is the one shown in the activity's container and a
            // name is known, so pops that land on another screen are ignored.
            if (containerId != -1 && fragmentManager.findFragmentById(containerId) === this@AuthorDetailFragment && !TextUtils.isEmpty(authorName)) {
                val screenName = "Author Page - $authorName"
                MarfeelAnalyticsHandler.trackScreen(screenName, currentRecyclerView(), resolveRecirculationSource())
                MarfeelAnalyticsHandler.trackPage(activity, ConfigManager.getInstance().defaultWebUrl, currentRecyclerView(), resolveRecirculationSource())
            }
        }
    }

    /**
     * Both listeners are registered on objects owned by the activity, which outlive this view;
     * removing them stops a recreated view from stacking duplicates.
     */
    override fun onDestroyView() {
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackChangedListener)
        appBarOffsetListener?.let { activity?.findViewById<AppBarLayout>(R.id.app_bar_layout)?.removeOnOffsetChangedListener(it) }
        appBarOffsetListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The flag is raised only when the host activity's lifecycle reads STARTED here, not when
        // it is still RESUMED.
        if (activity != null && activity?.lifecycle != null && activity?.lifecycle?.currentState == Lifecycle.State.STARTED) {
            isOnPauseCalled = true
        }
    }

    /**
     * Resets the activity's shared toolbar and system bars whenever this page becomes visible: no
     * search field, empty title, back button, normal toolbar.
     */
    override fun onResume() {
        super.onResume()

        if(activity is Detailactiivity){
            (activity as Detailactiivity).hideAuthorIndicatorLayout()
        }
        if(activity!=null && activity is HomeActivity){
            (activity as HomeActivity).hideLatestStoryPill()
        }
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).hideSearchTextView()
            (activity as BaseActivity).setTitle("")
            // Clearing navTitle keeps the app bar listener's record in step with the empty title
            // set just above.
            mAuthorDetailsViewModel.navTitle = ""
            (activity as BaseActivity).enableBackButton(true)
            (activity as BaseActivity).setNormalToolbar()
            setSystemBarColors(activity, ContextCompat.getColor(requireActivity(), R.color.background), ContextCompat.getColor(requireActivity(), R.color.background))
        }
        isOnPauseCalled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribing first means the observer is in place before fetchAuthorDetails below posts
        // its result.
        subscribeUi()

        val appBarLayout: AppBarLayout? = activity?.findViewById(R.id.app_bar_layout)
        val offsetListener = object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?,verticalOffset: Int) {
                // The title shows the author name only when the app bar is fully collapsed: with a
                // scroll range of 300, an offset of -300 sets it; any other offset clears it once,
                // and the navTitle check skips repeated clears.
                if (activity is BaseActivity && abs(verticalOffset) == appBarLayout?.totalScrollRange!!) {
                    (activity as BaseActivity).setTitle(authorName)
                    mAuthorDetailsViewModel.navTitle = authorName ?: ""
                } else {
                    if(!mAuthorDetailsViewModel.navTitle.isNullOrEmpty()){
                        (activity as BaseActivity).setTitle("")
                        mAuthorDetailsViewModel.navTitle = ""
                    }
                }
            }
        }
        appBarOffsetListener = offsetListener
        appBarLayout?.addOnOffsetChangedListener(offsetListener)

        // When the config has no "authordetail" entry or its URL is empty, neither branch below
        // runs.
        val apiData = ConfigManager.getInstance().getCustomApiObj("authordetail")
        if(apiData != null && !apiData.url.isNullOrEmpty()){
            var url = apiData.url!!
            if (!TextUtils.isEmpty(authorId)) {
                // Example: "...?q=@authorid&exact_match=1&author_site_id=5" with id 42 becomes
                // "...?q=42&exact_match=0".
                url = url.replace("@authorid",authorId!!).replace("&exact_match=1","&exact_match=0").replace(Regex("[?&]author_site_id=\\d+"), "")
                mAuthorDetailsViewModel.fetchAuthorDetails(url)
            }else{
                // Without an id there is nothing to fetch, so the header uses the argument values
                // and the tabs are built with the same flag as the empty-result path in
                // bindAuthorDetails.
                showFallbackHeader()
                //call in local
                tabList = mAuthorDetailsViewModel.getTabList(ConfigManager.getInstance().getCustomApiObj("authordetail")!!,true)
                if (tabList != null) {
                    setPagerAdapter(tabList!!)
                    customTabs(tabList!!)
                }
            }

        }




        binding.shareImage.setOnClickListener {
            shareAuthor(it)
        }

        if(activity != null) {
            val fragmentManager = requireActivity().supportFragmentManager
            // Records the current count before registering, so the first pop after opening this
            // page is seen as a return.
            lastBackStackEntryCount = fragmentManager.backStackEntryCount
            fragmentManager.addOnBackStackChangedListener(backStackChangedListener)
        }

    }

    /**
     * Builds the pager adapter on the child fragment manager with the activity's lifecycle, then
     * jumps to a deep-linked tab if one matches.
     */
    private fun setPagerAdapter( list: ArrayList<SectionItem>) {
        binding.authorViewPager.setPageTransformer(ZoomOutPageTransformerNew())


        if (activity != null && activity is BaseActivity) {
            val adapter: AuthorPagerAdapter = AuthorPagerAdapter(childFragmentManager, (activity as BaseActivity).lifecycle, list)
            binding.authorViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            binding.authorViewPager.adapter = adapter
            if (deeplinkTabName != null && !TextUtils.isEmpty(deeplinkTabName)) {
                // Matches on name or type ignoring case, so "videos" selects a tab named "Videos";
                // with no match the pager stays on page 0 and the name is kept.
                val targetPosition = list.indexOfFirst { sectionItem ->
                    sectionItem.name.equals(deeplinkTabName, ignoreCase = true) || sectionItem.type.equals(deeplinkTabName, ignoreCase = true)
                }
                if (targetPosition >= 0) {
                    // The jump is made without animation and before customTabs attaches the tabs,
                    // so configureTab sees the deep-linked page as current.
                    binding.authorViewPager.setCurrentItem(targetPosition, false)
                    pendingDeeplinkTabIndex = targetPosition
                    deeplinkTabName = null
                }
            }
        }

        // Triple the touch slop of the pager's inner RecyclerView so page swipes are less sensitive
        try {
            val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            (field[binding.authorViewPager] as RecyclerView).apply {
                val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
                touchSlopField.isAccessible = true
                val touchSlop = touchSlopField[this]
                // A stored slop of 8 px becomes 24; if either hidden field is missing or blocked,
                // the error is only printed and the default slop stays.
                touchSlopField[this] = touchSlop as Int * 3
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        binding.authorViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            // Any page drag hides the soft keyboard; a failure there is printed rather than
            // thrown.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (activity == null) return
                try {
                    ApplicationUtils.hideSoftKeyboard(activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPageSelected(position: Int) {
            }
        })

    }

    /**
     * attach() makes the mediator call configureTab once per tab, building each tab's custom view
     * before the selection listener below exists.
     */
    private fun customTabs(list: ArrayList<SectionItem>) {
        val tabLayoutMediator = TabLayoutMediator(binding.slidingTab,binding.authorViewPager
        ) { tab: TabLayout.Tab, position: Int -> configureTab(list, tab, position) }

        tabLayoutMediator.attach()
        binding.slidingTab.tabMode = TabLayout.MODE_SCROLLABLE
        binding.slidingTab.tabRippleColor = null

        // This listener is added after attach(), so the initial selection is not reported
        // here. configureTab tracks the pager's current position instead.
        binding.slidingTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (activity == null) return
                setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)
                val customView = tab.customView ?: return
                val title = customView.findViewById<TextView>(R.id.tabTitle) ?: return
                title.setTextColor(ContextCompat.getColor(requireActivity(), R.color.author_tab_selected_text_color))
                context?.let{ setTypefaceRegularFont(it,title, R.font.menu_font_bold ) }
                if (!TextUtils.isEmpty(authorName) && !TextUtils.isEmpty(title.text)) {
                    val pageTrackName = "Author Page - $authorName - ${title.text}"
                    binding.authorViewPager.post(Runnable { trackScreenView(pageTrackName) })
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (activity == null) return
                val customView = tab.customView ?: return
                val title = customView.findViewById<TextView>(R.id.tabTitle) ?: return
                title.setTextColor(ContextCompat.getColor(requireActivity(), R.color.author_tab_unselected_color))
                context?.let{ setTypefaceRegularFont(it,title, R.font.menu_font ) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // configureTab styled tab 0 as selected; when a deep link chose a later page, this moves
        // the selected style to that tab and gives tab 0 the unselected style. Index 0 needs no
        // swap.
        if (pendingDeeplinkTabIndex > 0) {
            val tab = binding.slidingTab.getTabAt(pendingDeeplinkTabIndex)
            if (activity != null && tab != null) {
                val customView = tab.customView
                if (customView != null) {
                    val title = customView.findViewById<TextView>(R.id.tabTitle)
                    title?.let {
                        it.setTextColor(ContextCompat.getColor(requireActivity(), R.color.author_tab_selected_text_color))

                        context?.let{context ->  setTypefaceRegularFont(context,it, R.font.menu_font_bold) }
                    }
                }
            }
            val firstTab = binding.slidingTab.getTabAt(0)
            if (activity != null && firstTab != null) {
                val customView = firstTab.customView
                if (customView != null) {
                    val title = customView.findViewById<TextView>(R.id.tabTitle)
                    title?.let {
                        it.setTextColor(ContextCompat.getColor(requireActivity(), R.color.author_tab_unselected_color))
                        context?.let{context ->  setTypefaceRegularFont(context,it,R.font.menu_font) }
                    }
                }
            }
        }
        // Reset so that a later call on the same instance does not repeat the restyle.
        pendingDeeplinkTabIndex = -1
    }

    /**
     * Inflates a new custom tab view on each call, styles position 0 as the default selection,
     * sets the section name as its title, and sends a screen view for the tab matching the pager's
     * current page.
     */
    private fun configureTab( list: ArrayList<SectionItem>, tab: TabLayout.Tab, position: Int
    ) {
        val customView = layoutInflater.inflate(R.layout.author_custom_tab_layout, null)
        val title = customView.findViewById<TextView>(R.id.tabTitle)
        if (title != null) {
            if (position == 0) {
                title.setTextColor(ContextCompat.getColor(title.context, R.color.author_tab_selected_text_color))
                context?.let{ setTypefaceRegularFont(it,title, R.font.menu_font_bold ) }
            } else {
                title.setTextColor(ContextCompat.getColor(title.context, R.color.author_tab_unselected_color))
                context?.let{ setTypefaceRegularFont(it,title, R.font.menu_font ) }
            }
        }
        if (list[position] != null && !TextUtils.isEmpty(list[position].name)) {
            title.text = list[position].name
        }
        // Example: when a deep link left the pager on page 2, only tab 2 is tracked here, not tab
        // 0; the post runs the tracking after the mediator finishes.
        if (position == binding.authorViewPager.currentItem && !TextUtils.isEmpty(authorName) && !TextUtils.isEmpty(list[position].name)) {
            val pageTrackName = "Author Page" + " - " + authorName + " - " + list[position].name
            binding.authorViewPager.post(Runnable { trackScreenView(pageTrackName) })
        }
        tab.customView = customView
    }

    @SuppressLint("RestrictedApi")
    private fun trackScreenView(screenName: String?) {
        // Sends one GA4 screen view, then a screen and a page event to the second handler, each
        // with the current page's list and the resolved recirculation source.
        if (activity != null && !TextUtils.isEmpty(screenName)) {
            GA4AnalyticsHandler.pushGA4AuthorScreenView(activity, screenName!!, "AuthorDetailFragment", "", isOnPauseCalled, "")
            MarfeelAnalyticsHandler.trackScreen(screenName, currentRecyclerView(), resolveRecirculationSource())
            MarfeelAnalyticsHandler.trackPage(activity, ConfigManager.getInstance().defaultWebUrl, currentRecyclerView(), resolveRecirculationSource())
        }
    }

    /**
     * A pending source, when present, replaces the cached one; otherwise the cached value is
     * returned, so "x" consumed once is still returned on later calls.
     */
    private fun resolveRecirculationSource(): String? {
        val pending = MarfeelAnalyticsHandler.consumePendingRecirculationSource()
        if (pending != null) {
            marfeelRecirculationSource = pending
        }
        return marfeelRecirculationSource
    }

    /**
     * Shares a text link to the author page; nothing is sent when no name is known.
     */
    private fun shareAuthor(view: View) {
        setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)
        if (activity != null && !TextUtils.isEmpty(authorName)) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            var shareUrl = "https://www.newsportal.example"
            if (activity != null && !TextUtils.isEmpty(authorName)) {
                val currentLanguage = PreferencesManager.getInstance(activity).language
                val replaceAuthorName = if (!TextUtils.isEmpty(authorId)) {
                   "$authorName $authorId"
                } else {
                    authorName!!
                }
                // The name and id are joined and spaces become hyphens: "First Last" with id "42"
                // gives "First-Last-42".
                val formattedAuthorName = replaceAuthorName.replace(" ", "-")
                // The language stored in preferences picks the host: "en" in any case uses one
                // site, every other value the regional one.
                shareUrl = if (currentLanguage.equals("en", ignoreCase = true)) {
                    "https://www.newsportal.example/authors/$formattedAuthorName"
                } else {
                    "https://www.newsportal-regional.example/authors/$formattedAuthorName"
                }
            }
            intent.putExtra(Intent.EXTRA_TEXT, shareUrl)
            intent.putExtra(Intent.EXTRA_SUBJECT, "NewsPortal Author - " + authorName)
            context?.startActivity(Intent.createChooser(intent, activity?.getString(R.string.label_complete_action_using)))
        }
    }

    /**
     * The observer is bound to the view's lifecycle, so it is dropped with the view; the config
     * entry is read once here and handed to every bind.
     */
    fun subscribeUi(){
        val apiData = ConfigManager.getInstance().getCustomApiObj("authordetail")

        mAuthorDetailsViewModel.uiAuthorDetails.observe(viewLifecycleOwner) { uiModel -> bindAuthorDetails(apiData, uiModel) }
    }

    private fun bindAuthorDetails(apiData: Api?,uiModel: UIModelAuthorDetail?){

        val signal = uiModel?.showSuccess
        // The success signal is one-shot. A missing signal falls through to the fallback header
        // and tabs; an already consumed one, such as one redelivered to a recreated view, is
        // ignored because the recreated view fetches again.
        if(signal != null && !signal.consumed){
            val authorDetail = signal.consume() as AuthorDetailWrapper?
            if(authorDetail!=null){
                // Only the first result is used; a name from the results replaces authorName only
                // when none was passed in, preferring a non-blank displayName over fullName.
                if (authorDetail.results.isNotEmpty()){
                    authorData = authorDetail.results[0]
                    authorData?.let{
                        if(TextUtils.isEmpty(mAuthorDetailsViewModel.authorName)) {
                            val displayName = it.displayName?.takeIf { name -> name.isNotBlank() }
                            authorName = displayName ?: it.fullName
                            mAuthorDetailsViewModel.authorName = authorName
                        }
                        if(!TextUtils.isEmpty(it.displayName)){
                            binding.nameText.text = it.displayName
                        }else{
                            binding.nameText.text = it.fullName
                        }
                        if(!TextUtils.isEmpty(it.designation)){
                            binding.designationText.text = it.designation
                        }else{
                            // INVISIBLE keeps the row's space, so the header layout does not shift
                            // when there is no designation.
                            binding.designationText.visibility = View.INVISIBLE
                        }
                        // Without a thumbnail the avatar gets an empty image and the display name,
                        // or the full name when that is empty.
                        if(!TextUtils.isEmpty(it.thumbnail)){
                            binding.profileViewFirst.setData(it.thumbnail ?: "", "", true)
                        }else{
                            if(!TextUtils.isEmpty(it.displayName)){
                                binding.profileViewFirst.setData("", it.displayName, true)
                            }else{
                                binding.profileViewFirst.setData("", it.fullName, true)
                            }
                        }
                    }
                    // Fetched data builds the tabs with false; an empty result or no signal at all
                    // uses true with the fallback header.
                    tabList = mAuthorDetailsViewModel.getTabList(apiData!!,false)
                }else{
                    showFallbackHeader()
                    tabList = mAuthorDetailsViewModel.getTabList(apiData!!,true)
                }
            }
            // When the cast result is null, tabList keeps its earlier value, and nothing is built
            // if that value is null.
            tabList?.let {
                setPagerAdapter(it)
                customTabs(it)
            }
        }else if (signal == null){
            showFallbackHeader()
            tabList = mAuthorDetailsViewModel.getTabList(apiData!!,true)
            tabList?.let {
                setPagerAdapter(it)
                customTabs(it)
            }
        }
    }

    /**
     * Draws the header from the launch arguments alone; a null name or designation leaves that
     * text empty.
     */
    private fun showFallbackHeader() {
        binding.nameText.text = authorName
        binding.designationText.text = authorDesignation
        binding.profileViewFirst.setData("", authorName, true)
    }
}
