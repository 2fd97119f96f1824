/*
 * Holds a target, two object arguments and an int, and on run() casts them according to kind and
 * makes one deferred call. Kind 0 forwards a status change to a location listener's delegate. Kind
 * 2 adds an item list through addMediaItems and then passes a command set along with a controller.
 * Kind 4 reads an overlay and stores it in a shared map. The other kinds pass the values straight
 * to static or instance routines of media, upload, survey and view-holder classes. Nothing happens
 * at construction; all the work happens when run() is called.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache;
import com.google.firebase.firestore.model.mutation.Overlay;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.quiz.ui.SurveyFragment;
import com.velvino.core.ui.adapters.VerticalCardViewHolder;

import java.util.List;
import java.util.Map;

/**
 * Runnable that performs one of several deferred calls, selected by kind.
 */
public final class TaskDispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Values 0 to 6 have their own cases; any other value runs the
     * view-holder share branch.
     */
    public final int kind;
    /**
     * run() casts target, payload and extra to the types that kind fixes. A mismatch throws
     * ClassCastException when the runnable runs, not when it is built.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final int index; // Int argument passed to the dispatched call

    /**
     * The three constructors store the same five values and differ only in where the int index
     * sits among the parameters.
     */
    public TaskDispatchRunnable(Object target, int index, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
        this.extra = extra;
    }

    public TaskDispatchRunnable(Object target, Object payload, int index, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
        this.extra = extra;
    }

    public TaskDispatchRunnable(Object target, Object payload, Object extra, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.index = index;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ExecutorLocationListener executorListener = (ExecutorLocationListener) this.target;
                String statusDispatched = (String) this.payload;
                int errorCodeDispatched = this.index;
                Bundle statusBundleDispatched = (Bundle) this.extra;

                // If the executor listener has no delegate, the status change is dropped.
                LocationRequestKey delegate = executorListener.delegate;
                if (delegate != null) {
                    delegate.listener.onStatusChanged(statusDispatched, errorCodeDispatched, statusBundleDispatched);
                }
                return;
            case 1:
                androidx.media3.session.m0.a(
                        (androidx.media3.session.m0) this.target,
                        this.index,
                        (MediaSession) this.payload,
                        (MediaNotification) this.extra
                );
                return;
            case 2:
                androidx.media3.session.v0 v0Instance = (androidx.media3.session.v0) this.target;
                int itemIndex = this.index;
                java.util.List items = (java.util.List) this.payload;
                MediaSession.ControllerInfo v0Controller = (MediaSession.ControllerInfo) this.extra;
                
                androidx.media3.session.y0 sessionImpl = v0Instance.c;
                // C.INDEX_UNSET means no position was given, so the items are appended at the end;
                // any other index inserts them starting at that position.
                if (itemIndex == C.INDEX_UNSET) {
                    androidx.media3.session.y0.I(sessionImpl).a0().addMediaItems(items);
                } else {
                    androidx.media3.session.y0.I(sessionImpl).a0().addMediaItems(itemIndex, items);
                }
                
                // Builds a command set holding only command 20 for the call below.
                androidx.media3.common.Player.Commands playerCommands = new androidx.media3.common.Player.Commands.Builder()
                        .add(20)
                        .build();
                androidx.media3.session.y0.I(sessionImpl).v0(v0Controller, playerCommands);
                return;
            case 3:
                ((androidx.media3.session.g1) this.target).d(
                        (androidx.media3.session.t0) this.payload,
                        (MediaSession.ControllerInfo) this.extra,
                        this.index
                );
                return;
            case 4:
                SQLiteDocumentOverlayCache overlayCache = (SQLiteDocumentOverlayCache) this.target;
                byte[] overlayToken = (byte[]) this.payload;
                int overlayBatchId = this.index;
                Map overlayList = (Map) this.extra;

                Overlay overlay = overlayCache.a(overlayBatchId, overlayToken);
                // The put locks on the map itself, so runnables of this kind that share one map
                // make their writes one at a time. An overlay whose key is already present
                // replaces the earlier entry.
                synchronized (overlayList) {
                    overlayList.put(overlay.getKey(), overlay);
                }
                return;
            case 5:
                SurveyFragment.ensureViewVisibleAboveKeyboard(
                        (SurveyFragment) this.target,
                        (View) this.payload,
                        (NestedScrollView) this.extra,
                        this.index
                );
                return;
            case 6:
                // The four values are passed on unchanged, with index as the int argument.
                Uploader uploader = (Uploader) this.target;
                TransportContext transportContext = (TransportContext) this.payload;
                int priority = this.index;
                Runnable callback = (Runnable) this.extra;
                Uploader.i(uploader, transportContext, priority, callback);
                return;
            // Any kind not matched above, including negative values, takes this branch.
            default:
                VerticalCardViewHolder.shareCardScreenshot(
                        (VerticalCardViewHolder) this.target,
                        (VerticalCardViewHolder) this.payload,
                        (NewsItems) this.extra,
                        this.index
                );
                return;
        }
    }
}
