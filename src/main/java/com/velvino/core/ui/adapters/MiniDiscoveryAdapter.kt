/*
 * Shows a row of small discovery cards, one per child news item, each with a title and an optional
 * icon. All cards share a text color taken from the parent item. The icon is read from a different
 * field when night mode is on. The adapter only binds data; a tap is passed to the fragment's
 * listener as a fixed widget label plus the card's position.
 */
package com.velvino.core.ui.adapters

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemMiniDiscoveryBinding
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.getTextColorForWidget

class MiniDiscoveryAdapter (private val items: List<NewsItems>,private val parentItem: NewsItems,
                            private val onNumberListClickListener: BaseFragment.OnCategoryListItemClickListner) :
    RecyclerView.Adapter<MiniDiscoveryAdapter.VH>() {

    init {
        // Stable IDs let RecyclerView keep views matched to items across data changes, using the
        // IDs from getItemId.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The ID comes from the identity of the item object, not its content, so two equal but
     * separate NewsItems objects get different IDs.
     */
    override fun getItemId(position: Int): Long = System.identityHashCode(items[position]).toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemMiniDiscoveryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding, onNumberListClickListener)
    }

    /**
     * The position is passed at bind time, so the click handler reports the position the card had
     * when it was last bound.
     */
    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position],parentItem,position)

    class VH(private val binding: ItemMiniDiscoveryBinding ,private val onNumberListClickListener:BaseFragment.OnCategoryListItemClickListner) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NewsItems,parentItem: NewsItems,position: Int) {
            // When title is null the text is not set, so a recycled view keeps the text from its
            // last bind.
            item.title?.let { binding.tvDiscoveryText.setText(it) }

            // The color is read from the parent item, so every card in the row uses the same
            // color.
            val textColor = getTextColorForWidget(parentItem,itemView.context)
            if (!TextUtils.isEmpty(textColor)) {
                // Color.parseColor throws IllegalArgumentException for a non-empty string it
                // cannot parse, such as "blue2".
                binding.tvDiscoveryText.setTextColor(Color.parseColor(textColor))
            } else {
                binding.tvDiscoveryText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.widget_title_header
                    )
                )

            }
            // In night mode the card loads story_image; otherwise it loads icon.
            val imageUrl = if (PreferencesManager.getInstance(NdtvApplication.getApplication()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) item.story_image else item.icon
            if (!TextUtils.isEmpty(imageUrl)) {
                binding.ivIcon.visibility = View.VISIBLE
                Glide.with(itemView.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.author_placeholder)
                    .into(binding.ivIcon)
            } else {
                binding.ivIcon.visibility = View.GONE
            }

            binding.cvDiscovery.cardElevation = 0f
            binding.cvDiscovery.radius = 25f


            binding.root.setOnClickListener {
                // Only the label and the position reach the listener; the item itself is not
                // passed.
                onNumberListClickListener.onCategoryListItemClciked("Discovery-widget",position)
            }

        }
    }
}
