package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.adapters.BellwetherParentAdapter;
import com.velvino.core.ui.adapters.ComparisonMapAdapter;
import com.velvino.core.ui.adapters.DemographicDivideAdapter;
import com.velvino.core.ui.adapters.MarginsWidgetHolder;
import com.velvino.core.ui.adapters.PartyCardAdapter;
import com.velvino.core.ui.adapters.VoteShareWidgetHolder;

/**
 * A single click handler shared by six card holders. The viewType decides which handler method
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

    public HolderClickListener(int titleColor, int widgetIndex, int viewType, Activity activity, RecyclerView.ViewHolder holder, NewsItems newsItem, String data, String subData) {
        this.viewType = viewType;
        this.holder = holder;
        this.activity = activity;
        this.newsItem = newsItem;
        this.data = data;
        this.subData = subData;
        this.titleColor = titleColor;
        this.widgetIndex = widgetIndex;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The holder must be the class that matches the viewType, otherwise the cast throws
        // ClassCastException. Any value other than 0 to 4, including negatives, goes to the vote
        // share holder.
        switch (this.viewType) {
            case 0:
                BellwetherParentAdapter.CardVH.openMoreText((BellwetherParentAdapter.CardVH) this.holder, this.activity, this.newsItem, this.data, this.subData, this.titleColor, this.widgetIndex);
                break;
            case 1:
                ComparisonMapAdapter.CardVH.onRegionsMoreClick((ComparisonMapAdapter.CardVH) this.holder, this.activity, this.newsItem, this.data, this.subData, this.titleColor, this.widgetIndex);
                break;
            case 2:
                DemographicDivideAdapter.CardVH.onReadMoreClicked((DemographicDivideAdapter.CardVH) this.holder, this.activity, this.newsItem, this.data, this.subData, this.titleColor, this.widgetIndex);
                break;
            case 3:
                MarginsWidgetHolder.onReadMoreClick((MarginsWidgetHolder) this.holder, this.activity, this.newsItem, this.data, this.subData, this.titleColor, this.widgetIndex);
                break;
            case 4:
                PartyCardAdapter.CardVH.onReadMoreClicked((PartyCardAdapter.CardVH) this.holder, this.activity, this.newsItem, this.data, this.subData, this.titleColor, this.widgetIndex);
                break;
            default:
                VoteShareWidgetHolder.openMoreText((VoteShareWidgetHolder) this.holder, this.activity, this.newsItem, this.data, this.subData, this.titleColor, this.widgetIndex);
                break;
        }
    }
}
