/*
 * Shows a list of photo galleries from a feed URL and opens the album a user taps. Arguments
 * written by getInstance are read in onCreate. onCreateView fetches the feed through Retrofit and
 * RxJava on the io scheduler and delivers it on the main thread to fill mNewsList and a new
 * adapter. A tap downloads that item's RSS album feed. The album then goes either to the host's
 * OnPhotoDetailFragmentListener as an AlbumDetailFragment, or, for search and micro-tab origins,
 * into a new Detailactiivity. Each download is timed with a Firebase trace. The single disposable
 * field holds the current request and is disposed in onDestroyView, when the binding is also
 * released.
 */
package com.velvino.core.Photos.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.Photos.dto.PhotoFeed
import com.velvino.core.Photos.dto.PhotoFeedItem
import com.velvino.core.Photos.ui.adapter.ExploreGallerySectionAdapter
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Albums
import com.velvino.core.databinding.FragmentExploreGallriesBinding
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.nativedetail.ui.Detailactiivity
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList

class ExploreGalleryFragment : BaseFragment(), BaseFragment.OnItemClickListener {
    private var galleryName: String? = null
    private var feedUrl: String? = null
    private var _binding: FragmentExploreGallriesBinding? = null
    private var mAdapter: ExploreGallerySectionAdapter? = null
    private var mNewsList: ArrayList<PhotoFeedItem>? = null
    /**
     * Set in onAttach. It stays null when the host does not implement the listener, and then
     * downloaded albums are not shown.
     */
    private var mOnDetailFragmentListener: BaseFragment.OnPhotoDetailFragmentListener? = null
    private var mNavigationPosition = 0
    private var mSectionPosition = 0
    private var bIsFromSearch = false
    private var isFromMicroTab = false
    /**
     * Holds at most one live request; a newer album request disposes the older one.
     */
    private var disposable: Disposable? = null
    private var mAlbumId: String? = null
    /**
     * Shared by the feed and album downloads; starting a new one replaces the reference to the
     * previous trace.
     */
    private var myTrace: Trace? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is swallowed, leaving the listener null.
        try { /* Setting the parent Activity As Listener*/
            if (activity != null) {
                mOnDetailFragmentListener = activity as BaseFragment.OnPhotoDetailFragmentListener?
            }
        } catch (cce: ClassCastException) {
        } catch (cce: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = getArguments()
        if (bundle != null) {
            galleryName = bundle.getString("title")
            feedUrl = bundle.getString("url_string")
            mNavigationPosition = bundle.getInt("navigation_position")
            mSectionPosition = bundle.getInt("section_position")
            bIsFromSearch = bundle.getBoolean("is_from_search")
            isFromMicroTab = bundle.getBoolean("is_from_micro_tab")
            mAlbumId = bundle.getString("album_id")
        }
        // The list is created once per fragment instance and refilled in place on each feed
        // result.
        mNewsList = ArrayList<PhotoFeedItem>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentExploreGallriesBinding.inflate(inflater, container, false)
        val mLayoutManager = LinearLayoutManager(activity)
        val recyclerView = _binding!!.recyclerView;
        recyclerView.layoutManager = mLayoutManager
        if (NetworkUtil.isInternetOn(activity)) {
            if (!TextUtils.isEmpty(feedUrl)) {
                // The "@excludeid" placeholder in the feed URL is replaced with the album id, so a
                // URL ending "exclude=@excludeid" with id "42" ends "exclude=42".
                if (feedUrl != null && mAlbumId != null) {
                    feedUrl = feedUrl!!.replace(
                        "@excludeid",
                        mAlbumId!!, false
                    )
                }
                LogUtils.LOGD(ExploreGalleryFragment.TAG, "Mapping URL = $feedUrl")
                myTrace = FirebasePerformance.getInstance()
                    .newTrace("explore_gallery_list_download_time_start")
                if (myTrace != null) {
                    myTrace!!.start()
                }
                if (myTrace != null)
                    // The metric is named by the URL and incremented by the current time in
                    // milliseconds.
                    myTrace!!.incrementMetric(feedUrl!!, System.currentTimeMillis())
                // Success goes to onSectionFeedDownloaded and failure to onError, both on the main
                // thread.
                disposable = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
                    .getPhotoFeedObservable(feedUrl!!).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { feed -> onSectionFeedDownloaded(feed) },
                        { t -> onError(t) }
                    )
            }
        } else {
            UiUtil.showToastS(getString(R.string.no_network_message))
        }
        // The view is returned even offline or without a URL, showing an empty list.
        return _binding!!.getRoot()
    }

    private fun onSectionFeedDownloaded(feed: PhotoFeed?) {
        if (feed != null) {
            val results = feed.results
            if (results != null) {
                // Old items are replaced rather than appended. A new adapter is built only while
                // the fragment is attached; null results leave the list untouched.
                if (!mNewsList.isNullOrEmpty()) {
                    mNewsList?.clear()
                }
                mNewsList?.addAll(results)
                val hostActivity = activity
                if (hostActivity != null) {
                    mAdapter = mNewsList?.let { ExploreGallerySectionAdapter(it, hostActivity, this) }
                    _binding!!.recyclerView.adapter = mAdapter
                }
            }
        }
        // The trace is stopped whether or not usable results arrived.
        myTrace?.stop()
    }

    private fun onPhotoAlbumDownloaded(albums: Albums?, albumId: String?) {
        // Proceeds only while attached, with albums present, a non-empty id, and no
        // AlbumDetailFragment already in the container, so repeated callbacks do not stack detail
        // screens.
        if (activity != null
            && childFragmentManager.findFragmentById(R.id.container) !is AlbumDetailFragment
            && albums != null && activity != null && !TextUtils.isEmpty(albumId)
        ) {
            // Resets the stored photo index so the album opens at its first image.
            PreferencesManager.getInstance(activity).setCurrentPhotoIndex("image_index", 0)
            if (mOnDetailFragmentListener != null) {
                // The normal case opens the album inside the host; the return keeps it from also
                // launching the activity below.
                if (!isFromMicroTab && !bIsFromSearch) {
                    if (activity is BaseActivity) {
                        (activity as BaseActivity).hideBottomSheet()
                    }
                    val albumDetailFragment = AlbumDetailFragment.newInstance(
                        galleryName,
                        mNavigationPosition, mSectionPosition, false, albumId, albums.results
                    )
                    mOnDetailFragmentListener!!.onAddPhotoDetailFragment(
                        albumDetailFragment,
                        ExploreGalleryFragment::class.java.name
                    )
                    return
                }
                // The search and micro-tab cases pass everything in a nested "bundle" extra,
                // including the album results as a Serializable.
                val intent = Intent(activity, Detailactiivity::class.java)
                val bundle = Bundle()
                bundle.putString("section_name", galleryName)
                bundle.putInt("navigation_position", mNavigationPosition)
                bundle.putInt("section_position", mSectionPosition)
                bundle.putBoolean("is_from_search", bIsFromSearch)
                bundle.putString("album_id", albumId)
                bundle.putBoolean("is_from_micro_tab", isFromMicroTab)
                bundle.putSerializable("photo_detail", albums.results)
                intent.putExtra("bundle", bundle)
                if (activity is BaseActivity) {
                    intent.putExtra("selected_bottom_nav_pos", (activity as BaseActivity).activeBottomTabPos)
                }
                startActivityForResult(intent, 111)
            }
        }
    }

    /**
     * A failure is only logged and the trace stopped; the user sees no message.
     */
    private fun onError(e: Throwable?) {
        LogUtils.LOGE(ExploreGalleryFragment.TAG, "Downloading Failure ${e?.localizedMessage}")
        myTrace?.stop()
    }

    override fun onResume() {
        super.onResume()
        // Assumes the binding exists, which holds between onCreateView and onDestroyView.
        _binding!!.rootLayout.requestLayout()
    }

    override fun onDestroyView() {
        // The request is disposed before the binding is cleared, so a late result cannot reach a
        // released view.
        disposable?.dispose()
        disposable = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Listener to provide communication between adapter and UI Class
     */
    override fun onItemClick(position: Int, view: View?) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity?)!!.setInteractionCount()
        }
        // position must index into mNewsList, and the item must have an id, or the !! throws
        // before any network check.
        val photoItem: PhotoFeedItem = mNewsList!![position]
        val id = photoItem.id!!
        if (NetworkUtil.isInternetOn(activity)) {
            // Items without an RSS URL open nothing, though the analytics event below still fires.
            if (!TextUtils.isEmpty(mNewsList!![position].getRss())) {
                // The album feed is requested at page 1 with the configured default page size.
                val feedUrl = UrlUtils.buildUrl(
                    mNewsList!![position].getRss(),
                    1,
                    ConfigManager.getInstance().getDeafaultPageSize().toString()
                )
                LogUtils.LOGD(ExploreGalleryFragment.TAG, "Mapping URL = $feedUrl")
                myTrace = FirebasePerformance.getInstance()
                    .newTrace("album_detail_feed_time_start")
                if (myTrace != null) {
                    myTrace!!.start()
                }
                if (myTrace != null)
                    myTrace!!.incrementMetric(feedUrl!!, System.currentTimeMillis())
                // Disposing the previous request means only the latest tap's album is delivered.
                disposable?.dispose()
                disposable =
                    RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
                        .downloadPhotoAlbum(feedUrl).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            { albums -> onPhotoAlbumDownloaded(albums, id) },
                            { t -> onError(t) }
                        )
            }
        } else {
            UiUtil.showToastS(getString(R.string.no_network_message))
        }
          // The event label joins the gallery name and item title, e.g. "Travel - Beaches". It
          // fires regardless of network state.
          GA4AnalyticsHandler.ga4ClickEvent(
              activity,
              "gallery_detail",
              "widget_tap",
              "$galleryName - ${mNewsList!![position].title}",
              mNewsList!![position].domain,
              mNewsList!![position].link
          )
    }

    companion object {
        private val TAG: String = ExploreGalleryFragment::class.java.name

        fun getInstance(
            galleryName: String?, feedUrl: String?, mNavPos: Int,
            mSectionPos: Int, albumId: String?,
            bIsFromSearch: Boolean,
            isFromMicroTab: Boolean
        ): ExploreGalleryFragment {
            // The bundle keys match those read in onCreate. albumId is later substituted for
            // "@excludeid" in feedUrl.
            val fragment = ExploreGalleryFragment()
            val bundle = Bundle()
            bundle.putString("title", galleryName)
            bundle.putString("url_string", feedUrl)
            bundle.putInt("navigation_position", mNavPos)
            bundle.putInt("section_position", mSectionPos)
            bundle.putBoolean("is_from_search", bIsFromSearch)
            bundle.putBoolean("is_from_micro_tab", isFromMicroTab)
            bundle.putString("album_id", albumId)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
