/*
 * Shows an author's profile inside a parent fragment: a collapsible HTML biography, a grid of
 * social and contact links, a vertical list of the author's stories and a horizontal strip of
 * other authors. Author details come from an AuthorDetailViewModel scoped to the parent fragment.
 * Stories and other authors are fetched through this fragment's AuthorProfileViewModel and arrive
 * via LiveData observed in subscribeUi. onViewCreated subscribes first, then fills the bio and
 * links, then builds request URLs from the section argument and config and starts both fetches.
 * Taps open DetailFragment or another AuthorDetailFragment in the activity's container, or hand
 * links to other apps through chooser intents. The bio's collapse state lives in collapsedHeight,
 * expandedHeight and isExpanded, which it shares with ExpandableTextRunnable.
 */
package com.velvino.core.ui.authordetail

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velvino.core.R
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.Author
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.SectionItem
import com.velvino.core.databinding.FragmentAuthorProfileBinding
import com.velvino.core.io.NewsManager
import com.velvino.core.nativedetail.ui.DetailFragment
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.authordetail.models.AuthorDetailData
import com.velvino.core.ui.authordetail.viewmodel.AuthorDetailViewModel
import com.velvino.core.ui.authordetail.viewmodel.AuthorProfileViewModel
import com.velvino.core.ui.authordetail.viewmodel.UIModelAuthorDetail
import com.velvino.core.ui.authordetail.viewmodel.UIModelAuthorNewsFeed
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.SpaceItemDecoration
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.getFacebookUsernameFromUrl
import com.velvino.core.utils.getFragmentContainerId
import com.velvino.core.utils.getLinkedInUsernameFromUrl
import com.velvino.core.utils.getTwitterUsernameFromUrl
import com.velvino.core.utils.setAndUpdateHaptics

class AuthorProfileFragment : BaseFragment(), RecyclerViewFragment.ListItemClickListner,
        BaseFragment.OnSocialLinkClickListener, BaseFragment.OnAuthorClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so all view work must happen inside it.
     */
    private var _binding: FragmentAuthorProfileBinding? = null
    val binding: FragmentAuthorProfileBinding
        get() = _binding!!
    /**
     * Holds the last stories page received. onItemClicked hands it to NewsManager, so the
     * "starting position" it sends is an index into this list.
     */
    private var resultsList: List<NewsItems>? = ArrayList()
    private lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var mAuthorProfileViewModel: AuthorProfileViewModel
    private var tabItem: SectionItem? = null

    /**
     * Builds the horizontal "more authors" strip once per success payload. A consumable that is
     * already consumed is ignored, so a repeated LiveData delivery of the same event changes
     * nothing.
     */
    fun showMoreAuthors(mUiModel: UIModelAuthorDetail?) {
        if (mUiModel == null) {
            return
        }

        val authorDetailConsumable = mUiModel.showSuccess
        if (authorDetailConsumable == null || authorDetailConsumable.consumed)
            return
        else {
            val authorDetailWrapperData = authorDetailConsumable.consume() ?: return
            val authorList: List<AuthorDetailData?> = authorDetailWrapperData.results
            // Skips the UI work when the fragment is detached, because the layout manager needs a
            // context.
            if(activity != null) {
                val authorLayoutManager = LinearLayoutManager(
                        activity,
                        LinearLayoutManager.HORIZONTAL, false
                )

                binding.recyclerViewMoreAuthors.layoutManager = authorLayoutManager

                val hashTagAdapter =
                        AuthorListAdapter(authorList, this@AuthorProfileFragment)
                binding.recyclerViewMoreAuthors.adapter = hashTagAdapter

                val spaceInPixels = 8
                binding.recyclerViewMoreAuthors.addItemDecoration(
                    SpaceItemDecoration(
                        spaceInPixels
                    )
                )
                // Hides the heading when there are no other authors, so no title sits above an
                // empty strip.
                if(authorList.isEmpty()){
                    binding.moreAuthorsTitle.visibility = View.GONE;
                }else{
                    binding.moreAuthorsTitle.visibility = View.VISIBLE;
                }
            }
        }
    }

    /**
     * Uses the same consume-once guard as showMoreAuthors, for the vertical story list. The
     * results are kept in resultsList before the adapter is built.
     */
    fun showAuthorStories(mUiModel: UIModelAuthorNewsFeed?) {

        mUiModel?.let {
            val authorDetailConsumable = it.showSuccess
            if (authorDetailConsumable == null || authorDetailConsumable.consumed)
                return
            else {
                val newsFeed = authorDetailConsumable.consume() ?: return
                val newsItems = newsFeed.results
                // Stored before the detached check, so a later tap works with the latest page even
                // when it was not drawn.
                resultsList = newsItems

                    // A null result list becomes an empty adapter rather than leaving the old one
                    // in place.
                    val sectionItemsList = newsItems ?: ArrayList()

                if(activity != null){
                    val sectionItemLayoutManager = LinearLayoutManager(
                        activity, RecyclerView.VERTICAL, false
                    )

                    binding.recyclerViewAuthorStoryListing.layoutManager =
                        sectionItemLayoutManager

                    val sectionItemAdapter =
                        AuthorStoryListingAdapter(sectionItemsList, this@AuthorProfileFragment)

                    binding.recyclerViewAuthorStoryListing.adapter = sectionItemAdapter
                }
            }
        }
    }

    /**
     * Returns null once the view is destroyed instead of throwing through binding. This suits
     * callers that can outlive the view.
     */
    val scrollTrackingRecyclerView: RecyclerView?
        get() = if (_binding != null) {
            binding.recyclerViewAuthorStoryListing
        } else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModelFactory = defaultViewModelProviderFactory

        // This view model is scoped to this fragment, unlike mAuthorDetailsViewModel, which
        // belongs to the parent.
        mAuthorProfileViewModel = ViewModelProvider(this,mViewModelFactory)[AuthorProfileViewModel::class.java]

        if (arguments != null) {
            // getInstance always stores a SectionItem under this key. The unchecked cast throws if
            // the arguments lack one.
            val tabDetailsObj = arguments!!.getSerializable(TAB_DETAIL)
            tabItem = tabDetailsObj as SectionItem
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentAuthorProfileBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment sits on
        // the back stack.
        _binding = null
    }

    /*Click listeners */
    override fun onItemClicked(position: Int, id: String, view: View, url: String) {
        // Opens the tapped story in a DetailFragment. It builds that fragment's arguments, saves
        // resultsList for it, and pushes it onto the activity's back stack.
        setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)

        if (activity is BaseActivity) {
            (activity as BaseActivity).setInteractionCount()
        }
        var fragment: Fragment? = null
        fragment = DetailFragment()
        val bundle = Bundle()
        bundle.putInt("starting position", position)
        bundle.putString("newsitem_id", id)
        bundle.putBoolean("is_news", true)
        bundle.putBoolean("bool_frm_search", false)
        bundle.putBoolean("from_swipe", false)
        bundle.putBoolean("bool_frm_search", false)
        bundle.putBoolean("from_gcm", false)
        bundle.putBoolean("from_notification", false)
        // Marks the author page as the entry point for the detail screen. The keys above are the
        // detail screen's argument names.
        bundle.putBoolean("author_detail", true)

        // Copies the navigation context from the parent's shared view model, so the detail screen
        // keeps the same title and positions.
        if (authorDetailViewModel != null) {
            bundle.putString("nav_title", authorDetailViewModel.navTitle)
            bundle.putInt("navigation_position", authorDetailViewModel.mNavPos)
            bundle.putInt("section_position", authorDetailViewModel.mSecPos)
            bundle.putBoolean("is_from_premium", authorDetailViewModel.isFromPremium)
        }

        // The fragment is only shown when hosted by a BaseActivity. Otherwise the DetailFragment
        // is built and then dropped.
        if (activity is BaseActivity) {
            val activity: BaseActivity = activity as BaseActivity
            bundle.putInt("selected_bottom_nav_pos", activity.activeBottomTabPos)
            fragment.setArguments(bundle)

            NewsManager.getInstance().saveNewsList(resultsList)
            val containerId: Int = getFragmentContainerId(
                activity as BaseActivity
            )
            // -1 means no container was found, and nothing is pushed.
            if (containerId != -1) {
                FragmentHelper.addANDAddToBackStack(
                    activity, containerId, fragment, DetailFragment::class.java.name
                )
            }
        }
        // Tags the next screen as reached from the author page. onPause sets the same source.
        MarfeelAnalyticsHandler.setPendingRecirculationSource("Author Detail")
    }

    /**
     * Opens another author's profile. The name comes from displayName, or from fullName when
     * displayName is null or empty.
     */
    override fun onMoreAuthorClick(authorDetailData: AuthorDetailData?) {
        if (authorDetailData != null) {
            val mAuthorDetailFragment: Fragment = AuthorDetailFragment.newInstance()
            val bundle = Bundle()
            if (!TextUtils.isEmpty(authorDetailData.displayName)) {
                bundle.putString("author_name", authorDetailData.displayName)
            } else {
                bundle.putString("author_name", authorDetailData.fullName)
            }
            // String concatenation turns a null sourceId into the text "null" rather than failing.
            bundle.putString("author_id", "" + authorDetailData.sourceId)

            mAuthorDetailFragment.arguments = bundle


            if (activity != null && activity is BaseActivity) {
                val containerId: Int = getFragmentContainerId(activity as BaseActivity)
                if (containerId != -1) {
                    // The new fragment has not been added yet, so its tag is still null when
                    // passed here.
                    FragmentHelper.addANDAddToBackStack(
                        activity,
                        containerId,
                        mAuthorDetailFragment,
                        mAuthorDetailFragment.tag
                    )
                }
            }
        }
    }

    override fun onAuthorClick(author: Author?) {

    }

    override fun onPause() {
        super.onPause()
        MarfeelAnalyticsHandler.setPendingRecirculationSource("Author Detail")
    }

    override fun onResume() {
        super.onResume()
        // Tags this screen for analytics, clears the nav title, and forces a relayout of the root
        // view.
        MarfeelAnalyticsHandler.setCurrentScreenType("Author Detail")
        MarfeelAnalyticsHandler.setCurrentNavTitle(null)
        binding.root.requestLayout()
    }

    /**
     * Starts a send chooser with the address as the recipient. For the email entry built in
     * onViewCreated, displayName holds emailId. The chooser title is empty.
     */
    override fun onSocialEmailClick(socialDetails: SocialLinkDetails?) {
        if (activity != null && socialDetails != null) {
            val i = Intent(Intent.ACTION_SEND)
            i.type = "text/plain"
            if (!TextUtils.isEmpty(socialDetails.displayName)) {
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf(socialDetails.displayName))
            }

            startActivity(Intent.createChooser(i, ""))
        }
    }

    /**
     * Parses clickableLink into a URI for ACTION_VIEW, so the user can pick a browser or a
     * matching app. The handle or URL is used as the chooser title.
     */
    override fun onSocialLinkClick(socialDetails: SocialLinkDetails?) {
        if (activity != null && socialDetails != null) {
            val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(socialDetails.clickableLink)
            )
            activity?.startActivity(Intent.createChooser(i, socialDetails.displayName))
        }
    }

    val authorDetailViewModel: AuthorDetailViewModel
        get() = mAuthorDetailsViewModel

    /**
     * Resolved lazily from the parent fragment. Reading it while the fragment has no parent
     * fragment throws from requireParentFragment, so this fragment must be nested.
     */
    private val mAuthorDetailsViewModel: AuthorDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })


    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before the fetches below start, so results posted by those
        // fetches reach showAuthorStories and showMoreAuthors.
        subscribeUi()

        if (authorDetailViewModel != null && authorDetailViewModel.authorDetailWrapper != null) {

            val authorDetailWrapper = authorDetailViewModel.authorDetailWrapper!!
            if(!authorDetailWrapper.results.isEmpty()) {
                // Only the first result is treated as the author.
                val authorDetail = authorDetailWrapper.results[0]

                if (authorDetail != null) {

                    if (!TextUtils.isEmpty(authorDetail.description)) {
                        var desc = authorDetail.description
                        if (desc == null)
                            desc = ""
                        if (activity != null) {
                            var sequence: CharSequence = ""
                            if(!TextUtils.isEmpty(desc)){
                                // Flag 0 is the legacy HTML mode, which can leave line breaks
                                // after block elements. The loop below strips trailing ones, for
                                // example "Bio\n\n" becomes "Bio".
                                sequence = Html.fromHtml(desc, 0)
                                LogUtils.LOGD(TAG, "expandableTextView  calling text $sequence")
                                // Drop trailing line breaks left by the HTML conversion
                                while (sequence.isNotEmpty() && sequence[sequence.length - 1] == '\n') {
                                    sequence = sequence.subSequence(0, sequence.length - 1)
                                }
                            }

                            // A bio that holds only tags or whitespace collapses the whole
                            // section.
                            if (sequence.isBlank()) {
                                binding.expandableLayout.visibility = View.GONE
                            } else {
                                binding.expandableLayout.visibility = View.VISIBLE
                                binding.expandableTextView.text = sequence

                                // Measured before the first layout, when the width may still be 0.
                                // The posted runnable measures both heights again after layout.
                                measureCollapsedHeight()

                                binding.expandableTextView.movementMethod = ScrollingMovementMethod()

                                // Posted so it runs after layout, when lineCount reflects the real
                                // width. It receives the raw HTML desc, not the converted
                                // sequence.
                                binding.expandableTextView.post(
                                    ExpandableTextRunnable(
                                        this@AuthorProfileFragment,
                                        desc,
                                    ),
                                )
                            }
                        }
                    } else {
                        binding.expandableLayout.visibility = View.GONE
                    }

                    // Builds one entry per non-empty field, in this order: Twitter, Facebook,
                    // Instagram, website, LinkedIn, email.
                    val socialMediaDetailList = ArrayList<SocialLinkDetails>()
                    if (!TextUtils.isEmpty(authorDetail.twitter)) {
                        val socialMediaDetail = SocialLinkDetails()

                        val userHandle = getTwitterUsernameFromUrl(authorDetail.twitter)

                        if (!TextUtils.isEmpty(userHandle)) {
                            // A parsed handle is shown as "@handle". When no handle can be parsed,
                            // the raw URL is shown instead.
                            socialMediaDetail.displayName = "@$userHandle"
                        } else {
                            socialMediaDetail.displayName = authorDetail.twitter
                        }
                        socialMediaDetail.clickableLink = authorDetail.twitter
                        socialMediaDetail.thumbnail = R.drawable.ic_twitter_x_logo
                        socialMediaDetailList.add(socialMediaDetail)
                    }

                    if (!TextUtils.isEmpty(authorDetail.facebook)) {

                        val socialMediaDetail = SocialLinkDetails()
                        val userHandle = getFacebookUsernameFromUrl(authorDetail.facebook)
                        if (!TextUtils.isEmpty(userHandle)) {
                            socialMediaDetail.displayName = "@$userHandle"
                        } else {
                            socialMediaDetail.displayName = authorDetail.facebook
                        }
                        socialMediaDetail.clickableLink = authorDetail.facebook
                        socialMediaDetail.thumbnail = R.drawable.ic_facebook_author
                        socialMediaDetailList.add(socialMediaDetail)
                    }

                    if (!TextUtils.isEmpty(authorDetail.instagram)) {

                        val socialMediaDetail = SocialLinkDetails()
                        val userHandle = getFacebookUsernameFromUrl(authorDetail.instagram)
                        if (!TextUtils.isEmpty(userHandle)) {
                            socialMediaDetail.displayName = "@$userHandle"
                        } else {
                            socialMediaDetail.displayName = authorDetail.instagram
                        }
                        socialMediaDetail.clickableLink = authorDetail.instagram
                        socialMediaDetail.thumbnail = R.drawable.ic_instagram
                        socialMediaDetailList.add(socialMediaDetail)
                    }


                    if (!TextUtils.isEmpty(authorDetail.website)) {
                        val socialMediaDetail = SocialLinkDetails()
                        socialMediaDetail.displayName = authorDetail.website.toString()
                        socialMediaDetail.clickableLink = authorDetail.website
                        socialMediaDetail.thumbnail = R.drawable.ic_website
                        socialMediaDetailList.add(socialMediaDetail)
                    }


                    if (!TextUtils.isEmpty(authorDetail.linkedin)) {

                        val socialMediaDetail = SocialLinkDetails()

                        val userHandle = getLinkedInUsernameFromUrl(authorDetail.linkedin)

                        if (!TextUtils.isEmpty(userHandle)) {
                            socialMediaDetail.displayName = "@$userHandle"
                        } else {
                            socialMediaDetail.displayName = authorDetail.linkedin
                        }
                        socialMediaDetail.clickableLink = authorDetail.linkedin
                        socialMediaDetail.thumbnail = R.drawable.ic_linkedin
                        socialMediaDetailList.add(socialMediaDetail)
                    }


                    if (!TextUtils.isEmpty(authorDetail.emailId)) {

                        val socialMediaDetail = SocialLinkDetails()
                        socialMediaDetail.displayName = authorDetail.emailId.toString()
                        socialMediaDetail.clickableLink = authorDetail.emailId
                        socialMediaDetail.thumbnail = R.drawable.ic_mail_author
                        // Type 2 marks the email entry. The other entries leave type at its
                        // default.
                        socialMediaDetail.type = 2
                        socialMediaDetailList.add(socialMediaDetail)
                    }


                    if(activity != null) {
                        // Two columns, so with three links the third sits alone on a second row.
                        val mLayoutManager: GridLayoutManager = GridLayoutManager(activity, 2)
                        binding.recyclerViewSocials.layoutManager = mLayoutManager
                        binding.recyclerViewSocials.adapter =
                            SocialMediaAdapter(socialMediaDetailList, this)
                    }
                }

            }
        }else{
            // With no author wrapper the bio is hidden. The social grid is left without an
            // adapter.
            binding.expandableLayout.visibility = View.GONE
        }

        // Fills the feed template. For example, "a/@authorname/@page/@size" with the name "x"
        // becomes "a/x/1/11". The same page 1 and size 11 are also passed separately.
        if (tabItem != null && !TextUtils.isEmpty(tabItem!!.url)) {
            val authorFeedUrl = tabItem!!.url
            if (authorDetailViewModel != null && !TextUtils.isEmpty(authorDetailViewModel.authorName)) {
                val authorName = authorDetailViewModel.authorName!!
                var mFinalUrl = authorFeedUrl.replace("@authorname", authorName, false)
                mFinalUrl = mFinalUrl.replace("@page", "1", false)
                mFinalUrl = mFinalUrl.replace("@size", "11", false)
                mAuthorProfileViewModel.fetchAuthorFeedData(mFinalUrl, 1, 11)
            }
        }

        // The other-authors URL comes from the "authordetail" custom API in config, using only its
        // first author entry. @authorid is replaced with the parent's authorId, and page 1 is
        // requested at the default page size.
        val apiObj = ConfigManager.getInstance().getCustomApiObj("authordetail") as Api?
        apiObj?.let {
            val authorDataList = it.authorDataList

            if (authorDataList != null && !authorDataList.isEmpty()) {
                val authorData = authorDataList[0]

                if (authorData != null) {
                    val moreAuthorFeedUrl = authorData.url

                    if (!TextUtils.isEmpty(moreAuthorFeedUrl)) {
                        val mPageSize = UrlUtils.getDefaultPageSize()
                        if (authorDetailViewModel != null && !TextUtils.isEmpty(authorDetailViewModel.authorId)) {
                            val mAuthorId = authorDetailViewModel.authorId!!
                            val mFinalUrl = moreAuthorFeedUrl!!.replace("@authorid", mAuthorId, false)
                            mAuthorProfileViewModel.fetchMoreAuthorList(mFinalUrl, 1, mPageSize)
                        }
                    }
                }
            }
        }

    }
    /*
    * Sets observer which observer the ui elements and call the subscribers
    */
    fun subscribeUi() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are attached again on the next onViewCreated.
        mAuthorProfileViewModel.uiAuthorStoryListFeed
                .observe(
                    viewLifecycleOwner,
                    Observer { uiModel: UIModelAuthorNewsFeed? -> showAuthorStories(uiModel) }
                )
        mAuthorProfileViewModel.uiAuthorListDetails
                .observe(
                    viewLifecycleOwner,
                    Observer { uiModel: UIModelAuthorDetail? -> showMoreAuthors(uiModel) }
                )
    }

    /**
     * Cuts the shown text at the end of line LINE_COUNT, minus 3 characters, and appends an
     * ellipsis. For example, if the third line ends at offset 120, characters 0 to 117 are kept
     * plus "…". Failures, such as having no layout yet, are sent to Crashlytics instead of
     * crashing.
     */
    fun setEllipsizedText(text: String) {
        try {
            val shownText = binding.expandableTextView.text
            val finalText = TextUtils.concat(shownText.subSequence(0, binding.expandableTextView.layout.getLineEnd(
                LINE_COUNT - 1) - 3), "\u2026")
            binding.expandableTextView.text = finalText
        }catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * isExpanded is true while the bio shows its truncated form, because the runnable sets it
     * after collapsing. That state, with at least LINE_COUNT lines and a visible arrow, expands
     * the bio: it lifts the line cap, restores the full HTML, measures and animates. Every other
     * case re-applies the cap, truncates again and animates back to collapsedHeight.
     */
    fun toggleExpand(description: String) {
        if (isExpanded && binding.expandableTextView.lineCount >= LINE_COUNT
            && binding.arrowImageView.visibility == View.VISIBLE
        ) {
            isExpanded = false
            binding.expandableTextView.maxLines = 1000
            binding.expandableTextView.ellipsize = null
            binding.expandableTextView.postInvalidate()
            if (!TextUtils.isEmpty(description)) {
                // Re-renders from the original HTML, because the text currently shown was cut by
                // setEllipsizedText.
                binding.expandableTextView.setHtmlFromString(description, activity)
            }
            measureExpandedHeight()
            animateHeight(binding.expandableTextView, collapsedHeight, expandedHeight)
            binding.arrowImageView.animate().rotation(180f).start()
        } else {
            isExpanded = true
            binding.expandableTextView.maxLines = LINE_COUNT
            binding.expandableTextView.postInvalidate()
            setEllipsizedText(description)
            animateHeight(binding.expandableTextView, expandedHeight, collapsedHeight)
            binding.arrowImageView.animate().rotation(0f).start()
        }
    }

    // Animates the view's layout height between the two values
    private fun animateHeight(view: View, startHeight: Int, endHeight: Int) {
        // Each frame writes layoutParams.height, so the view stays fixed at endHeight after the
        // animation instead of returning to its earlier height.
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.addUpdateListener { animation ->
            view.layoutParams.height = animation.animatedValue as Int
            view.requestLayout()
        }
        // 300 ms for both expand and collapse.
        animator.duration = 300
        animator.start()
    }

    /**
     * The width is capped by the layout's width and the height is unspecified, so measuredHeight
     * is the text's natural height under the current maxLines.
     */
    fun measureExpandedHeight() {
        // Measure the expanded height
        binding.expandableTextView.measure(
            View.MeasureSpec.makeMeasureSpec(binding.expandableLayout.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        expandedHeight = binding.expandableTextView.measuredHeight
        binding.expandableTextView.postInvalidate()
    }

    /**
     * Measures the height of the text capped at LINE_COUNT lines. This maxLines value stays in
     * force after the call.
     */
    fun measureCollapsedHeight() {
        // Set maxLines to a value that will give us the height of 3 lines
        binding.expandableTextView.maxLines = LINE_COUNT
        binding.expandableTextView.measure(
            View.MeasureSpec.makeMeasureSpec(binding.expandableLayout.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        collapsedHeight = binding.expandableTextView.measuredHeight
    }

    companion object {

        private const val TAB_DETAIL = "tab_detail"
        /**
         * Creates the fragment with the section stored under TAB_DETAIL. onCreate relies on this
         * argument being present.
         */
        fun getInstance(section: SectionItem): AuthorProfileFragment {
            val fragment = AuthorProfileFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                TAB_DETAIL,
                section
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Number of lines shown while collapsed, read by setEllipsizedText, toggleExpand and
     * ExpandableTextRunnable.
     */
    val LINE_COUNT = 3

    /**
     * Written by measureCollapsedHeight and read by ExpandableTextRunnable to pin the view's
     * height.
     */
    var collapsedHeight = 0
    private var expandedHeight = 0

    /**
     * Set by ExpandableTextRunnable and flipped by toggleExpand on each tap.
     */
    var isExpanded = false
}
