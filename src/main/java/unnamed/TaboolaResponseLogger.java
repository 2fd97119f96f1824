/*
 * Network callback that only logs the outcome of a report request: failures at error level and
 * responses at debug level, each with the error or response appended to the message.
 */
package unnamed;

import com.cyratra.android.tblweb.TBLWebFetchManager;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpManager;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

public final class TaboolaResponseLogger implements HttpManager.NetworkResponse {
    @Override
    public void onError(HttpError error) {
        // Nothing is retried or rethrown here; logging is the only effect of a failure.
        TBLLogger.e(TBLWebFetchManager.d(), "TBLClassicFetchQueue | reportSuccessToKusto() - Failed | Fetch success, response: " + error);
    }

    @Override
    public void onResponse(HttpResponse response) {
        TBLLogger.d(TBLWebFetchManager.d(), "TBLClassicFetchQueue | reportSuccessToKusto() - Succeeded | Fetch success, response: " + response);
    }
}
