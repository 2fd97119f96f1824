/*
 * Shows a list of news widgets, each made of a header, an inner list and a "more" label, where the
 * widget name decides how the inner list is laid out and which inner adapter fills it. The outer
 * adapter only holds the items and creates holders, and its onBindViewHolder does nothing. Filling
 * a row goes through setCategoryItem, which calls CategoryListVH.bind. bind picks a layout manager
 * once per holder, swaps in a new inner adapter when the sublist changed, and draws the header in
 * Compose with a chosen title color. Clicks in the inner lists come back through handleItemClick,
 * which tells the fragment callback and logs to GA4.
 */
package com.velvino.core.ui.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.WidgetSwipeTracker
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentNewsCategorylistBinding
import com.velvino.core.io.NewsManager
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.CrashlyticsHandler
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getSectionFontColor
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.views.WrapContentLinearLayoutManager
import java.util.Objects
import unnamed.MoreClickListener
import unnamed.WidgetHeaderComposable

class CategoryListAdapter : RecyclerView.Adapter<CategoryListAdapter.CategoryListVH>() {
    /**
     * Starts empty, so the list shows no rows until submitList is called.
     */
    private var mNewsList = emptyList<NewsItems>()

    override fun getItemCount(): Int {
        return mNewsList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryListVH {
        val binding = FragmentNewsCategorylistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        binding.widgetHeader.apply {
            // The header is a Compose view, and its composition is disposed when the lifecycle of
            // its view tree is destroyed rather than on detach, so a holder that scrolls off and
            // back keeps its composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
        return CategoryListVH(binding)
    }

    /**
     * Holds one widget row; its state lives in the binding and in the inner RecyclerView's layout
     * manager and adapter, which persist from one bind to the next.
     */
    class CategoryListVH(private val binding: FragmentNewsCategorylistBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the widget item, choosing the layout manager and adapter by widget name
         *
         * @param widgetName Widget name, e.g. Discovery-widget or minidisco
         */
        fun bind(
            item: NewsItems,
            widgetName: String,
            navigation: Navigation?,
            navTitle: String?,
            secTitle: String?,
            activity: FragmentActivity?,
            onClickOfNewsWidgetTrending: BaseFragment.OnClickOfNewsWidget
        ) {
            // Stores the holder's position at bind time in the root view's tag.
            binding.root.tag = adapterPosition

            // Both the row and the header get a top margin of 0 on every bind, so a reused view
            // does not keep a margin set elsewhere.
            val param = itemView.layoutParams as RecyclerView.LayoutParams
            param.topMargin = 0
            itemView.layoutParams = param

            // To handle top margin dynamically
            val layoutParms = binding.widgetHeader.layoutParams as LinearLayout.LayoutParams
            layoutParms.topMargin = 0
            binding.widgetHeader.layoutParams = layoutParms

            // A layout manager is chosen only while none is set, so a holder keeps the one from
            // its first bind even if it is later bound with another widget name. Any name not
            // matched below leaves it null and leaves the divider untouched.
            if (binding.categorylistRecyclerView.layoutManager == null) {
                if (widgetName.equals("CategoryList-widget", ignoreCase = true)) {
                    // Copies the current params and adds 14dp left and right margins, converted to
                    // pixels for this screen.
                    val lp = LinearLayout.LayoutParams(
                        binding.categorylistRecyclerView.layoutParams
                    )
                    lp.setMargins(
                        UiUtil.dpToPx(14, binding.root.context),
                        0,
                        UiUtil.dpToPx(14, binding.root.context),
                        0
                    )
                    binding.categorylistRecyclerView.layoutParams = lp
                    binding.categorylistRecyclerView.layoutManager =
                        WrapContentLinearLayoutManager(
                            binding.root.context,
                            RecyclerView.VERTICAL,
                            false
                        )
                    binding.categoryDivider.visibility = View.GONE
                } else if (widgetName.equals("Discovery-widget", ignoreCase = true)) {
                    // Two columns, scrolling vertically.
                    binding.categorylistRecyclerView.layoutManager = GridLayoutManager(
                        binding.root.context,
                        2,
                        RecyclerView.VERTICAL,
                        false
                    )
                    binding.categoryDivider.visibility = View.GONE
                } else if (widgetName.equals("discoveryhrtz", ignoreCase = true)) {
                    // Two rows, scrolling horizontally; discoveryvert below uses the same grid.
                    binding.categorylistRecyclerView.layoutManager =
                        GridLayoutManager(
                            binding.root.context,
                            2,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    binding.categoryDivider.visibility = View.GONE
                } else if (widgetName.equals("minidisco", ignoreCase = true)) {
                    // Four columns, scrolling vertically.
                    binding.categorylistRecyclerView.layoutManager =
                        GridLayoutManager(
                            binding.root.context,
                            4,
                            RecyclerView.VERTICAL,
                            false
                        )
                    binding.categoryDivider.visibility = View.GONE
                } else if (widgetName.equals("discoveryvert", ignoreCase = true)) {
                    binding.categorylistRecyclerView.layoutManager =
                        GridLayoutManager(
                            binding.root.context,
                            2,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    binding.categoryDivider.visibility = View.GONE
                }
            }

            val sl = binding.categorylistRecyclerView

            // Wraps handleItemClick with this row's item and titles, and each inner adapter
            // reports the clicked name and position through it.
            val onItemClick = { name: String, position: Int ->
                handleItemClick(
                    item,
                    onClickOfNewsWidgetTrending,
                    secTitle,
                    this@CategoryListVH,
                    navTitle,
                    name,
                    position
                )
            }
            if (widgetName.equals("Discovery-widget", ignoreCase = true)) {
                val adapter: DiscoveryWidgetAdapter? =
                    (sl.adapter as? DiscoveryWidgetAdapter)
                // A new adapter is made only when there is none of this type or its list is not
                // equal to the current sublist, so rebinding the same data keeps the existing
                // adapter and its views.
                if (adapter == null || adapter.getNumberListList() != item.sublist) {
                    val instagramAdapter = DiscoveryWidgetAdapter(
                        item.sublist,
                        item.morelink,
                        { name, position -> onItemClick(name, position) },
                        activity,
                        true
                    )
                    sl.setAdapter(instagramAdapter)
                    sl.requestTransparentRegion(sl)
                    // With nested scrolling off, the inner list does not pass its scroll events up
                    // to the outer list.
                    sl.isNestedScrollingEnabled = false
                }
            } else if (widgetName.equals("discoveryhrtz", ignoreCase = true)) {
                val adapter: DiscoveryWidgetAdapter? =
                    (sl.adapter as? DiscoveryWidgetAdapter)
                if (adapter == null || adapter.getNumberListList() != item.sublist) {
                    val instagramAdapter = DiscoveryWidgetAdapter(
                        item.sublist,
                        item.morelink,
                        { name, position -> onItemClick(name, position) },
                        activity,
                        false
                    )
                    sl.setAdapter(instagramAdapter)
                    sl.requestTransparentRegion(sl)
                    sl.isNestedScrollingEnabled = false
                }

                // Attached on every bind of this widget, not only when the adapter is replaced.
                WidgetSwipeTracker.attachToRecyclerView(
                    sl, null, navTitle, secTitle,
                    item.title, item.type, item.sublist
                )
            } else if (widgetName.equals("minidisco", ignoreCase = true)) {
                // Set on every bind, so a reused holder shows this item's tiles. A null or empty
                // sublist leaves the list without an adapter.
                sl.setAdapter(null)
                // The null check here means the requireNonNull below cannot throw.
                if (item.sublist != null && !item.sublist.isEmpty()) {
                    sl.setAdapter(
                        MiniDiscoveryAdapter(
                            Objects.requireNonNull<MutableList<NewsItems>>(
                                item.sublist
                            ), item, { name, position -> onItemClick(name, position) }
                        )
                    )
                    sl.requestTransparentRegion(sl)
                    sl.isNestedScrollingEnabled = false
                }
            } else if (widgetName.equals("discoveryvert", ignoreCase = true)) {
                val adapter: VerticalDiscoveryAdapter? =
                    (sl.adapter as? VerticalDiscoveryAdapter)
                // Same rule as above: the adapter is rebuilt only when it is missing or its list
                // differs from the sublist.
                if (adapter == null || adapter.getNumberListList() != item.sublist) {
                    // requireNonNull throws NullPointerException when sublist or activity is
                    // null; a missing morelink is passed as an empty string.
                    val instagramAdapter = VerticalDiscoveryAdapter(
                        Objects.requireNonNull<MutableList<NewsItems>>(
                            item.sublist
                        ),
                        item.morelink ?: "",
                        { name, position -> onItemClick(name, position) },
                        Objects.requireNonNull<FragmentActivity>(activity),
                        item
                    )
                    sl.setAdapter(instagramAdapter)
                    sl.requestTransparentRegion(sl)
                    sl.isNestedScrollingEnabled = false
                }
            }

            // The logo, the title and the section link each become a flag that tells the header
            // whether to show that part, and an empty string counts the same as null.
            val widgetLogo = getWidgetLogo(binding.root.context, item)
            val secLink = !TextUtils.isEmpty(widgetLogo)
            // This Boolean shadows the String parameter secTitle from here on, but the click
            // lambda above was created earlier and still uses the String.
            val secTitle = !TextUtils.isEmpty(item.title)
            val secMoreLink = !TextUtils.isEmpty(item.sectionlink)

            val secTitleColor = getTextColorForWidget(
                item,
                binding.root.context
            )
            // Title color order: the widget's own text color, then the navigation's section font
            // color when both its background and font colors are set, then the widget_title_header
            // resource. toColorInt throws IllegalArgumentException if the chosen string is not a
            // parseable color.
            val newsSecTitleColor = if (!TextUtils.isEmpty(secTitleColor)) {
                Color(secTitleColor!!.toColorInt())
            } else if (navigation != null && !TextUtils.isEmpty(
                    navigation.sectionbgcolor
                ) && !TextUtils.isEmpty(navigation.sectionfontcolor)
            ) {
                Color(getSectionFontColor(navigation).toColorInt())
            } else {
                Color(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.widget_title_header
                    )
                )
            }

            // setContent replaces the header composition with one for this item on every bind.
            binding.widgetHeader.setContent {
                WidgetHeaderComposable(
                    item,
                    secLink,
                    secTitle,
                    secMoreLink,
                    widgetLogo ?: "",
                    newsSecTitleColor
                )
            }

            // The "more" label shows only when both sectionlink and moretext are non-empty. In
            // every other case it is hidden, so a reused row never keeps an old label.
            if (!TextUtils.isEmpty(item.sectionlink)) {
                if (!TextUtils.isEmpty(item.moretext)) {
                    binding.widgetMore.visibility = View.VISIBLE
                    binding.widgetMore.text = item.moretext
                } else {
                    binding.widgetMore.visibility = View.GONE
                }
            } else {
                binding.widgetMore.visibility = View.GONE
            }

            binding.widgetMore.setOnClickListener(
                MoreClickListener(1)
            )
        }

        companion object {
            /**
             * Handles the item click events
             *
             * @param widget     Click callback of the widget
             * @param secTitle   Section title
             * @param navTitle   Navigation title
             * @param widgetName Widget name reported by the inner adapter
             * @param position   Clicked position; a position past the list means "See all"
             */
            private fun handleItemClick(
                items: NewsItems,
                widget: BaseFragment.OnClickOfNewsWidget,
                secTitle: String?,
                holder: CategoryListVH,
                navTitle: String?,
                widgetName: String,
                position: Int
            ) {
                // Inner adapters report a position at or past the end of the sublist for their
                // "See all" tile. For example, with 8 sublist items, position 8 takes this branch.
                if (position >= items.sublist.size) {
                    // The item handed to the callback is blank except for morelink, which is
                    // copied only when non-empty.
                    val moreItems = NewsItems()
                    if (!TextUtils.isEmpty(items.morelink)) {
                        moreItems.morelink = items.morelink
                    }
                    NewsManager.getInstance().setIsTrendingMoreClicked(true)

                    widget.onClickOfNewsTrending(
                        items.title,
                        items.title,
                        items.sublist,
                        moreItems,
                        items.widgetType,
                        null,
                        position,
                        null,
                        items.type
                    )
                    // Built from the section title, widget name, widget title and "See all". With
                    // secTitle "Home", widgetName "minidisco" and title "Top" it reads "Home
                    // minidisco-Top-See all". A null secTitle is written as "null" here, while the
                    // GA4 section argument below gets an empty string.
                    val screenView =
                        secTitle + " " + widgetName + "-" + items.title + "-See all"
                    GA4AnalyticsHandler.pushGA4ScreenView(
                        holder.binding.root.context,
                        screenView,
                        "NewsListAdapter",
                        if ((secTitle == null)) "" else secTitle, "", "",
                        "", "", "", false, ""
                    )
                } else {
                    // getOrNull gives null rather than throwing when the position is negative.
                    val newItem = items.sublist.getOrNull(position)
                    NewsManager.getInstance().setIsTrendingMoreClicked(false)
                    // The position passed here is the outer row's adapterPosition, not the tapped
                    // index, which only goes to GA4.
                    widget.onClickOfNewsTrending(
                        items.title,
                        items.title,
                        items.sublist,
                        newItem,
                        items.widgetType,
                        null,
                        holder.adapterPosition,
                        null,
                        items.type
                    )
                    // The callback has already run, so a failure in GA4 logging is recorded to
                    // Crashlytics without undoing the click.
                    try {
                        GA4AnalyticsHandler.ga4ClickEvent(
                            holder.binding.root.context,
                            "widget_click",
                            "screen_name",
                            navTitle + " " + secTitle + " " + items.title,
                            "widget_title",
                            items.type,
                            "widget_position",
                            position.toString(),
                            items.domain,
                            items.link
                        )
                    } catch (e: Exception) {
                        CrashlyticsHandler.getInstance().logException(e)
                    }
                }
            }
        }
    }

    /**
     * Left empty because rows are filled by calling setCategoryItem, which supplies the widget
     * name, titles and click callback that this adapter does not hold.
     */
    override fun onBindViewHolder(holder: CategoryListVH, position: Int) {}

    /**
     * Set or populate the widget items into Adapter
     *
     * @param list
     */
    fun submitList(list: List<NewsItems>) {
        // Replaces the whole list and redraws every row, with no diffing.
        mNewsList = list
        notifyDataSetChanged()
    }
}

/**
 * Binds the item to the holder with its widget settings. A null item leaves the holder showing
 * whatever it last displayed.
 */
fun setCategoryItem(
    item: NewsItems?,
    holder: CategoryListAdapter.CategoryListVH,
    widgetName: String,
    navigation: Navigation?,
    navTitle: String?,
    secTitle: String?,
    activity: FragmentActivity?,
    onClickOfNewsWidgetTrending: BaseFragment.OnClickOfNewsWidget
) {
    if (item != null) {
        holder.bind(
            item,
            widgetName,
            navigation,
            navTitle,
            secTitle,
            activity,
            onClickOfNewsWidgetTrending
        )
    }
}
