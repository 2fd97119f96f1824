/*
 * Binds one slider widget: a pager of news pages, a segmented progress bar, and a countdown timer
 * that advances both. A gesture detector takes over the pager's own swiping. State in the
 * companion object is shared by all holders, so only the most recently bound slider keeps a
 * tracked bar and timer. Swipes and flings stop this slider's timer and move one page. A tap
 * pauses all sliders, records a screen view and passes the chosen item to the click listener.
 */
package com.velvino.core.ui

import android.content.Context
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.velvino.core.R
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.SliderProgressDrawable
import java.lang.ref.WeakReference

class SliderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object
    {
        // Every SliderTimer reads this on each tick; while it is true, no slider advances its
        // progress or page.
        private var isPaused: Boolean = false
        // Held weakly: the slider's views keep them while they live, and once its screen is gone
        // they do not keep its views and activity.
        private var currentTimer: WeakReference<CountDownTimer>? = null
        private var currentProgressBar: WeakReference<ProgressBar>? = null

        // Does nothing when no values were set or when the bar and timer are already gone.
        fun clearProgressbar() {

            currentProgressBar?.get()?.visibility = View.GONE
            currentTimer?.get()?.cancel()

        }

        fun setPaused(paused: Boolean) {
            isPaused = paused
        }

        fun isPaused(): Boolean {
            return isPaused
        }

        // The old pair is cleared before the references are overwritten; after that the previous
        // timer could no longer be reached to cancel it.
        fun setCurrentValues(pb: ProgressBar, t: CountDownTimer) {
            clearProgressbar()

            currentProgressBar = WeakReference(pb)
            currentTimer = WeakReference(t)

            currentProgressBar?.get()?.visibility = View.VISIBLE
        }

        // The shown slider goes back to the page its progress bar stands at, the page it showed
        // before the list was left.
        fun selectPreviousPosition() {
            (currentTimer?.get() as? SliderTimer)?.selectPageOfProgress()
        }

    }


    constructor(parent: ViewGroup): this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.widget_slider, parent, false)
    )

    /**
     * With title T, id 7 and identifier X this gives "News Article - Slider-widget - T - 7 - X",
     * or "News Article - Premium - Slider-widget - T - 7 - X" for a subscribed user.
     */
    private fun sendAnalytics(newsItems: NewsItems, context: Context) {
        var custom_dimensions = " - Slider-widget"
        custom_dimensions += " - " + newsItems.title + " - " + newsItems.id + " - "
        custom_dimensions += newsItems.identifier
        var screen_name = "News Article"
        var prefrencesManager = PreferencesManager.getInstance(context)
        if (prefrencesManager.isSubscribedUser) {
            custom_dimensions = " - Premium" + custom_dimensions
        }
        screen_name += custom_dimensions
        GAAnalyticsHandler.pushScreenView(context, screen_name, "")
    }

    fun bind(data: NewsItems, onClickListener: BaseFragment.OnClickOfNewsWidget) {

        val recyclerView = itemView.findViewById<ViewPager2>(R.id.slider_pager)
        val progressBar = itemView.findViewById<ProgressBar>(R.id.slider_progress)
        itemView.findViewById<TextView>(R.id.slider_title).text = data.title

        val adapter = SliderAdapter()
        adapter.setSubList(data.sublist)
        recyclerView.adapter = adapter

        itemView.tag = data

        val mSelectedColor = ContextCompat.getColor(recyclerView.context, R.color.slider_progress_selected)
        val mUnselectedColor = ContextCompat.getColor(recyclerView.context, R.color.slider_progress_unselected)
        // The drawable gets the page count, the same count the timer uses to map progress onto
        // pages.
        progressBar.progressDrawable = SliderProgressDrawable(mSelectedColor, mUnselectedColor, adapter.itemCount)

        // A 10 s countdown that ticks every 15 ms. Each tick adds one progress unit, and the timer
        // restarts itself when it finishes.
        val millisInFuture = 10 *1000L
        val countDownInterval = 15L

        val t = SliderTimer(millisInFuture, countDownInterval, progressBar, recyclerView, adapter.itemCount)

        // Registered before starting, so the slider bound before this one is stopped and hidden
        // first.
        setCurrentValues(progressBar, t)
        t.start()

        // Pager swipes are off, so touch paging happens only through the gesture detector below.
        recyclerView.isUserInputEnabled = false
        recyclerView.isClickable = true
        recyclerView.isFocusable = true

        val gestureListener = object: GestureDetector.SimpleOnGestureListener() {
            private val SWIPE_THRESHOLD = 20
            private val SWIPE_VELOCITY_THRESHOLD = 50
            // Set at bind time, so a gesture in the first 500 ms after binding stops the timer but
            // keeps the page.
            var eventTimestamp: Long = System.currentTimeMillis()
            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {

                // A positive diffX means the finger moved left, which moves to the next page.
                // Moves under 20 px are ignored, and the page is clamped at the first and last
                // page.
                val diffX = e1.x - e2.x
                var diffXtemp = diffX
                if (diffX < 0) diffXtemp = diffX * -1

                var currentItem = recyclerView.currentItem
                // Any scroll stops this slider's auto-advance until it is bound again, even when
                // the page stays the same.
                t.cancel()
                // At most one page change per 500 ms; events in between go to the default
                // handling.
                if (System.currentTimeMillis() - eventTimestamp > 500) {
                    eventTimestamp = System.currentTimeMillis()
                    if (diffXtemp >= SWIPE_THRESHOLD) {
                        if (diffX > 0) {
                            if (currentItem != adapter.itemCount -1) {
                                currentItem += 1
                            }
                        } else {
                            if (currentItem != 0) {
                                currentItem -= 1
                            }
                        }

                    }

                    recyclerView.currentItem = currentItem
                    // Moves the bar to the end of the chosen page's segment; page index 1 of 4
                    // gives (2 * 2000) / 4 = 1000.
                    progressBar.progress = ((currentItem+1) * 2000) /  adapter.itemCount
                    return true
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }



            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val diffX = e1.x - e2.x
                var diffXtemp = diffX
                if (diffX < 0) diffXtemp = diffX * -1
                var currentItem = recyclerView.currentItem
                t.cancel()
                if (System.currentTimeMillis() - eventTimestamp > 500) {
                    eventTimestamp = System.currentTimeMillis()
                    // A fling also needs a horizontal speed above 50 to change the page.
                    if (diffXtemp >= SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            if (currentItem != adapter.itemCount -1) {
                                currentItem += 1
                            }
                        } else {
                            if (currentItem != 0) {
                                currentItem -= 1
                            }
                        }
                    }
                    recyclerView.currentItem = currentItem
                    progressBar.progress = ((currentItem+1) * 2000) / adapter.itemCount
                    return true
                }
                return super.onScroll(e1, e2, velocityX, velocityY)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // Opens the page now shown. The pause flag is shared, so it halts every slider.
                val news = data.sublist[recyclerView.currentItem]
                setPaused(true)
                sendAnalytics(news, recyclerView.context)
                onClickListener.onClickOfNewsTrending(news.title, news.widgetType, data.sublist, news, news.id, null, 0, null, data.type)
                return true
            }


        }


        val gestureDetector = GestureDetector(recyclerView.context, gestureListener)
        recyclerView.setOnTouchListener(SliderTouchListener(gestureDetector))

    }

}
