/*
 * Binds one slider widget in a list: a Compose header built from the item's title, subtitle and
 * logo, and a ViewPager2 of the item's sublist with a dots indicator. setData builds or refreshes
 * the pager adapter and registers a page callback only once per holder to keep currentPos. It
 * attaches swipe tracking and the indicator again on every bind. When a slide is clicked, the
 * holder stores the page and itself in shared companion state, so a later setViewPagerPos restores
 * that page only on the same holder, and the call made from setData clears the pending page
 * afterwards. Indicator pause and resume are forwarded only once currentPos has been set.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velvino.core.analytics.WidgetSwipeTracker
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.SliderSpecialListItemBinding
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.bindWidgetHeaderContent
import com.velvino.core.ui.compose.resolveWidgetLogoHeightValue
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.SliderIndicatorView
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.redirectSectionLink
import java.lang.ref.WeakReference

/**
 * View holder that also serves as the pager adapter's click listener, passing itself as that
 * listener whenever it builds a new SliderSpecialPagerAdapter.
 */
class SliderSpecialWidgetAdapter(private val mContext: Context, private val mNavTitle: String?, private val mSecTitle: String?, private val mNavigationPos: Int, private val mSecPos:Int,private val binding: SliderSpecialListItemBinding,private val onSpecialWidgetChildViewClick: BaseFragment.OnSpecialWidgetChildViewClick):
    RecyclerView.ViewHolder(binding.root), SliderSpecialPagerAdapter.OnViewPagerItemClickListener {
    /**
     * Being in the companion object, this is shared by every holder of this class; a pending
     * position is applied only by the slider that was clicked.
     */
    companion object {
        // Pager position to restore after a child click; -1 when nothing is pending
        var lastClickedPos: Int = -1

        /**
         * Holder whose slider was clicked last. The weak reference means the shared companion does
         * not keep that holder alive, and setViewPagerPos compares it by identity.
         */
        private var lastClickedHolder: WeakReference<SliderSpecialWidgetAdapter>? = null
    }

    /**
     * Last page reported by the page callback. It is -1 until a page is selected and is reset to
     * -1 by a bind without slides, which turns indicator pause and resume into no-ops.
     */
    var currentPos:Int = -1
    /**
     * Stops a second page callback from being stacked when the same holder is bound again.
     */
    private var pageCallbackRegistered = false
    init {
        // Disposes the header composition only when the view tree's lifecycle is destroyed, not
        // when the holder's view is detached during recycling.
        binding.widgetHeader.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    fun onPauseViewPagerIndicator()
    {
        if(currentPos!=-1)
        {
            binding.dotsIndicator.pause()
        }
    }
    fun onResumeViewPagerIndicator()
    {
        if(currentPos!=-1)
        {
            binding.dotsIndicator.resume()
            // Posted to the pager's queue, so the height is recomputed after this call returns
            // rather than in the middle of it.
            binding.viewPager.post { updateViewPagerHeight() }
        }
    }

    override fun onViewPagerItemClick(position: Int) {
       // Records the clicked page and this holder, then passes false so the page stays pending.
       // The next setData on this holder restores it and clears it.
       lastClickedPos = position
        lastClickedHolder = WeakReference(this)
        setViewPagerPos(false)
    }

    fun setData(
        data: List<NewsItems>,
        position: Int
    )
    {
        val item: NewsItems? = data[position]

        val title = item?.title ?: ""
        val subtitle = item?.subtitle ?: ""
        val logoUrl = getWidgetLogo(mContext, item) ?: ""
        // The header is hidden only when title, subtitle and logo are all empty; for example, an
        // item with only a subtitle still gets a header.
        val hasHeaderMeta = title.isNotEmpty() || subtitle.isNotEmpty() || logoUrl.isNotEmpty()
        if (!hasHeaderMeta) {
            binding.widgetHeader.setContent {
                WidgetColumnHeader(
                    items = null,
                    header = null,
                    onHeaderClick = null,
                    shouldDisplay = false
                )
            }
        } else {
            // A header tap opens the section link only when the item has one; without a link,
            // neither the logo nor the title gets a click handler.
            val hasSectionLink = item?.sectionlink.isNullOrEmpty().not()
            val onHeaderClick: ((View) -> Unit)? = if (hasSectionLink) {
                { _: View ->
                    openSectionLink(item)
                }
            } else {
                null
            }
            // The more icon needs both a link and a title, so a header with a logo and a link but
            // no title is clickable and shows no icon.
            val shouldDisplayMoreIcon = hasSectionLink && title.isNotEmpty()
            bindWidgetHeaderContent(
                binding.widgetHeader,
                logoUrl,
                resolveWidgetLogoHeightValue(item?.widgetheight),
                title,
                subtitle,
                shouldDisplayMoreIcon,
                null,
                12f,
                12f,
                false,
                if (logoUrl.isNotEmpty()) onHeaderClick?.let { click -> Runnable { click(binding.widgetHeader) } } else null,
                if (title.isNotEmpty()) onHeaderClick?.let { click -> Runnable { click(binding.widgetHeader) } } else null,
                null
            )
        }
            if (data[position].sublist != null && data[position].sublist.isNotEmpty()) {
                binding.viewPager.visibility = View.VISIBLE
                binding.dotsIndicator.visibility = View.VISIBLE
                // Builds a new adapter when none is set or when the current adapter holds a list
                // that is not equal to this sublist; otherwise the same adapter receives the list
                // again.
                if (binding.viewPager.adapter == null || binding.viewPager.adapter == null || (binding.viewPager.adapter as SliderSpecialPagerAdapter).getItemList() != data[position].sublist) {
                    // Resizes the pager before the new adapter is attached; the resize itself runs
                    // later on the pager's queue.
                    setViewPagerAspectRatio()
                    val adapter = SliderSpecialPagerAdapter(
                        mContext,
                        mNavTitle,
                        mSecTitle,
                        data[position].type,
                        data[position].widgetType,
                        data[position].title,
                        position,
                        onSpecialWidgetChildViewClick,
                        this
                    )
                    adapter.submitList(data[position].sublist)
                    binding.viewPager.adapter = adapter
                    // Keeps one page built on each side of the visible one.
                    binding.viewPager.offscreenPageLimit =1
                    binding.viewPager.isNestedScrollingEnabled = false
                } else {
                    (binding.viewPager.adapter as SliderSpecialPagerAdapter).submitList(
                        data[position].sublist
                    )
                }
                if (!pageCallbackRegistered) {
                    pageCallbackRegistered = true
                    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            currentPos = position
                        }
                    })
                }
                // Swipe tracking and the dots are attached on every bind with this item's title,
                // type and sublist.
                WidgetSwipeTracker.attachToViewPager2(
                    binding.viewPager,
                    mNavTitle,
                    mSecTitle,
                    data[position].title,
                    data[position].type,
                    data[position].sublist,
                )
                binding.dotsIndicator.setDuration()
                binding.dotsIndicator.attachToViewPager2(binding.viewPager)
                // Passing true restores a page that was clicked on this holder and then clears it,
                // so each click is restored once.
                setViewPagerPos(true)
            } else {
                // Without a sublist, slides and dots from a previous bind are cleared.
                binding.viewPager.adapter = null
                binding.viewPager.visibility = View.GONE
                binding.dotsIndicator.visibility = View.GONE
                currentPos = -1
            }
        }

    fun setViewPagerAspectRatio()
    {
        binding.viewPager.post { updateViewPagerHeight() }
    }

    fun setViewPagerPos(shouldReset:Boolean)
    {
        // Acts only when a page is pending and this holder is the one that was clicked. The page
        // change is posted and jumps without a smooth scroll.
        if(lastClickedPos!=-1 && lastClickedHolder?.get() === this)
        {
            binding.viewPager.post {
                binding.viewPager.setCurrentItem(lastClickedPos, false)
                if(shouldReset)
                {
                    lastClickedPos = -1
                }
            }
        }
    }


    // Pager height follows a 3:4 (width:height) ratio of the screen width
    fun updateViewPagerHeight() {
        val screenWidth = ApplicationUtils.getScreenWidth(itemView.context)
        // Example: a 1080 px wide screen gives 1080 * 4 / 3 = 1440 px.
        val calculatedHeight = (screenWidth * 4f / 3f).toInt()

        val layoutParams = binding.viewPager.layoutParams
        layoutParams.height = calculatedHeight
        binding.viewPager.layoutParams = layoutParams
    }
    private fun openSectionLink(item: NewsItems?) {
        // Passes this item view, both positions and both titles along with the item.
        redirectSectionLink(itemView,item,mContext,mNavigationPos,mSecPos,mNavTitle,mSecTitle)
    }
}

/**
 * A widget's header over its columns: the header text, which reports a tap with the header's view.
 * Nothing shows when shouldDisplay is false or there is no header text.
 */
@Composable
fun WidgetColumnHeader(items: List<NewsItems>?, header: String?, onHeaderClick: ((View) -> Unit)?, shouldDisplay: Boolean) {
    if (!shouldDisplay || header.isNullOrEmpty()) return
    // A tap reports the hosting Android view, read from LocalView, rather than a view of its own.
    val view = LocalView.current
    // The share icon is always hidden, and the title gets no click handler when onHeaderClick is
    // null.
    WidgetHeader(title = header, showShareIcon = false, onShareClick = {},
        onTitleClick = onHeaderClick?.let { click -> { click(view) } })
}
