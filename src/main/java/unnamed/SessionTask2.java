/*
 * One closure class serves several unrelated callback interfaces. It stores two objects and an
 * int, and each interface method casts them to the types that callback needs, then forwards them
 * to a media session, media controller, analytics or transport-upload routine. Which method can be
 * called depends on how an instance was built, since each cast succeeds only for its matching pair
 * of objects. The three constructors differ only in argument order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import androidx.media3.common.BundleListRetriever;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;
import androidx.media3.session.legacy.MediaDescriptionCompat;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

// Holds two captured objects and an int; each callback method reads them as its own types.
public final class SessionTask2 implements MediaNotification.Provider.Callback, ControllerConnector, PlayerEventSink, ListenerSet.Event, androidx.media3.session.x0, Consumer, SynchronizationGuard.CriticalSection {
    public final Object first;
    public final Object second;
    public final int number;

    public SessionTask2(Object obj, Object obj2, int i) {
        this.first = obj;
        this.second = obj2;
        this.number = i;
    }

    public final void onNotificationChanged(MediaNotification mediaNotification) {
        androidx.media3.session.m0.c((androidx.media3.session.m0) this.first, this.number, (MediaSession) this.second, mediaNotification);
    }

    public final void a(IMediaSession iMediaSession, int i) throws RemoteException {
        androidx.media3.session.c0 c0Var = (androidx.media3.session.c0) this.first;
        List list = (List) this.second;
        androidx.media3.session.f0 f0Var = c0Var.b;
        // The call's int and this.number go in as the two int arguments. Each list item is turned
        // into a Bundle through the TransactionExecutorHolder, and the list is wrapped in a
        // BundleListRetriever for the binder call.
        iMediaSession.addMediaItemsWithIndex(f0Var, i, this.number, new BundleListRetriever(BundleCollectionUtil.toBundleList(list, new TransactionExecutorHolder(c0Var, 5))));
    }

    public final void b(androidx.media3.session.c0 c0Var) {
        SessionCommand sessionCommand = (SessionCommand) this.first;
        Bundle bundle = (Bundle) this.second;
        // A custom command that arrives while disconnected is dropped without any result.
        if (c0Var.isConnected()) {
            MediaController controller = c0Var.Y();
            controller.getClass();
            // The controller callback must be invoked on the controller's application looper; on
            // any other thread checkState throws IllegalStateException.
            Preconditions.checkState(Looper.myLooper() == controller.getApplicationLooper());
            ListenableFuture listenableFuture = (ListenableFuture) Preconditions.checkNotNull(controller.a.onCustomCommand(c0Var.Y(), sessionCommand, bundle), "ControllerCallback#onCustomCommand() must not return null");
            // When the callback's future completes, DispatchTask runs on the completing thread,
            // because of the direct executor, with the controller, the future and this.number.
            listenableFuture.addListener(new DispatchTask(c0Var, listenableFuture, this.number, 14), MoreExecutors.directExecutor());
        }
    }

    public final void accept(Object obj) {
        androidx.media3.session.t0 t0Var = (androidx.media3.session.t0) this.first;
        MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.second;
        ListenableFuture listenableFuture = (ListenableFuture) obj;
        int i = this.number;
        SessionResult sessionResult;
        // The future's outcome maps to a result code. Cancellation gives 1, and an
        // UnsupportedOperationException cause gives -6. Any other failure or an interrupt gives
        // -1. A null result throws from checkNotNull.
        try {
            sessionResult = (SessionResult) Preconditions.checkNotNull((SessionResult) listenableFuture.get(), "SessionResult must not be null");
        } catch (CancellationException e) {
            Log.w("MediaSessionStub", "Session operation cancelled", e);
            sessionResult = new SessionResult(1);
        } catch (ExecutionException | InterruptedException e2) {
            Log.w("MediaSessionStub", "Session operation failed", e2);
            sessionResult = new SessionResult(e2.getCause() instanceof UnsupportedOperationException ? -6 : -1);
        }
        // The resolved result goes to h1.u together with the controller info and the stored int,
        // whatever the outcome.
        androidx.media3.session.h1.u(t0Var, controllerInfo, i, sessionResult);
    }

    public final void c(MediaSession.ControllerInfo controllerInfo) {
        androidx.media3.session.y0.q((androidx.media3.session.y0) this.first, (MediaDescriptionCompat) this.second, this.number, controllerInfo);
    }

    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onMediaItemTransition((AnalyticsListener.EventTime) this.first, (MediaItem) this.second, this.number);
    }

    public final Object execute() {
        // Runs the upload step as a critical section; null is returned because no value is needed.
        Uploader.f((Uploader) this.first, (TransportContext) this.second, this.number);
        return null;
    }

    public SessionTask2(Object obj, int i, Object obj2) {
        this.first = obj;
        this.number = i;
        this.second = obj2;
    }

    /**
     * Stores the command as first and the bundle as second, so b can cast them back in that order.
     */
    public SessionTask2(int i, Bundle bundle, SessionCommand sessionCommand) {
        this.number = i;
        this.first = sessionCommand;
        this.second = bundle;
    }
}
