/*
 * Shows news items as slider pages, each with an HTML-rendered title and an image loaded by Glide
 * that slowly drifts sideways and zooms in. setSubList swaps the whole list and rebinds every
 * page. Each holder keeps the one animator set it last started and cancels it before starting
 * another, so a recycled view never runs two sets at once.
 */
package com.velvino.core.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.ApplicationUtils

/**
 * Each bind starts a new animation on the page image, after cancelling the set that the
 * holder started before.
 */
class SliderAdapter : RecyclerView.Adapter<SliderAdapter.SliderItemViewHolder> () {
    var list: List<NewsItems> = emptyList()

    /**
     * Keeps the given list by reference and redraws every page, because no diff is computed.
     */
    fun setSubList(childs: List<NewsItems>) {
        list = childs
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderItemViewHolder {
        return SliderItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SliderItemViewHolder, position: Int) {
        holder.bind(list[position])
    }


    class SliderItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private var animatorSet: AnimatorSet? = null

        constructor(parent: ViewGroup): this(
            // Inflate Layout
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_slider, parent, false)
        )

        fun bind(item: NewsItems) {
            val titleTextView = itemView.findViewById<TextView>(R.id.slider_text)
            // Bind Data
            titleTextView.text = Html.fromHtml(item.title)

            Glide.with(itemView.context).load(item.imageUrl).into(itemView.findViewById(R.id.slider_imageview))
            // Slides the image right by a tenth of the screen width and back, without end, because
            // configure sets reverse mode with infinite repeats; on a 1080 px screen that is 108
            // px.
            val mover: ObjectAnimator =
                    ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(R.id.slider_imageview), "translationX",(ApplicationUtils.getScreenWidth(itemView.context) *0.1f))
            configure(mover)

            // With only a target value, each scale animator starts from the view's current scale
            // and runs once to 1.2 over 10 s. On a recycled holder the cancelled set leaves the
            // view where it stopped, so the zoom carries on from there.
            val scaleX = ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(R.id.slider_imageview), "scaleX", 1.2f)
            scaleX.duration = 10000

            val scaleY = ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(R.id.slider_imageview), "scaleY", 1.2f)
            scaleY.duration = 10000


            animatorSet?.cancel()
            val scaleDown =  AnimatorSet()
            scaleDown.playTogether(mover,scaleX,scaleY)
            scaleDown.start()
            animatorSet = scaleDown

        }

        private fun configure(mover: ObjectAnimator) {
            mover.apply {
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
                duration = 10000
            }

        }
    }

}
