/*
 * Holds one in-list rectangle ad row in a RecyclerView. It looks up the container, the layout, the
 * POBBannerView and the bottom view once, and on creation sets OpenWrap's application info with
 * the store URL. It passes the ad request itself to DFPMidDetailAds.loadMidDetailPOBAds. The two
 * load methods differ only in how they adjust the row's layout before that call, and clearView
 * empties and destroys the banner view.
 */
package com.velvino.core.ads.dfp

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.livetv.ui.LiveTvActivity
import com.velvino.core.utils.UiUtil
import com.velvino.core.video.ui.VideoPlayActivity
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import java.net.MalformedURLException
import java.net.URL

@StabilityInferred(parameters = 0)
class DfpListAdItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Any of the four views is null when the item layout lacks its id, which is why every use goes
     * through a safe call.
     */
    private var dfpListContainer: RelativeLayout? = itemView.findViewById(R.id.dfpListContainer)
    private var dfpListLayout: LinearLayout? = itemView.findViewById(R.id.dfpListLayout)
    private var pobRectBannerView: POBBannerView? = itemView.findViewById(R.id.pobRectBanner)
    private var bottomView: View? = itemView.findViewById(R.id.bottom_view)

    init {
        // Runs for every holder created, so the OpenWrap application info is set again each time;
        // a malformed store URL is only logged.
        val applicationInfo = POBApplicationInfo()
        try {
            applicationInfo.storeURL = URL(itemView.context.getString(R.string.app_store_url))
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        OpenWrapSDK.setApplicationInfo(applicationInfo)
    }

    fun clearView() {
        // Child views are removed before the banner is destroyed.
        pobRectBannerView?.removeAllViews()
        pobRectBannerView?.destroy()
    }

    fun loadDfpAdsInList(context: Context?, navigationPos: Int, dfpAdUitId: String?, pubMaticId: String?) {
        // Only the live TV and video screens get the compact row: the bottom view is hidden, the
        // top margin is 8dp and the bottom margin is zero.
        if(context is LiveTvActivity || context is VideoPlayActivity) {
             bottomView?.visibility = View.GONE
            dfpListContainer?.let {
                try {
                    // The cast throws if the container's params are not RecyclerView.LayoutParams;
                    // the exception is logged and the margins stay as they were.
                    var layoutParams = it.getLayoutParams() as RecyclerView.LayoutParams
                    layoutParams.topMargin = UiUtil.dpToPx(8, context)
                    layoutParams.bottomMargin = 0
                    it.layoutParams = layoutParams
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // TextUtils.isEmpty treats null as empty, so an ad loads only when both ids are non-null
        // and non-empty; the ids are trimmed, and zero is passed for the section position and the
        // last argument.
        if (!TextUtils.isEmpty(dfpAdUitId) && !TextUtils.isEmpty(pubMaticId)) {
            DFPMidDetailAds.loadMidDetailPOBAds(context, pobRectBannerView, navigationPos, 0, dfpAdUitId?.trim(), pubMaticId?.trim(), 0)
        }
    }

    fun loadDfpAdsInPodcastList(context: Context?, navigationPos: Int, dfpAdUitId: String?, pubMaticId: String?) {
        // Unlike loadDfpAdsInList, the margins are changed for every context, not only for the
        // live TV and video screens.
        dfpListContainer?.let {
            try {
                var layoutParams = it.getLayoutParams() as RecyclerView.LayoutParams
                layoutParams.topMargin = UiUtil.dpToPx(8, context)
                layoutParams.bottomMargin = 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The bottom view is hidden on every podcast row, whatever screen hosts it.
        bottomView?.visibility = View.GONE
        if (!TextUtils.isEmpty(dfpAdUitId) && !TextUtils.isEmpty(pubMaticId)) {
            DFPMidDetailAds.loadMidDetailPOBAds(context, pobRectBannerView, navigationPos, 0, dfpAdUitId?.trim(), pubMaticId?.trim(), 0)
        }
    }
}
