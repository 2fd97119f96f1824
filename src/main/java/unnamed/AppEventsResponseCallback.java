/*
 * Handles a graph request's completion by an integer fixed at construction: type 0 hands the
 * response to the CAPI manager's settings parser, and any other value only writes an app-events
 * log line under the view indexer's tag.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.internal.Logger;

public final class AppEventsResponseCallback implements GraphRequest.Callback {
    public final int callbackType;

    public AppEventsResponseCallback(int callbackType) {
        this.callbackType = callbackType;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        switch (callbackType) {
            case 0:
                // Calling getClass throws a NullPointerException on a null response before any
                // work is done.
                graphResponse.getClass();
                AppEventsCAPIManager.INSTANCE.getCAPIGSettingsFromGraphResponse$facebook_core_release(graphResponse);
                return;
            default:
                graphResponse.getClass();
                Logger.Companion.log(LoggingBehavior.APP_EVENTS, ViewIndexer.access$getTAG$cp(),
                        "App index sent to FB!");
                return;
        }
    }
}
