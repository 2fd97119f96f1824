/*
 * Backs a photo listing screen: mAllPhotoItemList holds the feed items, addTopDFPAd can put an ad
 * item at its head, and clicks look up items there by position. A click on an album item (type 2)
 * starts a PhotosManager download and passes this fragment as the callback for both result and
 * failure. onPhotoAblumDownloaded then packs section, search and album data into a bundle and
 * starts Detailactiivity, while onDownloadFailed shows a network dialog. isPhotoAlbumFetching is
 * shared by these three methods, so a new album download can start only after the previous one has
 * succeeded or failed.
 */
package com.velvino.core.Photos.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.android.volley.VolleyError
import com.velvino.core.Photos.dto.PhotoFeedItem
import com.velvino.core.Photos.io.PhotosManager
import com.velvino.core.Photos.ui.adapter.PhotoListAdapter
import com.velvino.core.R
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.model.Albums
import com.velvino.core.nativedetail.ui.Detailactiivity
import com.velvino.core.search.ui.PhotoListingSearchFragment
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.PreferencesManager

open class PhotoListBaseFragment : RecyclerViewFragment(),
    RecyclerViewFragment.ListItemClickListner,
    BaseFragment.OnDownloadFailedListner,
    BaseFragment.PhotoAlbumDownloadListner {
    private val TAG_PHOTO = PhotoListBaseFragment.javaClass.simpleName
    var mSecTitle: String? = ""
    var mSecPos = 0
    var mNavPos = 0
    private var mOnDetailFragmentListener: BaseFragment.OnPhotoDetailFragmentListener? = null
    /**
     * Positions passed to onItemClicked index straight into this list, so an ad inserted at index
     * 0 shifts every item down by one.
     */
    var mAllPhotoItemList = ArrayList<PhotoFeedItem>()

    @JvmField
    var mSearchText: String? = null
    private var bIsFromSearch = false
    var isFromMicroTab = false
    var mDownloadData = true
    var webUrl: String? = ""
    /**
     * Set when an album download starts and cleared when it completes or fails, so repeated taps
     * start only one download.
     */
    private var isPhotoAlbumFetching = false
    override fun onRefreshData() {

    }

    /**
     * Adds the top DFP ad at the first position of the list.
     */
    fun addTopDFPAd(mAdapter: PhotoListAdapter? = null, visibilityHint: Boolean) {
        // The ad is added only when the custom ad key is enabled and the caller passes
        // visibilityHint as true.
        if (AdUtils.isCustomAdsEnabled("top_dfp_ad_photo_listing") && visibilityHint) {
            mAllPhotoItemList?.let {
                mAllPhotoItemList.run {
                    val topDFpAd = PhotoFeedItem()
                    // item type 3: DFP ad
                    topDFpAd.itemType = 3
                    topDFpAd.displayAds = AdUtils.getCustomAdsUnit("top_dfp_ad_photo_listing")
                    topDFpAd.pubMaticListAdUrl = AdUtils.getCustomAdsPubUnit("top_dfp_ad_photo_listing")
                    // An empty list gets the ad as its only item, and a list already headed by a
                    // type-3 item returns early, so calling this twice on [album, album] still
                    // gives [ad, album, album].
                    if (mAllPhotoItemList.isNullOrEmpty()) {
                        mAllPhotoItemList.add(0, topDFpAd)
                    } else {
                        if (mAllPhotoItemList[0].itemType == 3) {
                            return
                        } else {
                            mAllPhotoItemList.add(0, topDFpAd)
                        }
                    }
                    // The early return above also skips this refresh, since the list has not
                    // changed.
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement the listener, the cast throws, the exception is
            // swallowed and the listener stays null, so onPhotoAblumDownloaded will open nothing.
            if (activity != null) mOnDetailFragmentListener = activity as BaseFragment.OnPhotoDetailFragmentListener?
        } catch (e: Exception) {
        }
    }

    override fun onDownloadFailed(error: VolleyError) {
        // Clearing the flag lets the user tap an album again to retry.
        isPhotoAlbumFetching = false
        hideHorizontalLoader()
        if (activity != null && (activity is BaseActivity)) {
            (activity as BaseActivity).showNetworkDialogue(
                getString(R.string.network_timeout_msg)
            )
        }
    }

    override fun onItemClicked(position: Int, selectedItemId: String, view: View?, url: String?) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).setInteractionCount()
        }
        if (this is PhotoListingSearchFragment) {
            MarfeelAnalyticsHandler.setPendingRecirculationSource("Photo Detail")
        }
        mDownloadData = false
        // item type 2: photo album
        if (mAllPhotoItemList[position].itemType == 2) {

            PreferencesManager.getInstance(activity).setCurrentSectionName(
                "curr_section_name",
                mSecTitle
            )
            // While a download is in flight, further album taps do nothing.
            if (!isPhotoAlbumFetching) {
                isPhotoAlbumFetching = true
                val photosManager=PhotosManager.getsInstance()
              if(photosManager!=null)
                  // The result comes back through onPhotoAblumDownloaded or onDownloadFailed, and
                  // each of them clears isPhotoAlbumFetching.
                  photosManager.downloadPhotoAlbum(
                      mAllPhotoItemList[position].rss,
                      requireActivity(),
                      this,
                      this,
                      selectedItemId
                  )
            }
        } else {
             showInAppContentBase(url)

        }
    }

    override fun onPhotoAblumDownloaded(albums: Albums, selectedItemId: String) {
        isPhotoAlbumFetching = false
        // Nothing is launched if an AlbumDetailFragment already occupies the child container.
        if (activity != null && childFragmentManager.findFragmentById(R.id.container) !is AlbumDetailFragment) {
            if (albums != null && activity != null && !TextUtils.isEmpty(selectedItemId)) {
                // The stored image_index is reset to 0 before each detail launch.
                PreferencesManager.getInstance(activity).setCurrentPhotoIndex(
                    "image_index",
                    0
                )
                if (mOnDetailFragmentListener != null) {
                    if (this is PhotoListingSearchFragment) {
                        // Once this is set it stays true for this fragment, because nothing shown
                        // here resets it.
                        bIsFromSearch = true
                    }
                    val intent = Intent(activity, Detailactiivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("section_name", mSecTitle)
                    bundle.putInt("navigation_position", mNavPos)
                    bundle.putInt("section_position", mSecPos)
                    bundle.putBoolean("is_from_search", bIsFromSearch)
                    bundle.putString("SEARCH_TEXT", mSearchText)
                    bundle.putString("album_id", selectedItemId)
                    bundle.putBoolean("is_from_micro_tab", isFromMicroTab)
                    bundle.putBoolean("is_from_photo", true)
                    bundle.putSerializable("photo_detail", albums.results)
                    intent.putExtra("bundle", bundle)


                    // The bottom tab position is put directly on the intent, not inside the
                    // "bundle" extra.
                    if (activity != null && activity is BaseActivity) {
                        intent.putExtra(
                            "selected_bottom_nav_pos",
                            (activity as BaseActivity).activeBottomTabPos
                        )
                    }
                    if (albums.results != null) {
                        // Because this calls the activity's startActivityForResult, the result for
                        // request code 111 goes to the activity, not to this fragment.
                        requireActivity().startActivityForResult(intent, 111)
                    }
                }
                // A null listener or null results open nothing.
            }
        }
    }

    companion object {
        private const val TAG = "PhotoListing "
    }
}
