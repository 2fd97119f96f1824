/*
 * Click listener that passes a news item's app link, together with its position and adapter
 * position, to the hosting activity's deep-link handler.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseActivity;

public final class NewsItemClickListener implements View.OnClickListener {
    public final Activity activity;
    public final NewsItems newsItem;
    public final int position;
    public final int adapterPosition;

    public NewsItemClickListener(int position, int adapterPosition, Activity activity, NewsItems newsItem) {
        this.activity = activity;
        this.newsItem = newsItem;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    /**
     * The activity must be a BaseActivity, otherwise the cast throws ClassCastException; every
     * other handler argument is a fixed value.
     */
    @Override
    public void onClick(View v) {
        ((BaseActivity)activity).onHandleDeepLink(null, newsItem.applink, position, adapterPosition, false, false, false, -1, null, -1, false, false, false, null, "", "");
    }
}
