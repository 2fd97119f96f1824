/*
 * Fills the map returned by sink.zzd() with the action and each pair whose key and value are both
 * non-empty, then passes that map to sink.zzb.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.ads.zzdzq;
import com.google.android.gms.internal.ads.zzdzu;

import java.util.Map;

public final class ActionParamsTask implements Runnable {
    private final zzdzq sink;
    private final String action;
    private final Pair[] params;

    public ActionParamsTask(zzdzq sink, String action, Pair[] params) {
        this.sink = sink;
        this.action = action;
        this.params = params;
    }

    @Override
    public final void run() {
        String action = this.action;
        Pair[] params = this.params;
        zzdzu sink = this.sink;
        Map<String, String> paramsMap = sink.zzd();
        // The literal key is never empty, so only a null or empty action skips this entry; a later
        // pair with the key "action" overwrites it.
        if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
            paramsMap.put("action", action);
        }
        for (Pair<String, String> param : params) {
            String key = param.first;
            String value = param.second;
            if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                paramsMap.put(key, value);
            }
        }
        sink.zzb(paramsMap);
    }
}
