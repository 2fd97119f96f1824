/*
 * A row holder for a single-row flexbox widget inside NewsListAdapter. The constructor looks up
 * the header, RecyclerView, more link and separator, then hides the separator. It gives the list a
 * FlexboxLayoutManager with row direction and no wrapping, so every item sits on one line. The
 * holder registers itself as the list's item touch listener. onInterceptTouchEvent then arbitrates
 * between the nested list and the outer scrolling parent. Static getters expose the views and
 * click listener to binding code.
 */
package com.velvino.core.ui.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;

public final class TwoNHalfViewHolder extends RecyclerView.ViewHolder implements RecyclerView.OnItemTouchListener {

    private final BaseFragment.OnTrendingItemClickListner mTwoNHalfImageClickListener;
    private final RecyclerView mTwonhalfRecyclerView;
    private final TextView mTrendindMoreTextView;
    private final ComposeView widgetHeader;
    private final View mSeparatorView;
    /**
     * A move must cover more than this many pixels vertically, compared with the previous event,
     * before the parent regains interception.
     */
    private final float Y_BUFFER;
    /**
     * Coordinates of the previous event, replaced on every event, so movement is compared step by
     * step rather than from the initial touch.
     */
    private float preX;
    private float preY;
    public final NewsListAdapter adapter;

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Keep the parent from intercepting from the first touch on
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            float xDiff = Math.abs((motionEvent.getX() - preX));
            float yDiff = Math.abs((motionEvent.getY() - preY));
            // With equal differences the else branch runs. A (6,6) step leaves the parent blocked
            // because 6 does not exceed 10, while (2,11) releases it.
            if (xDiff > yDiff) {
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                if (yDiff > Y_BUFFER) {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        preX = motionEvent.getX();
        preY = motionEvent.getY();
        // False leaves the event to the nested RecyclerView, so only the parent's permission to
        // intercept is changed here.
        return false;
    }

    public static TextView getTrendingMoreTextView(TwoNHalfViewHolder holder) {
        return holder.mTrendindMoreTextView;
    }

    public static BaseFragment.OnTrendingItemClickListner getClickListener(TwoNHalfViewHolder holder) {
        return holder.mTwoNHalfImageClickListener;
    }

    public static RecyclerView getTwoNHalfRecyclerView(TwoNHalfViewHolder holder) {
        return holder.mTwonhalfRecyclerView;
    }

    public static ComposeView getWidgetHeader(TwoNHalfViewHolder holder) {
        return holder.widgetHeader;
    }

    public TwoNHalfViewHolder(final NewsListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.Y_BUFFER = 10.0F;
        this.preX = 0.0F;
        this.preY = 0.0F;
        this.widgetHeader = (ComposeView)itemView.findViewById(R.id.widgetHeader);
        widgetHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        RecyclerView recyclerView = (RecyclerView)itemView.findViewById(R.id.twonhalf_recycler_view);
        mTwonhalfRecyclerView = recyclerView;
        // The same instance is viewed through two casts; both calls configure one manager.
        RecyclerView.LayoutManager flexLayoutManager = new FlexboxLayoutManager(adapter.mContext);
        FlexboxLayoutManager manager = (FlexboxLayoutManager) flexLayoutManager;
        ((FlexboxLayoutManager)flexLayoutManager).setFlexDirection(FlexDirection.ROW);
        // NOWRAP keeps all items on one line, so items beyond the width are reached by scrolling
        // sideways.
        manager.setFlexWrap(FlexWrap.NOWRAP);
        mTwonhalfRecyclerView.setLayoutManager(flexLayoutManager);
        mTrendindMoreTextView = (TextView) itemView.findViewById(R.id.widget_more);
        View separatorView = itemView.findViewById(R.id.separator_view);
        mSeparatorView = separatorView;
        // The separator starts hidden on every new holder.
        mSeparatorView.setVisibility(View.GONE);
        // The adapter reads this listener through getClickListener; the 5 is passed as given.
        mTwoNHalfImageClickListener = new WidgetItemClickListener(this, 5);
        // Without this registration the interception logic above never runs.
        this.mTwonhalfRecyclerView.addOnItemTouchListener(this);

    }
}
