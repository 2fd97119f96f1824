/*
 * Holds the views of one number-list widget row shown by a NewsListAdapter: a Compose header, a
 * parent layout, a nested RecyclerView, a "more" text view and a separator, plus a click listener
 * made for this holder. The constructor looks up every view once and gives the nested list its
 * layout manager. After that, the static getters hand those views and the listener to the binding
 * code, which fills them in.
 */
package com.velvino.core.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.views.WrapContentLinearLayoutManager;

public final class NumberListHolder extends RecyclerView.ViewHolder {

    public final NewsListAdapter newsListAdapter;
    private final ComposeView widgetHeader;
    private final LinearLayout mParentLayout;
    private final RecyclerView mNumberListRecyclerView;
    private final TextView mTrendindMoreTextView;
    private final View mViewSeparator;
    private final BaseFragment.OnTrendingItemClickListner mNumberListClickListener;

    public NumberListHolder(NewsListAdapter adapter, View itemView) {
        super(itemView);
        this.newsListAdapter = adapter;
        widgetHeader = itemView.findViewById(R.id.widgetHeader);
        // The header's composition is disposed when the view tree's lifecycle owner is destroyed,
        // not when the row detaches from the window. The header therefore keeps its composition
        // across detach and reattach while the row is scrolled or recycled.
        widgetHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        mParentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);
        mNumberListRecyclerView = (RecyclerView) itemView.findViewById(R.id.numberlist_recycler_view);
        mViewSeparator = itemView.findViewById(R.id.view_separator);
        // The context comes from the adapter, so adapter.mContext must already be set when this
        // holder is created. The list is laid out vertically and not reversed.
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(adapter.mContext, RecyclerView.VERTICAL, false);
        mTrendindMoreTextView = (TextView) itemView.findViewById(R.id.widget_more);

        mNumberListRecyclerView.setLayoutManager(layoutManager);
        // The listener is built once here and kept for this holder's whole life. It is built with
        // this holder and the value 2.
        mNumberListClickListener = new WidgetItemClickListener(this, 2);
    }

    public static RecyclerView getNumberListRecyclerView(NumberListHolder holder) {
        return holder.mNumberListRecyclerView;
    }

    public static TextView getTrendindMoreTextView(NumberListHolder holder) {
        return holder.mTrendindMoreTextView;
    }

    public static LinearLayout getParentLayout(NumberListHolder holder) {
        return holder.mParentLayout;
    }

    public static ComposeView getWidgetHeader(NumberListHolder holder) {
        return holder.widgetHeader;
    }

    public static View getViewSeparator(NumberListHolder holder) {
        return holder.mViewSeparator;
    }

    public static BaseFragment.OnTrendingItemClickListner getNumberListClickListener(NumberListHolder holder) {
        return holder.mNumberListClickListener;
    }

}
