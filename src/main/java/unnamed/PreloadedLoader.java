/*
 * Builds a JSON document that pairs stored signals with a preloaded response body and passes it to
 * zzhbw.zza as a future. The result has the shape {request:{base_url:"", signals:{…}},
 * response:{headers:{}, body}, flags:{}}.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbe;
import com.google.android.gms.internal.ads.zzhbw;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreloadedLoader implements zzhbe {
    /**
     * A JSON object in text form, parsed anew on every zza call.
     */
    private final String signals;

    public PreloadedLoader(String signals) {
        this.signals = signals;
    }

    @Override // com.google.android.gms.internal.ads.zzhbe
    public final ListenableFuture zza(Object obj) throws JSONException {
        String body = (String) obj;
        JSONObject root = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject response = new JSONObject();
        String signalsJson = this.signals;
        try {
            response.put("headers", new JSONObject());
            response.put("body", body);
            request.put("base_url", "");
            // The only step here that can really fail is this parse of the signals text. Malformed
            // signals end up in the catch below.
            request.put("signals", new JSONObject(signalsJson));
            root.put("request", request);
            root.put("response", response);
            root.put("flags", new JSONObject());
        } catch (JSONException e) {
            // The new message is built from the caught exception's cause. A parse error with no
            // cause gives "Preloaded loader: null".
            throw new JSONException("Preloaded loader: ".concat(String.valueOf(e.getCause())));
        }
        return zzhbw.zza(root);
    }
}
