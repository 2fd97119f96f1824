/*
 * Feeds a RecyclerView from a list of Program entries, turning each entry's type string into one
 * of four row kinds: an upcoming-section header, a DFP list ad, a bottom Taboola ad or an ordinary
 * radio row. getItemViewType picks the kind, onCreateViewHolder inflates the matching holder and
 * onBindViewHolder fills it. All radio rows share one expand flag, isShowMoreClicked, which
 * together with showMoreVisibilityCount collapses the list to its first rows and switches the
 * button between show more and show less. Taboola clicks come back through the AdsClickListner
 * callbacks and are passed on to the item click listener with the clicked Program.
 */
package com.velvino.core.radio.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.R
import com.velvino.core.ads.dfp.DfpListAdViewHolder
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.config.model.Section
import com.velvino.core.databinding.ViewDfpListAdBinding
import com.velvino.core.livetv.dto.Program
import com.velvino.core.radio.ui.LiveRadioFragment
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.views.fonts.RobotoRegularTextView

/**
 * showMoreVisibilityCount is how many leading rows stay visible while the list is collapsed; this
 * class only reads it.
 */
@StabilityInferred(parameters = 0)
class LiveRadioAdapter(private val mList: MutableList<Program>, val mContext: Context, val mClickListner: BaseFragment.LiveTvItemClickListner?, val section: Section,val navTitle:String, var showMoreVisibilityCount:Int,val scrollToPosListener: BaseFragment.ScrollToPositionListener?,val navPos:Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaboolaDFPAdsManager.AdsClickListner {

    /**
     * These values are returned by getItemViewType and switched on in onCreateViewHolder, where
     * any value not matched falls to the radio row holder.
     */
    companion object {
        val TYPE_DFP_LIST_AD_ITEM = 0
        val RADIO_LIST_ITEM = 1
        val BOTTOM_TABOOLA = 2
        val UPCOMING_LIST_HEADER = 3
    }

    /**
     * Adapter-wide rather than per row, so one click on any row's button expands or collapses the
     * whole list; false means collapsed.
     */
    private var isShowMoreClicked: Boolean = false


    /**
     * Types are compared exactly, and TextUtils.isEmpty treats null as empty, so an entry with a
     * null, empty or unknown type becomes a radio row.
     */
    override fun getItemViewType(position: Int): Int {
        if (!TextUtils.isEmpty(mList[position].type) && TextUtils.equals(mList[position].type,LiveRadioFragment.RADIO_UPCOMING_HEADER)) {

            return UPCOMING_LIST_HEADER
        } else if (!TextUtils.isEmpty(mList[position].type) && TextUtils.equals(mList[position].type,"Radio-listing-300x250")) {

            return TYPE_DFP_LIST_AD_ITEM
        } else if (!TextUtils.isEmpty(mList[position].type) && TextUtils.equals(mList[position].type,LiveRadioFragment.BOTTOM_TABOOLA)) {

            return BOTTOM_TABOOLA
        } else {
            return RADIO_LIST_ITEM
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mList[position]

        // if ad then take care
        if (getItemViewType(position) == TYPE_DFP_LIST_AD_ITEM) {
            val countApsRon300 = mContext.resources.getString(R.string.aps_ron_300x250_atf)

            (holder as DfpListAdViewHolder).setData(
                position,
                model.dfpListAdUrl, model.pubMaticListAdUrl,countApsRon300, false,
                if (position - 1 < 0) getItemViewType(position) else getItemViewType(position - 1)
            )
        } else if (getItemViewType(position) == BOTTOM_TABOOLA) {
            // call bottom taboola ad
            val bottomAdsProgram = Program()
            // A fresh Program is built on each bind instead of using the list entry, so only this
            // type and itemType reach setTaboolaAds.
            bottomAdsProgram.type = "taboola_bottom_radio_new"
            bottomAdsProgram.itemType = 1003
            val taboolaAdsItemHolder = holder as PhotoVideoAdsItemHolder
            taboolaAdsItemHolder.setTaboolaAds(taboolaAdsItemHolder.itemView.context,bottomAdsProgram,position)
        } else if (getItemViewType(position) == UPCOMING_LIST_HEADER) {
            // upcoming header section
            val item = holder as RadioUpcomingHeaderViewHolder

        } else {
            val item = holder as RadioListViewHolder
            item.itemView.tag = position

            val program = mList[position]
            if (!TextUtils.isEmpty(program.name)) {
                item.mNewsTitle.setText(Html.fromHtml(program.name,Html.FROM_HTML_MODE_COMPACT))
            }
            Glide.with(mContext).load(program.thumb)
                .apply(RequestOptions()
                    .placeholder(ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder)))
                .apply(RequestOptions().transforms(RoundedCorners(18)))
                .into(item.mNewsThumb)

            // Visibility is decided by showtimestamp but the text shown comes from showTime.
            if (!TextUtils.isEmpty(program.showtimestamp)) {

                item.mDuration.setVisibility(View.VISIBLE)
                item.mDuration.setText(program.showTime)
            } else {

                item.mDuration.setVisibility(View.GONE)
            }
            // The listener is replaced on every bind. notifyDataSetChanged rebinds every row
            // against the new flag, and on collapsing the list is scrolled to
            // showMoreVisibilityCount so the button stays in view.
            item.showMore.setOnClickListener {
                isShowMoreClicked = !isShowMoreClicked
                notifyDataSetChanged()

                // this to scroll down to show more button on collapsing view
                // ( this will fix the list on correct position )
                if(!isShowMoreClicked) scrollToPosListener?.onScroll(showMoreVisibilityCount)
            }
            // With 10 entries and showMoreVisibilityCount 4, while collapsed row 3 shows show more
            // and rows 4 to 9 are hidden. After a click, all rows show and show less sits on row 9
            // for subscribers or row 8 for others. With 4 or fewer entries, every row falls to the
            // last branch. Only radio rows pass through here, so ad and header rows past the limit
            // are not hidden.
            if (mList.size > showMoreVisibilityCount && position == showMoreVisibilityCount -1 && !isShowMoreClicked) {
                item.showMore.setText(R.string.show_more)
                item.itemLayout.visibility = View.VISIBLE
                item.showMore.setVisibility(View.VISIBLE)
            } else if (mList.size > showMoreVisibilityCount && position >= showMoreVisibilityCount && !isShowMoreClicked) {

                item.showMore.setVisibility(View.GONE)
                // The listing layout is hidden, not the whole item view.
                item.itemLayout.visibility = View.GONE

            } else if (isShowMoreClicked && (PreferencesManager.getInstance(mContext).isSubscribedUser && position == mList.size - 1
                        || (!PreferencesManager.getInstance(mContext).isSubscribedUser && position == mList.size - 2))
            ) {
                item.showMore.setText(R.string.show_less)
                item.showMore.setVisibility(View.VISIBLE)
                item.itemLayout.visibility = View.VISIBLE
            } else {
                item.itemLayout.visibility = View.VISIBLE
                item.showMore.setVisibility(View.GONE)

            }


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LogUtils.LOGD("DFPTopAds", "onCreateViewHolder$viewType")
        return when (viewType) {
            // The ad holder receives navPos, so ads can be told apart by which navigation tab they
            // belong to.
            TYPE_DFP_LIST_AD_ITEM -> DfpListAdViewHolder(
                parent.context,
                ViewDfpListAdBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), navPos, false
            )
            UPCOMING_LIST_HEADER ->  RadioUpcomingHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_upcoming_header, parent, false))
            BOTTOM_TABOOLA ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false)
                // Passing this adapter as the listener routes Taboola callbacks to the overrides
                // below.
                PhotoVideoAdsItemHolder(view, this)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_radio, parent, false)

                RadioListViewHolder(view)
            }
        }

    }


    override fun onTaboolaAdFailedToLoad() {}
    override fun onTaboolaAdLoaded() {}
    /**
     * itemPos indexes mList directly; an index out of range throws, and the catch below only
     * prints the trace. The clicked Program and url are forwarded with a null first argument.
     */
    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String?) {
        try {
            if (mClickListner != null && mList != null && mList.size > 0 && mList[itemPos] != null) {
                mClickListner.onLiveTvItemClicked(null, mList[itemPos], url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * DFP ad clicks reported to this listener are ignored.
     */
    override fun onDFBAdItemClicked(customTemplateAd: NativeCustomFormatAd?, content: String) {

    }

    /**
     * Views are looked up once when the holder is created; each cast throws if the inflated
     * layout's view under that id is of another type.
     */
    @StabilityInferred(parameters = 0)
    class RadioListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mNewsTitle: RobotoRegularTextView =
            itemView.findViewById<View>(R.id.item_title) as RobotoRegularTextView
        var mNewsThumb: ImageView =
            itemView.findViewById<View>(R.id.item_thumbnail) as ImageView
        var mDuration: AppCompatTextView =
            itemView.findViewById<View>(R.id.duration) as AppCompatTextView
        var showMore: AppCompatTextView =
            itemView.findViewById<View>(R.id.tv_more_less) as AppCompatTextView
        /**
         * This is the part hidden when a row is collapsed past the visible count.
         */
        var itemLayout: RelativeLayout =
            itemView.findViewById<View>(R.id.listing_layout) as RelativeLayout
    }

    /**
     * Holds no views of its own; the bind branch only casts to it, so the header shows whatever
     * the layout contains.
     */
    @StabilityInferred(parameters = 0)
    class RadioUpcomingHeaderViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
