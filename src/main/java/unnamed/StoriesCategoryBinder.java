/*
 * Fills a StoriesCategoryView with a title and a full-size circle overlay image, then posts the
 * image work to a background thread. All binders share one HandlerThread, started on first use by
 * networkThread() under the class lock, while each binder keeps its own main-thread and fetch
 * handlers. bindCategory changes views directly, so it belongs on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cyratra.android.stories.carousel.data.StoriesCategoryData;
import com.cyratra.android.stories.carousel.view.StoriesCategoryView;
import com.cyratra.android.stories.carousel.view.StoriesCircleOverlayImageView;

public final class StoriesCategoryBinder {
    private Handler mUIHandler;
    private HandlerThread mNetworkHandlerThread;
    private Handler mNetworkHandler;

    // One fetch thread is shared by all binders, so creating binders does not add threads.
    private static HandlerThread sNetworkHandlerThread;

    /**
     * Synchronized so that binders created at the same time cannot start two threads.
     */
    private static synchronized HandlerThread networkThread() {
        if (sNetworkHandlerThread == null) {
            sNetworkHandlerThread = new HandlerThread("imageFetchThread");
            sNetworkHandlerThread.start();
        }
        return sNetworkHandlerThread;
    }

    public final StoriesCategoryView categoryView;

    public StoriesCategoryBinder(StoriesCategoryView categoryView) {
        this.categoryView = categoryView;
        mUIHandler = new Handler(Looper.getMainLooper());
        mNetworkHandlerThread = networkThread();
        mNetworkHandler = new Handler(mNetworkHandlerThread.getLooper());
    }

    public final void bindCategory(StoriesCategoryData storiesCategoryData) {
        String categoryTitle = storiesCategoryData.getCategoryTitle();
        String str = "";
        // Title casing: "hELLO world" becomes "Hello world", and a null or empty title leaves the
        // text empty.
        if (!TextUtils.isEmpty(categoryTitle)) {
            String substring = categoryTitle.substring(0, 1);
            String substring2 = categoryTitle.substring(1);
            StringBuilder sb = new StringBuilder();
            String upperCase = substring.toUpperCase();
            sb.append(upperCase);
            sb.append(substring2.toLowerCase());
            str = sb.toString();
        }

        StoriesCategoryView.d(categoryView).setText(str);
        Context context = StoriesCategoryView.d(categoryView).getContext();
        ViewGroup categoryImageContainer = StoriesCategoryView.b(categoryView);
        StoriesCircleOverlayImageView view = new StoriesCircleOverlayImageView(context);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the image fills the container both ways;
        // each call adds another view to the container.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        categoryImageContainer.addView(view);
        // Work item kind 24 runs on the shared thread's looper, so work from all binders is queued
        // one item after another.
        mNetworkHandler.post(new WorkConstraintTask(this, storiesCategoryData, 24));
    }
}
