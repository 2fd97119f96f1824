/*
 * One click listener class serving five actions on a related-spotlight item. The kind chosen at
 * construction decides which static RelatedSpotlightAdapter handler receives the adapter and the
 * bound NewsItems.
 */
package unnamed;

import android.view.View;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.nativedetail.ui.adapter.RelatedSpotlightAdapter;

public final class RelatedSpotlightClickListener implements View.OnClickListener {
    public final RelatedSpotlightAdapter adapter;
    public final NewsItems newsItems;
    public final int kind;

    public RelatedSpotlightClickListener(RelatedSpotlightAdapter relatedSpotlightAdapter, NewsItems newsItems, int kind) {
        this.kind = kind;
        this.adapter = relatedSpotlightAdapter;
        this.newsItems = newsItems;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        NewsItems newsItems = this.newsItems;
        RelatedSpotlightAdapter relatedSpotlightAdapter = this.adapter;
        // Kind 0 goes to onItemClick, 1 to onTitleClick, 2 to onImageClick, 3 to onPlayClick; 4
        // and any other value reach onShareClick, so an unknown kind still shares rather than
        // failing.
        switch (kind) {
            case 0:
                RelatedSpotlightAdapter.onItemClick(relatedSpotlightAdapter, newsItems);
                return;
            case 1:
                RelatedSpotlightAdapter.onTitleClick(relatedSpotlightAdapter, newsItems);
                return;
            case 2:
                RelatedSpotlightAdapter.onImageClick(relatedSpotlightAdapter, newsItems);
                return;
            case 3:
                RelatedSpotlightAdapter.onPlayClick(relatedSpotlightAdapter, newsItems);
                return;
            default:
                RelatedSpotlightAdapter.onShareClick(relatedSpotlightAdapter, newsItems);
                return;
        }
    }
}
