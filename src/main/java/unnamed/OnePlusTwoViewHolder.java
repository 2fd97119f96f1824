/*
 * Finds and holds the views of one list row, and handles clicks on the row's item layout. A click
 * reads the row index from the view's tag and looks up the matching item in the adapter's list. It
 * then calls the adapter's click listener with a 1-based position and sends one or two GA4 click
 * events. The getters give out the same view instances that were found at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.adapters.OnePlusTwoListAdapter;
import com.velvino.core.utils.CrashlyticsHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OnePlusTwoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Each view field is assigned once in the constructor. Because of the lookups there, each one
     * is non-null after construction.
     */
    @NotNull
    private final LinearLayout itemLayout;
    @NotNull
    private final PlayerView mVideoView;
    @NotNull
    private final ImageView thumbImage;
    @NotNull
    private final ImageView mIconSpotlight;
    @NotNull
    private final LinearLayout subLayout;
    @NotNull
    private final AppCompatTextView txtTitle;
    @NotNull
    private final AppCompatTextView txtSubTitle;
    @NotNull
    private final AppCompatTextView txtDuration;
    @NotNull
    private final ImageView videoPlayIcon;
    @NotNull
    private final CardView cardView;
    @NotNull
    private final FrameLayout webStoriesFrameLayout;
    @NotNull
    private final ImageView newsImage;
    @NotNull
    private final ImageView newsImageBackground;

    /**
     * Supplies the data list, click listener, titles, widget types and context that onClick reads.
     */
    public final OnePlusTwoListAdapter adapter;

    public OnePlusTwoViewHolder(OnePlusTwoListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        // itemView is the same view passed to super, so this lookup searches the same hierarchy as
        // the ones below. Calling getClass() on each result throws NullPointerException if the
        // layout lacks that id, so construction fails at once. The cast then throws
        // ClassCastException if the view has another type.
        View videoLayout = itemView.findViewById(R.id.thumb_video_layout);
        videoLayout.getClass();
        mVideoView = (PlayerView) videoLayout;


        View thumbView = view.findViewById(R.id.imgThumb);
        thumbView.getClass();
        thumbImage = (ImageView) thumbView;



        View titleView = view.findViewById(R.id.txtTitle);
        titleView.getClass();
        txtTitle = (AppCompatTextView) titleView;



        View subTitleView = view.findViewById(R.id.txtSubTitle);
        subTitleView.getClass();
        txtSubTitle = (AppCompatTextView) subTitleView;



        View durationView = view.findViewById(R.id.txtDuration);
        durationView.getClass();
        txtDuration = (AppCompatTextView) durationView;

        View itemLayoutView = view.findViewById(R.id.itemLayout);
        itemLayoutView.getClass();
        itemLayout = (LinearLayout) itemLayoutView;

        View subLayoutView = view.findViewById(R.id.sub_layout);
        subLayoutView.getClass();
        subLayout = (LinearLayout) subLayoutView;

        View cardLayout = view.findViewById(R.id.card_view);
        cardLayout.getClass();
        cardView = (CardView) cardLayout;

        View webStoriesLayout = view.findViewById(R.id.webStoriesFrameLayout);
        webStoriesLayout.getClass();
        webStoriesFrameLayout = (FrameLayout) webStoriesLayout;

        View imageBackgroundLayout = view.findViewById(R.id.news_widget_image_background);
        imageBackgroundLayout.getClass();
        newsImageBackground = (ImageView) imageBackgroundLayout;

        View imageLayout = view.findViewById(R.id.news_widget_image);
        imageLayout.getClass();
        newsImage = (ImageView) imageLayout;

        View spotlightIconView = view.findViewById(R.id.icon_spotlight);
        spotlightIconView.getClass();
        mIconSpotlight = (ImageView) spotlightIconView;

        View videoPlayIconView = view.findViewById(R.id.video_play_icon);
        videoPlayIconView.getClass();
        videoPlayIcon = (ImageView) videoPlayIconView;

        // Only the item layout gets this listener, so the view that onClick receives is this
        // layout, and its tag must hold the row's index.
        itemLayout.setOnClickListener(this);


    }

    public final CardView getCardView() {
        return cardView;
    }

    public final ImageView getMIconSpotlight() {
        return mIconSpotlight;
    }

    public final AppCompatTextView getTxtDuration() {
        return txtDuration;
    }


    @Override
    public void onClick(View v) {
        // The position is the clicked view's tag, unboxed as an int. A null view gives null here,
        // and the getClass() call below then throws NullPointerException rather than going on.
        Integer itemPosition;
        if (v != null) {
            itemPosition = ((int) (v.getTag()));
        } else {
            itemPosition = null;
        }
        itemPosition.getClass();
        // A negative tag leads to no listener call and no analytics event.
        if (itemPosition >= 0) {
            List<NewsItems> onePlusTwoList = adapter.getOnePlusTwoList();
            NewsItems item = null;
            // With no list, item stays null: the listener is skipped, but analytics still runs
            // with a null domain and link.
            if (onePlusTwoList != null) {
                item = onePlusTwoList.get(itemPosition);
            }

            if (adapter.getMOnClickOfNewsWidgetTrending() != null && item != null) {
                BaseFragment.OnClickOfNewsWidget mOnClickOfNewsWidgetTrending = adapter.getMOnClickOfNewsWidgetTrending();
                mOnClickOfNewsWidgetTrending.getClass();

                // Null titles and types become empty strings for the listener call only; the
                // analytics events below pass the raw values.
                String widgetTitle = adapter.getWidgetTitle();
                if (widgetTitle == null) {
                    widgetTitle = "";
                }
                String widgetType = adapter.getWidgetType();
                if (widgetType == null) {
                    widgetType = "";
                }
                String gaWidgetType = adapter.getGaWidgetType();
                if (gaWidgetType == null) {
                    gaWidgetType = "";
                }
                // The listener gets a 1-based position, so a tag of 0 is reported as 1. This call
                // sits outside the try block, so its exceptions reach the caller.
                mOnClickOfNewsWidgetTrending.onClickOfOnePlusTwo(widgetTitle, adapter.getMainList(), item, widgetType, null, itemPosition + 1, gaWidgetType);
            }

            // Analytics failures are caught and logged to Crashlytics, so they do not break the
            // click.
            try {
                String widgetTitle = adapter.getWidgetTitle();

                // screen_name joins the navigation, section and widget titles with " - ", for
                // example "Home - Top - Trending". widget_position uses the same 1-based position
                // as the listener.
                GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(adapter.getMContext(), "widget_click", "screen_name", adapter.getMNavTitle() + " - " + adapter.getMSecTitle() + " - " + adapter.getWidgetTitle(), "widget_title", adapter.getGaWidgetType(), "widget_position", String.valueOf(itemPosition + 1), item != null ? item.domain : null, item != null ? item.link : null);
                // Recommended widgets send a second event, so one click then records two events.
                if (adapter.isRecommendedWidget())
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(adapter.getMContext(), "recommended_widget_click", "widget_type", adapter.getGaWidgetType(), (item != null) ? item.domain : null, (item != null ? item.link : null));

            } catch (Exception ex) {
                CrashlyticsHandler.Companion.getInstance().logException(ex);
            }


        }


    }

    /**
     * The getters return the views found in the constructor and hold no other state.
     */
    public final LinearLayout getItemLayout() {
        return itemLayout;
    }

    public final PlayerView getVideoView() {
        return mVideoView;
    }

    public final ImageView getNewsImage() {
        return newsImage;
    }

    public final ImageView getNewsImageBackground() {
        return newsImageBackground;
    }

    public final LinearLayout getSubLayout() {
        return subLayout;
    }

    public final ImageView getThumbImage() {
        return thumbImage;
    }

    public final AppCompatTextView getTxtSubTitle() {
        return txtSubTitle;
    }

    public final AppCompatTextView getTxtTitle() {
        return txtTitle;
    }

    public final ImageView getVideoPlayIcon() {
        return videoPlayIcon;
    }

    public final FrameLayout getWebStoriesFrameLayout() {
        return webStoriesFrameLayout;
    }
}
