/*
 * Shows one photo album as a pager of photo pages. A caller creates the fragment through either
 * newInstance; both end in a copied bundle that also carries the section name. onCreate reads the
 * album detail and origin flags back from the arguments. onViewCreated then numbers the album's
 * photos and hands them, with the album fields, to AlbumPagerAdapter. The getAlbum* accessors read
 * the same stored detail, and they return null before onCreate or when no detail was passed.
 */
package com.velvino.core.Photos.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvino.core.Photos.dto.PhotoResults
import com.velvino.core.Photos.dto.Photos
import com.velvino.core.Photos.ui.adapter.AlbumPagerAdapter
import com.velvino.core.databinding.PhotoFragmentDetailBinding
import com.velvino.core.ui.BaseFragment

/**
 * An album opened from a photo list or search: one PhotoGalleryFragment page per photo, from the
 * album detail ("photo_detail") the list passed in the bundle.
 */
class AlbumDetailFragment : BaseFragment() {
    private var photoResults: PhotoResults? = null
    private var mSectionName: String? = null
    private var mNavPos = 0
    private var mSecPos = 0
    private var bIsFromSearch = false
    private var isFromMicroTab = false
    private var binding: PhotoFragmentDetailBinding? = null

    companion object {
        fun newInstance(bundle: Bundle, sectionName: String?): AlbumDetailFragment {
            val fragment = AlbumDetailFragment()
            // Copying the bundle means adding section_name leaves the caller's bundle unchanged.
            val args = Bundle(bundle)
            args.putString("section_name", sectionName)
            fragment.arguments = args
            return fragment
        }

        /** An album opened in place (explore galleries): its detail and where it was opened from. */
        fun newInstance(
            sectionName: String?, navPos: Int, secPos: Int, isFromSearch: Boolean,
            albumId: String?, photoResults: PhotoResults?
        ): AlbumDetailFragment {
            val bundle = Bundle()
            bundle.putInt("navigation_position", navPos)
            bundle.putInt("section_position", secPos)
            bundle.putBoolean("is_from_search", isFromSearch)
            bundle.putString("album_id", albumId)
            // The detail travels as a Serializable, so PhotoResults and its Photos must stay
            // Serializable.
            bundle.putSerializable("photo_detail", photoResults)
            return newInstance(bundle, sectionName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing value, or one of another type, leaves the album null, and onViewCreated
            // then shows nothing.
            photoResults = it.getSerializable("photo_detail") as? PhotoResults
            mSectionName = it.getString("section_name")
            mNavPos = it.getInt("navigation_position", 0)
            mSecPos = it.getInt("section_position", 0)
            bIsFromSearch = it.getBoolean("is_from_search", false)
            // The second newInstance never sets this key, so albums opened that way read false.
            isFromMicroTab = it.getBoolean("is_from_micro_tab", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PhotoFragmentDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an album, no adapter is set and the pager stays empty.
        val results = photoResults ?: return
        // As in DeepLinkingPhotoFragment: each photo is a photo page (item type 2) with its
        // 1-based position in the album.
        val photos = ArrayList<Photos>()
        // The Photos objects are changed in place, so the stored PhotoResults carries the new
        // itemType and position too; e.g. three photos get positions 1, 2 and 3. A null photo list
        // gives an empty pager.
        results.photos?.forEachIndexed { index, photo ->
            photo.itemType = 2
            photo.position = index + 1
            photos.add(photo)
        }
        // The child fragment manager owns the photo pages, so they are kept and removed along with
        // this fragment.
        binding?.photoGalleryPager?.adapter = AlbumPagerAdapter(
            childFragmentManager, photos, results.title, results.category, results.id, results.pubDate, results.link,
            mNavPos, mSecPos, results.count, bIsFromSearch, isFromMicroTab, mSectionName, null, results.domain, results.link
        )
    }

    fun getAlbumLinkUrl(): String? = photoResults?.link

    fun getAlbumTitle(): String? = photoResults?.title

    fun getAlbumId(): String? = photoResults?.id

    fun getAlbumCategory(): String? = photoResults?.category

    fun getAlbumPubDate(): String? = photoResults?.pubDate
}
