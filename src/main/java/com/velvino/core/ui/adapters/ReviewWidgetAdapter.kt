/*
 * Lists review entries as cards, each 80% of the screen width, showing a title, a thumbnail and an
 * optional star rating. setSubList replaces the list and the parent item, then redraws every row.
 * onBindViewHolder fills each holder and sets a click that gives haptic feedback before handing
 * the entry to the constructor's callback. The parent item is passed to bind but not read there.
 */
package com.velvino.core.ui.adapters

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemReviewBinding
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getScreenWidth
import com.velvino.core.utils.setAndUpdateHaptics

class ReviewWidgetAdapter(private val onItemClick: (NewsItems) -> Unit) :  RecyclerView.Adapter<ReviewWidgetAdapter.ReviewItemViewHolder>(){

    var list: List<NewsItems> = listOf()
    var parentItem: NewsItems? = null

    class ReviewItemViewHolder(
        val binding: ItemReviewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(newsItem: NewsItems, parentItem: NewsItems?) {
            newsItem?.also {
                binding.titleTxt.text = UiUtil.getFromHtml(it.title)
                binding.thumbImage.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(binding.thumbImage).load(it.imageUrl).into(binding.thumbImage)

                // A missing review or rating counts as 0. Only ratings above 0 draw stars: 3.5
                // shows the container, and 0 hides it. The explicit GONE matters because a
                // recycled holder could still show an earlier row's stars.
                val movieRating: Float = it.reviews?.movieRating ?: 0f
                if (movieRating > 0) {
                    binding.root.context?.let { context ->
                        setStars(context,binding.ratingContainer, movieRating, 24)
                    }
                    binding.ratingContainer.visibility = View.VISIBLE
                }else{
                    binding.ratingContainer.visibility = View.GONE
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ReviewItemViewHolder, position: Int) {
        val subList = list.get(position)
        holder.bind(subList, parentItem)
        // The listener is replaced on every bind, so it captures the entry for this position
        // rather than a recycled one.
        holder.binding.root.setOnClickListener{
            setAndUpdateHaptics(holder.binding.root, HapticFeedbackConstants.CONTEXT_CLICK)
            onItemClick.invoke(subList)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewItemViewHolder {
        val binding = ItemReviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val fraction = 0.8f
        // For example, a 1080 px screen gives 864 px cards.
        val width = (getScreenWidth(parent.context) * fraction).toInt()

        val itemParams = ViewGroup.LayoutParams(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = itemParams

        return ReviewItemViewHolder(binding)
    }

    public fun setSubList(list: List<NewsItems>, parentItem: NewsItems){
        this.list = list
        this.parentItem = parentItem
        // The full-list notify redraws every row, with no diffing between the old and new lists.
        this.notifyDataSetChanged()
    }
}
