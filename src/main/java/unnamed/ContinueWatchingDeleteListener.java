/*
 * Removes a video from continue watching on a delete tap. Every saved entry with the card's video
 * id is dropped and the list is saved to preferences. Then the card leaves the adapter's trending
 * list and the widget redraws.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.adapters.TrendingWidgetAdapter;
import com.velvino.core.utils.PreferencesManager;

import java.util.Iterator;
import java.util.List;

/**
 * The delete button of a continue-watching card (kind 1): the video leaves the saved
 * continue-watching list and the card leaves the widget.
 */
public final class ContinueWatchingDeleteListener implements View.OnClickListener {
    public final TrendingWidgetAdapter adapter;
    public final NewsItems item;
    public final int kind;
    public final List<NewsItems> logList;

    public ContinueWatchingDeleteListener(TrendingWidgetAdapter adapter, NewsItems item, int kind, List<NewsItems> logList) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
        this.logList = logList;
    }

    @Override
    public void onClick(View view) {
        if (logList != null) {
            // The iterator's remove allows deleting during the walk and catches each duplicate of
            // the id; removing from the list inside a for-each loop would throw.
            Iterator<NewsItems> it = logList.iterator();
            while (it.hasNext()) {
                NewsItems saved = it.next();
                if (saved != null && TextUtils.equals(saved.videoIdCW, item.videoIdCW)) {
                    it.remove();
                }
            }
            PreferencesManager.getInstance(view.getContext()).saveSharedPreferencesLogList(logList);
        }
        adapter.getTrendingList().remove(item);
        adapter.notifyDataSetChanged();
    }
}
