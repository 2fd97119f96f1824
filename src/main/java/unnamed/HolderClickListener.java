package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.adapters.BellwetherParentAdapter;
import com.velvino.core.ui.adapters.ComparisonMapAdapter;
import com.velvino.core.ui.adapters.MarginsWidgetHolder;
import com.velvino.core.ui.adapters.NewsListHolder;

/**
 * A single click handler shared by card holders. The viewType decides which handler method
 * runs. The constructor takes titleColor, widgetIndex and viewType first, which is not the order
 * the fields are declared in.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String data;
    public final NewsItems newsItem;
    public final String subData;
    public final int titleColor;
    public final int widgetIndex;

    public final RecyclerView.ViewHolder holder;
    public final int viewType;
    public final boolean isFromOnePlusList;
    public final boolean isRestrictClick;

    public HolderClickListener(int titleColor, int widgetIndex, int viewType, Activity activity, RecyclerView.ViewHolder holder, NewsItems newsItem, String data, String subData) {
        this.viewType = viewType;
        this.holder = holder;
        this.activity = activity;
        this.newsItem = newsItem;
        this.data = data;
        this.subData = subData;
        this.titleColor = titleColor;
        this.widgetIndex = widgetIndex;
        this.isFromOnePlusList = false;
        this.isRestrictClick = false;
    }

    /**
     * A row of the news listing (viewType 6): the tap goes to the row's onItemClick at its adapter
     * position, unless the listing restricts clicks.
     */
    public HolderClickListener(NewsListHolder holder, boolean isFromOnePlusList, boolean isRestrictClick) {
        this.viewType = 6;
        this.holder = holder;
        this.activity = null;
        this.newsItem = null;
        this.data = null;
        this.subData = null;
        this.titleColor = 0;
        this.widgetIndex = 0;
        this.isFromOnePlusList = isFromOnePlusList;
        this.isRestrictClick = isRestrictClick;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The holder must be the class that matches the viewType, otherwise the cast throws
        // ClassCastException. Any other value does nothing (the demographic, party and vote share
        // cards click through their own listeners).
        switch (this.viewType) {
            case 0:
                BellwetherParentAdapter.CardVH.Companion.openMoreText((BellwetherParentAdapter.CardVH) this.holder, this.activity, this.newsItem, this.data, this.subData, this.titleColor, this.widgetIndex);
                break;
            case 1:
                ComparisonMapAdapter.CardVH.Companion.onRegionsMoreClick((ComparisonMapAdapter.CardVH) this.holder, this.activity, this.newsItem, this.data, this.subData, this.titleColor, this.widgetIndex);
                break;
            case 3:
                MarginsWidgetHolder.Companion.onReadMoreClick((MarginsWidgetHolder) this.holder, this.activity, this.newsItem, this.data, this.subData, this.titleColor, this.widgetIndex);
                break;
            case 6:
                if (!this.isRestrictClick) {
                    NewsListHolder listHolder = (NewsListHolder) this.holder;
                    listHolder.onItemClick(view, listHolder.getAdapterPosition(), !this.isFromOnePlusList);
                }
                break;
        }
    }
}
