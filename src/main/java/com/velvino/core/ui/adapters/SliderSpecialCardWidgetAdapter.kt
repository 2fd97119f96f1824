/*
 * A RecyclerView view holder binds one NewsItems entry as an optional header above a ViewPager2
 * carousel of the entry's sublist, with a dots indicator. setData either reuses the current
 * SliderSpecialCardPagerAdapter or builds a new one, registers one page-change callback that keeps
 * currentPos, and attaches swipe tracking and the indicator. When the pager adapter reports a page
 * tap, the page and this holder go into shared companion fields, and setViewPagerPos later
 * restores that page only on the same holder. Indicator pause and resume act only while currentPos
 * is not -1, and setData puts it back to -1 when the entry has no sublist.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velvino.core.analytics.WidgetSwipeTracker
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.SliderSpecialListItemBinding
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.compose.bindWidgetHeaderContent
import com.velvino.core.ui.compose.resolveWidgetLogoHeightValue
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.redirectSectionLink
import java.lang.ref.WeakReference

class SliderSpecialCardWidgetAdapter(
    private val mContext: Context,
    private val mNavTitle: String?,
    private val mSecTitle: String?,
    private val mNavigationPos: Int,
    private val mSecPos: Int,
    private val binding: SliderSpecialListItemBinding,
    private val onSpecialWidgetChildViewClick: BaseFragment.OnSpecialWidgetChildViewClick
) : RecyclerView.ViewHolder(binding.root), SliderSpecialCardPagerAdapter.OnViewPagerItemClickListener {

    /**
     * Stays -1 until the pager reports a selected page, and goes back to -1 when the bound entry
     * has no sublist.
     */
    var currentPos: Int = -1
    /**
     * Holders are reused across binds, so without this flag every setData call would add another
     * page-change callback.
     */
    private var pageCallbackRegistered = false

    init {
        // With this strategy the header composition survives detach and reattach during recycling
        // and is disposed only when the view tree lifecycle is destroyed.
        binding.widgetHeader.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    fun onPauseViewPagerIndicator() {
        if (currentPos != -1) {
            binding.dotsIndicator.pause()
        }
    }

    fun onResumeViewPagerIndicator() {
        if (currentPos != -1) {
            binding.dotsIndicator.resume()
            binding.viewPager.post {
            }
        }
    }

    /**
     * Called by the pager adapter when a page is tapped. The holder is held weakly, so the shared
     * static field does not keep a recycled holder alive. Passing false keeps the pending page, so
     * a later setViewPagerPos(true) can still use it.
     */
    override fun onViewPagerItemClick(position: Int) {
        lastClickedPos = position
        lastClickedHolder = WeakReference(this)
        setViewPagerPos(false)
    }

    fun setData(newsList: List<NewsItems>, position: Int) {
        val item: NewsItems? = newsList[position]
        val widgetTitle = item?.title.orEmpty()
        val widgetSubtitle = item?.subtitle.orEmpty()
        val widgetLogoUrl = getWidgetLogo(mContext, item)
        // The header is drawn only when there is a title, a subtitle or a logo URL. The logo and
        // the title each get the section click only when they are present and a section link
        // exists.
        val hasHeaderContent = widgetTitle.isNotEmpty() ||
            widgetSubtitle.isNotEmpty() ||
            !TextUtils.isEmpty(widgetLogoUrl)
        val hasSectionLink = !TextUtils.isEmpty(item?.sectionlink)
        // Header clicks only redirect when the widget has a section link
        val sectionClick: (() -> Unit)? = if (hasSectionLink && item != null) {
            { handleSectionClick(item) }
        } else {
            null
        }

        if (hasHeaderContent) {
            bindWidgetHeaderContent(
                binding.widgetHeader,
                widgetLogoUrl,
                resolveWidgetLogoHeightValue(item?.widgetheight),
                widgetTitle,
                widgetSubtitle,
                hasSectionLink && widgetTitle.isNotEmpty(),
                null,
                0f,
                12f,
                false,
                if (!TextUtils.isEmpty(widgetLogoUrl)) {
                    sectionClick?.let { Runnable(it) }
                } else {
                    null
                },
                if (widgetTitle.isNotEmpty()) {
                    sectionClick?.let { Runnable(it) }
                } else {
                    null
                },
                null
            )
        } else {
            binding.widgetHeader.setContent {
            }
        }

        if (!newsList[position].sublist.isNullOrEmpty()) {
            binding.viewPager.visibility = View.VISIBLE
            binding.dotsIndicator.visibility = View.VISIBLE
            // Lists are compared with ==, so an equal sublist only resubmits its data. Any other
            // case sets margins and height and builds a fresh adapter.
            if (binding.viewPager.adapter != null && (binding.viewPager.adapter as SliderSpecialCardPagerAdapter).getItemList() == newsList[position].sublist) {
                val adapter = binding.viewPager.adapter as SliderSpecialCardPagerAdapter?
                adapter!!.submitList(newsList[position].sublist)
            } else {
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // Converts 16 dp to pixels. For example, at density 3.0 this gives 48 px for each
                // side.
                val margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    mContext.resources.displayMetrics
                ).toInt()
                params.marginStart = margin
                params.marginEnd = margin
                binding.root.layoutParams = params
                setViewPagerHeight()
                val adapter = SliderSpecialCardPagerAdapter(
                    mContext,
                    mNavTitle,
                    mSecTitle,
                    newsList[position].type,
                    newsList[position].widgetType,
                    newsList[position].title,
                    position,
                    onSpecialWidgetChildViewClick,
                    this
                )
                adapter.submitList(newsList[position].sublist)
                binding.viewPager.adapter = adapter
                // Keeps one page on each side of the current page laid out.
                binding.viewPager.offscreenPageLimit = 1
                binding.viewPager.isNestedScrollingEnabled = false
            }
            if (!pageCallbackRegistered) {
                pageCallbackRegistered = true
                binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        currentPos = position
                    }
                })
            }
            WidgetSwipeTracker.attachToViewPager2(
                binding.viewPager,
                mNavTitle,
                mSecTitle,
                newsList[position].title,
                newsList[position].type,
                newsList[position].sublist
            )
            binding.dotsIndicator.setDuration()
            binding.dotsIndicator.attachToViewPager2(binding.viewPager)

            // Passing true consumes the pending clicked page once it has been applied.
            setViewPagerPos(true)
        } else {
            // Without a sublist, slides and dots from a previous bind are cleared.
            binding.viewPager.adapter = null
            binding.viewPager.visibility = View.GONE
            binding.dotsIndicator.visibility = View.GONE
            // Resetting this makes pause and resume skip the hidden indicator.
            currentPos = -1
        }
    }

    /**
     * Height is the screen width minus 32 dp, times 4/3. For a 1080 px screen at density 3, that
     * is (1080 − 96) × 4/3 = 1312 px. The work is posted so it runs after the current call
     * returns.
     */
    fun setViewPagerHeight() {
        binding.viewPager.post {
            val width = ApplicationUtils.getScreenWidth(
                itemView
                    .context
            ) - UiUtil.dpToPx(
                32,
                binding.viewPager.context
            )
            val height = (width * 4f / 3f)
            val layoutParams = binding.viewPager.layoutParams
            layoutParams.height = height.toInt()
            binding.viewPager.layoutParams = layoutParams
        }
    }

    fun setViewPagerPos(reset: Boolean) {
        // The identity check means only the holder that took the click restores the page, and a
        // collected holder yields null, so nothing happens. Example: page 2 is tapped in holder A.
        // A rebind of A posts setCurrentItem(2) without animation and then clears the pending page
        // to -1, while holder B skips the jump.
        if (lastClickedPos != -1 && lastClickedHolder?.get() === this) {
            binding.viewPager.post {
                binding.viewPager.setCurrentItem(
                    lastClickedPos,
                    false
                )
                if (reset) {
                    lastClickedPos = -1
                }
            }
        }
    }

    /**
     * Hands the section link to redirectSectionLink together with this holder's navigation and
     * section positions and titles.
     */
    private fun handleSectionClick(item: NewsItems) {
        redirectSectionLink(itemView, item, mContext, mNavigationPos, mSecPos, mNavTitle, mSecTitle)
    }

    companion object {
        /**
         * Shared by every holder of this class: -1 means no pending page, otherwise the page the
         * next setViewPagerPos call of the holder that was clicked jumps to.
         */
        var lastClickedPos: Int = -1

        /**
         * Weak reference to the holder whose page was last tapped. It is compared by identity in
         * setViewPagerPos.
         */
        private var lastClickedHolder: WeakReference<SliderSpecialCardWidgetAdapter>? = null
    }
}
