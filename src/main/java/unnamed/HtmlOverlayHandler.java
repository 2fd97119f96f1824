/*
 * Handles a message for a web view: it attaches an OverlayEventListener built from the adapter and
 * the message map, then loads the map's overlayHtml value as UTF-8 HTML.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzdrg;

import java.util.Map;

public final class HtmlOverlayHandler implements zzbpq {
    
    private final zzdrg adapter;

    public HtmlOverlayHandler(zzdrg adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void zza(Object obj, Map map) {
        zzcku webView = (zzcku) obj;
        webView.zzP().zzG(new OverlayEventListener(adapter, map));
        String str = (String) map.get("overlayHtml");
        String str2 = (String) map.get("baseUrl");
        // TextUtils.isEmpty is true for null as well, so a missing baseUrl also takes the loadData
        // path.
        if (TextUtils.isEmpty(str2)) {
            webView.loadData(str, "text/html", "UTF-8");
            return;
        }
        webView.loadDataWithBaseURL(str2, str, "text/html", "UTF-8", null);
    }
}
