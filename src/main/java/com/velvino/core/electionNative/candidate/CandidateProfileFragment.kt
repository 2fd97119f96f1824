/*
 * Shows a full-screen dialog with one candidate's profile: name, constituency result cards, an
 * HTML description that expands and collapses, a photo, a list of profile items and a bottom ad
 * widget. newInstance packs the arguments, and onCreateView inflates the layout, attaches a new
 * presenter and runs init, which reads those arguments and the config lookups. onViewCreated then
 * asks the presenter for the two feeds, and the presenter answers through the view callbacks.
 * onCandidateOtherDataAvailable fills the result cards, and onSelectedCandidateProfileDataAvaibale
 * fills the description, image and list and then starts the ad. The callbacks share state set in
 * init: the candidate uid, the colour list and the image URL template.
 */
package com.velvino.core.electionNative.candidate

import com.velvino.core.electionNativee.pojo.CandidateDetailData
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.analytics.ChartBeatAnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.cyratra.android.TaboolaWidget
import com.cyratra.android.listeners.MediationEventListener
import com.cyratra.android.listeners.TaboolaEventListener

/**
 * A simple [Fragment] subclass.
 * Use the [CandidateProfileFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CandidateProfileFragment : DialogFragment(), ElectionCandidateProfileContract.ElectionCandidateProfileView {
    /**
     * Layout inflated in onCreateView; every view lookup in the bind and callback methods goes
     * through it, so it must be set before init runs.
     */
    private var rootView: View? = null
    /**
     * Created and attached in onCreateView, before onViewCreated uses it to issue requests;
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: ElectionCandidateProfilePresenter
    private var tvCandidateName: TextView? = null
    private var tvAboutCandidate: TextView? = null
    private var ivCandImg: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var llContestingFromContainer: LinearLayout? = null
    /**
     * Looked up only in initTaboolaWidget, so it stays null until the profile-data callback has
     * run once.
     */
    private var taboolaV: TaboolaWidget? = null
    /**
     * While false, the next candidate result goes to the first card; see
     * onCandidateOtherDataAvailable.
     */
    private var mIsOneConstituencyAlreadyAdded: Boolean = false
    private var mBigImgBaseUrl: String? = ""
    private var mStateAb: String = ""
    /**
     * Comma-separated hex colours without '#', read from STATUS_COLOR; setLeadStatusColor uses
     * index 0 for won/leading, 1 for lost/trailing and 2 for anything else.
     */
    private var mColors: String = ""
    private var mSelectedConstiId: String = ""
    private var mCadidateUid: String = ""
    private var mStateAndConsti: String = ""
    private var progressBarV: ProgressBar? = null
    private var toolbar: Toolbar? = null

    /**
     * Filled by init through Bundle.getInt, which yields 0 when the key is absent, so the -1 start
     * value lasts only until init runs.
     */
    private var mNavPos: Int? = -1
    private var mSecPos: Int? = -1
    private var mIsExpanded = false
    /**
     * These two URLs decide which presenter requests onViewCreated makes; an empty or null value
     * skips that request.
     */
    private var mCandidateFeedUrl: String? = ""
    private var mCandidateProfileFeedUrl: String? = ""

    companion object {
        /**
         * Stores every parameter under the keys that init reads back. Note the mapping: dataList
         * goes to CANDIDATE_PROFILE_FEED_URL and candList goes to ALL_CANDIDATE_FEED_URL. Null
         * strings are stored as null, and init turns them into "".
         */
        fun newInstance(navigationPos: Int, position: Int, dataList: String?, candList: String?, candidateUid: String?, constiId: String?, statusColor: String?, stateAb : String?): CandidateProfileFragment {
            val fragment = CandidateProfileFragment()
            val args = Bundle()
            args.putInt("navigation_position", navigationPos)
            args.putInt("section_position", position)
            args.putString("CANDIDATE_PROFILE_FEED_URL", dataList)
            args.putString("ALL_CANDIDATE_FEED_URL", candList)
            args.putString("CANDIDATE_UID", candidateUid)
            args.putString("CONSTI_ID", constiId)
            args.putString("STATE_AB", stateAb)
            args.putString("STATUS_COLOR", statusColor)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for FullScreenDialogStyle to
        // apply to the window.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    /**
     * The order matters: rootView is assigned before init because init finds views through it, and
     * the presenter is attached before onViewCreated issues requests, so callbacks have a view to
     * reach.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_candidate_profile, container, false)
        mPresenter = ElectionCandidateProfilePresenter()
        mPresenter.attachView(this)
        init()
        return rootView
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The two requests run independently, and each is skipped when its URL is empty. If the
     * "candprofile" config entry is missing, init sets both URLs to "", so nothing is requested
     * and only the toolbar and loader show.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!mCandidateFeedUrl.isNullOrEmpty()) {
            mPresenter.requestAllCandidates(mCandidateFeedUrl!!, mStateAb, mCadidateUid, mSelectedConstiId)
        }
        if (!mCandidateProfileFeedUrl.isNullOrEmpty()) {
            mPresenter.requestCandidateProfileData(mCandidateProfileFeedUrl!!, mCadidateUid, mSelectedConstiId)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog
    }

    @SuppressLint("ResourceAsColor")
    fun init() {
        arguments?.let {
            mCandidateFeedUrl = it.getString("ALL_CANDIDATE_FEED_URL")
            mCandidateProfileFeedUrl = it.getString("CANDIDATE_PROFILE_FEED_URL")
            mNavPos = it.getInt("navigation_position")
            mSecPos = it.getInt("section_position")

            val mElectionCandApi: Api? = ConfigManager.getInstance().getCustomApiObj("candprofile")
            if (mElectionCandApi != null) {
                mCandidateFeedUrl = mElectionCandApi.mode
                mCandidateProfileFeedUrl = mElectionCandApi.url
            } else {
                mCandidateFeedUrl = ""
                mCandidateProfileFeedUrl = ""
            }

            val mConstiAndStateApi: Api? = ConfigManager.getInstance().getCustomApiObj("lsStates")
            mStateAndConsti = if (mConstiAndStateApi != null) mConstiAndStateApi.url.toString() else ""
            // getString with a default returns "" both for a missing key and for a key stored as
            // null by newInstance, so these fields are never null.
            mCadidateUid = it.getString("CANDIDATE_UID", "").toString()
            mSelectedConstiId = it.getString("CONSTI_ID", "").toString()
            mStateAb = it.getString("STATE_AB", "").toString()
            mColors = it.getString("STATUS_COLOR", "").toString()
        }
        // This sits outside the arguments block, so the image template is loaded even when the
        // fragment has no arguments.
        val mEleCandiIconsObj = ConfigManager.getInstance().getCustomApiObj("candidate_icons")
        if (mEleCandiIconsObj != null) {
            mBigImgBaseUrl = mEleCandiIconsObj.url
        }

        tvCandidateName = rootView?.findViewById(R.id.tv_title)
        tvAboutCandidate = rootView?.findViewById(R.id.tv_sub_title)
        ivCandImg = rootView?.findViewById(R.id.iv_image_view)
        recyclerView = rootView?.findViewById(R.id.recycler_view)
        llContestingFromContainer = rootView?.findViewById(R.id.ll_contesting_from_container)
        progressBarV = rootView?.findViewById(R.id.horizontal_loader)
        toolbar = rootView?.findViewById(R.id.toolbar)
        // This black tint is a default; the block below replaces it with the theme colour whenever
        // an activity is attached.
        progressBarV?.progressDrawable?.setColorFilter(PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN))

        toolbar?.title = "Candidate Profile"
        val closeIcon = resources.getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null)
        // BlendModeColorFilter exists only from API 29, so older devices get the equivalent
        // PorterDuff SRC_ATOP filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            closeIcon?.colorFilter = BlendModeColorFilter(resources.getColor(R.color.candidate_cancel, null), BlendMode.SRC_ATOP)
        } else {
            closeIcon?.setColorFilter(PorterDuffColorFilter(resources.getColor(R.color.candidate_cancel), PorterDuff.Mode.SRC_ATOP))
        }

        toolbar?.navigationIcon = closeIcon
        toolbar?.setNavigationOnClickListener { closeDialog() }
        // requireActivity throws if the fragment is detached, so the tint is applied only while an
        // activity is present.
        if (activity != null) {
            val color = ContextCompat.getColor(requireActivity(), R.color.iv_search_icon_black_drawable_color)
            progressBarV?.indeterminateDrawable?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
            progressBarV?.progressDrawable?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
        }
    }

    private fun closeDialog() {
        dismiss()
    }

    /**
     * INVISIBLE rather than GONE keeps the loader's space in the layout, so the content below does
     * not shift when loading ends.
     */
    override fun showProgress(status: Boolean) {
        if (status) {
            progressBarV?.visibility = View.VISIBLE
        } else {
            progressBarV?.visibility = View.INVISIBLE
        }
    }

    override fun onStateAndConstiListForSelectedCandidateAvaibale(candId: String?, stateAb: String?) {
    }

    /**
     * On a non-empty list, element 0 supplies the toolbar-area name, and a screen view named
     * "CandidateProfile - <cdnm>" goes to both analytics handlers on every call. An empty list
     * hides the whole container, including any card filled by an earlier call.
     */
    override fun onCandidateOtherDataAvailable(superCandidateData: ArrayList<CandidateDetailData>?) {
        if (superCandidateData!!.isNotEmpty()) {
            llContestingFromContainer?.visibility = View.VISIBLE
            tvCandidateName?.text = superCandidateData[0].cdnm
            //GA analytics
            val eventName = "CandidateProfile - " + superCandidateData[0].cdnm
            GAAnalyticsHandler.pushScreenView(NdtvApplication.getApplication(), eventName, "")
            val chartBeat = ConfigManager.getInstance().defaultWebUrl
            ChartBeatAnalyticsHandler.pushScreenView(NdtvApplication.getApplication(), chartBeat, eventName)

            // The first result ever received fills card 1 (cv_contesting_from1) and sets the flag;
            // every later result fills card 2. Only element 0 of each list is read, so a second
            // constituency needs a second callback.
            if (mIsOneConstituencyAlreadyAdded) {
                bindSecondConstituency(superCandidateData)
            } else {
                bindFirstConstituency(superCandidateData)
                mIsOneConstituencyAlreadyAdded = true
            }
        } else {
            llContestingFromContainer?.visibility = View.GONE
        }
    }

    /**
     * Fills card 1 from element 0. When sta is empty or "?", the status reads "Awaited"; otherwise
     * it shows sta trimmed, e.g. " Won " becomes "Won". The colour comes from setLeadStatusColor.
     */
    fun bindFirstConstituency(superCandidateData: ArrayList<CandidateDetailData>?) {
        if (superCandidateData != null && superCandidateData[0] != null) {
            val data = superCandidateData[0]
            rootView?.findViewById<View?>(R.id.cv_contesting_from1)?.visibility = View.VISIBLE
            val tvConstiName = rootView?.findViewById<TextView?>(R.id.tv_consti_name1)
            tvConstiName?.text = data.consnm
            val tvCandNameInCard = rootView?.findViewById<TextView?>(R.id.tv_candidate_name_in_count)
            tvCandNameInCard?.text = data.cdnm

            val ivPartyFlag = rootView?.findViewById<ImageView>(R.id.iv_party_flag)
            val tvHoldGainStatus = rootView?.findViewById<TextView?>(R.id.tv_hold_gain_status1)
            var holdGainStatus = ""
            if (TextUtils.isEmpty(data.sta) || data.sta.equals("?", ignoreCase = true)) {
                holdGainStatus = "Awaited"
            } else {
                holdGainStatus = data.sta!!.trim()
            }
            tvHoldGainStatus?.text = holdGainStatus
            tvHoldGainStatus?.let { setLeadStatusColor(it, data) }

            val tvVoteCount = rootView?.findViewById<TextView?>(R.id.tv_vote_count1)
            // Votes show "-" when vt is empty or "-"; otherwise a suffix is added, e.g. vt "48210"
            // shows "48210 Votes*".
            if (TextUtils.isEmpty(data.vt) || data.vt.equals("-")) {
                tvVoteCount?.text = "-"
            } else {
                tvVoteCount?.text = data.vt + " Votes*"
            }
            val mPartyApiElements = ConfigManager.getInstance().getCustomApiObj("party_details")
            if (mPartyApiElements != null && !TextUtils.isEmpty(mPartyApiElements.party_icon) && !TextUtils.isEmpty(data.p)) {
                // The party icon URL is the config template with "@party_name" replaced by the
                // party code minus any '+'. For example, p "A+B" fills in "AB".
                val url = mPartyApiElements.party_icon?.replace("@party_name", data.p.replace("+", ""))
                ivPartyFlag?.let { Glide.with(requireActivity()).load(url).into(it) }
            }
            val tvCndNameInPartyFlag = rootView?.findViewById<TextView?>(R.id.tv_party_name)
            tvCndNameInPartyFlag?.text = data.p
        }
    }

    /**
     * Same logic as bindFirstConstituency but for card 2's name, status and vote views. The
     * candidate-name, party-flag and party-name views are shared with card 1, so after this runs
     * they show the second result.
     */
    fun bindSecondConstituency(superCandidateData: ArrayList<CandidateDetailData>?) {
        if (superCandidateData != null && superCandidateData.get(0) != null) {
            val data = superCandidateData[0]
            rootView?.findViewById<View?>(R.id.cv_contesting_from2)?.visibility = View.VISIBLE
            val tvConstiName = rootView?.findViewById<TextView?>(R.id.tv_consti_name2)
            tvConstiName?.text = data.consnm
            val tvCandNameInCard = rootView?.findViewById<TextView?>(R.id.tv_candidate_name_in_count)
            tvCandNameInCard?.text = data.cdnm
            val ivPartyFlag = rootView?.findViewById<ImageView>(R.id.iv_party_flag)
            val mPartyApiElements = ConfigManager.getInstance().getCustomApiObj("party_details")
            if (mPartyApiElements != null && !TextUtils.isEmpty(mPartyApiElements.party_icon) && !TextUtils.isEmpty(data.p)) {
                val url = mPartyApiElements.party_icon?.replace("@party_name", data.p.replace("+", ""))
                ivPartyFlag?.let { Glide.with(requireActivity()).load(url).into(it) }
            }

            val tvHoldGainStatus = rootView?.findViewById<TextView?>(R.id.tv_hold_gain_status2)
            var holdGainStatus = ""
            if (TextUtils.isEmpty(data.sta) || data.sta.equals("?", ignoreCase = true)) {
                holdGainStatus = "Awaited"
            } else {
                holdGainStatus = data.sta!!.trim()
            }
            tvHoldGainStatus?.text = holdGainStatus
            tvHoldGainStatus?.let { setLeadStatusColor(it, data) }

            val tvVoteCount = rootView?.findViewById<TextView?>(R.id.tv_vote_count2)
            if (TextUtils.isEmpty(data.vt) || data.vt.equals("-")) {
                tvVoteCount?.text = "-"
            } else {
                tvVoteCount?.text = data.vt + " Votes*"
            }
            if (mPartyApiElements != null && !TextUtils.isEmpty(mPartyApiElements.party_icon) && !TextUtils.isEmpty(data.p)) {
                val url = mPartyApiElements.party_icon?.replace("@party_name", data.p.replace("+", ""))
                ivPartyFlag?.let { Glide.with(requireActivity()).load(url).into(it) }
            }
            val tvCndNameInPartyFlag = rootView?.findViewById<TextView?>(R.id.tv_party_name)
            tvCndNameInPartyFlag?.text = data.p
        }
    }

    /**
     * When data is present, it sets the description, the read-more control and the photo. The
     * adapter and the ad widget are set up on every call, even when data is null; a null items
     * list reaches the adapter unchanged.
     */
    override fun onSelectedCandidateProfileDataAvaibale(data: CandidateProfileDataClass?, items: ArrayList<Triple<Int, String, String>>?) {
        if (data != null) {
            // Starts collapsed at 5 lines, the same count toggleReadMore collapses back to.
            tvAboutCandidate?.maxLines = 5

            if (!TextUtils.isEmpty(data.description)) {
                tvAboutCandidate?.visibility = View.VISIBLE
                // Html.fromHtml renders the description's markup as styled text rather than
                // showing raw tags.
                tvAboutCandidate?.text = Html.fromHtml(data.description)
            } else {
                tvAboutCandidate?.visibility = View.GONE
            }

            val cvShowMoreLess = rootView?.findViewById<CardView?>(R.id.cv_show_more_less)
            val tvShowMoreLess = rootView?.findViewById<TextView?>(R.id.tv_show_more_less)

            if (!TextUtils.isEmpty(data.description)) {
                cvShowMoreLess?.visibility = View.VISIBLE
            } else {
                cvShowMoreLess?.visibility = View.GONE
            }

            // Each new result resets the control to its collapsed look with a down arrow; the
            // listener reads the label text to know the current state.
            tvShowMoreLess?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
            tvShowMoreLess?.setOnClickListener { clickedView ->
                toggleReadMore(tvShowMoreLess, clickedView)
            }

            // Placeholder shown while loading, high fetch priority, and corners rounded with an
            // 18-pixel radius.
            val options = RequestOptions()
                    .placeholder(activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_place_holder) })
                    .priority(Priority.HIGH)
                    .transforms(RoundedCorners(18))
            // Fallback URL: it starts as data.image but is replaced when both the template and the
            // uid exist. For example, template "img/@key.png" with uid "123" gives "img/123.png".
            var bigUrl: String? = data.image
            if (!TextUtils.isEmpty(mBigImgBaseUrl) && !TextUtils.isEmpty(mCadidateUid)) {
                bigUrl = mBigImgBaseUrl?.replace("@key", mCadidateUid)
            }
            if (activity != null) {
                ivCandImg?.let {
                    // Glide loads data.image with the options first; if that request fails, the
                    // error request loads bigUrl instead, without the rounded-corner options.
                    Glide.with(requireActivity()).load(data.image).apply(options)
                            .error(Glide.with(requireActivity()).load(bigUrl))
                            .into(it)
                }
            }
        }
        val adapter = CandidateProfileAdapter(items)
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = adapter

        // With no profile data, the photo comes straight from the uid-based template, if both the
        // template and the uid are present.
        if (!TextUtils.isEmpty(mBigImgBaseUrl) && !TextUtils.isEmpty(mCadidateUid) && null == data) {
            val options = RequestOptions()
                    .placeholder(activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_place_holder) })
                    .priority(Priority.HIGH)
                    .transforms(RoundedCorners(18))
            val bigUrl = mBigImgBaseUrl?.replace("@key", mCadidateUid)
            if (activity != null) {
                ivCandImg?.let {
                    Glide.with(requireActivity()).load(bigUrl)
                            .apply(options)
                            .into(it)
                }
            }
        }
        // Runs on every profile callback, so each response repeats the ad setup and fetch.
        initTaboolaWidget()
    }

    /**
     * The direction comes from the current label, compared case-insensitively with "read more". If
     * R.string.label_read_more does not read "read more", every tap collapses.
     */
    private fun toggleReadMore(tvShowMoreLess: TextView?, view: View) {
        if (tvShowMoreLess?.text.toString().equals("read more", ignoreCase = true)) {
            expandAboutText(tvAboutCandidate!!)
            tvShowMoreLess?.text = getString(R.string.label_read_leass)
            tvShowMoreLess?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up, 0)
        } else {
            collapseAboutText(tvAboutCandidate!!, 5)
            tvShowMoreLess?.text = getString(R.string.label_read_more)
            tvShowMoreLess?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
        }
    }

    /**
     * ObjectAnimator calls TextView.setMaxLines through the "maxLines" property name and steps the
     * line limit over 200 ms.
     */
    fun collapseAboutText(tv: TextView, numLines: Int) {
        val animation = ObjectAnimator.ofInt(tv, "maxLines", numLines)
        animation.setDuration(200).start()
    }

    /**
     * The 2000-line limit stands in for no limit, so any realistic description shows in full.
     */
    fun expandAboutText(tv: TextView) {
        val animation = ObjectAnimator.ofInt(tv, "maxLines", 2000)
        animation.setDuration(200).start()
    }

    override fun showError(msg: String?) {
    }

    fun initTaboolaWidget() {
        taboolaV = rootView?.findViewById(R.id.taboola_view)
        taboolaV?.setInterceptScroll(true)
        loadTaboolaAd()
    }

    /**
     * Three gates run in order. With no network it returns at once. A config entry whose status is
     * not "1" returns. The widget is shown only for a non-subscriber when the entry exists with
     * status "1". A missing entry passes the second check but fails the last one, so no ad loads.
     */
    fun loadTaboolaAd() {
        if (!NetworkUtil.isInternetOn(context)) {
            return
        }
        val customAdTaboola = ConfigManager.getInstance().getCustomAdsObj("taboola-elections-detail")
        if (customAdTaboola != null && !"1".equals(customAdTaboola.status, ignoreCase = true)) {
            return
        }
        val isSubscribedUser = PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).isSubscribedUser
        if (!isSubscribedUser && customAdTaboola != null && customAdTaboola.status.equals("1", ignoreCase = true)) {
            taboolaV?.visibility = View.VISIBLE
            // The chained setters below each return the widget, which lets setMode, setPlacement,
            // setPageUrl and setPageType run as one null-safe chain.
            taboolaV?.setPublisher(context?.getString(R.string.publisher))
            taboolaV?.setExtraProperties(com.velvino.core.ads.util.AdUtils.getTaboolaExtraProperties())
            taboolaV?.setMode(customAdTaboola.mode)
                    ?.setPlacement(customAdTaboola.taboolaplacement)
                    ?.setPageUrl("www.velvino.com/election")?.setPageType(customAdTaboola.pagetype)
            taboolaV?.setNestedScrollingEnabled(true)
            taboolaV?.setInterceptScroll(true)

            taboolaV?.setAutoResizeHeight(true)
            taboolaV?.setTaboolaEventListener(object : TaboolaEventListener {
                override fun taboolaViewItemClickHandler(id: String, isOrganic: Boolean): Boolean {
                    // Every item click is logged as a "MatchesTaboolaAd" tap event before the
                    // handler returns true.
                    GAAnalyticsHandler.pushTapEventAction(context, "MatchesTaboolaAd", "click", "MatchesTaboolaAd", "", "", "")
                    return true
                }

                override fun taboolaViewResizeHandler(widget: TaboolaWidget, height: Int) {
                    Log.d("Resize", height.toString() + "")
                }
            })
            // Logged once per fetch attempt, before loading starts; the mediation listener below
            // logs the matching adsuccess or adfail.
            GAAnalyticsHandler.pushTapEventAction(context, "adcall", "candidateProfile - TaboolaBottom", "candidateProfile - TaboolaBottom", "", "", "")
            // Reports ad load success and failure to analytics
            taboolaV?.setMediationEventListener(object : MediationEventListener {
                override fun onAdLoaded() {
                    GAAnalyticsHandler.pushTapEventAction(context, "adsuccess", "candidateProfile - TaboolaBottom", "candidateProfile - TaboolaBottom", "", "", "")
                }

                override fun onAdFailedToLoad(errorMessage: String) {
                    GAAnalyticsHandler.pushTapEventAction(context, "adfail", "candidateProfile - TaboolaBottom", "candidateProfile - TaboolaBottom", "", "", "")
                }

                override fun onAdClosed() {
                }

                override fun onAdOpened() {
                }

                override fun onAdLeftApplication() {
                }

                override fun onAdClicked() {
                }
            })
            // Called last, after the publisher, mode, placement and both listeners are in place.
            taboolaV?.fetchContent()
        }
    }

    /**
     * Acts only when mColors has at least three comma-separated entries; otherwise the text colour
     * is left as it was. Each entry gets a '#' and goes to Color.parseColor, which throws
     * IllegalArgumentException on malformed hex. For example, "00AA00,FF0000,888888" with sta
     * "Leading" gives #00AA00, and an empty sta gives #888888.
     */
    fun setLeadStatusColor(view: TextView, dataItem: CandidateDetailData) {
        if (!TextUtils.isEmpty(mColors)) {
            if (mColors.split(",").size>2){
                if (!TextUtils.isEmpty(dataItem.sta)) {
                    if (dataItem.sta.equals("won", ignoreCase = true) || dataItem.sta.equals("leading", ignoreCase = true)) {
                        view.setTextColor(Color.parseColor("#" + mColors.split(",")[0]))
                    } else if (dataItem.sta.equals("lost", ignoreCase = true) || dataItem.sta.equals("trailing", ignoreCase = true)) {
                        view.setTextColor(Color.parseColor("#" + mColors.split(",")[1]))
                    } else {
                        view.setTextColor(Color.parseColor("#" + mColors.split(",")[2]))
                    }
                } else {
                    view.setTextColor(Color.parseColor("#" + mColors.split(",")[2]))
                }
            }

        }
    }
}
