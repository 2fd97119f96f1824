/*
 * Shows a horizontally paged carousel of cricket match cards that advances on its own.
 * onViewCreated attaches a MatchesPresenter, loads the icon URL and gives the pager an adapter
 * backed by matchesList. Each onResume starts a Timer that posts page advances through handler and
 * asks the presenter for matches. Results arrive through the MatchesView callbacks, which refill
 * matchesList or hide the pager. onPause stops presenter updates and cancels the timer.
 */
package com.velvino.core.ui.stikcyfragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.cricket.MatchesContract
import com.velvino.core.cricket.MatchesPresenter
import com.velvino.core.cricket.dto.MatchItemModel
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.NetworkUtil
import java.util.Timer
import java.util.TimerTask

class StickyContainerFragments : BaseFragment(), MatchesContract.MatchesView {
    private lateinit var mPagerAdapter: PagerAdapter
    private lateinit var mPager: ViewPager
    private lateinit var mView: View
    internal var matchesPresenter: MatchesPresenter? = null
    var timer: Timer? = null
    var currentPage: Int = 0
    val DELAY_MS: Long = 500
    val PERIOD_MS: Long = 3000
    private var mIconUrl: String? = null
    var matchesList: ArrayList<MatchItemModel> = ArrayList()
    val handler = Handler()
    /**
     * Shows page currentPage, then increments it, wrapping to 0 once past the end: with 3 matches
     * the pages go 0, 1, 2, 0.
     */
    val Update = Runnable {
        if (currentPage >= matchesList.size) {
            currentPage = 0
        }
        mPager.setCurrentItem(currentPage++, true)
    }

    override fun showNoMatchMsg() {
        mPager.visibility = View.GONE
        matchesPresenter?.stopUpdates()
    }

    override fun onMatchDelayDataAvailable(isDealayOn: Boolean, delayMsg: String?, isDisclaimerOn: Boolean, disclaimerMsg: String?) {

    }

    /**
     * Acts only when the "flipcube" custom API sections include this screen's toolbar title;
     * otherwise the pager is left as it is.
     */
    override fun updateMatchDataUI(matches: ArrayList<MatchItemModel>?) {
        if (ConfigManager.getInstance().getCustomApiSections("flipcube") != null) {
            val sectionList = ConfigManager.getInstance().getCustomApiSections("flipcube")
            val title = toolbarTitle
            val proceed = sectionList!!.contains(title)
            if (proceed) {
                if (matches != null && matches.size > 0) {
                    mPager.visibility = View.VISIBLE
                    // Refilled in place because the adapter holds this same list object.
                    matchesList.clear()
                    matchesList.addAll(matches)
                    mPagerAdapter.notifyDataSetChanged()
                    matchesPresenter?.enableAutoUpdate()
                } else {
                    // A null or empty result hides the carousel.
                    mPager.visibility = View.GONE
                }
            }
        }
    }

    override fun navigateToMatchDetails(gameId: MatchItemModel?) {

    }

    override fun showProgress(status: Boolean) {

    }

    override fun showError(msg: String?) {
        mPager.visibility = View.GONE
    }

    override fun setClanderAlarm(calAlermIntent: Intent?) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mView = inflater.inflate(R.layout.sticky_container_fragment, container, false)
        return mView

    }

    override fun onResume() {
        super.onResume()
        // A new Timer is needed on every resume because onPause cancels the old one, and a
        // cancelled Timer cannot schedule again.
        timer = Timer()
        try {
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // The TimerTask runs on the Timer's own thread, so the page change is posted
                    // to handler instead of touching the pager here.
                    handler.post(Update)
                }
            }, DELAY_MS, PERIOD_MS)
        }catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        fetchMatches()
    }

    override fun onPause() {
        super.onPause()
        matchesPresenter?.stopUpdates()
        timer?.cancel()
    }

    fun enableAutoUpdate() {
        matchesPresenter?.enableAutoUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    fun initView(view: View) {
        matchesPresenter = MatchesPresenter()
        matchesPresenter?.attachView(this)
        mPager = view.findViewById(R.id.m_pager)
        // Must come before setupPager, which hands the adapter the current mIconUrl when it is
        // created.
        loadIconUrl()
        setupPager()
    }

    fun loadIconUrl() {
        val cricketApiData = ConfigManager.getInstance().getCustomApiObj("flipcube")
        if (cricketApiData != null) {
            // The icon is taken only when a mini-scorecard URL is configured.
            if (!TextUtils.isEmpty(cricketApiData.miniScorecard)) {
                mIconUrl = cricketApiData.scorecardIcon
            }
        }
    }

    fun setupPager() {
        val manager = childFragmentManager
        mPagerAdapter = PagerAdapter(manager, matchesList, mIconUrl)
        // Replace the pager's scroller to slow down the page transition
        val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
        // The field is private in ViewPager, so access has to be forced before it can be set.
        scrollerField.setAccessible(true)
        val interpolator = AccelerateDecelerateInterpolator()
        val scroller = CustomScroller(activity, interpolator, 1000)
        scrollerField.set(mPager, scroller)

        mPager.setAdapter(mPagerAdapter)
    }

    fun fetchMatches() {
        val cricketApiData = ConfigManager.getInstance().getCustomApiObj("flipcube")
        if (cricketApiData != null) {
            // Nothing is requested without a mini-scorecard URL or a network connection, and the
            // pager keeps whatever it showed before.
            if (!TextUtils.isEmpty(cricketApiData.miniScorecard) && NetworkUtil.isInternetOn(activity)) {
                matchesPresenter?.downloadMatchesForSticky(cricketApiData.miniScorecard)
                mIconUrl = cricketApiData.scorecardIcon
            }
        }
    }
}
