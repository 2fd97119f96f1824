package com.velvino.core.webstory.holder

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.databinding.ItemWebStoriesLayoutBinding
import com.velvino.core.webstory.adapter.WebStoriesAdapter

/**
 * One web story card of the web stories grid: cover image, title and date.
 */
class WebStoriesHolder(
    private val mContext: Activity,
    view: View,
    private val mRecyclerView: RecyclerView
) : RecyclerView.ViewHolder(view) {
    private val binding = ItemWebStoriesLayoutBinding.bind(view)
    val rootView: View = binding.root

    fun setRequiredData(
        thumbImage: String?,
        title: String?,
        updatedAt: String?,
        link: String?,
        slides: String?,
        cardWidth: Int,
        adapter: WebStoriesAdapter
    ) {
        binding.cvWebsRoot.layoutParams = binding.cvWebsRoot.layoutParams.apply { width = cardWidth }
        Glide.with(mContext).load(thumbImage).into(binding.ivWebs)
        binding.tvWebsTitle.text = title
        if (TextUtils.isEmpty(updatedAt)) {
            binding.tvWebsPubDate.visibility = View.GONE
        } else {
            binding.tvWebsPubDate.visibility = View.VISIBLE
            binding.tvWebsPubDate.text = updatedAt
        }
        // The slide marks show only for a story that says how many slides it has.
        binding.indicatorWebs.visibility = if (TextUtils.isEmpty(slides)) View.GONE else View.VISIBLE
    }
}
