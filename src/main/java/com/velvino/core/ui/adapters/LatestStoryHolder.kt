/*
 * Binds a widget row that shows a header title, a nested list of stories and a dismiss button for
 * one NewsItems. Each bind rebuilds the inner RecyclerView's layout manager and
 * StoryListWidgetAdapter from the item's sublist. Story taps go through a StoryClickCallback that
 * carries the titles, the full news list and the widget click handler. setData only passes its
 * arguments on to the given holder's bind.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.compose.bindWidgetHeaderContent
import com.velvino.core.views.SpaceItemDecorator
import java.util.Objects
import unnamed.ClickDispatcher
import unnamed.StoryClickCallback

internal class LatestStoryHolder : RecyclerView.ViewHolder {
    /**
     * Inflates layout_story_list against the parent for its layout params without attaching it,
     * since RecyclerView attaches the row itself.
     */
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_story_list, parent, false)
    )

    constructor(itemView: View) : super(itemView)

    fun bind(mContext: Context,mNavTitle:String?,mSecTitle:String?,newsItem: NewsItems,mNewsList:List<NewsItems> ,mOnClick: BaseFragment.OnClickOfNewsWidget,mItemClickListner: RecyclerViewFragment.ListItemClickListner,mNavigationPos:Int){
            itemView.tag = newsItem
            val btnDismiss = itemView.findViewById<AppCompatTextView>(R.id.btnDismiss)
            val widgetHeader = itemView.findViewById<ComposeView>(R.id.widgetHeader)
            widgetHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val story_recycler_view = itemView.findViewById<RecyclerView>(R.id.story_recycler_view)
            // The pool is emptied and view type 0 gets a pool size of zero, so inner rows of that
            // type are not kept for reuse across the adapters that each bind creates.
            story_recycler_view.recycledViewPool.clear()
            story_recycler_view.recycledViewPool.setMaxRecycledViews(0, 0)
            story_recycler_view.layoutManager = LinearLayoutManager(itemView.context)
            val storiesClickCallback = StoryClickCallback(
                this,
                newsItem,
                mContext,
                mNavTitle,
                mSecTitle,
                mNewsList,
                mOnClick
            )
            // mContext must be a FragmentActivity or this cast throws. sublist must also be
            // non-null, or requireNonNull throws before the adapter is built.
            val mActivity = mContext as FragmentActivity
            story_recycler_view.adapter = StoryListWidgetAdapter(
                Objects.requireNonNull(newsItem.sublist),
                "",
                storiesClickCallback,
                mActivity,
                newsItem.widgetType,
                mSecTitle,
                mItemClickListner,
                newsItem,
                true,
                mNavigationPos,
                false
                )
            story_recycler_view.requestTransparentRegion(story_recycler_view)
            // Converts 20dp to pixels for the item decoration; at a display density of 2.0 this
            // gives 40.
            val venueGap = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f, mActivity.resources.displayMetrics
            ).toInt()
            // Decorations stay on the recycler across binds, so this count check keeps repeated
            // binds from stacking extra spacing.
            if (story_recycler_view.itemDecorationCount == 0) {
                story_recycler_view.addItemDecoration(SpaceItemDecorator(0, venueGap))
            }
            story_recycler_view.isNestedScrollingEnabled = false

            bindWidgetHeaderContent(
                widgetHeader,
                null,
                null,
                if(!TextUtils.isEmpty(newsItem.title)) newsItem.title else "",
                "",
                false,
                null,
                12f,
                0f,
                false,
                null,
                null,
                null
            )
        // The dismiss button shows only when the sublist has at least one story. Its click goes to
        // mOnClick through a ClickDispatcher built with 15.
        if(newsItem.sublist!=null && newsItem.sublist.isNotEmpty() && newsItem.sublist.size >0) {
            btnDismiss.visibility = View.VISIBLE
        }else btnDismiss.visibility = View.GONE
        btnDismiss.setOnClickListener(ClickDispatcher(mOnClick, 15))
    }

    /**
     * Binds latestStoryHolder rather than this instance and passes every other argument unchanged.
     */
    fun setData(mContext: Context,mNavTitle:String?,mSecTitle:String?,latestStoryHolder: LatestStoryHolder,newsItem: NewsItems,mNewsList:List<NewsItems> ,mOnClick: BaseFragment.OnClickOfNewsWidget,mItemClickListner: RecyclerViewFragment.ListItemClickListner,mNavigationPos:Int
        ) {
        latestStoryHolder.bind(mContext,mNavTitle,mSecTitle,newsItem,mNewsList,mOnClick,mItemClickListner,mNavigationPos)
    }
}
