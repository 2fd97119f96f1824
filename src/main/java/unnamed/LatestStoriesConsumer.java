/*
 * An RxJava consumer that casts each emitted item to NewsFeed and hands it, with its fragment, to
 * NewsListingFragment.updateLatestStories.
 */
package unnamed;

import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.ui.NewsListingFragment;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands the latest-stories feed to the listing that asked for it.
 */
public final class LatestStoriesConsumer implements Consumer<Object> {
    public final NewsListingFragment fragment;
    public final int kind;

    public LatestStoriesConsumer(NewsListingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object newsFeed) {
        // An emission that is not a NewsFeed throws ClassCastException here.
        NewsListingFragment.updateLatestStories(fragment, (NewsFeed) newsFeed);
    }
}
