/*
 * Binds one cell of the three-image widget list and turns clicks on the cell into live TV opens
 * through the owning adapter. The constructor looks up the image, title and item layout views and
 * registers this holder as the layout's click listener. onClick reads the position from the
 * clicked view's tag and passes the matching news item to the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.adapters.ThreeImageWidgetAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ThreeImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ThreeImageWidgetAdapter adapter;
    @NotNull
    private final ImageView thumbImage;
    @NotNull
    private final TextView txtTitle;
    @NotNull
    private final LinearLayout itemLayout;

    public ThreeImageViewHolder(ThreeImageWidgetAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.thumbImage = (ImageView) view.findViewById(R.id.img1);
        this.txtTitle = (TextView) view.findViewById(R.id.txt1);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.itemLayout);
        this.itemLayout = linearLayout;
        // Only the item layout gets the listener, so taps are handled only on it.
        linearLayout.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The clicked item's position is stored in the view's tag.
        int position = ((Integer) v.getTag()).intValue();
        // Negative positions are ignored; a position beyond the list size would throw from
        // list.get.
        if (position >= 0) {
            List<NewsItems> list = this.adapter.threeImageList;
            NewsItems newsItem = list.get(position);
            ThreeImageWidgetAdapter adapter = this.adapter;
            String widgetType = adapter.widgetType;
            // A null widget type is sent to openLiveTv as an empty string.
            adapter.openLiveTv(newsItem, position, widgetType == null ? "" : widgetType);
        }
    }

    public final ImageView getThumbImage() {
        return this.thumbImage;
    }

    public final TextView getTxtTitle() {
        return this.txtTitle;
    }
}
