package unnamed;

import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.RecyclerViewFragment;

/**
 * A tap on a breaking vertical card: the card's story (its app link, else its web link) goes to
 * the listing's item click listener at the card's position.
 */
public final class LiveTvChannelClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final NewsItems newsItems;
    public final RecyclerViewFragment.ListItemClickListner listener;
    public final int position;

    public LiveTvChannelClickListener(RecyclerView.ViewHolder holder, NewsItems newsItems, RecyclerViewFragment.ListItemClickListner listener, int position) {
        this.holder = holder;
        this.newsItems = newsItems;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        if (listener == null || newsItems == null) {
            return;
        }
        String link = !TextUtils.isEmpty(newsItems.applink) ? newsItems.applink : newsItems.link;
        listener.onItemClicked(position, newsItems.id, null, link);
    }
}
