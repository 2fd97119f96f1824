/*
 * Delivers a network error for a single Volley request. The request first turns the raw error into
 * its own parsed error. The queue's response delivery then posts that parsed error, and finally
 * the request's listener is told that no usable response will come.
 */
package unnamed;

import com.android.volley.AsyncRequestQueue;
import com.android.volley.Request;
import com.android.volley.RequestTask;
import com.android.volley.VolleyError;

public final class ErrorDeliveryTask
extends RequestTask {
    public final AsyncRequestQueue queue;
    public final VolleyError error;

    public ErrorDeliveryTask(AsyncRequestQueue asyncRequestQueue, Request request, VolleyError volleyError) {
        super(request);
        this.queue = asyncRequestQueue;
        this.error = volleyError;
    }

    @Override
    public final void run() {
        VolleyError volleyError = this.mRequest.parseNetworkError(this.error);
        this.queue.getResponseDelivery().postError(this.mRequest, volleyError);
        // Runs only after postError has been handed the parsed error.
        this.mRequest.notifyListenerResponseNotUsable();
    }
}
