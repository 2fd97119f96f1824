/*
 * Shows one row per entry with labels, a seat count and a progress bar scaled to a fixed total
 * seats value. setItems replaces the whole list and sets whether the following binds animate. The
 * flag stays in effect for every later bind, including rebinds while scrolling, until setItems is
 * called again. Each view holder owns a main-looper Handler that delays its animation, and clears
 * pending posts at the start of each bind, so a recycled row never runs an animation queued for
 * its earlier item.
 */
package com.velvino.core.ui.adapters

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.P
import com.velvino.core.databinding.ItemPartyWiseBinding
import com.velvino.core.utils.getPartyColorFromConfig
import com.velvino.core.utils.getSuffixForElectionDataKeys
import unnamed.ProgressUpdateListener

class PartyAdapter(private val totalSeats: String) :
    RecyclerView.Adapter<PartyAdapter.VH>() {
    private val items = mutableListOf<P>()
    /**
     * The flag is read at bind time, so a new value only affects rows bound afterwards.
     */
    private var shouldAnimate = false

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // With an empty totalSeats, no field of the row is set.
        if (!TextUtils.isEmpty(totalSeats)){
            holder.bind(items[position], totalSeats, shouldAnimate)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val b =
            ItemPartyWiseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(b)
    }

    /**
     * A null list leaves the rows unchanged and sends no notification, yet the animation flag is
     * still updated.
     */
    fun setItems(newItems: List<P>?, shouldAnimate: Boolean = false) {
        this.shouldAnimate = shouldAnimate
        if (newItems == null) {
            return
        }
        items.clear()
        items.addAll(newItems)
        // The whole list is rebound; no per-item change is computed.
        notifyDataSetChanged()
    }

    class VH(private val binding: ItemPartyWiseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val handler = Handler(Looper.getMainLooper())

        fun bind(item: P, totalSeats: String?, shouldAnimate: Boolean) {
            val suffix = getSuffixForElectionDataKeys(itemView.context)
            // With no suffix the row reads a and p directly; otherwise it reads fields by suffixed
            // keys, so a suffix X reads aX and pX. In both cases the pipe shows only when the text
            // for tvAlliance is non-empty, and blank text for tvParty shows "-".
            if (TextUtils.isEmpty(suffix)) { // no Suffix common data
                if (TextUtils.isEmpty(item.a)) {
                    binding.tvParty.text = item.p?.ifBlank { "-" }
                    binding.tvAlliance.text = item.a
                    binding.tvPipe.visibility = View.GONE
                } else {
                    binding.tvParty.text = item.p?.ifBlank { "-" }
                    binding.tvAlliance.text = item.a
                    binding.tvPipe.visibility = View.VISIBLE
                }
            } else {
                if (TextUtils.isEmpty(item.getField("a$suffix"))) { // returns empty
                    binding.tvParty.text = item.getField("p$suffix")?.ifBlank { "-" }
                    binding.tvAlliance.text = item.getField("a$suffix")
                    binding.tvPipe.visibility = View.GONE
                } else {
                    binding.tvParty.text = item.getField("p$suffix")?.ifBlank { "-" }
                    binding.tvAlliance.text = item.getField("a$suffix")
                    binding.tvPipe.visibility = View.VISIBLE
                }
            }
            // A missing or non-numeric LPR counts as 0 seats.
            val seats = item.LPR?.toIntOrNull() ?: 0
            // The colour is looked up by the unsuffixed p even when a suffix is in use; an empty
            // result gives black.
            val color = itemView.context.getPartyColorFromConfig(item.p ?: "")
            val partyColor = if (TextUtils.isEmpty(color)) {
                Color.parseColor("#000000")
            } else {
                Color.parseColor(color)
            }
            if (!TextUtils.isEmpty(item.LPRC)) {
                binding.tvDelta.text = item.LPRC ?: ""
            } else {
                binding.tvDelta.text = ""
            }
            binding.tvSeats.setTextColor(partyColor)
            binding.progress.setIndicatorColor(partyColor)
            // The track is the same colour at alpha 63 of 255, a faint version of the indicator.
            binding.progress.trackColor = ColorUtils.setAlphaComponent(partyColor, 63)
            // The bar's maximum is totalSeats; for example, a total of 200 and 50 seats fill a
            // quarter of the bar.
            binding.progress.max = totalSeats?.toInt() ?: 100

            handler.removeCallbacksAndMessages(null)
            if (!shouldAnimate) {
                binding.progress.progress = seats
                binding.tvSeats.text = seats.toString()
            } else {
                // When animating, the bar and seat text start at 0 at bind time. After 1000 ms
                // the count runs from 0 to seats over another 1000 ms, so the final value appears
                // about 2 s after binding.
                binding.progress.progress = 0
                binding.tvSeats.text = "0"
                handler.postDelayed({
                    animateSeats(seats, shouldAnimate)
                }, 1000)
            }
        }

        private fun animateSeats(seats: Int, shouldAnimate: Boolean) {
            // Create the progress bar animation
            animateProgressBarAndText(
                binding.progress,
                binding.tvSeats,
                0,
                seats,
                1000,
                shouldAnimate
            )
        }

        fun animateProgressBarAndText(
            progressBar: ProgressBar,
            textView: TextView,
            startProgress: Int,
            endProgress: Int,
            duration: Long,
            shouldAnimate: Boolean
        ) {
            // Produces integer values from startProgress to endProgress over duration ms at
            // constant speed. Each value goes to ProgressUpdateListener, which is also given the
            // flag, both views and the end value.
            val progressAnimator = ValueAnimator.ofInt(startProgress, endProgress)
            progressAnimator.duration = duration
            progressAnimator.interpolator = LinearInterpolator() // Linear for constant speed
            progressAnimator.addUpdateListener(
                ProgressUpdateListener(shouldAnimate, progressBar, textView, endProgress)
            )
            progressAnimator.start()
        }
    }

}
