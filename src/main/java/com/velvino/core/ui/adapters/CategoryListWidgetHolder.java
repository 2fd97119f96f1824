/*
 * Holds the views of a list or grid widget row and sets up its inner RecyclerView from the widget
 * name given at construction. Each recognised name picks a layout manager and hides the divider.
 * The adapter reaches the header, the inner list, the more-text and the click listener through the
 * static accessors. The click listener is created once per holder and is given a reference to it.
 */
package com.velvino.core.ui.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.WrapContentLinearLayoutManager;

public final class CategoryListWidgetHolder extends RecyclerView.ViewHolder {
    public final NewsListAdapter adapter;
    private final ComposeView widgetHeader;

    private final RecyclerView mCategoryListRecyclerView;
    private final View mCategoryDivider;
    private final TextView mTrendindMoreTextView;
    private final BaseFragment.OnCategoryListItemClickListner mCategoryListClickListener;

    public CategoryListWidgetHolder(NewsListAdapter adapter, String widgetName, final View v) {
        super(v);
        this.adapter = adapter;
        this.widgetHeader = v.findViewById(R.id.widgetHeader);
        // The header's composition is kept until the view tree's lifecycle is destroyed, instead
        // of being disposed each time the recycled row detaches from the window.
        this.widgetHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        this.mCategoryListRecyclerView = v.findViewById(R.id.categorylist_recycler_view);
        this.mCategoryDivider = v.findViewById(R.id.category_divider);
        this.mTrendindMoreTextView = v.findViewById(R.id.widget_more);
        // Name matching ignores case. A name that matches no branch gets no layout manager here
        // and leaves the divider's visibility as inflated.
        LinearLayout.LayoutParams params;
        if (widgetName.equalsIgnoreCase("CategoryList-widget")) {
            // Copies the list's current size into new params and adds 14 dp left and right
            // margins, converted to pixels for the adapter's context. Top and bottom margins stay
            // 0.
            params = new LinearLayout.LayoutParams(mCategoryListRecyclerView.getLayoutParams());
            params.setMargins(UiUtil.dpToPx(14, adapter.mContext), 0, UiUtil.dpToPx(14, adapter.mContext), 0);

            mCategoryListRecyclerView.setLayoutParams(params);
            mCategoryListRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(adapter.mContext, LinearLayoutManager.VERTICAL, false));
            mCategoryDivider.setVisibility(View.GONE);
        } else if (widgetName.equalsIgnoreCase("Discovery-widget")) {
            // Two columns, scrolling vertically.
            mCategoryListRecyclerView.setLayoutManager(new GridLayoutManager(adapter.mContext, 2, LinearLayoutManager.VERTICAL, false));
            mCategoryDivider.setVisibility(View.GONE);
        } else if (widgetName.equalsIgnoreCase("discoveryhrtz")) {
            // With a horizontal GridLayoutManager the span count means rows, so items sit in two
            // rows that scroll sideways. discoveryvert below gets the same setup.
            mCategoryListRecyclerView.setLayoutManager(new GridLayoutManager(adapter.mContext, 2, LinearLayoutManager.HORIZONTAL, false));
            mCategoryDivider.setVisibility(View.GONE);
        } else if (widgetName.equalsIgnoreCase("minidisco")) {
            // Four columns, scrolling vertically.
            mCategoryListRecyclerView.setLayoutManager(new GridLayoutManager(adapter.mContext, 4, LinearLayoutManager.VERTICAL, false));
            mCategoryDivider.setVisibility(View.GONE);
        } else if (widgetName.equalsIgnoreCase("discoveryvert")) {
            mCategoryListRecyclerView.setLayoutManager(new GridLayoutManager(adapter.mContext, 2, LinearLayoutManager.HORIZONTAL, false));
            mCategoryDivider.setVisibility(View.GONE);
        }


        // The divider gets a fixed resource color whenever the navigation defines any non-empty
        // section background color. The section color itself is not applied here.
        if (NewsListAdapter.getNavigation(adapter) != null && !TextUtils.isEmpty(NewsListAdapter.getNavigation(adapter).getSectionbgcolor())) {
            mCategoryDivider.setBackgroundColor(ContextCompat.getColor(adapter.mContext, R.color.section_bg_divider_color));
        }

        // Built after the views are found and stored for the adapter to fetch through
        // getCategoryListClickListener.
        mCategoryListClickListener = new WidgetItemClickListener(CategoryListWidgetHolder.this, 1);
    }

    /**
     * These static accessors let the adapter reach this holder's private views and listener. Each
     * returns the field as stored.
     */
    public static BaseFragment.OnCategoryListItemClickListner getCategoryListClickListener(CategoryListWidgetHolder holder) {
        return holder.mCategoryListClickListener;
    }

    public static RecyclerView getCategoryListRecyclerView(CategoryListWidgetHolder holder) {
        return holder.mCategoryListRecyclerView;
    }

    public static TextView getTrendingMoreTextView(CategoryListWidgetHolder holder) {
        return holder.mTrendindMoreTextView;
    }

    public static ComposeView getWidgetHeader(CategoryListWidgetHolder holder) {
        return holder.widgetHeader;
    }

}
