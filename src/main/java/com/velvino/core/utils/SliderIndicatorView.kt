/*
 * Builds one horizontal ProgressBar per adapter item of a ViewPager2 and runs one ValueAnimator at
 * a time over the bar of the selected page. A page-change callback drives showPage, which fills
 * the earlier bars, empties the later ones and animates the current one. When that animation ends
 * without being cancelled, it sets the pager's next item, and that selection comes back through
 * the same callback, so the slides loop. attachToViewPager2 must run after the pager has its
 * adapter, because the bar count is read only then.
 */
package com.velvino.core.utils

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2

/**
 * One thin bar per slide of a ViewPager2, like story marks: the current slide's bar fills over the
 * duration and the pager then moves on (back to the first after the last).
 */
class SliderIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Read each time a page's animation is built, so a change applies from the next page on.
     */
    private var durationMs = DEFAULT_DURATION_MS
    private var viewPager: ViewPager2? = null
    private var animator: ValueAnimator? = null
    private val bars = ArrayList<ProgressBar>()

    /**
     * Kept as one instance so that attaching to another pager can first unregister it from the old
     * one.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            showPage(position)
        }
    }

    init {
        orientation = HORIZONTAL
    }

    /** Each slide shows for the default time. */
    fun setDuration() {
        durationMs = DEFAULT_DURATION_MS
    }

    fun attachToViewPager2(pager: ViewPager2) {
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        viewPager = pager
        removeAllViews()
        bars.clear()
        // No adapter gives no bars, and items added later get no bar until the next attach.
        val count = pager.adapter?.itemCount ?: 0
        // 4dp, e.g. 10px at density 2.5, truncated to whole pixels.
        val gap = (resources.displayMetrics.density * 4).toInt()
        for (i in 0 until count) {
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            bar.max = 1000
            // Zero width with weight 1 gives every bar an equal share of the row.
            val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            if (i > 0) params.marginStart = gap
            addView(bar, params)
            bars.add(bar)
        }
        pager.registerOnPageChangeCallback(pageCallback)
        if (count > 0) showPage(pager.currentItem)
    }

    private fun showPage(position: Int) {
        // Cancel runs the old listener's onAnimationCancel before its onAnimationEnd, so the
        // replaced animation does not move the pager.
        animator?.cancel()
        // E.g. position 2 of 4: bars 0 and 1 are full, bars 2 and 3 are empty.
        bars.forEachIndexed { i, bar -> bar.progress = if (i < position) bar.max else 0 }
        val bar = bars.getOrNull(position) ?: return
        animator = ValueAnimator.ofInt(0, bar.max).apply {
            duration = durationMs
            interpolator = LinearInterpolator()
            addUpdateListener { bar.progress = it.animatedValue as Int }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                private var cancelled = false
                override fun onAnimationCancel(animation: android.animation.Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    val pager = viewPager ?: return
                    if (cancelled || bars.isEmpty()) return
                    // E.g. the last of 4 slides (3) goes to (3 + 1) % 4 = 0, and that selection
                    // calls showPage again.
                    pager.currentItem = (position + 1) % bars.size
                }
            })
            start()
        }
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val pager = viewPager ?: return
        // After a detach has cancelled it, the current page restarts from empty.
        if (animator?.isStarted != true) showPage(pager.currentItem)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DEFAULT_DURATION_MS = 5000L
    }
}
