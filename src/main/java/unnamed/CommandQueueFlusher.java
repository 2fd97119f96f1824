/*
 * Batches flush requests for a media controller's command queue through a Handler on the
 * application looper. scheduleFlush posts message 1 only when none is already pending, and release
 * performs any still-pending flush at once before clearing the handler. The actual send goes to
 * the binder returned by c0.I, together with the controller's b field.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.media3.common.util.Log;

public final class CommandQueueFlusher {
    private static final int MSG_FLUSH_COMMAND_QUEUE = 1;
    public final androidx.media3.session.c0 controller;
    private final Handler handler;

    public CommandQueueFlusher(androidx.media3.session.c0 mediaControllerImplBase, Looper applicationLooper) {
        this.controller = mediaControllerImplBase;
        this.handler = new Handler(applicationLooper, new MessageCallback(this, 5));
    }


    public final void flushQueue() {
        androidx.media3.session.c0 mediaControllerImplBase = this.controller;
        // Sends only while that binder exists and is alive; a RemoteException is logged, not
        // thrown, so release still goes on to clear the handler.
        if (androidx.media3.session.c0.I(mediaControllerImplBase) != null && androidx.media3.session.c0.I(mediaControllerImplBase).asBinder().isBinderAlive()) {
            try {
                androidx.media3.session.c0.I(mediaControllerImplBase).flushCommandQueue(mediaControllerImplBase.b);
            } catch (RemoteException e) {
                Log.w("MCImplBase", "Error in sending flushCommandQueue", e);
            }
        }
    }

    public final void release() {
        // A pending message 1 means a requested flush has not happened yet, so it is done now
        // rather than dropped.
        if (this.handler.hasMessages(1)) {
            flushQueue();
        }
        // A null token removes every pending callback and message on this handler.
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    public final void scheduleFlush() {
        // Skipped when there is no binder, and when a flush is already queued, so repeated calls
        // before the looper handles it collapse into one message.
        if (androidx.media3.session.c0.I(this.controller) != null && !this.handler.hasMessages(1)) {
            this.handler.sendEmptyMessage(1);
        }
    }
}
