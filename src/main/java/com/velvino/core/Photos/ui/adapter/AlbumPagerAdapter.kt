/*
 * Supplies one PhotoGalleryFragment page for each Photos entry, passing every page the same
 * album-wide values plus its own position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible page reaches the resumed state.
 */
package com.velvino.core.Photos.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velvino.core.Photos.dto.Photos
import com.velvino.core.Photos.ui.PhotoGalleryFragment

class AlbumPagerAdapter(
    supportFragmentManager: FragmentManager,
    var mPhotoList: List<Photos>,
    val albumTitle: String?,
    val category: String?,
    val albumId: String?,
    val pubDate: String?,
    val webUrl: String?,
    val mNavPos: Int,
    val mSecPos: Int,
    private val photoCount: String?,
    private val bIsFromSearch: Boolean,
    private val isFromMicroTab: Boolean,
    val mWidgetTitle: String?,
    val mSlugName: String?,
    val domainUrl: String?,
    val clink: String?
) : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        // The page count follows mPhotoList, so assigning a new list changes how many pages there
        // are.
        return mPhotoList!!.size
    }

    override fun getItem(position: Int): Fragment {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // later changes to the adapter's fields do not reach pages that were already created.
        return PhotoGalleryFragment.getInstance(
            mPhotoList!![position], albumTitle, photoCount, albumId, category, pubDate, webUrl, mNavPos, mSecPos, bIsFromSearch,
            isFromMicroTab, position,mWidgetTitle,mSlugName,domainUrl,clink
        )
    }

}
