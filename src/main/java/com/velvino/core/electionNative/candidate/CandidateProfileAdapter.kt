/*
 * Shows a list of (view type, label, value) triples in a RecyclerView, where the first element of
 * each triple picks the row layout and the holder class. onCreateViewHolder inflates a layout and
 * wraps it in the matching holder, and onBindViewHolder casts the holder back by the same type and
 * hands it the triple. The adapter keeps one shared flag, mLastItemBgColor, which flips after each
 * alternate-colour row, so those rows take turns between two background colours. The last row type
 * loads a recommendation widget only when the device is online, the remote config enables it and
 * the user is not subscribed.
 */
package com.velvino.core.electionNative.candidate

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.cyratra.android.TaboolaWidget
import com.cyratra.android.listeners.MediationEventListener
import com.cyratra.android.listeners.TaboolaEventListener

/**
 * A null list shows zero rows. In each triple, first is one of the type codes below, second is the
 * label or title, and third is the value text.
 */
class CandidateProfileAdapter(
    private val mParameters: List<Triple<Int, String, String>>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds 0 or 1 and is passed to the single-line holders. It flips only after an
     * alternate-colour row is bound, so a row's colour follows the order in which rows are bound,
     * not its position.
     */
    var mLastItemBgColor = 0

    /**
     * The codes 1 to 6 are distinct and are compared against Triple.first. They are declared var,
     * so reassigning one changes which rows match it.
     */
    companion object {
        var TYPE_SINGLE_LINE_WITH_LABLE_AND_VALUE = 1
        var TYPE_SINGLE_LINE_WITH_LABLE_AND_VALUE_ALTERNATE_COLOR = 4
        var TYPE_TWO_LINE_WITH_LABLE_AND_VALUE = 2
        var TYPE_TITLE = 3
        var TYPE_SPONSER_ITEM = 5
        var TYPE_TABOOLA = 6
    }


    override fun getItemCount(): Int {
        // A null list yields 0, so RecyclerView never asks for a position and getItemViewType is
        // never reached with a null list.
        return mParameters?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The code passes through unchanged. A code outside the six constants gets no holder in
        // onCreateViewHolder, and the vh!! there throws.
        return mParameters?.get(position)?.first!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on onCreateViewHolder having built the holder class for the same type
        // code. A type with no branch is left unbound.
        val viewType = getItemViewType(position)
        if (viewType == TYPE_SINGLE_LINE_WITH_LABLE_AND_VALUE) {
            val singleLineVH = holder as CandidateProfileViewHolderSingleLine
            singleLineVH.bindData(mParameters?.get(position),mLastItemBgColor)
        }else if(viewType == TYPE_SINGLE_LINE_WITH_LABLE_AND_VALUE_ALTERNATE_COLOR){
            val singleLineAlternateClVH = holder as CandidateProfileViewHolderSingleLineAlternateCl
            // The holder receives the flag before it flips. Three alternate rows bound one after
            // another get 0, 1 and 0, which gives separator, white and separator backgrounds.
            singleLineAlternateClVH.bindData(mParameters?.get(position), mLastItemBgColor)
            // Alternate the background colour for the next row
            if (mLastItemBgColor == 0) {
                mLastItemBgColor = 1
            } else {
                mLastItemBgColor = 0
            }
        }
        else if (viewType == TYPE_TWO_LINE_WITH_LABLE_AND_VALUE) {
            val twoLineVH = holder as CandidateProfileViewHolderTwoLine
            twoLineVH.bindData(mParameters?.get(position))
        }
        else if(viewType == TYPE_TITLE){
            val likeBtnVH = holder as CandidateProfileViewHolderTitleOnly
            likeBtnVH.bindData(mParameters?.get(position))
        }
        else if (viewType == TYPE_SPONSER_ITEM) {
            val sponserVH = holder as CandidateProfileViewHolderSponsers
            sponserVH.bindData(mParameters?.get(position))
        }
        else if (viewType == TYPE_TABOOLA) {
            val taboolaBottomVH = holder as TaboolaBottomVH
            taboolaBottomVH.loadTaboolaBottom()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch assigns vh, so it stays null only for a type code that matches none of the
        // branches.
        var vh: RecyclerView.ViewHolder? = null
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_SINGLE_LINE_WITH_LABLE_AND_VALUE) {
            val viewSingleLine: View = inflater.inflate(R.layout.layout_row_cadidate_personal_d, parent, false)
            vh = CandidateProfileViewHolderSingleLine(viewSingleLine)
        }
        else if(viewType == TYPE_TWO_LINE_WITH_LABLE_AND_VALUE){
            val viewTwoLine: View = inflater.inflate(R.layout.layout_row_cadidate_personal_d_two_row, parent, false)
            vh = CandidateProfileViewHolderTwoLine(viewTwoLine)
        }
        else if (viewType == TYPE_TITLE) {
            val viewTitle: View = inflater.inflate(R.layout.layout_row_cadidate_title, parent, false)
            vh = CandidateProfileViewHolderTitleOnly(viewTitle)
        }
        else if (viewType == TYPE_SINGLE_LINE_WITH_LABLE_AND_VALUE_ALTERNATE_COLOR) {
            // Uses the same layout as the plain single-line row; only the holder and its colouring
            // differ.
            val viewSingleLine: View = inflater.inflate(R.layout.layout_row_cadidate_personal_d, parent, false)
            vh = CandidateProfileViewHolderSingleLineAlternateCl(viewSingleLine)
        }
        else if (viewType == TYPE_SPONSER_ITEM) {
            val viewTitle: View = inflater.inflate(R.layout.layout_row_cadidate_personal_sponser, parent, false)
            vh = CandidateProfileViewHolderSponsers(viewTitle)
        }  else if (viewType == TYPE_TABOOLA) {
            val taboolaBottomView: View = inflater.inflate(R.layout.layout_item_taboola, parent, false)
            vh = TaboolaBottomVH(taboolaBottomView)

        }
        return vh!!
    }

    /**
     * Finds its three views once at creation; bindData then recolours the container on every bind,
     * because the holder is reused for rows with different flags.
     */
    class CandidateProfileViewHolderSingleLineAlternateCl(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var key: TextView?=null
        private var value: TextView?=null
        private var llParent: LinearLayout?=null
        init {
            key = itemView.findViewById(R.id.tv_key)
            value = itemView.findViewById(R.id.tv_value)
            llParent = itemView.findViewById(R.id.ll_top)
        }

        fun bindData(item: Triple<Int, String, String>?, mLastItemBgColor: Int) {
            key?.text = item?.second
            value?.text = item?.third
            // Setting the resource on every bind gives a fresh background to tint. The cast below
            // requires that drawable to be a GradientDrawable and llParent to be non-null,
            // otherwise it throws.
            llParent?.setBackgroundResource(R.drawable.rounded_corner_ll_win_loss)

            (llParent?.background as GradientDrawable).apply {

                    // A flag of 0 picks the separator colour and any other value picks white; both
                    // branches set the same 10/15 pixel padding.
                    if(mLastItemBgColor == 0){
                        setColor(ContextCompat.getColor(itemView.context, R.color.news_listing_seperator))
                        llParent?.setPadding(10, 15, 10, 15)
                    }
                else{
                        setColor(ContextCompat.getColor(itemView.context, R.color.text_white_color))
                        llParent?.setPadding(10, 15, 10, 15)
                }

            }
            // A null or empty label hides the key, drops the rounded background and removes the
            // padding, so the value shows on its own.
            if(TextUtils.isEmpty(item?.second)){
                key?.visibility =View.GONE
                llParent?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.text_white_color))
                llParent?.setBackgroundResource(0)
                llParent?.setPadding(0, 0, 0, 0)
            }
            else{
                key?.visibility =View.VISIBLE
            }

        }

    }

    class CandidateProfileViewHolderSingleLine(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var key: TextView?=null
        private var value: TextView?=null
        private var llParent: LinearLayout?=null
        init {
            key = itemView.findViewById(R.id.tv_key)
            value = itemView.findViewById(R.id.tv_value)
            llParent = itemView.findViewById(R.id.ll_top)
        }

        fun bindData(item: Triple<Int, String, String>?, mLastItemBgColor: Int) {
            key?.text = item?.second
            value?.text = item?.third
            llParent?.setBackgroundResource(R.drawable.rounded_corner_ll_win_loss)
            (llParent?.background as GradientDrawable).apply {
                setColor(ContextCompat.getColor(itemView.context, R.color.background))
            }

            // For an empty label the padding moves from the container to the value, 10 pixels on
            // each side. Otherwise the container gets 10 pixels top and bottom and the value gets
            // none, which undoes a previous bind of this reused holder.
            if(TextUtils.isEmpty(item?.second)){
                key?.visibility =View.GONE
                llParent?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.text_white_color))
                llParent?.setBackgroundResource(0)
                llParent?.setPadding(0, 0, 0, 0)
                value?.setPadding(10, 10, 10, 10)
            }
            else{
                key?.visibility =View.VISIBLE
                llParent?.setPadding(0, 10, 0, 10)
                value?.setPadding(0, 0, 0, 0)
            }
        }
    }


    /**
     * The key background is tinted once in init, because its colour never depends on the bound
     * data.
     */
    class CandidateProfileViewHolderTwoLine(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var key: TextView?=null
        private var value: TextView?=null
        private var llKey: LinearLayout?=null
        init {
            key = itemView.findViewById(R.id.tv_key)
            value = itemView.findViewById(R.id.tv_value)
            llKey = itemView.findViewById(R.id.id_ll_key)
            llKey?.setBackgroundResource(R.drawable.rounded_corner_ll_win_loss)
            (llKey?.background as GradientDrawable).apply {
                setColor(ContextCompat.getColor(itemView.context, R.color.news_listing_seperator))
            }
        }

        fun bindData(item: Triple<Int, String, String>?) {
            key?.text = item?.second
            value?.text = item?.third
        }

    }

    class CandidateProfileViewHolderTitleOnly(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var key: TextView?=null
        /**
         * Declared non-null, so the layout must contain tv_adr_ite; Kotlin checks the
         * platform-typed result on assignment.
         */
        private val tvSponser: TextView
        init {
            key = itemView.findViewById(R.id.tv_title)
            tvSponser = itemView.findViewById(R.id.tv_adr_ite)

        }

        fun bindData(item: Triple<Int, String, String>?) {
            key?.text = item?.second
            // The title is trimmed and compared without regard to case, so " Other Details " shows
            // the extra label. A null title compares as not equal, so the label is hidden.
            val title=item?.second?.trim()
            if(title.equals("other details", ignoreCase = true)){
                tvSponser.visibility=View.VISIBLE
            }else{
                tvSponser.visibility=View.GONE
            }

        }

    }


    /**
     * Binds only the title text from the triple's second element.
     */
    class CandidateProfileViewHolderSponsers(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var key: TextView?=null

        init {
            key = itemView.findViewById(R.id.tv_title)

        }

        fun bindData(item: Triple<Int, String, String>?) {
            key?.text = item?.second

        }

    }


    class TaboolaBottomVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var taboolaView: TaboolaWidget? = null

        init {
            taboolaView = itemView.findViewById(R.id.taboola_view)
        }

        /**
         * Runs on every bind of this row and returns without doing anything when there is no
         * network.
         */
        fun loadTaboolaBottom() {
            if (NetworkUtil.isInternetOn(itemView.context)) {
                val customAdsObj: Api? = ConfigManager.getInstance().getCustomAdsObj("taboola-elections-detail")
                // The outer test passes when the config entry is missing or its status is "1". The
                // inner test also needs a non-null entry, so with no entry the method returns
                // after the subscription check without loading anything.
                if (customAdsObj == null || "1".equals(customAdsObj.status, ignoreCase = true)) {
                    val mPref: PreferencesManager = PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext)
                    // Subscribed users never get content fetched here.
                    if (mPref.getIsSubscribedUser()) {
                        return
                    }
                    if (customAdsObj != null && customAdsObj.status.equals("1", ignoreCase = true)) {
                        // The !! throws if the layout lacks taboola_view. Publisher, mode and
                        // placement come from the string resource and the config entry.
                        taboolaView!!.setPublisher(NdtvApplication.getApplication().applicationContext.getString(R.string.publisher))
                        taboolaView!!.setExtraProperties(AdUtils.getTaboolaExtraProperties())
                        taboolaView!!.setMode(customAdsObj.mode)
                        taboolaView!!.setPlacement(customAdsObj.placement)
                        taboolaView!!.setPageUrl("velvino.com/elections")
                        taboolaView?.setAutoResizeHeight(true)
                        taboolaView?.setInterceptScroll(true)
                        // The page type is set only when the config supplies a non-empty value;
                        // otherwise the widget keeps whatever it had before.
                        if (!TextUtils.isEmpty(customAdsObj.pagetype)) taboolaView?.setPageType(customAdsObj.pagetype)
                        taboolaView?.setTaboolaEventListener(object : TaboolaEventListener {
                            // Returns true for every clicked item and passes the URL nowhere;
                            // resize callbacks are left empty.
                            override fun taboolaViewItemClickHandler(url: String?, isOrganic: Boolean): Boolean {
                                return true
                            }

                            override fun taboolaViewResizeHandler(widget: TaboolaWidget?, height: Int) {
                            }
                        })
                        // Mediation events are received and dropped.
                        taboolaView?.setMediationEventListener(object : MediationEventListener {
                            override fun onMediationEvent(event: String?) {
                            }
                        })
                        // The fetch is issued only after every property and listener above has
                        // been set on the widget.
                        taboolaView?.fetchContent()
                    }
                }
            }
        }

    }

}
