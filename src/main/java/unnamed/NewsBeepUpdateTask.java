/*
 * Stores a fresh news-beep response in the Room database off the main thread. It then tells the
 * feed handler's receiver whether results arrived and whether more pages remain. doInBackground
 * writes only the first response passed to execute. AsyncTask hands its return value to
 * onPostExecute on the main thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;

import com.velvino.core.NdtvApplication;
import com.velvino.core.db.roomdatabase.EdataAppDatabase;
import com.velvino.core.db.roomdatabase.NewsBeepDao;
import com.velvino.core.db.roomdatabase.NewsBeepResponse;
import com.velvino.core.io.NewsFeedHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UrlUtils;

public final class NewsBeepUpdateTask extends AsyncTask<NewsBeepResponse, Void, NewsBeepResponse> {
    public final NewsFeedHandler feedHandler;

    public NewsBeepUpdateTask(NewsFeedHandler newsFeedHandler) {
        this.feedHandler = newsFeedHandler;
    }

    @Override
    public final NewsBeepResponse doInBackground(NewsBeepResponse... responses) {
        EdataAppDatabase database = EdataAppDatabase.getDatabase(NdtvApplication.getApplication());
        // A closed database is opened by requesting the writable database before the DAO is used.
        if (!database.isOpen()) {
            database.getOpenHelper().getWritableDatabase();
        }
        NewsBeepDao newsBeepDao = database.newsBeepDao();
        // delete runs before insert, and only responses[0] is written; calling execute with no
        // argument throws ArrayIndexOutOfBoundsException.
        newsBeepDao.delete();
        newsBeepDao.insertNewsBeep(responses[0]);
        return responses[0];
    }

    public final void onPostExecute(NewsBeepResponse newsBeepResponse) {
        // Null or empty results send code 0 with no data, and only when a receiver is set.
        if (newsBeepResponse == null || newsBeepResponse.results == null || newsBeepResponse.results.size() <= 0) {
            if (NewsFeedHandler.getReceiver(this.feedHandler) != null) {
                NewsFeedHandler.getReceiver(this.feedHandler).send(0, null);
            }
        } else {
            String configupdatetime = newsBeepResponse.configupdatetime;
            LogUtils.LOGD(NewsFeedHandler.getLogTag(), "Config Version Updated ***** :" + configupdatetime + "mSection :" + NewsFeedHandler.getSection(this.feedHandler));
            Bundle bundle = new Bundle();
            // A page size of 0 falls back to the default page size. More pages remain when page
            // size times pageNumber is below total. For example, size 10, page 2 and total 25 give
            // 20 < 25, so more is true with totalCount 25; total 20 gives false and no totalCount.
            if (NewsFeedHandler.getPageSize(this.feedHandler) == 0) {
                if (UrlUtils.getDefaultPageSize() * this.feedHandler.pageNumber < newsBeepResponse.total) {
                    bundle.putBoolean("more", true);
                    bundle.putInt("totalCount", newsBeepResponse.total);
                } else {
                    bundle.putBoolean("more", false);
                }
            } else if (NewsFeedHandler.getPageSize(this.feedHandler) * this.feedHandler.pageNumber < newsBeepResponse.total) {
                bundle.putBoolean("more", true);
                bundle.putInt("totalCount", newsBeepResponse.total);
            } else {
                bundle.putBoolean("more", false);
            }
            bundle.putString("config_version", configupdatetime);
            bundle.putString("section", NewsFeedHandler.getSection(this.feedHandler));
            // Code 1 with the bundle is sent only when a receiver is set.
            if (newsBeepResponse.results == null || newsBeepResponse.results.size() <= 0 || NewsFeedHandler.getReceiver(this.feedHandler) == null) {
                return;
            }
            NewsFeedHandler.getReceiver(this.feedHandler).send(1, bundle);
        }
    }
}
