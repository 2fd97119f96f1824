/*
 * Click handler for an article row in the author story listing. It captures the list item
 * listener, adapter position, news item and view holder when it is created. On a click it forwards
 * them, together with the clicked view, to one of three handlers on the view holder's companion.
 * The action code decides which handler runs.
 */
package unnamed;

import android.view.View;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.ui.authordetail.AuthorStoryListingAdapter;

public final class ArticleClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerViewFragment.ListItemClickListner listener;
    public final int position;
    public final NewsItems newsItem;
    public final AuthorStoryListingAdapter.MainArticleViewHolder holder;


    public ArticleClickListener(RecyclerViewFragment.ListItemClickListner listItemClickListner, int position, NewsItems newsItems, AuthorStoryListingAdapter.MainArticleViewHolder mainArticleViewHolder, int action) {
        this.action = action;
        this.listener = listItemClickListner;
        this.position = position;
        this.newsItem = newsItems;
        this.holder = mainArticleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AuthorStoryListingAdapter.MainArticleViewHolder mainArticleViewHolder = this.holder;
        NewsItems newsItems = this.newsItem;
        int position = this.position;
        RecyclerViewFragment.ListItemClickListner listItemClickListner = this.listener;
        // Action 0 goes to the title handler and action 1 to the layout handler; every other
        // value, for example 2 or -1, falls through to the content handler, so an unexpected code
        // still triggers a handler rather than being dropped.
        switch (action) {

            case 0:
                AuthorStoryListingAdapter.MainArticleViewHolder.Companion.onTitleClicked(listItemClickListner, position, newsItems, mainArticleViewHolder, view);
                return;

            case 1:
                AuthorStoryListingAdapter.MainArticleViewHolder.Companion.onLayoutClicked(listItemClickListner, position, newsItems, mainArticleViewHolder, view);
                return;

            default:
                AuthorStoryListingAdapter.MainArticleViewHolder.Companion.onContentClicked(listItemClickListner, position, newsItems, mainArticleViewHolder, view);
                return;

        }
    }
}
