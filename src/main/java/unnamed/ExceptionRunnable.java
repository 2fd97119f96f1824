package unnamed;

import android.os.Handler;

import com.velvino.core.ui.NewsListingFragment;

/**
 * The listing's latest-stories poll: loads them, then runs again after the refresh interval (the
 * config's "refresh", in seconds).
 */
public final class ExceptionRunnable implements Runnable {
    public final NewsListingFragment fragment;
    public final int kind;

    public ExceptionRunnable(NewsListingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        NewsListingFragment.loadLatestStories(fragment);
        Handler handler = NewsListingFragment.getLatestStoryHandler(fragment);
        long refreshRate = NewsListingFragment.getRefreshRate(fragment);
        if (handler != null && refreshRate > 0) {
            handler.postDelayed(this, refreshRate * 1000L);
        }
    }
}
