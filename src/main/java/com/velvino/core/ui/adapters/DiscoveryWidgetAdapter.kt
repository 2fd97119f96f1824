/*
 * Binds a fixed list of items to image tiles and reports taps with the item's title and position.
 * Each bind reads the night-mode setting again and loads the chosen image through Glide with a
 * placeholder. When no url is left, the image view is hidden.
 */
package com.velvino.core.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentDiscoveryWigetItemBinding
import com.velvino.core.utils.PreferencesManager

/**
 * The tiles of the discovery widgets ("Discovery-widget" in a grid, "discoveryhrtz" in rows): one
 * image per item, the dark-mode image at night. A tap passes the item's title and position to the
 * listing's click handler.
 */
class DiscoveryWidgetAdapter(
    private val mNewsList: List<NewsItems>,
    private val morelink: String?,
    private val onItemClick: (String, Int) -> Unit,
    private val mActivity: FragmentActivity?,
    private val isGrid: Boolean
) : RecyclerView.Adapter<DiscoveryWidgetAdapter.ViewHolder>() {

    fun getNumberListList(): List<NewsItems> = mNewsList

    override fun getItemCount(): Int = mNewsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentDiscoveryWigetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mNewsList[position]
        val nightModeEnabled = PreferencesManager.getInstance(NdtvApplication.getApplication())
            .getNightModeSettings("NIGHT_MODE_ENABLE_v1")
        // At night an item without story_image falls back to icon. By day icon is always used,
        // even when empty.
        val imageUrl = if (nightModeEnabled && !item.story_image.isNullOrEmpty()) item.story_image else item.icon
        if (!imageUrl.isNullOrEmpty()) {
            holder.binding.discoveryWidgetImg.visibility = View.VISIBLE
            Glide.with(holder.itemView.context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_place_holder)
                .into(holder.binding.discoveryWidgetImg)
        } else {
            // A tile with no url is hidden, and no Glide load is started for it.
            holder.binding.discoveryWidgetImg.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so a tile that has moved since binding reports its
            // current row. NO_POSITION, while the item is being removed, drops the tap.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                // A null title is passed as "".
                onItemClick(mNewsList[pos].title ?: "", pos)
            }
        }
    }

    class ViewHolder(val binding: FragmentDiscoveryWigetItemBinding) : RecyclerView.ViewHolder(binding.root)
}
