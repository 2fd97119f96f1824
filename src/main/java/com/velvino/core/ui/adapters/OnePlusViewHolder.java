/*
 * A row holder for a one-plus widget inside NewsListAdapter. The constructor looks up the header
 * ComposeView, the container, the nested RecyclerView, the divider and the more link, and
 * configures them once per holder. The nested list pairs a WrapContentLinearLayoutManager with a
 * PagerSnapHelper, so a fling settles on a single item. Static getters give the adapter's binding
 * code access to these private views.
 */
package com.velvino.core.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.velvino.core.R;
import com.velvino.core.views.WrapContentLinearLayoutManager;

public final class OnePlusViewHolder extends RecyclerView.ViewHolder {

   private final LinearLayout mTrendingContainer;
   private final RecyclerView mOnePlusListRecyclerView;
   private final TextView mTrendindMoreTextView;
   private final View divider;
   private final ComposeView widgetHeader;


   public static View getDivider(OnePlusViewHolder holder) {
      return holder.divider;
   }

   public static RecyclerView getOnePlusRecyclerView(OnePlusViewHolder holder) {
      return holder.mOnePlusListRecyclerView;
   }

   public static TextView getTrendingMoreTextView(OnePlusViewHolder holder) {
      return holder.mTrendindMoreTextView;
   }

   public static LinearLayout getTrendingContainer(OnePlusViewHolder holder) {
      return holder.mTrendingContainer;
   }

   public static ComposeView getWidgetHeader(OnePlusViewHolder holder) {
      return holder.widgetHeader;
   }

   public OnePlusViewHolder(NewsListAdapter adapter, View itemView) {
      super(itemView);
      this.widgetHeader = (ComposeView)itemView.findViewById(R.id.widgetHeader);
      // The header's composition is disposed only when the view tree's lifecycle is destroyed, so
      // detaching the row while the outer list scrolls does not tear the header down.
      this.widgetHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
      this.mTrendingContainer = (LinearLayout)itemView.findViewById(R.id.trending_container);
      this.mOnePlusListRecyclerView = (RecyclerView)itemView.findViewById(R.id.recycler_view);
      // Built from the adapter's context with the manager's default constructor arguments.
      RecyclerView.LayoutManager snapLayoutManager = new WrapContentLinearLayoutManager(adapter.mContext);
      this.mTrendindMoreTextView = (TextView)itemView.findViewById(R.id.widget_more);
      View dividerView = itemView.findViewById(R.id.one_plus_divider);
      this.divider = dividerView;
      // Starting state for a fresh holder: divider visible and more link gone. Binding code can
      // change either through the static getters.
      this.divider.setVisibility(View.VISIBLE);
      this.mTrendindMoreTextView.setVisibility(View.GONE);
      this.mOnePlusListRecyclerView.setLayoutManager(snapLayoutManager);
      SnapHelper snapHelper = new PagerSnapHelper();
      // Attaching to a RecyclerView that already has an OnFlingListener throws
      // IllegalStateException, so this attach happens only here in the constructor.
      snapHelper.attachToRecyclerView(this.mOnePlusListRecyclerView);
   }
}
