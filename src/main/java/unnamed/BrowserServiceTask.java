/*
 * Runs either a media browser search (mode 0) or a custom action (any other mode) for one client.
 * The client's connection is looked up in the service's c by the binder of its callbacks; if none
 * is found, a warning is logged and nothing else happens. Otherwise the service's d is set to that
 * connection only while onSearch or onCustomAction runs, with the result routed to the
 * ResultReceiver through a Result wrapper. When result.b() is false after the call, a failure is
 * raised with a message naming the query or the action.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

public final class BrowserServiceTask implements Runnable {
    public final int mode;
    public final MediaBrowserServiceHolder service;
    public final CallbackBinderHolder callbackHolder;
    public final String query;
    public final Bundle extras;
    public final ResultReceiver receiver;

    /**
     * The query parameter carries the search text in mode 0 and the action name in any other mode.
     */
    public BrowserServiceTask(MediaBrowserServiceHolder service, CallbackBinderHolder binderHolder, String s, Bundle b, ResultReceiver receiver, int mode) {
        this.mode = mode;
        this.service = service;
        this.callbackHolder = binderHolder;
        this.query = s;
        this.extras = b;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        // Mode 0 runs a search; any other mode runs a custom action.
        switch (mode) {
            case 0: {
                androidx.media.h connection = (androidx.media.h)this.service.browserService.c.get(this.callbackHolder.callbacks.getBinder());
                String s = this.query;
                if(connection == null) {
                    Log.w("MBServiceCompat", "search for callback that isn\'t registered query=" + s);
                } else {
                    MediaBrowserServiceCompat mbs = this.service.browserService;
                    Bundle extras = this.extras;
                    MediaBrowserServiceCompat.Result result = new androidx.media.f(s, this.receiver);
                    // d holds this connection only while onSearch runs and is set back to null
                    // right after it returns.
                    mbs.d = connection;
                    mbs.onSearch(s, extras, result);
                    mbs.d = null;
                    if(!result.b()) {
                        // The query is appended to the message so the failing search can be
                        // identified.
                        StateChecks.fail(CommonHelpers2.concat("onSearch must call detach() or sendResult() before returning for query=", s));
                    }
                }

                return;
            }
            default: {
                androidx.media.h connection = (androidx.media.h)this.service.browserService.c.get(this.callbackHolder.callbacks.getBinder());
                String s1 = this.query;
                Bundle extras = this.extras;
                if(connection == null) {
                    Log.w("MBServiceCompat", "sendCustomAction for callback that isn\'t registered action=" + s1 + ", extras=" + extras);
                } else {
                    MediaBrowserServiceCompat mbs = this.service.browserService;
                    // This branch follows the search branch, with androidx.media.g wrapping the
                    // action name and receiver instead of f.
                    MediaBrowserServiceCompat.Result result = new androidx.media.g(s1, this.receiver);
                    mbs.d = connection;
                    mbs.onCustomAction(s1, extras, result);
                    mbs.d = null;
                    if(!result.b()) {
                        // ErrorMessages.failWith builds its message from the action name and the
                        // extras, both joined around the fixed text.
                        ErrorMessages.failWith(s1, "onCustomAction must call detach() or sendResult() or sendError() before returning for action=", " extras=", extras);
                    }
                }

                return;
            }
        }
    }
}
