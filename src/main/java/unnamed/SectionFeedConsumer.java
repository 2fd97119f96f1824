/*
 * Delivers one RxJava callback value to a CategoryDeeplinkFragment: kind 0 passes a downloaded
 * NewsFeed to the success dispatcher, and any other kind passes a Throwable to the error
 * dispatcher.
 */
package unnamed;

import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.deeplinking.ui.CategoryDeeplinkFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class SectionFeedConsumer implements Consumer {
    public final int kind;
    public final CategoryDeeplinkFragment fragment;

    public SectionFeedConsumer(CategoryDeeplinkFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object result) {
        int kind = this.kind;
        CategoryDeeplinkFragment categoryDeeplinkFragment = this.fragment;
        switch (kind) {
            case 0:
                // A null result passes the cast and reaches the dispatcher as null.
                CategoryDeeplinkFragment.dispatchSectionFeedDownloaded(categoryDeeplinkFragment, (NewsFeed) result);
                return;
            default:
                // result is cast to the type kind expects, so pairing a kind with the wrong callback
                // throws ClassCastException.
                CategoryDeeplinkFragment.dispatchSectionFeedDownloadError(categoryDeeplinkFragment, (Throwable) result);
                return;
        }
    }
}
