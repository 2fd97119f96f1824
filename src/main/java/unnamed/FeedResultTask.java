package unnamed;

import android.os.AsyncTask;

import com.velvino.core.NdtvApplication;
import com.velvino.core.db.roomdatabase.EdataAppDatabase;
import com.velvino.core.db.roomdatabase.NewsBeepResponse;
import com.velvino.core.flip.ui.NewsBeepFragment;
import com.velvino.core.utils.LogUtils;

/**
 * Runs when the News Beeps download reports back: reads the beeps stored in the database (the
 * download has just replaced them; offline they are the last ones kept) and shows them in the
 * fragment's pager. kind names the caller (NewsBeepFragment is 2).
 */
public final class FeedResultTask extends AsyncTask<Void, Void, NewsBeepResponse> {
    public final NewsBeepFragment fragment;
    public final int kind;

    public FeedResultTask(NewsBeepFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    protected NewsBeepResponse doInBackground(Void... voids) {
        EdataAppDatabase database = EdataAppDatabase.getDatabase(NdtvApplication.getApplication());
        if (!database.isOpen()) {
            database.getOpenHelper().getWritableDatabase();
        }
        return database.newsBeepDao().getAllNewsBeep();
    }

    @Override
    protected void onPostExecute(NewsBeepResponse response) {
        NewsBeepFragment.clearFeedHandler(fragment);
        if (!fragment.isAdded()) {
            return;
        }
        NewsBeepFragment.hideShimmer(fragment);
        if (response == null || response.results == null || response.results.isEmpty()) {
            LogUtils.LOGD(NewsBeepFragment.getLogTag(), "No stored news beeps");
            return;
        }
        NewsBeepFragment.setNewsList(fragment, response.results);
        NewsBeepFragment.setupPagerAdapter(fragment);
        NewsBeepFragment.enableSwipe(fragment);
    }
}
