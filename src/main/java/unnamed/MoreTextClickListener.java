/*
 * Click listener that captures a news item, an index range, title texts and an activity. On click
 * it passes them to AppUtilsKt.onMoreTextClick together with the fixed tag "margins".
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.utils.AppUtilsKt;

public final class MoreTextClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int firstIndex;
    public final int lastIndex;
    public final NewsItems newsItem;
    public final String subtitle;
    public final String title;

    public MoreTextClickListener(NewsItems newsItem, int firstIndex, int lastIndex, String title, String subtitle, Activity activity) {
        this.activity = activity;
        this.newsItem = newsItem;
        this.title = title;
        this.subtitle = subtitle;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null title or subtitle is sent as an empty string, so the helper never gets null for
        // either. The stored fields stay unchanged.
        String title = this.title;
        if (title == null) {
            title = "";
        }
        String subtitle = this.subtitle;
        if (subtitle == null) {
            subtitle = "";
        }
        AppUtilsKt.onMoreTextClick(this.activity, this.newsItem, title, subtitle, this.firstIndex, this.lastIndex, "margins");
    }
}
