/*
 * Shows one election result card in a list: a vector image whose seat paths are coloured party by
 * party, a running seat count with a target, and one row per party. bindData sets up the titles
 * and column layout from the customization params. It then either reuses the result cached on the
 * item or asks the presenter to fetch it. updateResult posts per-seat fade-in steps to the
 * holder's handler and then fills the counts and party rows. The seat paths come from one group of
 * the front vector image, found once in bindViews, and every colouring step indexes that shared
 * list by seat position.
 */
package com.velvino.core.electionNative.dtypels

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView
import com.velvino.core.electionNative.electionresult.DtypeCustomizationParams
import com.velvino.core.electionNativee.ui.electionresult.ResultsContract
import com.velvino.core.electionNative.electionresult.ResultsPresenter
import com.velvino.core.electionNativee.ui.electionresult.model.Dtype
import com.velvino.core.electionNative.maps.vectorchildfinder.VectorChildFinder
import com.velvino.core.electionNative.maps.vectorchildfinder.VectorDrawableCompat
import com.velvino.core.football.ui.home.pojo.Sublist
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.views.fonts.RobotoBoldTextView
import com.velvino.core.views.fonts.RobotoRegularTextView

import java.util.Locale

import kotlin.KotlinNullPointerException
import kotlin.math.abs

/**
 * Both the activity and the customization params are dereferenced with !! during construction, so
 * a null for either throws before any view is bound.
 */
class DTypeSVGResultsViewHolderShadows(
    itemView: View,
    mTrendingClickListener: BaseFragment.OnTrendingItemClickListner?,
    onClickOf: RecyclerViewFragment.ListItemClickListner?,
    historyDataElection: String?,
    mActivity: FragmentActivity?,
    dtypeParams: DtypeCustomizationParams?
) : RecyclerView.ViewHolder(itemView), ResultsContract.ResultsViewImpl {

    /**
     * Group named "Artboard-Copy" inside the front vector; its children are the seat paths.
     */
    private var frontGroup: VectorDrawableCompat.VGroup? = null

    /**
     * Set up in bindViews with the numeric character list; it shows either the seat count or the
     * state name.
     */
    private var tvResultCount: TickerView? = null

    private var frontVector: VectorChildFinder? = null

    /**
     * Children of frontGroup in drawing order. A seat position in updateResult is an index into
     * this list, and the element at that index is cast to VFullPath when it is coloured.
     */
    private var frontDTypePaths: ArrayList<Any>? = null

    private var tvAlliance: RobotoBoldTextView? = null
    private var tvPastYear: RobotoBoldTextView? = null
    private var tvChanges: RobotoBoldTextView? = null
    private var tvResultsTitle: RobotoBoldTextView? = null
    private var progressBar: ProgressBar? = null
    private var tvHalfway: RobotoRegularTextView? = null
    private var llResult: LinearLayout? = null
    private var tvResultsOverTotal: RobotoBoldTextView? = null
    private var llResultsContainer: LinearLayout? = null
    private var ivFrontDType: AppCompatImageView? = null
    private var ivBackDType: AppCompatImageView? = null
    private var llHeader: LinearLayout? = null
    private var llPartyView: LinearLayout? = null
    private var topTitleTextView: TextView? = null
    private var bottomTitleTextView: TextView? = null
    private var tvBelow: TextView? = null
    private var rlPinContainer: RelativeLayout? = null
    private var container: LinearLayout? = null
    private var mStatusColor: String? = null
    private var chUrl: String? = null
    private var mClickTrendingListener: BaseFragment.OnTrendingItemClickListner? = null
    private var mData: Sublist? = null
    private var applink: String? = null
    private var newsItems: NewsItems? = null
    /**
     * When true, updateCounts puts the state name in the ticker instead of the seat count.
     */
    private var mShouldHideTitle = false
    /**
     * Number of paths party 1 colours in the latest updateResult. animateSecondParty reads it
     * later as the fade duration in milliseconds, by which point the counting loop has finished.
     */
    var lastIndex: Int = 0

    private var mHistoryDataElection: String? = historyDataElection
    private val mDtypeParams: DtypeCustomizationParams = dtypeParams!!
    private val rootView: View = itemView
    private var mItemClickListner: RecyclerViewFragment.ListItemClickListner? = onClickOf
    private val activity: FragmentActivity = mActivity!!
    /**
     * Config entry under "party_details", read once per holder; addPartyResults takes the default
     * and per-party icon URLs from it.
     */
    private val mCustomApiObj: Api = ConfigManager.getInstance().getCustomApiObj("party_details")

    /**
     * Does nothing unless replaced, since it only calls noop.
     */
    var runnable: Runnable = Runnable { noop() }

    /**
     * Created in init with this holder attached as its view; bindData's fetch goes through it.
     */
    private lateinit var presenter: ResultsContract.ResultsPresenterImpl

    /**
     * Created in init with the no-argument Handler, which binds to the looper of the constructing
     * thread; every seat animation step is posted to it.
     */
    var handlr: Handler

    /**
     * Runs after the property initializers above it, so rootView, activity and
     * mHistoryDataElection are already set when bindViews uses them. Views are bound before the
     * presenter is attached.
     */
    init {
        bindViews()
        presenter = ResultsPresenter()
        presenter.attachView(this)
        handlr = Handler()
    }

    /**
     * Colours the seat paths party by party and refreshes the counts and party rows.
     */
    override fun updateResult(result: Dtype?) {
        // A NullPointerException, such as from a null party list or path list, ends the update
        // where it happens: later parties are not coloured, and the counts and rows are not
        // refreshed.
        try {
            // Caching the result on the item lets a later bindData for the same item call
            // updateResult directly instead of fetching again.
            if (newsItems != null) {
                newsItems!!.dtypeResult = result
            }
            val alliance_count = result!!.p!!.size
            var total_seats_greater = 0
            if (alliance_count > 0) {
                for (i in 0 until alliance_count) {
                    if (i == 0) {
                        // Party 0 fills paths 0 up to but not including lastPos, starting at the front
                        // of the list. A negative count colours nothing.
                        val lastPos = result.p!!.get(i)!!.leadPlusResults!!.toInt()
                        if (lastPos >= 0) {
                            for (k in 0 until lastPos) {
                                // The delay k * 0 is always zero, so the steps run back to back on
                                // later handler passes, in posting order. Inside animatePathScaled
                                // each fade lasts 3 * k ms.
                                handlr.postDelayed({ animateFirstParty(this, result, k) },
                                    (k * 0).toLong()
                                )
                            }
                        }
                    } else if (i == 1) {
                        // Party 1 fills seat paths from the end of the list backwards. With 10
                        // paths and 3 seats, k = 9 and byPartySize = 10 - 3 - 1 = 6, so paths 9,
                        // 8 and 7 are coloured.
                        val k = frontDTypePaths!!.size - 1
                        var byPartySize = frontDTypePaths!!.size
                        byPartySize -= result.p!!.get(i)!!.leadPlusResults!!.toInt()
                        byPartySize -= 1
                        lastIndex = 0
                        if (byPartySize <= k) {
                            // Runs from the last path down to size - seats, so zero seats gives an
                            // empty range. The step for path j waits 2 * (k - j) ms, so with 3
                            // seats paths 9, 8 and 7 start at 0, 2 and 4 ms.
                            for (j in k downTo byPartySize + 1) {
                                // lastIndex is complete before any posted step runs, so every
                                // party-1 step uses the full seat count as its duration: 3 seats
                                // give 3 ms fades.
                                lastIndex++
                                handlr.postDelayed({ animateSecondParty(this, result, j) },
                                    (2 * (k - j)).toLong()
                                )
                            }
                        }
                    } else {
                        // Parties from index 2 on start after the seats of party 0 and of the
                        // earlier parties from index 2. Party 1 is skipped because it fills from
                        // the end. With seats 5, 3, 4 and 2, party 2 gets paths 5 to 8 and party 3
                        // gets paths 9 and 10.
                        total_seats_greater = 0
                        for (j in 0 until i) {
                            if (j != 1) {
                                total_seats_greater += result.p!!.get(j)!!.leadPlusResults!!.toInt()
                            }
                        }
                        val lastPos = total_seats_greater + (result.p!!.get(i)!!.leadPlusResults!!.toInt())
                        var stepCount = 0
                        // An index past the end of the path list fails inside animatePathScaled's
                        // catch and that step is skipped.
                        for (j in total_seats_greater until lastPos){
                            handlr.postDelayed({
                                partyStep(this, result, i, j)
                                stepCount++
                            }, (j * 0).toLong())
                        }
                    }

                }
            }
            // Counts and rows are filled at once, while the seat colouring runs later from the
            // posted steps.
            updateCounts(result)
            addPartyResults(result)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }



    /**
     * Binds the titles and the results of the given item.
     */
    fun bindData(newsItems: NewsItems) {
        try {
            this.newsItems = newsItems

            // A value of "1" hides the past-year header and spreads the remaining header columns
            // equally. Any other non-empty value shows it. An empty value leaves the visibility
            // that bindViews chose.
            if (!TextUtils.isEmpty(mDtypeParams.needToDropPrevYrChnage)) {
                tvPastYear?.visibility = if (mDtypeParams.needToDropPrevYrChnage.equals("1", ignoreCase = true)) View.GONE else View.VISIBLE
                if (tvPastYear?.visibility == View.GONE) {
                    setChildrenWeight(llPartyView!!, 6f)
                }
            }
            if (!TextUtils.isEmpty(mDtypeParams.dtypeTitles)) {
                val arrayValue = mDtypeParams.dtypeTitles
                // dtypeTitles holds exactly three comma-separated header labels, for alliance,
                // results and changes. "A,B,C" sets all three. Any other count, after trailing
                // empties are dropped, leaves the layout's own labels.
                val valuesMapping = arrayValue.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (3 == valuesMapping.size) {
                    tvAlliance?.text = valuesMapping[0]
                    tvResultsTitle?.text = valuesMapping[1]
                    tvChanges?.text = valuesMapping[2]
                }
            }

            // title_position "top" or "left", in any case, uses the top title: centred for top,
            // left-aligned for left. Anything else, including empty, uses the bottom title. Either
            // title is hidden when UiUtil.isViewCanBeVisible rejects the text.
            if (TextUtils.isEmpty(newsItems.title_position) || !newsItems.title_position.equals("top", ignoreCase = true) && !newsItems.title_position.equals("left", ignoreCase = true)) {
                bottomTitleTextView?.text = newsItems.title
                bottomTitleTextView?.visibility = if (UiUtil.isViewCanBeVisible(newsItems.title)) View.VISIBLE else View.GONE
                topTitleTextView?.visibility = View.GONE
            } else {
                if (newsItems.title_position.equals("top", ignoreCase = true)) {
                    topTitleTextView?.gravity = Gravity.CENTER
                } else {
                    topTitleTextView?.gravity = Gravity.LEFT
                }
                topTitleTextView?.text = newsItems.title
                topTitleTextView?.visibility = if (UiUtil.isViewCanBeVisible(newsItems.title)) View.VISIBLE else View.GONE
                bottomTitleTextView?.visibility = View.GONE
            }

            // Without a dataList no result is shown at all. The fetch is posted rather than called
            // directly, so it runs after the current bind returns.
            if (newsItems.dataList != null) {
                val uiHandler = Handler()
                if (newsItems.dtypeResult == null) {
                    uiHandler.postDelayed({ fetchNewsResult(this, newsItems) }, 0)
                } else {
                    updateResult(newsItems.dtypeResult)
                }
            }
        } catch (e: KotlinNullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the ticker, the total label and the target text. totalLeads, totalResults and total
     * must each print as an integer, because each goes through toString().toInt().
     */
    private fun updateCounts(result: Dtype?) {

        val mResultsCount = result?.totalLeads.toString().toInt() + result?.totalResults.toString().toInt()

        val mTotalCount = result?.total.toString().toInt()

        // A total of 542 shows as " / 542" next to the ticker.
        tvResultsOverTotal?.text = String.format(Locale.getDefault(), " / %d", mTotalCount)

        if (mShouldHideTitle) {
            tvResultCount?.setText(if (TextUtils.isEmpty(result?.state)) "" else result?.state.toString())
        } else {
            tvResultCount?.text = mResultsCount.toString()
        }
        val uiHandler = Handler()

        // The target text has three cases. Flag "1" shows the bare word. An empty halfway derives
        // a majority from the total. Otherwise halfway is used as given, with "0" shown as nothing
        // after the word.
        if (!TextUtils.isEmpty(mDtypeParams.needToShowTargetValue) && mDtypeParams.needToShowTargetValue.equals("1", ignoreCase = true)) {
            tvHalfway?.text = "Target"
        } else if (TextUtils.isEmpty(result?.halfway)) {
            // The majority is the smallest count above half: a total of 542 gives 542 / 2 + 1 =
            // 272, and a total of 543 gives (543 + 1) / 2 = 272.
            if (mTotalCount % 2 == 0) {
                tvHalfway?.text = String.format(Locale.getDefault(), "Target %s", (mTotalCount / 2 + 1).toString())
            } else {
                tvHalfway?.text = String.format(Locale.getDefault(), "Target %s", ((mTotalCount + 1) / 2).toString())
            }
        } else {
            tvHalfway?.text = String.format(Locale.getDefault(), "Target %s", if (result?.halfway.equals("0", ignoreCase = true)) "" else result?.halfway)
        }
    }

    /**
     * Rebuilds the rows from scratch on each call, one inflated row per party in list order, so
     * repeated updates do not stack rows.
     */
    private fun addPartyResults(result: Dtype?) {
        llResultsContainer?.removeAllViews()
        if (rootView.context != null) {
            for (party in result!!.p!!) {
                val mInflater = LayoutInflater.from(rootView.context)
                val partyResultRow = mInflater.inflate(R.layout.layout_election_party_result, llResultsContainer, false)
                val llValueContainer = partyResultRow.findViewById<LinearLayout>(R.id.ll_value_container)
                val ivPartyColor = partyResultRow.findViewById<View>(R.id.iv_party_color) as ImageView
                val tvPartyName = partyResultRow.findViewById<View>(R.id.tv_party_name) as RobotoRegularTextView
                val tvResults = partyResultRow.findViewById<View>(R.id.tv_results) as RobotoRegularTextView
                val tvAssemblyStat = partyResultRow.findViewById<View>(R.id.tv_assembly_stat) as RobotoRegularTextView
                val tvNationalStat = partyResultRow.findViewById<View>(R.id.tv_national_stat) as RobotoRegularTextView

                // Any non-empty bullet style makes the bullet 12 by 12 pixels, filled with the
                // party colour. Style "0" swaps in the circular drawable, tinted the same colour.
                // party.col is hex without '#', and Color.parseColor throws on anything it cannot
                // read.
                if (!TextUtils.isEmpty(mDtypeParams.partyColorBulletStyle)) {
                    val layoutParams = ivPartyColor.layoutParams
                    layoutParams.height = 12
                    layoutParams.width = 12
                    ivPartyColor.setBackgroundColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", party.col)))
                    if (mDtypeParams.partyColorBulletStyle.equals("0", ignoreCase = true)) {
                        if (NdtvApplication.getApplication() != null) {
                            ivPartyColor.background = NdtvApplication.getApplication().getDrawable(R.drawable.circular_shape)
                            ivPartyColor.background.setColorFilter(Color.parseColor(String.format(Locale.getDefault(), "#%s", party.col)), PorterDuff.Mode.SRC_OVER)
                        }
                    }
                }

                // The flag mode clears the bullet background and shows a 36 by 36 pixel icon. The
                // default icon is requested first, then the per-party URL with "@party_name"
                // replaced by the name minus any '+'. Glide lets the later request for the same
                // view replace the first.
                if (!TextUtils.isEmpty(mDtypeParams.needToShowPartyFlag) && mDtypeParams.needToShowPartyFlag.equals("1", ignoreCase = true)) {
                    ivPartyColor.background = null
                    val layoutParams = ivPartyColor.layoutParams
                    layoutParams.height = 36
                    layoutParams.width = 36

                    if (!TextUtils.isEmpty(mCustomApiObj.default_party_icon)) {
                        if (NdtvApplication.getApplication() != null) Glide.with(NdtvApplication.getApplication()).load(mCustomApiObj.default_party_icon).into(ivPartyColor)
                    }
                    if (!TextUtils.isEmpty(mCustomApiObj.party_icon) && !TextUtils.isEmpty(party.nm)) {
                        val url = mCustomApiObj.party_icon?.replace("@party_name", party.nm.replace("+", ""))
                        if (NdtvApplication.getApplication() != null) Glide.with(NdtvApplication.getApplication()).load(url).into(ivPartyColor)
                    }
                }
                if (!TextUtils.isEmpty(mDtypeParams.needToShowPartyColorInName) && mDtypeParams.needToShowPartyColorInName.equals("1", ignoreCase = true)) {
                    // Tint the party name background and text with the party colour.
                    if (party.nm != null && !party.nm.equals("awaited", ignoreCase = true)) {
                        // The multiply tint with alpha 20 leaves a faint wash of the party colour
                        // behind the name, which is itself drawn in the full party colour.
                        val drawable = activity.getResources().getDrawable(R.drawable.round_corner_party)
                        drawable.setColorFilter(
                            PorterDuffColorFilter(
                                Color.parseColor(
                                    String.format(
                                        Locale.getDefault(),
                                        "#%s",
                                        party.col
                                    )
                                ), PorterDuff.Mode.MULTIPLY
                            )
                        )
                        tvPartyName.setBackgroundDrawable(drawable)
                        drawable.setAlpha(20)
                        tvPartyName.setTextColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", party.col)))
                    } else {
                        // Parties named "awaited", or with no name, get the same transparent
                        // background as rows where the flag is off.
                        val drawable = activity.getResources().getDrawable(R.drawable.round_corner_party)
                        drawable.setColorFilter(
                            PorterDuffColorFilter(
                                Color.TRANSPARENT,
                                PorterDuff.Mode.MULTIPLY
                            )
                        )
                        tvPartyName.setBackgroundDrawable(drawable)
                        drawable.setAlpha(100)
                    }
                } else {
                    // Reset the party name background.
                    val drawable = activity.getResources().getDrawable(R.drawable.round_corner_party)
                    drawable.setColorFilter(
                        PorterDuffColorFilter(
                            Color.TRANSPARENT,
                            PorterDuff.Mode.MULTIPLY
                        )
                    )
                    tvPartyName.setBackgroundDrawable(drawable)
                    drawable.setAlpha(100)
                }

                if (tvResults.getContext() != null && tvResults.getContext().getResources() != null) {
                    tvResults.setTextColor(tvResults.getContext().getResources()
                        .getColor(R.color.native_story_text))
                }
                tvPartyName.setText(party.nm)
                tvResults.setText(party.leadPlusResults)
                // With a history label, the two stat columns show the history leads and the
                // change. Otherwise they show the change and leadPlusResultsChangeLS.
                if (!TextUtils.isEmpty(mHistoryDataElection)) {
                    tvAssemblyStat.setText(party.getHistoryleads())
                    tvNationalStat.setText(party.leadPlusResultsChange)
                } else {
                    tvAssemblyStat.setText(party.leadPlusResultsChange)
                    tvNationalStat.setText(party.leadPlusResultsChangeLS)
                }
                // Dropping the past-year column also hides each row's assembly column and spreads
                // the row's values equally, matching the header set up in bindData.
                if (!TextUtils.isEmpty(mDtypeParams.getNeedToDropPrevYrChnage())) {
                    if (mDtypeParams.needToDropPrevYrChnage.equals("1", ignoreCase = true)
                    ) {
                        setChildrenWeight(llValueContainer, 6f)
                    }
                    tvAssemblyStat.visibility = if (mDtypeParams.needToDropPrevYrChnage.equals("1", ignoreCase = true)
                    ) View.GONE else View.VISIBLE
                }
                llResultsContainer?.addView(partyResultRow)
            }
        }
    }

    /**
     * Errors from the presenter are only logged under the "RESULTS" tag; the card keeps whatever
     * it already showed.
     */
    override fun showError(msg: String) {
        LogUtils.LOGD("RESULTS", msg)
    }

    /**
     * Must run before any result arrives, because it finds the views and builds the seat path list
     * that updateResult indexes.
     */
    private fun bindViews() {
        progressBar = rootView.findViewById<View>(R.id.progress_bar) as ProgressBar
        ivFrontDType = rootView.findViewById(R.id.iv_front)
        ivBackDType = rootView.findViewById(R.id.iv_back)
        llPartyView = rootView.findViewById(R.id.part_all)
        llHeader = rootView.findViewById(R.id.ll_header)
        tvAlliance = rootView.findViewById(R.id.tv_alliance)
        tvChanges = rootView.findViewById(R.id.tv_changes)
        tvResultsTitle = rootView.findViewById(R.id.tv_results_title)
        tvPastYear = rootView.findViewById(R.id.tv_past_year)
        tvHalfway = rootView.findViewById(R.id.tv_halfway)
        llResultsContainer = rootView.findViewById(R.id.ll_results_row_container)
        topTitleTextView = rootView.findViewById(R.id.news_title_text_top)
        bottomTitleTextView = rootView.findViewById(R.id.news_title_text_bottom)
        tvResultsOverTotal = rootView.findViewById(R.id.tv_results_over_total)
        llResult = rootView.findViewById(R.id.ll_results)
        tvResultCount = rootView.findViewById(R.id.tv_results_count)
        tvResultCount?.setCharacterLists(TickerUtils.provideNumberList())

        // Loads the vector into the front image. The children of its "Artboard-Copy" group become
        // the seat paths that the colouring steps recolour in place.
        frontVector = VectorChildFinder(activity, R.drawable.ic_dtype_542_new, ivFrontDType)

        frontGroup = frontVector?.findGroupByName("Artboard-Copy")
        frontDTypePaths = frontGroup?.mChildren

        val llAssemblyNationView = rootView.findViewById<View>(R.id.ll_assembly_national_view) as LinearLayout
        val line = rootView.findViewById<View>(R.id.view_assembly_national)

        // A history label replaces the assembly/national header with the past-year header showing
        // that label. Without one, the header children get equal weights.
        if (!TextUtils.isEmpty(mHistoryDataElection)) {
            llAssemblyNationView.visibility = View.GONE
            tvPastYear?.visibility = View.VISIBLE
            line.visibility = View.GONE
            tvPastYear?.text = mHistoryDataElection
        } else {
            llAssemblyNationView.visibility = View.VISIBLE
            tvPastYear?.visibility = View.GONE
            line.visibility = View.VISIBLE
            val llHeaderViewGroup = rootView.findViewById<ViewGroup>(R.id.part_all)
            setChildrenWeight(llHeaderViewGroup, 6f)
        }
    }

    /**
     * Each layer moves by its own multiples of pitch and by a factor that falls from 1 as the
     * absolute pitch grows. The front and back images share one factor, and the result block uses
     * a steeper one.
     */
    fun rotateAlongXAxixNew(pitch: Float) {
        val factorFront = (1 - abs(pitch) * ApplicationUtils.convertDpToPixel(0.05f, activity))
        val factorBack = (1 - abs(pitch) * ApplicationUtils.convertDpToPixel(0.05f, activity))
        val factorStroke = (1 - abs(pitch) * ApplicationUtils.convertDpToPixel(0.15f, activity))
        ivFrontDType?.let {
            it.animateProperty(
                "X",
                pitch * ApplicationUtils.convertDpToPixel(5.0f, activity),
                -pitch * ApplicationUtils.convertDpToPixel(28.0f, activity), factorFront
            )
        }
        ivBackDType?.let {
            it.animateProperty(
                "X",
                pitch * ApplicationUtils.convertDpToPixel(6.0f, activity),
                -pitch * ApplicationUtils.convertDpToPixel(7.0f, activity), factorBack
            )
        }
        llResult?.let {
            it.animateProperty(
                "X",
                pitch * ApplicationUtils.convertDpToPixel(5.0f, activity),
                -pitch * ApplicationUtils.convertDpToPixel(80.0f, activity), factorStroke
            )
        }
    }

    /**
     * Works like the pitch method but with roll and different multiples. The result block takes
     * both values with the sign of roll, while the images take the second value negated. The
     * halfway label is rotated and shifted directly, without animation.
     */
    fun rotateAlongYAxixNew(roll: Float) {
        ApplicationUtils.convertDpToPixel(0.1f, activity)

        val factor = (1 - abs(roll) * ApplicationUtils.convertDpToPixel(0.15f, activity))

        val factorBack = (1 - abs(
            roll
        ) * ApplicationUtils.convertDpToPixel(0.12f, activity))

        ivFrontDType?.let {
            it.animateProperty(
                "Y",
                roll * ApplicationUtils.convertDpToPixel(3.0f, activity),
                -roll * ApplicationUtils.convertDpToPixel(15.0f, activity), factor
            )
        }
        ivBackDType?.let {
            it.animateProperty(
                "Y",
                roll * ApplicationUtils.convertDpToPixel(10.0f, activity),
                -roll * ApplicationUtils.convertDpToPixel(25.0f, activity), factorBack
            )
        }
        llResult?.let {
            it.animateProperty(
                "Y",
                roll * ApplicationUtils.convertDpToPixel(10.0f, activity),
                roll * ApplicationUtils.convertDpToPixel(55.0f, activity), factor
            )
        }
        tvHalfway?.let {
            it.rotationY = roll * ApplicationUtils.convertDpToPixel(20.0f, activity)
            it.translationX = -roll * ApplicationUtils.convertDpToPixel(5.0f, activity)
        }
    }

    /**
     * INVISIBLE keeps the bar's space in the layout, so the card does not shift when loading ends.
     */
    override fun shouldShowProgress(status: Boolean) {
        progressBar?.visibility = if (status) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Gives every child of the group zero width and the given layout weight.
     */
    private fun setChildrenWeight(viewgroup: ViewGroup, c: Float) {
        // Each child's layout params are replaced, so any earlier margins or gravity are dropped.
        // Because all children share one weight, they split the width equally.
        viewgroup.forEach { child: View ->
            child.layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT, c
            )
        }
    }

    companion object {
        /**
         * Starts a fetch for the item's dataList through the holder's presenter.
         */
        private fun fetchNewsResult(this_s : DTypeSVGResultsViewHolderShadows, newsItems : NewsItems) {
            this_s.presenter.fetchResult(newsItems.dataList)
        }
        /**
         * Party i fades in path k, and the fade lasts 3 * k ms.
         */
        private fun partyStep(this_s : DTypeSVGResultsViewHolderShadows, result : Dtype?, i : Int, k : Int) {
            animatePathScaled(this_s, result!!.p!!.get(i)!!.nm!!, k, k, result.p!!.get(i)!!.col!!)
        }
        private fun animateFirstParty(this_s : DTypeSVGResultsViewHolderShadows, result : Dtype?, k : Int) {
            animatePathScaled(this_s,result!!.p!!.get(0)!!.nm!!, k, k, result.p!!.get(0)!!.col!!)
        }
        /**
         * Passes lastIndex, read when the step runs, as the fade duration in ms, and uses the
         * unscaled animator.
         */
        private fun animateSecondParty(this_s : DTypeSVGResultsViewHolderShadows, result : Dtype?, j : Int) {
            animatePath(this_s,result!!.p!!.get(1)!!.nm!!, this_s.lastIndex, j, result.p!!.get(1)!!.col!!)
        }
        /**
         * Copies the animator's value, 0 to 1, into both the fill and the stroke alpha.
         */
        private fun applyAlpha(path: VectorDrawableCompat.VFullPath, mScaleAnimator: ValueAnimator?) {
            path.fillAlpha = mScaleAnimator?.animatedValue as Float
            path.strokeAlpha = mScaleAnimator?.animatedValue as Float
        }
        private fun noop() {
            // Intentionally empty.
        }
        /**
         * Hides the path, then sets its fill and stroke to the party colour, or to transparent for
         * a party named "awaited" in any case. It then fades alpha from 0 to 1 over 3 * time ms,
         * so time 0 gives an immediate jump. Only the end of the fade posts a redraw. An index
         * error leaves the path untouched, while an unreadable colour leaves it hidden, since its
         * alpha was already zeroed.
         */
        private fun animatePathScaled(this_s : DTypeSVGResultsViewHolderShadows, type: String, time: Int, index: Int, color: String) {
            try {

                val path = this_s.frontDTypePaths!![index] as VectorDrawableCompat.VFullPath
                val mScaleAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(
                    (
                            time * 3
                            ).toLong()
                )
                path.fillAlpha = 0f
                path.strokeAlpha = 0f

                when (type.lowercase(Locale.getDefault())) {
                    "awaited" -> {
                        path.fillColor = Color.TRANSPARENT
                        path.strokeColor = Color.TRANSPARENT
                    }
                    else -> {
                        path.fillColor = Color.parseColor(String.format(Locale.getDefault(), "#%s", color))
                        path.strokeColor = Color.parseColor(String.format(Locale.getDefault(), "#%s", color))
                    }
                }

                mScaleAnimator.addUpdateListener { valueAnimator ->
                    applyAlpha(
                            path,
                            valueAnimator,
                    )
                }
                mScaleAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        this_s.ivFrontDType?.postInvalidate()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                mScaleAnimator.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * Colours a path the same way as animatePathScaled, but the fade lasts time ms and every
         * frame posts a redraw of the front image through applyAlphaAndInvalidate.
         */
        private fun animatePath(this_s :DTypeSVGResultsViewHolderShadows, type: String, time: Int, index: Int, color: String) {
            try {
                val path = this_s.frontDTypePaths!![index] as VectorDrawableCompat.VFullPath
                val mScaleAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration((time * 1).toLong())
                path.fillAlpha = 0f
                path.strokeAlpha = 0f
                if (type.lowercase(Locale.getDefault()) == "awaited") {
                    path.fillColor = Color.TRANSPARENT
                    path.strokeColor = Color.TRANSPARENT
                } else {
                    path.fillColor = Color.parseColor(String.format(Locale.getDefault(), "#%s", color))
                    path.strokeColor = Color.parseColor(String.format(Locale.getDefault(), "#%s", color))
                }
                mScaleAnimator.addUpdateListener { valueAnimator ->
                    applyAlphaAndInvalidate(
                        path,
                        this_s,
                        valueAnimator
                    )
                }
                mScaleAnimator.start()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * Sets both alphas from the animator's value, then asks the front image to redraw via
         * postInvalidate, which may be called from any thread.
         */
        private fun applyAlphaAndInvalidate(path: VectorDrawableCompat.VFullPath, this_s : DTypeSVGResultsViewHolderShadows, mScaleAnimator: ValueAnimator?) {
            path.fillAlpha = mScaleAnimator?.animatedValue as Float
            path.strokeAlpha = mScaleAnimator?.animatedValue as Float
            this_s.ivFrontDType?.postInvalidate()
        }
    }
}
