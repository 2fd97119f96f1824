/*
 * Serves as both the success and the error Consumer of a photo search, chosen by kind, and ends
 * the request's performance Trace in either case.
 */
package unnamed;

import com.google.firebase.perf.metrics.Trace;
import com.velvino.core.Photos.dto.PhotoFeed;
import com.velvino.core.search.ui.PhotoListingSearchFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class PhotoSearchResultConsumer implements Consumer {
    public final int kind;
    public final PhotoListingSearchFragment fragment;
    public final Trace trace;

    public PhotoSearchResultConsumer(PhotoListingSearchFragment fragment, Trace trace, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.trace = trace;
    }

    public final void accept(Object result) {
        switch (this.kind) {
            // On success the trace stops after onDataDownloaded, so it covers handling the feed;
            // on error it stops before onDataError runs.
            case 0:
                this.fragment.onDataDownloaded((PhotoFeed) result);
                this.trace.stop();
                return;
            default:
                this.trace.stop();
                this.fragment.onDataError((Throwable) result);
                return;
        }
    }
}
