/*
 * Shows one constituency's election details: state and constituency spinners, a sitting MP card, a
 * vote status list of candidates, the other constituencies of the state, and a bell for
 * subscribing to alerts. onCreateView inflates rootView, and onViewCreated then attaches a new
 * presenter, asks it for the state and constituency lists, reads the feed URLs from the arguments
 * and wires the spinners. The presenter answers through the on…Available callbacks, which rebuild
 * the views, while spinner picks and row taps send new requests. Subscriptions live in a string
 * set in PreferencesManager, which the popup and the filter dialog rewrite, and a change can
 * re-run push registration. The companion functions take the fragment as a parameter and act as
 * click handlers.
 */
package com.velvino.core.electionNative.subscribeconstituency

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.electionNativee.pojo.CandidateDetailData
import com.velvino.core.electionNative.candidate.CandidateProfileFragment
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment
import com.velvino.core.fcm.FcmUtility
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.HomeFragment
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.cyratra.android.TaboolaWidget
import java.util.ArrayList
import java.util.HashSet

/**
 * Implements the view side of SubscribeConstituencyContract. Every view lookup goes through
 * rootView, so the fields below stay null until onCreateView has run and initViews has filled
 * them.
 */
class SubscribeConstituencyFragment : TaboolaElectionFragment(), SubscribeConstituencyContract.SubscribeConstituencyView {

    /**
     * Created and attached again on every onViewCreated and detached in onDestroyView, so a
     * callback that arrives after the view is destroyed should not reach this instance through it.
     */
    private var mPresenter: SubscribeConstituencyPresenter? = null

    private var imageView: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvSubTitle: TextView? = null
    private var progressBar: ProgressBar? = null
    private var rlSittingMp: RelativeLayout? = null
    private var nsv: NestedScrollView? = null
    /**
     * Set from the full state name of the last MP data that carried one.
     */
    private var mStateName = ""
    /**
     * Passed on with each all-candidates request. It stays empty when the WINNERS_FEED_URL
     * argument is missing or null.
     */
    private var mWinnersFeedUrl = ""

    /**
     * Status header and row container for the candidate list. They are looked up in
     * onAllCandidateDataAvailable, so they are still null if MP data arrives before any candidate
     * list.
     */
    private var llCurrentStatus: LinearLayout? = null
    private var llCurrentStatusContainer: LinearLayout? = null
    /**
     * Set in onCreateView and the root of every findViewById in this class.
     */
    private var rootView: View? = null

    //states and consti
    private var stateSpinner: Spinner? = null
    private var stateConstiSpinner: Spinner? = null
    /**
     * The bell image. It is looked up again each time MP data is shown, so setBellIcon has no
     * effect before the first MP card.
     */
    private var ibSubscibe: ImageView? = null

    //Others
    private var llOthers: LinearLayout? = null
    private var llOthersC: LinearLayout? = null

    private var tapToAlert: TextView? = null
    private var tapToAlertParent: RelativeLayout? = null
    /**
     * The feed URL for sitting MP data. Without it neither a spinner pick nor a row tap requests
     * MP data.
     */
    private var mSettingMPFeedUrl: String? = null
    private var mAllCandidateFeedUrl: String? = null
    /**
     * Both positions default to -1 when the arguments lack them, and both are passed to
     * loadBannerAd.
     */
    private var mSecPos = -1
    private var nNavPos = -1
    private var mTitle: String? = ""
    /**
     * These two flags are only set and read through the accessor methods below; nothing in this
     * class changes them.
     */
    private var mIsInitCallStateSpinner = true
    private var mIsInitCallStateConstiSpinner = true
    /**
     * Whether the candidate list shows all rows or only the first three. expandMoreLess flips it,
     * a new state or constituency pick resets it to false, and onAllCandidateDataAvailable reads
     * it so that a rebuilt list keeps the current choice.
     */
    private var mIsExpanded = false;
    companion object {

        /**
         * Packs all parameters into the arguments bundle under the keys that onViewCreated and
         * onAllCandidateDataAvailable read back, so the key strings here and there must match.
         * statesUrl is the only feed URL that is not nullable.
         */
        fun newInstance(navigationPos: Int, position: Int, statesUrl: String, sittinMpFeedUrl: String?, allCandFeedUrl: String?,
                        winnersFeedUrl: String?, statusColor: String?, title: String?): SubscribeConstituencyFragment {
            val fragment = SubscribeConstituencyFragment()
            val bundle = Bundle()
            bundle.putString("STATE_AND_CONTITUENCY_FEED_URL", statesUrl)
            bundle.putString("ALL_CANDIDATE_FEED_URL", allCandFeedUrl)
            bundle.putString("SITTING_MP_FEED_URL", sittinMpFeedUrl)
            bundle.putString("STATUS_COLOR", statusColor)
            bundle.putString("WINNERS_FEED_URL", winnersFeedUrl)
            bundle.putInt("navigation_position", navigationPos)
            bundle.putInt("section_position", position)
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }


        /**
         * Toggles the candidate list by comparing the label text with the show-less string. If the
         * label says "show less", rows from index 3 on are hidden and the label changes to "show
         * more"; otherwise every row is shown. The label text is the only record of the on-screen
         * state, while mIsExpanded is kept in step for later rebuilds.
         */
        fun expandMoreLess(tvMoreLess: TextView?, subscribeConstituencyFragment: SubscribeConstituencyFragment, view: View) {
            if (tvMoreLess?.text?.equals(subscribeConstituencyFragment.resources.getString(R.string.label_show_less))!!) {
                subscribeConstituencyFragment.setChildrenVisibility(subscribeConstituencyFragment.llCurrentStatusContainer, true)
                subscribeConstituencyFragment.mIsExpanded = false;
                tvMoreLess?.text = subscribeConstituencyFragment.resources.getString(R.string.label_show_more)
                tvMoreLess?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
            } else {
                subscribeConstituencyFragment.setChildrenVisibility(subscribeConstituencyFragment.llCurrentStatusContainer, false)
                subscribeConstituencyFragment.mIsExpanded = true;
                tvMoreLess?.text = subscribeConstituencyFragment.resources.getString(R.string.label_show_less)
                tvMoreLess?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up, 0)
            }
        }

        /**
         * Runs once, when the companion is first initialised, so compat vector drawables from
         * resources are enabled before any of this fragment's drawables load.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Opens the candidate profile dialog, but only when the host is a BaseActivity and the
         * config holds a "candprofile" API entry. The dialog gets that entry's mode, URL and
         * color, the candidate's key and id, and the state abbreviation the presenter holds.
         */
        fun showCandidateProfile(subscribeConstituencyFragment: SubscribeConstituencyFragment, candidateDetailData: CandidateDetailData, view: View) {
            if (subscribeConstituencyFragment.activity is BaseActivity) {
                val ft = subscribeConstituencyFragment.fragmentManager!!.beginTransaction()
                val prev = subscribeConstituencyFragment.fragmentManager!!.findFragmentByTag("candProfileDialog")
                if (prev != null) {
                    ft.remove(prev)
                }
                ft.addToBackStack(null)
                // Create and show the dialog.
                val apiObj = ConfigManager.getInstance().getCustomApiObj("candprofile")
                val state = subscribeConstituencyFragment.getMPresenter()?.getSelectedStateAb()
                if (apiObj != null) {
                    val dialogFragment = CandidateProfileFragment.newInstance(0, 0, apiObj.mode, apiObj.url, candidateDetailData.key, candidateDetailData.candid, apiObj.color, state)
                    dialogFragment.show((subscribeConstituencyFragment.activity as BaseActivity).supportFragmentManager, "Candidate Profile")
                }
            }
        }

        /**
         * Expands or collapses the MP description. The check is against the literal text "read
         * more", ignoring case, so the label string resource must read that way for the expand
         * branch to be taken.
         */
        fun toggleReadMore(tvMoreLess: TextView?, subscribeConstituencyFragment: SubscribeConstituencyFragment, tv: TextView, view: View) {
            var shouldScroll = false
            if (tvMoreLess?.text.toString().equals("read more", ignoreCase = true)) {
                subscribeConstituencyFragment.expandText(tv)
                tvMoreLess?.text = subscribeConstituencyFragment.getString(R.string.label_read_leass)
                tvMoreLess?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up, 0)
                shouldScroll = false
            } else {
                // Collapsing animates back to 5 lines, the same limit
                // onConstituencyMPDataAvailable sets when it fills the text.
                subscribeConstituencyFragment.animateMaxLines(tv, 5)
                tvMoreLess?.text = subscribeConstituencyFragment.getString(R.string.label_read_more)
                tvMoreLess?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                shouldScroll = true
            }

            // Only runs after a collapse. It waits 100 ms, then scrolls by the candidate image's
            // on-screen y. For example, with scrollY 1200 and the image at y 300 the target is
            // 1500. If imageView is null the location stays {0, 0} and the target equals the
            // current scroll.
            if (shouldScroll) {
                //Scroll to candidate profile/stat section
                val locOnVisibleRect = intArrayOf(0, 0)
                if (subscribeConstituencyFragment.imageView != null) {
                    subscribeConstituencyFragment.imageView?.getLocationOnScreen(locOnVisibleRect)
                }
                val y = locOnVisibleRect[1]
                if (subscribeConstituencyFragment.nsv != null) {
                    subscribeConstituencyFragment.nsv?.postDelayed({
                        if (subscribeConstituencyFragment.nsv != null) {
                            val oldScrollY = subscribeConstituencyFragment.nsv?.scrollY
                            subscribeConstituencyFragment.nsv?.smoothScrollTo(0, oldScrollY!! + y)
                        }
                    }, 100)
                }
            }
        }

        /**
         * Both the bell and the tap-to-alert row go through handleSubscribeClick, so they behave
         * the same.
         */
        fun onSubscribeIconClick(subscribeConstituencyFragment: SubscribeConstituencyFragment, mpData: SittingMPDataClass, view: View) {
            subscribeConstituencyFragment.handleSubscribeClick(mpData)
        }


        fun onTapToAlertClick(subscribeConstituencyFragment: SubscribeConstituencyFragment, mpData: SittingMPDataClass, view: View) {
            subscribeConstituencyFragment.handleSubscribeClick(mpData)
        }

        /**
         * Handles a tap on an "other constituency" row. The row tag holds the constituency name,
         * set in onOtherConsittuencyDataAvailable, and an untagged view is ignored.
         */
        fun selectOtherConstituency(subscribeConstituencyFragment: SubscribeConstituencyFragment, view: View) {
            if (view.tag == null)
                return
            val cname = (view.tag as String).trim()
            if (!TextUtils.isEmpty(subscribeConstituencyFragment.mSettingMPFeedUrl)) {
                if (subscribeConstituencyFragment.getMPresenter() != null) {
                    // The name is only trimmed here, while the spinner listener also lowercases it
                    // before the same request.
                    subscribeConstituencyFragment.getMPresenter()?.requestMPDataByConstituency(subscribeConstituencyFragment.mSettingMPFeedUrl!!, cname)
                }
            }
            // Finds the spinner entry whose trimmed text equals the tapped name and selects it, so
            // the spinner matches the row the user picked. A scroll back to the top of the page is
            // posted 100 ms later.
            if (subscribeConstituencyFragment.stateConstiSpinner != null && subscribeConstituencyFragment.stateConstiSpinner!!.adapter != null) {
                val spinAdapter = subscribeConstituencyFragment.stateConstiSpinner!!.adapter
                val listSize = spinAdapter.count - 1

                for (i in 0..listSize) {
                    if (spinAdapter.getItem(i) != null && spinAdapter.getItem(i).toString().trim().equals(cname)) {
                        if (subscribeConstituencyFragment.stateConstiSpinner != null)
                            subscribeConstituencyFragment.stateConstiSpinner?.setSelection(i)
                    }

                    val mNsv = subscribeConstituencyFragment.rootView?.findViewById<NestedScrollView>(R.id.nsv_parent)
                    if (mNsv != null) {
                        mNsv.postDelayed({ scrollToTop(mNsv) }, 100)
                    }
                    if (i == listSize) {
                        break
                    }
                }
            }
        }


        /**
         * Opens the subscription filter dialog from the popup. The popup is dismissed first, so it
         * is gone even when the empty-set toast returns early.
         */
        fun showFilterDialog(pw: PopupWindow, subscribeConstituencyFragment: SubscribeConstituencyFragment, constituency: String, view: View) {
            pw.dismiss()
            val bundle = Bundle()
            val subscribedSet: Set<String>? = PreferencesManager.getInstance(subscribeConstituencyFragment.activity).subscribedConstituencies

            if (subscribedSet == null || subscribedSet.isEmpty()) {
                Toast.makeText(subscribeConstituencyFragment.activity!!.applicationContext, "You have not subscribed to any constituency as yet", Toast.LENGTH_SHORT).show()
                return
            }

            // The dialog receives every subscribed entry as LIST_FILTER and the current name as
            // CURRENT_CONTI.
            bundle.putStringArrayList("LIST_FILTER", ArrayList<String>(subscribedSet))
            for (s in subscribedSet) {
                if (s.contains(constituency)) {
                }
            }

            bundle.putString("CURRENT_CONTI", constituency)
            val constituencySubscriptionFilterDialogFragment = ConstituencySubscriptionFilterDialogFragment()
            // The target fragment and request code 1001 send the dialog's result back to
            // onActivityResult below.
            constituencySubscriptionFilterDialogFragment.setTargetFragment(subscribeConstituencyFragment, 1001)
            constituencySubscriptionFilterDialogFragment.arguments = bundle
            constituencySubscriptionFilterDialogFragment.show(subscribeConstituencyFragment.fragmentManager!!, "")
        }


        private fun scrollToTop(mNsv: NestedScrollView) {
            mNsv.smoothScrollTo(0, 0)
        }

        /**
         * Flips the subscription for one constituency. The bell is set from the opposite of the
         * current state, the presenter is told to save, the toast wording follows the old state,
         * and an analytics tap event is sent. Last, the popup closes and push registration is
         * refreshed.
         */
        private fun toggleSubscription(subscribeConstituencyFragment: SubscribeConstituencyFragment, constituency: String, pw: PopupWindow, view: View) {


            val isSub = subscribeConstituencyFragment.isSubscribed(constituency)
            if (!isSub) {
                subscribeConstituencyFragment.setBellIcon(true)
                subscribeConstituencyFragment.getMPresenter()?.saveIfNeeded(constituency, false)
            } else {
                subscribeConstituencyFragment.setBellIcon(false)
                subscribeConstituencyFragment.getMPresenter()?.saveIfNeeded(constituency, true)
            }

            Toast.makeText(subscribeConstituencyFragment.activity, if (isSub) "Constituency Unsubscribed" else "Constituency Subscribed", Toast.LENGTH_SHORT).show()
            GAAnalyticsHandler.pushTapEventAction(subscribeConstituencyFragment.activity, "Constituency", "subscribe", constituency, "", "", "")

            pw.dismiss()
            subscribeConstituencyFragment.updatePushSubscription()

        }
    }

    fun setMIsInitCallStateSpinner(mIsInitCallStateSpinner: Boolean) {
        this.mIsInitCallStateSpinner = mIsInitCallStateSpinner
    }

    /**
     * Presenter callback with the sitting MP data for a constituency. It resets the description
     * views, asks for the candidate list, and then either hides the MP section when mpData is null
     * or fills it.
     */
    override fun onConstituencyMPDataAvailable(mpData: SittingMPDataClass?, constiName: String) {
        progressBar?.visibility = View.GONE
        val showMore = rootView?.findViewById<TextView>(R.id.tv_about_sitting_mp)
        val tvCandidate = rootView?.findViewById<TextView>(R.id.tv_title_sitting_mp)
        val tvParty = rootView?.findViewById<TextView>(R.id.tv_party_sitting_mp)
        val tvOtherTitle = rootView?.findViewById<TextView>(R.id.tv_title_other_consti)
        val cvMoreAbout = rootView?.findViewById<CardView>(R.id.cv_more_less)
        val tvMoreLess = rootView?.findViewById<TextView>(R.id.tv_more_less)
        showMore?.maxLines = 5

        // Returns before any resources are used when the fragment is not attached. The views
        // looked up above are already reset by then.
        if (!isAdded) {
            return
        }

        imageView?.setImageDrawable(resources.getDrawable(R.drawable.ic_place_holder))
        tvMoreLess?.text = resources.getString(R.string.label_read_more)
        tvMoreLess?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
        //read more
        if (cvMoreAbout != null) {
            cvMoreAbout.setOnClickListener { view -> toggleReadMore(tvMoreLess, this@SubscribeConstituencyFragment, showMore!!, view) }
        }

        // The "autorefresh" config value is parsed as an int and passed to the presenter, and 0 is
        // used when it is empty. The request is made before the null check below, so the candidate
        // list still loads for a constituency without MP data.
        val settings = ConfigManager.getInstance().getCustomApiUrl("autorefresh")
        var autoRefrshTime = 0
        if (!TextUtils.isEmpty(settings))
            autoRefrshTime = Integer.parseInt(settings)
        if (mAllCandidateFeedUrl != null && !TextUtils.isEmpty(mAllCandidateFeedUrl)) {
            if (stateConstiSpinner != null && -1 != stateConstiSpinner!!.selectedItemPosition) {
                val state_const = stateConstiSpinner?.selectedItem.toString()
                if (getMPresenter() != null) {
                    getMPresenter()?.requestAllCanidatesData(mAllCandidateFeedUrl!!, state_const, autoRefrshTime, mWinnersFeedUrl)
                }
            }
        }

        // With no MP data, the about section, the MP card, the status list and the
        // other-constituencies title are all hidden, and nothing further is set up.
        if (mpData == null) {
            val llAboutConsiContaniner = rootView?.findViewById<LinearLayout>(R.id.ll_about_consti)
            llAboutConsiContaniner?.visibility = View.GONE
            val rlSittingMp = rootView?.findViewById<RelativeLayout>(R.id.rl_sitting_mp)
            rlSittingMp?.visibility = View.GONE
            llCurrentStatus?.visibility = View.GONE
            llCurrentStatusContainer?.visibility = View.GONE
            tvOtherTitle?.visibility = View.GONE
            return
        }
        val rlTapToSubscribe = rootView?.findViewById<RelativeLayout>(R.id.rl_tap_to_subscribe)
        rlTapToSubscribe?.visibility = View.VISIBLE

        val llAboutConsiContaniner = rootView?.findViewById<LinearLayout>(R.id.ll_about_consti)
        llAboutConsiContaniner?.visibility = View.VISIBLE
        val rlSittingMp = rootView?.findViewById<RelativeLayout>(R.id.rl_sitting_mp)
        rlSittingMp?.visibility = View.VISIBLE

        //tap to alert
        ibSubscibe = rootView?.findViewById<ImageView>(R.id.ib_subscribe);
        // A red bell marks a subscribed constituency and a black one an unsubscribed one, matching
        // what toggleSubscription sets after a change.
        val isSub = isSubscribed(mpData.constituency)
        if (isSub) {
            setBellIcon(true)
        } else {
            setBellIcon(false)

        }
        ibSubscibe?.setOnClickListener { view -> onSubscribeIconClick(this@SubscribeConstituencyFragment, mpData, view) }
        tapToAlertParent?.setOnClickListener({ view -> onTapToAlertClick(this@SubscribeConstituencyFragment, mpData, view) })

        imageView?.context
        imageView?.visibility = View.VISIBLE
        if (imageView != null) {
            // Memory cache and disk cache are both turned off, so the MP photo is fetched again on
            // every load. It is shown with rounded corners, and the placeholder stands in both
            // while loading and on error.
            Glide.with(activity!!)
                    .load(mpData.getFullImgUrl())
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .apply(RequestOptions().transforms(RoundedCorners(18)).placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder))
                    .into(imageView!!)
        }


        val ivParty = rootView?.findViewById<ImageView>(R.id.iv_party_flag)
        if (ivParty != null && ivParty.context != null) {
            ivParty.visibility = View.VISIBLE

        }
        val partyObj = ConfigManager.getInstance().getCustomApiObj("party_details")

        // The party icon URL comes from the "party_details" template with "@party_name" replaced
        // by the party name minus any '+'. For example, a party named "A+B" becomes "AB".
        if (partyObj != null && !TextUtils.isEmpty(partyObj.party_icon) && !TextUtils.isEmpty(mpData.getPartyName())) {
            val iconUrl = partyObj.party_icon?.replace("@party_name", mpData.getPartyName().replace("+", ""))
            if (ivParty != null)
                Glide.with(activity!!).load(iconUrl).into(ivParty)
        }


        if (!TextUtils.isEmpty(mpData.getCandidateName())) {
            tvCandidate?.text = mpData.getCandidateName()
        }

        if (!TextUtils.isEmpty(mpData.getPartyName())) {
            tvParty?.text = mpData.getPartyName()
        }

        // The state name also becomes the "Other Constituencies in …" title, in title case through
        // toTitleCase.
        if (!TextUtils.isEmpty(mpData.getStateNameFull())) {
            mStateName = mpData.getStateNameFull()
            tvOtherTitle?.visibility = View.VISIBLE
            tvOtherTitle?.text = "Other Constituencies in " + toTitleCase(mpData.getStateNameFull())
        } else {
            tvOtherTitle?.text = ""
        }

        if (!TextUtils.isEmpty(mpData.getConstituency())) {
            tvTitle?.visibility = View.VISIBLE
            // Constituency and excerpt are passed through Html.fromHtml, so HTML in the feed is
            // rendered as markup and not shown as raw text.
            tvTitle?.text = Html.fromHtml(mpData.getConstituency() + " Lok Sabha Election 2019")
        } else {
            tvTitle?.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(mpData.getExcerpt())) {
            tvSubTitle?.visibility = View.VISIBLE
            tvSubTitle?.text = Html.fromHtml(mpData.getExcerpt())
        } else {
            tvSubTitle?.visibility = View.GONE
        }

        // The description text and its read-more card are shown or hidden together.
        if (!TextUtils.isEmpty(mpData.getDescription())) {
            showMore?.visibility = View.VISIBLE
            showMore?.text = Html.fromHtml(mpData.getDescription())
            cvMoreAbout?.visibility = View.VISIBLE
        } else {
            showMore?.visibility = View.GONE
            cvMoreAbout?.visibility = View.GONE
        }

        // The ad widget is only set up for users who are not subscribed and when the config
        // entry's status is "1", compared ignoring case.
        val taboolaPos = ConfigManager.getInstance().getCustomAdsObj("taboola-elections-detail")
        if (!PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext).isSubscribedUser && taboolaPos != null && taboolaPos.status != null && taboolaPos.status!!.equals("1", ignoreCase = true)) {
            setupTaboolaWidget(
                    resources.getString(R.string.publisher),
                    taboolaPos.mode,
                    taboolaPos.taboolaplacement,
                    "news.example/elections",
                    taboolaPos.pagetype,
                    mTitle
            )
        }

    }

    /**
     * Reads the stored set afresh on each call, so it always reflects the latest save. A null set
     * counts as not subscribed.
     */
    fun isSubscribed(constituency: String): Boolean {
        var isSub = false
        val subscribedSet = PreferencesManager.getInstance(activity).subscribedConstituencies
        if (subscribedSet != null) {
            for (s in subscribedSet) {
                // This is an equality match, not a substring one. A stored entry
                // (name@78#id@78#state) counts as subscribed only if its name equals the name, so
                // "East Delhi" does not match "Delhi".
                if (s.substringBefore("@78#") == constituency) {
                    isSub = true
                    break
                }
            }
        }
        return isSub
    }


    /**
     * Tints the bell_plus drawable red when isBellPlus is true and black otherwise. mutate() gives
     * this drawable its own state, so the tint does not reach other drawables loaded from the same
     * resource.
     */
    fun setBellIcon(isBellPlus: Boolean) {
        val myFabSrc = ContextCompat.getDrawable(activity!!, R.drawable.bell_plus)
        val willBeWhite = myFabSrc?.mutate()
        willBeWhite?.setColorFilter(resources.getColor(if (isBellPlus) R.color.red_card else android.R.color.black), PorterDuff.Mode.SRC_IN)
        ibSubscibe?.setImageDrawable(willBeWhite)
    }

    /**
     * Refreshes push registration. When the network is up and Play services check out, it
     * registers in the background with the stored registration id and sets push status to true. A
     * registration failure shows a toast, but only while the activity still exists.
     */
    fun updatePushSubscription() {
        if (activity != null) {
            if (NetworkUtil.isInternetOn(activity!!.applicationContext)) {
                val preferencesManager = PreferencesManager.getInstance(activity!!.applicationContext)
                val regid = FcmUtility.getRegistrationId(activity!!.applicationContext)

                if (FcmUtility.checkPlayServices(activity!!.applicationContext, activity)) {
                    FcmUtility.registerInBackground(activity!!.applicationContext, regid, object : FcmUtility.FCMListener {
                        override fun onGCMActionSucces() {
                        }

                        override fun onGCMActionFailed() {
                            if (activity != null) {
                                Toast.makeText(activity!!.applicationContext, "Please Connect to network", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
                }
                preferencesManager.setPushStatus(true)
            } else {
                FcmUtility.unregisteInBackGround(activity!!.applicationContext, FcmUtility.getRegistrationId(activity!!.applicationContext), object : FcmUtility.FCMListener {
                    override fun onGCMActionSucces() {
                    }

                    override fun onGCMActionFailed() {
                        if (activity != null) {
                            Toast.makeText(activity!!.applicationContext, "Please Connect to network", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }
        } else {
            Toast.makeText(NdtvApplication.getApplication().applicationContext, "Please Connect to network", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the subscribe or see-all popup under the tap-to-alert label. The button text is worked
     * out from isSubscribed when the popup opens, so it stays as it was until the popup is opened
     * again.
     */
    fun showSubscribePopup(constituency: String) {

        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.layout_subscribe_constituency_or_see_all, null)
        val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        )
        val tapToAlert = rootView?.findViewById<TextView>(R.id.tv_label_tap_to_alert)
        popupWindow.showAsDropDown(tapToAlert, 0, 0, 5)

        // Set an elevation value for popup window
        popupWindow.elevation = 50.0f

        val subBtn = popupView.findViewById<TextView>(R.id.tv_subscribe)
        val isSub = isSubscribed(constituency)
        if (isSub) {
            subBtn.text = "Unsubscribe"
        } else {
            subBtn.text = "Subscribe"
        }
        // Subscribe flips the subscription through toggleSubscription, and see-all opens the
        // filter dialog. Both close this popup.
        subBtn.setOnClickListener { view ->
            toggleSubscription(this@SubscribeConstituencyFragment, constituency, popupWindow, view)
        }
        val seeAll = popupView.findViewById<TextView>(R.id.tv_see_all)
        seeAll.setOnClickListener { view -> showFilterDialog(popupWindow, this@SubscribeConstituencyFragment, constituency, view) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Only inflates the layout here. The views are looked up later in initViews, which
        // onViewCreated calls.
        rootView = inflater.inflate(R.layout.fragment_my_constituency, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the presenter's auto update; onViewCreated attaches a new presenter.
        mPresenter?.cleanUp()
        mPresenter?.detachView()
    }

    /**
     * Result from the filter dialog, which arrives as the target fragment. Only RESULT_OK (-1)
     * with data is handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == -1 && data != null) {
            val filters = data.getStringArrayListExtra("FILTERS")
            // The bell is red unless the dialog reports that the current constituency was removed.
            setBellIcon(!data.getBooleanExtra("CURRENT_CONSTI_REMOVED_STATUS", false))
            val preferencesManager = PreferencesManager.getInstance(activity)
            val subscribedSet = preferencesManager.subscribedConstituencies
            // An empty filter list clears every subscription and refreshes push registration.
            if (filters != null && filters.isEmpty()) {
                preferencesManager.clearAndSaveSubscribedConstituencies(HashSet())
                updatePushSubscription()
                return
            }
            // Only resync when the chosen filters differ from what is stored
            if (!subscribedSet.containsAll(HashSet(filters)) || subscribedSet.size != (filters?.size ?: 0)) {
                updatePushSubscription()
                preferencesManager.clearAndSaveSubscribedConstituencies(HashSet(filters))
            }
        }
    }

    /**
     * Builds one row for each other constituency in the state. A null list hides both containers,
     * while an empty list shows them with no rows.
     */
    override fun onOtherConsittuencyDataAvailable(others: ArrayList<SittingMPDataClass>?, stateN: String) {
        if (others == null) {
            llOthers?.visibility = View.GONE
            llOthersC?.visibility = View.GONE
            return
        }
        llOthers?.visibility = View.VISIBLE
        llOthersC?.visibility = View.VISIBLE
        val tvOtherTitle = rootView?.findViewById<TextView>(R.id.tv_title_other_consti)
        if (stateSpinner != null && !TextUtils.isEmpty(stateSpinner?.selectedItem.toString())) {
            tvOtherTitle?.visibility = View.VISIBLE
            tvOtherTitle?.text = "Other Constituencies in " + toTitleCase(stateN)
        } else {
            tvOtherTitle?.text = ""
        }


        // Old rows are removed first, so each callback replaces the list and does not add to it.
        llOthers?.removeAllViews()
        if (!others.isEmpty() && activity != null) {

            val mInflater = (activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)


            var i = 0
            for (smpdc in others) {
                val view = mInflater.inflate(R.layout.layout_row_subscribe_constituency_parent, null)
                // Rows alternate between two background colours and are numbered from 1. For
                // example, the third item (i = 2) gets colour 1 and the label "3".
                if (i % 2 == 0) {
                    view.setBackgroundColor(resources.getColor(R.color.candidate_detail_row_white_gray_bg_color_1))
                } else {
                    view.setBackgroundColor(resources.getColor(R.color.candidate_detail_row_white_gray_bg_color_2))
                }

                val tvNo = view.findViewById<TextView>(R.id.tv_title_other_consti_no)
                tvNo.text = (i + 1).toString()
                val tvConstiArea = view.findViewById<TextView>(R.id.tv_title_other_consti_area)
                tvConstiArea.text = smpdc.getConstituency()

                val tvCandidate = view.findViewById<TextView>(R.id.tv_title_other_consti_candidate)
                tvCandidate.text = smpdc.getCandidateName()

                val tvParty = view.findViewById<TextView>(R.id.tv_title_other_consti_party)
                tvParty.text = smpdc.getPartyName()

                val ivFlag = view.findViewById<ImageView>(R.id.iv_party_img)
                val partyObj = ConfigManager.getInstance().getCustomApiObj("party_details")

                if (partyObj != null && !TextUtils.isEmpty(partyObj.party_icon) && !TextUtils.isEmpty(smpdc.getPartyName())) {
                    val iconUrl = partyObj.party_icon?.replace("@party_name", smpdc.getPartyName().replace("+", ""))
                    Glide.with(activity!!).load(iconUrl).into(ivFlag)
                }

                val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 5, 0, 5)

                // The tag carries the constituency name that selectOtherConstituency reads when
                // the row is tapped.
                view.tag = smpdc.getConstituency()
                view.setOnClickListener { view -> selectOtherConstituency(this@SubscribeConstituencyFragment, view) }

                llOthers?.addView(view, -1, params)
                i++
            }


        }
    }

    fun getMIsInitCallStateSpinner(): Boolean {
        return mIsInitCallStateSpinner
    }

    fun getMIsInitCallStateConstiSpinner(): Boolean {
        return mIsInitCallStateConstiSpinner
    }


    /**
     * On each resume, the search view follows the title of the navigation entry for position 0,
     * and a banner ad is requested with the positions taken from the arguments.
     */
    override fun onResume() {
        super.onResume()
        if (ConfigManager.getInstance() != null) {
            val nav = ConfigManager.getInstance().getNavigation(getNavigationPosition())
            if (activity != null && activity is BaseActivity && nav != null) {
                (activity as BaseActivity).hideShowSearchView(nav.title)

            }
        }

        loadBannerAd(nNavPos, mSecPos, "news.example/elections", false, -1, false, false, false)
    }

    /**
     * Both overrides return 0 no matter what newInstance received. The argument values are kept
     * separately in nNavPos and mSecPos.
     */
    override fun getNavigationPosition(): Int {
        return 0
    }

    override fun getSectionPosition(): Int {
        return 0
    }

    /**
     * Must run after onCreateView, since every lookup goes through rootView. It also installs the
     * spinner listeners, so selections made before this call trigger no requests.
     */
    fun initViews() {
        stateSpinner = rootView?.findViewById<Spinner>(R.id.spinner_state)
        stateConstiSpinner = rootView?.findViewById<Spinner>(R.id.spinner_state_constituency)
        tvTitle = rootView?.findViewById<TextView>(R.id.tv_title)
        tvSubTitle = rootView?.findViewById<TextView>(R.id.tv_sub_title)
        progressBar = rootView?.findViewById<ProgressBar>(R.id.progress)
        rlSittingMp = rootView?.findViewById<RelativeLayout>(R.id.rl_sitting_mp)
        nsv = rootView?.findViewById<NestedScrollView>(R.id.nsv_parent)
        imageView = rootView?.findViewById<ImageView>(R.id.iv_cand_img)
        taboolaView = rootView?.findViewById<TaboolaWidget>(R.id.taboola_view)

        tapToAlert = rootView?.findViewById<TextView>(R.id.tv_label_tap_to_alert)
        tapToAlertParent = rootView?.findViewById<RelativeLayout>(R.id.rl_tap_to_subscribe)
        llOthers = rootView?.findViewById<LinearLayout>(R.id.ll_others)
        llOthersC = rootView?.findViewById<LinearLayout>(R.id.ll_other_consti_filter)
        stateSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            // Calls that pass no item view are ignored. Otherwise the presenter handles the new
            // state position, and the candidate list goes back to collapsed.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (view == null)
                    return
                mPresenter?.onNewStateSelected(position)
                mIsExpanded = false


            }
        }
        stateConstiSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            // Shows the progress bar, then requests MP data for the lowercased, trimmed
            // constituency name. The request, the collapse reset and the banner reload only happen
            // when the item text and the MP feed URL are both non-empty.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (view == null)
                    return

                progressBar?.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(parent?.getItemAtPosition(position).toString()) && !TextUtils.isEmpty(mSettingMPFeedUrl)) {
                    getMPresenter()?.requestMPDataByConstituency(mSettingMPFeedUrl!!, parent?.getItemAtPosition(position).toString().lowercase().trim())
                    mIsExpanded = false
                    loadBannerAd(nNavPos, mSecPos, "news.example/elections", false, -1, false, false, false)
                }

            }
        }
    }


    /**
     * Order matters here: the presenter is attached before the first request, and the feed URLs
     * and positions are read before initViews wires the listeners that use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = SubscribeConstituencyPresenter()
        mPresenter!!.attachView(this)
        if (arguments != null) {
            if (arguments!!.containsKey("STATE_AND_CONTITUENCY_FEED_URL")) {

                // Despite the name, this string is the feed URL passed in as statesUrl. It is
                // handed to the presenter as is.
                val strJson = arguments!!.getString("STATE_AND_CONTITUENCY_FEED_URL")
                if (!TextUtils.isEmpty(strJson) && strJson != null) {
                    mPresenter?.requestConstituencyData(strJson)
                }
            }
            if (arguments!!.containsKey("ALL_CANDIDATE_FEED_URL")) {

                mAllCandidateFeedUrl = arguments!!.getString("ALL_CANDIDATE_FEED_URL")
            }
            if (arguments!!.containsKey("SITTING_MP_FEED_URL")) {

                mSettingMPFeedUrl = arguments!!.getString("SITTING_MP_FEED_URL")
            }
            if (arguments!!.containsKey("title")) {

                mTitle = arguments!!.getString("title")
            }

            if (arguments!!.containsKey("navigation_position")) {
                nNavPos = arguments!!.getInt("navigation_position", -1)
            }
            if (arguments!!.containsKey("section_position")) {
                mSecPos = arguments!!.getInt("section_position", -1)
            }
            if (arguments!!.containsKey("WINNERS_FEED_URL")) {
                mWinnersFeedUrl = arguments!!.getString("WINNERS_FEED_URL") ?: ""
            }

        }
        initViews()
    }

    /**
     * Replaces the constituency spinner's adapter with one for the new list. A null list leaves
     * the spinner without an adapter.
     */
    override fun onNewStateConstituencyAvailable(constDataSource: ArrayList<String>?) {
        if (stateConstiSpinner != null) {
            var constiSpinnerAdapter: ConsituencAndyStateSpinnerAdapter? = null
            if (stateConstiSpinner?.adapter != null)
                stateConstiSpinner?.adapter = null
            if (constDataSource != null) {
                constiSpinnerAdapter = ConsituencAndyStateSpinnerAdapter(activity!!, R.layout.spinner_item_single_tv_product_sans, constDataSource)
            }
            stateConstiSpinner?.adapter = constiSpinnerAdapter
        }
    }

    /**
     * Fills both spinners when the first lists arrive. It returns early if the fragment has no
     * activity.
     */
    override fun onConstituencyDataAvaibale(stateDataSource: ArrayList<String>?, constDataSource: ArrayList<String>?) {
        Log.d(" DATA", stateDataSource.toString() + "data is here..." + constDataSource)

        if (activity == null) {
            return
        }

        var StateSpinnerAdapter: ConsituencAndyStateSpinnerAdapter? = null
        if (stateDataSource != null) {
            StateSpinnerAdapter = ConsituencAndyStateSpinnerAdapter(activity!!, R.layout.spinner_item_single_tv_product_sans, stateDataSource)
        }
        StateSpinnerAdapter?.setDropDownViewResource(R.layout.spinner_item_single_tv_product_sans)
        stateSpinner?.adapter = StateSpinnerAdapter

        // Preselect a fixed default state once the full list is loaded
        val stateDataSourceint_position = stateDataSource?.size!!
        if (stateDataSourceint_position > 33) {
            stateSpinner?.setSelection(33)
        }
        var constiSpinnerAdapter: ConsituencAndyStateSpinnerAdapter? = null
        if (constDataSource != null) {
            constiSpinnerAdapter = ConsituencAndyStateSpinnerAdapter(activity!!, R.layout.spinner_item_single_tv_product_sans, constDataSource)
        }
        constiSpinnerAdapter?.setDropDownViewResource(R.layout.spinner_item_single_tv_product_sans)
        stateConstiSpinner?.adapter = constiSpinnerAdapter
    }

    /**
     * Rebuilds the candidate status rows. An empty list or a detached fragment hides the section.
     * Otherwise every candidate gets a row, the first three are visible when collapsed, and the
     * show-more card appears only when there are more than three candidates.
     */
    override fun onAllCandidateDataAvailable(values: ArrayList<CandidateDetailData>) {
        llCurrentStatus = rootView?.findViewById<LinearLayout>(R.id.ll_current_status)
        llCurrentStatusContainer = rootView?.findViewById<LinearLayout>(R.id.ll_current_status_container)
        val cvShowMoreLess = rootView?.findViewById<CardView>(R.id.cv_show_more_less)
        val tvShowMoreLess = rootView?.findViewById<TextView>(R.id.tv_show_more_less)
        var arrayCol = ""
        // The STATUS_COLOR argument supplies the status colours and may be missing, in which case
        // the text keeps its default colour.
        if (arguments!!.containsKey("STATUS_COLOR")) {
            arrayCol = arguments!!.getString("STATUS_COLOR") ?: ""
        }

        if (values.isEmpty() || !isAdded) {
            llCurrentStatus?.visibility = View.GONE
            llCurrentStatusContainer?.visibility = View.GONE
        } else {
            llCurrentStatus?.visibility = View.VISIBLE
            llCurrentStatusContainer?.visibility = View.VISIBLE
            llCurrentStatusContainer?.removeAllViews()
            cvShowMoreLess?.visibility = View.VISIBLE
            cvShowMoreLess?.visibility = if (3 < values.size) View.VISIBLE else View.GONE
            if (!mIsExpanded) {
                tvShowMoreLess?.text = resources.getString(R.string.label_show_more)
                tvShowMoreLess?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
            } else {
                tvShowMoreLess?.text = resources.getString(R.string.label_show_less)
                tvShowMoreLess?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up, 0)
            }

            var i = 0
            for (`object` in values) {
                val data = `object`
                val mInflater = (activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                val view = mInflater.inflate(R.layout.layout_row_vote_count_status, null)
                if (i % 2 == 0) {
                    view.setBackgroundColor(resources.getColor(R.color.candidate_detail_row_white_gray_bg_color_1))
                } else {
                    view.setBackgroundColor(resources.getColor(R.color.candidate_detail_row_white_gray_bg_color_2))
                }
                if (!mIsExpanded) {
                    view.visibility = if (i < 3) View.VISIBLE else View.GONE
                } else {
                    view.visibility = View.VISIBLE
                }
                val tvCandidateName = view.findViewById<TextView>(R.id.tv_candidate_name)
                tvCandidateName.text = data.cdnm
                val tvCandidateStatus = view.findViewById<TextView>(R.id.tv_vote_count_status)
                var tvParty = view.findViewById<TextView>(R.id.tv_title_other_consti_party)
                // An empty status is shown as "-" and then set invisible, so the row keeps its
                // layout space.
                tvCandidateStatus.text = if (TextUtils.isEmpty(data.sta)) "-" else data.sta

                // STATUS_COLOR holds comma separated hex colours: won/leading, lost/trailing, other
                val colorList = arrayCol.split(",")
                val color: Int
                if (TextUtils.isEmpty(arrayCol)) {
                    color = tvCandidateStatus.currentTextColor
                } else if (data.sta.equals("won", ignoreCase = true) || data.sta.equals("leading", ignoreCase = true)) {
                    color = Color.parseColor("#" + colorList[0])
                } else if (data.sta.equals("lost", ignoreCase = true) || data.sta.equals("trailing", ignoreCase = true)) {
                    color = Color.parseColor("#" + colorList[1])
                } else {
                    color = Color.parseColor("#" + colorList[2])
                }

                tvCandidateStatus.visibility = if (TextUtils.isEmpty(data.sta)) View.INVISIBLE else View.VISIBLE
                tvCandidateStatus.setTextColor(color)

                // candidate
                var ivcand = view.findViewById<ImageView>(R.id.iv_cand_img)
                var iv_party = view.findViewById<ImageView>(R.id.iv_party_img)
                // party

                val partyObj = ConfigManager.getInstance().getCustomApiObj("party_details")
                // The party icon uses the same "@party_name" template as the MP card. The party
                // text is only set when an icon URL can be built.
                if (partyObj != null && !TextUtils.isEmpty(partyObj.party_icon) && !TextUtils.isEmpty(data.p)) {
                    val partyNinPic = partyObj.party_icon?.replace("@party_name", data.p.replace("+", ""))
                    Glide.with(activity!!).load(partyNinPic).into(iv_party)
                    tvParty.text = data.p
                }

                val candidateObj = ConfigManager.getInstance().getCustomApiObj("candidate_icons")

                // The candidate image URL replaces "@cand_name" with data.key, spaces encoded, so
                // "Ram Kumar" becomes "Ram%20Kumar". If that load fails, Glide falls back to
                // default_pic.
                if (activity != null && candidateObj != null && !TextUtils.isEmpty(candidateObj.pic) && !TextUtils.isEmpty(candidateObj.default_pic) && !TextUtils.isEmpty(data.candid)) {
                    val picNamePic = candidateObj.pic?.replace("@cand_name", data.key.replace(" ", "%20"))

                    Glide.with(activity!!).load(picNamePic).error(Glide.with(activity!!).load(candidateObj.default_pic)).into(ivcand);
                }

                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Each row opens that candidate's profile dialog when tapped.
                view.tag = data.candid
                view.setOnClickListener { view -> showCandidateProfile(this@SubscribeConstituencyFragment, data, view) }
                llCurrentStatusContainer?.addView(view, -1, params)
                i++
            }
        }
        // The show-more listener is set again on each rebuild and toggles the rows that were just
        // added.
        if (cvShowMoreLess != null) {
            cvShowMoreLess.setOnClickListener { view -> expandMoreLess(tvShowMoreLess, this@SubscribeConstituencyFragment, view) }
        }
    }

    fun getMPresenter(): SubscribeConstituencyPresenter? {
        return mPresenter
    }

    fun setMIsInitCallStateConstiSpinner(mIsInitCallStateConstiSpinner: Boolean) {
        this.mIsInitCallStateConstiSpinner = mIsInitCallStateConstiSpinner
    }

    fun setMPresenter(mPresenter: SubscribeConstituencyPresenter?) {
        this.mPresenter = mPresenter
    }

    override fun showError(msg: String?) {

    }

    /**
     * Forwards the loading state to the top loader only when the parent is a HomeFragment;
     * otherwise it does nothing.
     */
    override fun showProgress(status: Boolean) {
        val mFragment = parentFragment
        if (mFragment != null && mFragment is HomeFragment) {
            mFragment.showHideTopHorizontalLoader(status)
        }
    }

    /**
     * ObjectAnimator calls setMaxLines through the "maxLines" property over 200 ms. Since it
     * animates whole lines, the text grows or shrinks in line-sized steps.
     */
    fun animateMaxLines(tv: TextView, numLines: Int) {
        ObjectAnimator.ofInt(tv, "maxLines", numLines).setDuration(200).start()
    }

    /**
     * Expands by animating up to 2000 lines over the same 200 ms.
     */
    fun expandText(tv: TextView) {
        ObjectAnimator.ofInt(tv, "maxLines", 2000).setDuration(200).start()
    }

    /**
     * Capitalises the first letter of each space-separated word and lowercases the rest, adding a
     * space after every word. For example, "UTTAR PRADESH" becomes "Uttar Pradesh " with a
     * trailing space. One-letter words are left as they are.
     */
    fun toTitleCase(state: String): String {
        var state = state
        var retStr = ""
        // Split string.
        val words = state.split(" ")
        for (i in words.indices) {
            retStr += if (words[i].length > 1) words[i].substring(0, 1).uppercase() else ""
            retStr += if (words[i].length > 1) words[i].substring(1, words[i].length).lowercase() else words[i]
            retStr += " "
        }
        if (!TextUtils.isEmpty(retStr))
            state = retStr
        return state
    }

    /**
     * Reads the subscription set before opening the popup. Analytics and a push refresh only run
     * when no constituency is subscribed yet, which marks a first subscription.
     */
    fun handleSubscribeClick(mpData: SittingMPDataClass) {
        val subscribedSet = PreferencesManager.getInstance(activity).subscribedConstituencies
        showSubscribePopup(mpData.getConstituency())
        if (subscribedSet == null || subscribedSet.isEmpty()) {
            GAAnalyticsHandler.pushTapEventAction(activity, "newconstituency", "subscribe", mpData.getConstituency(), "", "", "")
            updatePushSubscription()
        }
    }

    /**
     * Changes only the rows from index 3 on, so the first three stay visible. This matches the
     * three-row limit used when onAllCandidateDataAvailable builds the list collapsed.
     */
    fun setChildrenVisibility(llCurrentStatusContainer: LinearLayout?, hide: Boolean) {
        var i = 3
        if (llCurrentStatusContainer != null) {
            var count = llCurrentStatusContainer?.childCount
            while (i < count!!) {
                val childView = llCurrentStatusContainer?.getChildAt(i)
                childView?.visibility = if (hide) View.GONE else View.VISIBLE
                i++;
            }
        }
    }
}
