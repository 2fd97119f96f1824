/*
 * Both the error and the success callback only write a debug log line with the same message prefix
 * and the response's string form; neither acts on the result.
 */
package unnamed;

import com.cyratra.android.global_components.blicasso.BlicassoUtils;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpManager;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

public final class LoggingNetworkResponse implements HttpManager.NetworkResponse {
    @Override
    public final void onError(HttpError response) {
        TBLLogger.d(BlicassoUtils.a(), "reportTooLargeBitmapToKusto() | response: " + response);
    }

    @Override
    public final void onResponse(HttpResponse response) {
        TBLLogger.d(BlicassoUtils.a(), "reportTooLargeBitmapToKusto() | response: " + response);
    }
}
