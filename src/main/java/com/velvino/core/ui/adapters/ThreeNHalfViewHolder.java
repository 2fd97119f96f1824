/*
 * A row holder for a horizontally scrolling widget inside NewsListAdapter. The constructor looks
 * up the header, nested RecyclerView, more link and separator, hides the separator, and gives the
 * list a horizontal WrapContentLinearLayoutManager. The holder registers itself as the nested
 * list's item touch listener. onInterceptTouchEvent then decides, event by event, whether the
 * outer scrolling parent may take the gesture. Static getters expose the views and click listener
 * to the adapter's binding code.
 */
package com.velvino.core.ui.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.views.WrapContentLinearLayoutManager;

public final class ThreeNHalfViewHolder extends RecyclerView.ViewHolder implements RecyclerView.OnItemTouchListener {

    private final BaseFragment.OnTrendingItemClickListner mThreeNHalfImageClickListener;
    private final RecyclerView mThreenhalfRecyclerView;
    private final TextView mTrendindMoreTextView;
    private final ComposeView widgetHeader;
    private final View separatorView;
    /**
     * The vertical travel, in pixels, between two consecutive events that must be exceeded before
     * the parent may take over a mostly vertical move.
     */
    private final float Y_BUFFER;
    /**
     * Holds the previous event's coordinates and is overwritten on every intercepted event, so
     * differences are measured per event rather than from the first touch.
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
    public final boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Keep the parent from intercepting from the first touch on
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

            float xDiff = Math.abs((motionEvent.getX() - preX));
            float yDiff = Math.abs((motionEvent.getY() - preY));
            // Example: previous (100,200) to (112,205) gives xDiff 12 over yDiff 5, so the parent
            // stays blocked. To (103,215), yDiff 15 exceeds 10, so the parent may intercept. A
            // step of (103,208) changes nothing, and the parent stays blocked.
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
        // Never claims the gesture, so the nested RecyclerView still handles its own scrolling;
        // only the parent's interception is steered.
        return false;
    }

    public static BaseFragment.OnTrendingItemClickListner getClickListener(ThreeNHalfViewHolder holder) {
        return holder.mThreeNHalfImageClickListener;
    }

    public static RecyclerView getThreeNHalfRecyclerView(ThreeNHalfViewHolder holder) {
        return holder.mThreenhalfRecyclerView;
    }

    public static TextView getTrendingMoreTextView(ThreeNHalfViewHolder holder) {
        return holder.mTrendindMoreTextView;
    }

    public static ComposeView getWidgetHeader(ThreeNHalfViewHolder holder) {
        return holder.widgetHeader;
    }

    public ThreeNHalfViewHolder(final NewsListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.Y_BUFFER = 10.0F;
        this.preX = 0.0F;
        this.preY = 0.0F;
        this.widgetHeader = (ComposeView)itemView.findViewById(R.id.widgetHeader);
        this.widgetHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        View foundView = itemView.findViewById(R.id.twonhalf_recycler_view);
        this.mThreenhalfRecyclerView = (RecyclerView)foundView;
        foundView = itemView.findViewById(R.id.separator_view);
        this.separatorView = foundView;
        // Horizontal and not reversed.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(adapter.mContext, RecyclerView.HORIZONTAL, false);
        this.mTrendindMoreTextView = (TextView)itemView.findViewById(R.id.widget_more);
        this.separatorView.setVisibility(View.GONE);
        this.mThreenhalfRecyclerView.setLayoutManager(layoutManager);
        // The adapter reads this listener through getClickListener; the 5 is passed as given.
        this.mThreeNHalfImageClickListener = new WidgetItemClickListener(this, 5);
        // Registering the holder as its own item touch listener is what makes the interception
        // logic above run.
        this.mThreenhalfRecyclerView.addOnItemTouchListener(this);
    }
}
