/*
 * Looks up the card's views once, when the holder is created, and turns a tap on the card into a
 * call on the adapter's click listener. The tap reads the adapter's current list, title, type and
 * listener at that moment, not the values from bind time.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.adapters.OnePlusListAdapter;

import java.util.List;

/**
 * The image card of OnePlusListAdapter (item_one_plus_image). A tap opens the card's story through
 * the adapter's widget click listener, with its one-based position.
 */
public final class OnePlusImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final OnePlusListAdapter adapter;
    public final CardView cardView;
    public final FrameLayout imageContainer;
    public final ImageView mIconSpotlight;
    public final PlayerView mWidgetVideo;
    public final View overlay;
    public final ImageView photoIcon;
    public final ImageView storyImage;
    public final ImageView webStoryImage;
    public final ImageView thumbnail;
    public final TextView title;

    /**
     * Each view is found once here, so the adapter's bind code can use the public fields without
     * looking the views up again.
     */
    public OnePlusImageViewHolder(OnePlusListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.cardView = view.findViewById(R.id.container_card_view);
        this.imageContainer = view.findViewById(R.id.frameLayoutBlur);
        this.mIconSpotlight = view.findViewById(R.id.icon_spotlight);
        this.mWidgetVideo = view.findViewById(R.id.thumb_video_layout);
        this.overlay = view.findViewById(R.id.view_separator);
        this.photoIcon = view.findViewById(R.id.widget_type_indicator);
        this.storyImage = view.findViewById(R.id.news_widget_image);
        this.webStoryImage = view.findViewById(R.id.news_widget_image_background);
        this.thumbnail = view.findViewById(R.id.imv_one_plus);
        this.title = view.findViewById(R.id.news_widget_text);
        // The whole item view takes the click, so a tap anywhere on the card reaches onClick.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getBindingAdapterPosition();
        List<NewsItems> list = adapter.sublist;
        BaseFragment.OnClickOfNewsWidget listener = adapter.mItemClickListner;
        // A tap is ignored when the holder has no adapter position (-1), the list is null, the
        // position is past the list's end, or there is no listener.
        if (position < 0 || list == null || position >= list.size() || listener == null) {
            return;
        }
        // A null title or type is sent as an empty string.
        String widgetTitle = adapter.widgetTitle == null ? "" : adapter.widgetTitle;
        String widgetType = adapter.widget_type == null ? "" : adapter.widget_type;
        // The type fills two argument slots and the fifth argument is null. A tap on the third
        // card (position 2) reports position 3.
        listener.onClickOfOnePlusTwo(widgetTitle, list, list.get(position), widgetType, null, position + 1, widgetType);
    }
}
