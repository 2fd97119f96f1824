/*
 * Handles the result of an asynchronous Retrofit news-feed call for a NewsFeedHandler, reading and
 * writing that handler's state through its static accessors. A failure or an empty reply goes to
 * the handler's result receiver with code 0. A reply with results fills a fresh result bundle with
 * paging and version details, stores the feed on the handler and starts FeedSaveTask on the shared
 * thread pool. Both paths stop the handler's load trace.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;

import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.io.NewsFeedHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UrlUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewsFeedCallback implements Callback {

    /**
     * Shared with FeedSaveTask, which receives this same handler after the feed and result bundle
     * are set on it.
     */
    public final NewsFeedHandler handler;

    public NewsFeedCallback(NewsFeedHandler newsFeedHandler) {
        this.handler = newsFeedHandler;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        NewsFeedHandler.getLoadTrace(handler).stop();
        LogUtils.LOGD(NewsFeedHandler.getLogTag(), "I am errored" + throwable.getLocalizedMessage());
        Bundle bundle = new Bundle();
        // The error message travels under the VolleyError key, and the send is skipped when no
        // receiver is registered.
        bundle.putString("VolleyError", throwable.getMessage());
        if (NewsFeedHandler.getResultReceiver(handler) != null) {
            NewsFeedHandler.getResultReceiver(handler).send(0, bundle);
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // A null body, null results or an empty results list all fall to the else branch below,
        // which sends code 0 with a null bundle.
        if (response.body() != null && ((NewsFeed) response.body()).getResults() != null && ((NewsFeed) response.body()).getResults().size() > 0) {
            String configupdatetime = ((NewsFeed) response.body()).getConfigupdatetime();
            StringBuilder sb = new StringBuilder("Config Version Updated ***** :");
            sb.append(configupdatetime);
            sb.append("mSection :");
            sb.append(NewsFeedHandler.getSection(handler));
            sb.append("feed :");
            sb.append(((NewsFeed) response.body()).getResults().size());
            LogUtils.LOGD(NewsFeedHandler.getLogTag(), sb.toString());
            NewsFeedHandler.setResultBundle(handler, new Bundle());
            // An itemsPerPage of 0 falls back to the default page size. The more flag is true
            // while the pages requested so far cover fewer items than the total. For example, if
            // the default page size were 20, page 2 against a total of 50 gives 40 < 50, so more
            // is true and totalCount is 50.
            if (NewsFeedHandler.getItemsPerPage(handler) == 0) {
                if (handler.pageNumber * UrlUtils.getDefaultPageSize() < ((NewsFeed) response.body()).getTotal()) {
                    NewsFeedHandler.getResultBundle(handler).putBoolean("more", true);
                    NewsFeedHandler.getResultBundle(handler).putInt("totalCount", ((NewsFeed) response.body()).getTotal());
                } else {
                    NewsFeedHandler.getResultBundle(handler).putBoolean("more", false);
                }
            } else if (NewsFeedHandler.getItemsPerPage(handler) * handler.pageNumber < ((NewsFeed) response.body()).getTotal()) {
                NewsFeedHandler.getResultBundle(handler).putBoolean("more", true);
                NewsFeedHandler.getResultBundle(handler).putInt("totalCount", ((NewsFeed) response.body()).getTotal());
            } else {
                NewsFeedHandler.getResultBundle(handler).putBoolean("more", false);
            }
            NewsFeedHandler.getResultBundle(handler).putString("config_version", configupdatetime);
            NewsFeedHandler.getResultBundle(handler).putString("section", NewsFeedHandler.getSection(handler));
            if (((NewsFeed) response.body()).getResults() != null && ((NewsFeed) response.body()).getResults().size() > 0) {
                NewsFeedHandler.setNewsFeed(handler, new NewsFeed());
                NewsFeedHandler.setNewsFeed(handler, (NewsFeed) response.body());
                new FeedSaveTask(handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        } else if (NewsFeedHandler.getResultReceiver(handler) != null) {
            NewsFeedHandler.getResultReceiver(handler).send(0, null);
        }
        NewsFeedHandler.getLoadTrace(handler).stop();
    }
}
