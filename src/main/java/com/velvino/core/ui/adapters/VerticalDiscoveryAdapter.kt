/*
 * Shows a list of news items as fixed-size 9:16 cards in a three-column vertical grid that does
 * not scroll by itself. Each card's width comes from the screen width on every bind. Its title and
 * shadow are shown only when there is a title. Its image is loaded with Glide from one of two
 * fields, chosen by the night-mode preference. Taps are passed to the category listener as the tag
 * "discoveryvert" plus the bound position.
 */
package com.velvino.core.ui.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemVerticalDiscoveryBinding
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.PreferencesManager

class VerticalDiscoveryAdapter(
    val mNewslist: List<NewsItems>,
    val morelink: String,
    val mCategoryListClickListener: BaseFragment.OnCategoryListItemClickListner,
    val mActivity: FragmentActivity,
    val parentItem: NewsItems
) : RecyclerView.Adapter<VerticalDiscoveryAdapter.ViewHolder>() {

    init {
        // Stable ids let RecyclerView match each row to its item across data changes, using
        // getItemId below.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = mNewslist.size

    /**
     * Ids follow object identity, not content, so a new list of equal-looking items gets new ids.
     */
    override fun getItemId(position: Int): Long =
        System.identityHashCode(mNewslist[position]).toLong()

    fun getNumberListList(): List<NewsItems> = mNewslist

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This replaces whatever layout manager the RecyclerView had before it was attached.
        recyclerView.layoutManager = object : GridLayoutManager(recyclerView.context, 3, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean = false
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mNewslist[position], parentItem, position, mNewslist.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVerticalDiscoveryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, mCategoryListClickListener)
    }

    class ViewHolder(
        private val binding: ItemVerticalDiscoveryBinding,
        private val onNumberListClickListener: BaseFragment.OnCategoryListItemClickListner
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NewsItems, parentItem: NewsItems, position: Int, totalItems: Int) {
            val context = itemView.context

            // 1. Calculate Card Width
            val marginStart = (12 * context.resources.displayMetrics.density).toInt()
            val spacing = context.resources.getDimensionPixelSize(R.dimen._8sdp)
            // A span of 3.2 only narrows the cards; the grid still has three columns, and
            // 3.2.toInt() still gives two gaps.
            val spanCount = if (totalItems > 6) 3.2f else 3f
            val totalWidth = ApplicationUtils.getScreenWidth(context) - (marginStart * 2)
            val gripSpacing = spacing * (spanCount.toInt() - 1)
            // Example: a 1080 px screen at density 3 gives a 36 px margin and totalWidth 1008.
            // With 24 px spacing, 960 / 3 = 320, or 960 / 3.2 = 300 when there are more than six
            // items.
            val cardWidth = ((totalWidth - gripSpacing) / spanCount).toInt()

            // 2. Force 9:16 Aspect Ratio
            val cardHeight = (cardWidth * 16) / 9

            binding.cvVerticalDiscovery.apply {
                // Assumes the card already has layout params; assigning them back makes the view
                // lay out again.
                val params = layoutParams
                params.width = cardWidth
                params.height = cardHeight
                layoutParams = params
            }

            // isEmpty is true for both null and "", and either hides the title and shadow
            // together.
            if (!TextUtils.isEmpty(item.title)) {
                binding.tvTitle.text = item.title
                binding.tvTitle.visibility = View.VISIBLE
                binding.shadowView.visibility = View.VISIBLE
            } else {
                binding.tvTitle.visibility = View.GONE
                binding.shadowView.visibility = View.GONE
            }

            val nightModeEnabled = PreferencesManager.getInstance(
                NdtvApplication.getApplication()
            ).getNightModeSettings("NIGHT_MODE_ENABLE_v1")

            // Night mode reads story_image; otherwise it reads icon.
            val imageUrl = if (nightModeEnabled) item.story_image else item.icon

            if (!TextUtils.isEmpty(imageUrl)) {
                binding.imgBg.visibility = View.VISIBLE
                Glide.with(itemView.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.author_placeholder)
                    .into(binding.imgBg)
            } else {
                binding.imgBg.visibility = View.GONE
            }

            // The position is captured when the card is bound, so taps report that value.
            binding.cvVerticalDiscovery.setOnClickListener {
                onNumberListClickListener.onCategoryListItemClciked(
                    "discoveryvert",
                    position
                )
            }
        }
    }
}
