/*
 * Performs an ad SDK network request synchronously and turns the outcome into response data.
 * sendRequest validates the request, starts an asynchronous call on a zznd client and blocks until
 * it finishes or the timeout passes. Each kind of failure is mapped to an error code for the same
 * request id.
 */
package unnamed;

import android.content.Context;

import com.google.ads.interactivemedia.v3.impl.data.NetworkRequestData;
import com.google.ads.interactivemedia.v3.impl.data.NetworkResponseData;
import com.google.ads.interactivemedia.v3.internal.zzmw;
import com.google.ads.interactivemedia.v3.internal.zzmx;
import com.google.ads.interactivemedia.v3.internal.zznd;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class InteractiveNetworkClient implements NetworkClient {
    private final zzmw client;
    private final boolean debugMode;

    public InteractiveNetworkClient(Context context, boolean debugMode) {
        this.client = new zznd(context);
        this.debugMode = debugMode;
    }

    @Override // unnamed.NetworkClient
    public final NetworkResponseData sendRequest(NetworkRequestData request) {
        try {
            NetworkRequestData.RequestType requestType = request.requestType();
            // The method code is 0 for GET and 1 for every other request type.
            int method = 0;
            if (requestType != NetworkRequestData.RequestType.GET) {
                method = 1;
            }
            String url = request.url();
            String content = request.content();
            // A request with no url, or a non-GET request with no content, is answered with error
            // 100 without making a call.
            if (url != null && (requestType == NetworkRequestData.RequestType.GET || content != null)) {
                // Waits at most the connection timeout plus the read timeout, for example 5000 +
                // 10000 = 15000 ms.
                return NetworkResponseData.forResponse(request.id(), (String) Tasks.await(this.client.zzb(url, method, content, this.debugMode), request.connectionTimeoutMs() + request.readTimeoutMs(), TimeUnit.MILLISECONDS));
            }
            return NetworkResponseData.forError(request.id(), 100);
        } catch (ExecutionException e) {
            // Task failures arrive wrapped: a zzmx carries its own code, an ApiException maps to
            // 102 and any other cause to 100, while a timeout or an interrupt maps to 101 below.
            Throwable cause = e.getCause();
            if (cause instanceof zzmx) {
                return NetworkResponseData.forError(request.id(), ((zzmx) cause).zza());
            }
            if (cause instanceof ApiException) {
                return NetworkResponseData.forError(request.id(), 102);
            }
            return NetworkResponseData.forError(request.id(), 100);
        } catch (InterruptedException | TimeoutException e) {
            return NetworkResponseData.forError(request.id(), 101);
        }
    }
}
