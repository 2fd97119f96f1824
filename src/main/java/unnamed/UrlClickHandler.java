/*
 * Ad event handler that takes a URL from the "u" entry of the event map. It passes that URL, the
 * stored client info and request context, and the owner's e() result to the stored handler's zzb.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzdon;
import com.google.android.gms.internal.ads.zzfqg;
import com.google.android.gms.internal.ads.zzfsc;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class UrlClickHandler implements zzbpq {
    private final zzfsc urlHandler;
    private final zzv clientInfo;
    private final zzfqg requestContext;
    /**
     * Held weakly so this handler does not keep the owner alive. After the owner is collected,
     * events are ignored.
     */
    private final WeakReference ownerReference;

    public UrlClickHandler(zzdon owner, zzfsc urlHandler, zzv clientInfo, zzfqg requestContext) {
        this.ownerReference = new WeakReference(owner);
        this.urlHandler = urlHandler;
        this.clientInfo = clientInfo;
        this.requestContext = requestContext;
    }

    @Override // com.google.android.gms.internal.ads.zzbpq
    public final void zza(Object obj, Map map) {
        zzdon owner = (zzdon) this.ownerReference.get();
        // The entry is cast to String, so a non-String value throws ClassCastException here.
        String url = (String) map.get("u");
        // A missing owner, a missing key or an empty URL all end the call silently without
        // invoking the handler.
        if (owner != null && !TextUtils.isEmpty(url)) {
            this.urlHandler.zzb(url, this.clientInfo, this.requestContext, owner.e());
        }
    }
}
