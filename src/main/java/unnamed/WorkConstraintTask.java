/*
 * Runs one of several small deferred actions chosen by an integer kind. The actions are: opening a
 * news item, loading a bottom content unit into a match list, fetching a notification image,
 * handing a value to a consumer, running a task and then completing an RxJava observer, or
 * attaching a GL view. Both constructors only store the kind and its two operands. run() does all
 * the work on whatever thread the task is posted to.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.util.Consumer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.cricket.ui.MatchListFragment;
import com.velvino.core.fcm.service.MyFcmListenerService;
import com.velvino.core.ui.ConfigDownloadHandler;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.AppUtilsKt;

import io.reactivex.rxjava3.core.CompletableObserver;

// Runnable whose action is selected by kind; target and payload are the operands of that action.
public final class WorkConstraintTask implements Runnable {
    /**
     * Selects the branch in run(); a kind without a case does nothing. Each branch casts target
     * and payload to its own types, so a mismatched pair fails with ClassCastException. (The
     * library kinds that shared this class come from their own libraries.)
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Arguments come in the order target then payload. The four-argument overload takes them the
     * other way round.
     */
    public WorkConstraintTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HomeActivity.openNewsItemFromDeeplink(((ConfigDownloadHandler) this.target).activity, (NewsItems) this.payload);
                return;
            case 10:
                Api api = (Api) this.payload;
                MatchListFragment matchListFragment = (MatchListFragment) this.target;
                // The unit loads only when the adapter exists and holds at least one row, and the
                // fragment is still attached to an activity. Otherwise the task does nothing.
                if (MatchListFragment.getAdapter(matchListFragment) != null && MatchListFragment.getAdapter(matchListFragment).getItemCount() != 0 && matchListFragment.getActivity() != null) {
                    matchListFragment.loadTaboolaBottom(AppUtilsKt.getTaboolaPublisherId(matchListFragment.getActivity()), api.getMode(), api.getTaboolaplacement(), api.getPageurl(), api.getPagetype(), "TaboolaBottomCricket");
                    return;
                }
                return;
            case 15:
                NotificationImageTask notificationImageTask = (NotificationImageTask) this.target;
                MyFcmListenerService myFcmListenerService = notificationImageTask.service;
                String imageUrl = notificationImageTask.imageUrl;
                String title = notificationImageTask.title;
                String body = notificationImageTask.body;
                String link = notificationImageTask.link;
                String section = MyFcmListenerService.SECTION;
                RequestOptions requestOptions = new RequestOptions();
                // Corners are rounded by 18 pixels only above API level R (30). On R and older,
                // the image is loaded with default options.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(18));
                }
                // Glide loads the image asynchronously into FcmImageTarget, which receives the
                // title, body, image URL and link.
                Glide.with(myFcmListenerService).asBitmap().load(imageUrl).apply(requestOptions).into(new FcmImageTarget(myFcmListenerService, title, body, imageUrl, link));
                Handler handler = (Handler) this.payload;
                // Removing this runnable from the payload Handler drops any pending repeat of it.
                // Quitting the current Looper then ends that thread's message loop. For this
                // reason run must execute on a Looper thread, because the result of myLooper() is
                // dereferenced directly.
                handler.removeCallbacks(this);
                Looper myLooper = Looper.myLooper();
                myLooper.quit();
                return;
            case 16:
                Consumer consumer = (Consumer) this.payload;
                consumer.accept(this.target);
                return;
            case 20:
                CompletableObserver completableObserver = (CompletableObserver) this.payload;
                // The finally block calls onComplete even if the wrapped Runnable throws. In that
                // case the exception still propagates after the observer has been notified.
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    completableObserver.onComplete();
                }
            case 21:
                // Follows the same pattern as kind 20, but for the RxJava 2 observer type in
                // io.reactivex.
                io.reactivex.CompletableObserver legacyCompletableObserver = (io.reactivex.CompletableObserver) this.payload;
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    legacyCompletableObserver.onComplete();
                }
            case 28:
                ViewGroup viewGroup = (ViewGroup) this.payload;
                // The payload ViewGroup becomes the parent. The target GLSurfaceView must not
                // already have a parent, or addView throws.
                viewGroup.addView((GLSurfaceView) this.target);
                return;
        }
    }

    // Variant taking the payload first; the flag only selects this overload.
    public WorkConstraintTask(Object payload, Object target, boolean payloadFirst, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
