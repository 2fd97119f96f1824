/*
 * A row holder for a two-column image grid inside NewsListAdapter. The constructor looks up the
 * header, separator, grid RecyclerView and more link, gives the list a two-span GridLayoutManager,
 * and registers the holder as the list's item touch listener. It also reads the adapter's
 * navigation to pick a section title colour and the separator's background. onInterceptTouchEvent
 * decides per event whether the outer scrolling parent may take the gesture. Static getters expose
 * views, the click listener and the title colour to binding code.
 */
package com.velvino.core.ui.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.AppUtilsKt;

public final class TwoImageViewHolder extends RecyclerView.ViewHolder implements RecyclerView.OnItemTouchListener {

    private final BaseFragment.OnTrendingItemClickListner mTwoNHalfImageClickListener;
    private final RecyclerView mTwoImageRecyclerView;
    private final TextView mTrendindMoreTextView;
    private final ComposeView widgetHeader;
    /**
     * A parsed colour int, or null when the navigation lacks either section colour.
     */
    private final Integer widgetTitleColorInt;
    private final View mViewSeparator;
    /**
     * The pixel threshold a mostly vertical step must pass before the parent may take the gesture
     * back.
     */
    private final float Y_BUFFER;
    /**
     * The last event's coordinates, reset on every event, so each comparison covers only one step.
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
            // A step wider than tall keeps the parent blocked. A taller step re-allows
            // interception only beyond Y_BUFFER: a step of (4,12) releases the parent, (4,9)
            // changes nothing.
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
        // Never consumes the event, so the grid still receives and handles its own touches.
        return false;
    }

    public static TextView getTrendingMoreTextView(TwoImageViewHolder holder) {
        return holder.mTrendindMoreTextView;
    }

    public static RecyclerView getTwoImageRecyclerView(TwoImageViewHolder holder) {
        return holder.mTwoImageRecyclerView;
    }

    public static BaseFragment.OnTrendingItemClickListner getTwoNHalfClickListener(TwoImageViewHolder holder) {
        return holder.mTwoNHalfImageClickListener;
    }

    public static ComposeView getWidgetHeader(TwoImageViewHolder holder) {
        return holder.widgetHeader;
    }

    public static Integer getWidgetTitleColor(TwoImageViewHolder holder) {
        return holder.widgetTitleColorInt;
    }

    public TwoImageViewHolder(final NewsListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.Y_BUFFER = 10.0F;
        this.preX = 0.0F;
        this.preY = 0.0F;
        this.widgetHeader = (ComposeView) itemView.findViewById(R.id.widgetHeader);
        this.widgetHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        View separatorView = itemView.findViewById(R.id.view_separator);
        this.mViewSeparator = separatorView;
        this.mTwoImageRecyclerView = (RecyclerView) itemView.findViewById(R.id.twoimage_recycler_view);
        // Two spans, so items fill two columns per row.
        RecyclerView.LayoutManager layoutManager = (new GridLayoutManager(adapter.mContext, 2));
        this.mTrendindMoreTextView = (TextView) itemView.findViewById(R.id.widget_more);
        this.mTwoImageRecyclerView.setLayoutManager(layoutManager);
        // The adapter reaches this listener through getTwoNHalfClickListener; 5 is passed through
        // unchanged.
        this.mTwoNHalfImageClickListener = (new WidgetItemClickListener(this, 5));
        // This registration is what makes onInterceptTouchEvent run for the grid's touches.
        this.mTwoImageRecyclerView.addOnItemTouchListener(this);
        // A colour is parsed only when navigation exists and both the background and font colours
        // are non-empty. Color.parseColor throws IllegalArgumentException if the string returned
        // by getSectionFontColor is not a recognised colour.
        if (NewsListAdapter.getNavigation(adapter) != null && !(TextUtils.isEmpty(NewsListAdapter.getNavigation(adapter).getSectionbgcolor()))
                && !(TextUtils.isEmpty(NewsListAdapter.getNavigation(adapter).getSectionfontcolor())))
            this.widgetTitleColorInt = Color.parseColor(AppUtilsKt.getSectionFontColor(NewsListAdapter.getNavigation(adapter)));
        else this.widgetTitleColorInt = null;

        // Needs only a non-empty background colour, independent of the font colour. Otherwise the
        // separator keeps its layout colour, and its visibility is never changed here.
        if (NewsListAdapter.getNavigation(adapter) != null && !(TextUtils.isEmpty(NewsListAdapter.getNavigation(adapter).getSectionbgcolor()))){
            mViewSeparator.setBackgroundColor(ContextCompat.getColor(adapter.mContext,R.color.section_bg_divider_color));
        }

    }

}
