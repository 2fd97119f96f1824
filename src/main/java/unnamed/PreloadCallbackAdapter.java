/*
 * Adapter from the internal preload callback stub to the public PreloadCallbackV2. Each of the
 * three events forwards the ad unit id unchanged and first converts the internal payload to its
 * public type where there is one.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.client.zzcd;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.preload.PreloadCallbackV2;

public final class PreloadCallbackAdapter extends zzcd {
    public final PreloadCallbackV2 callback;

    public PreloadCallbackAdapter(com.google.android.gms.ads.preload.zzb preloader, PreloadCallbackV2 preloadCallbackV2) {
        this.callback = preloadCallbackV2;
    }

    public final void zze(String adUnitId, zzdx responseData) {
        ResponseInfo responseInfo;
        // The internal response data is turned into a public ResponseInfo before the callback sees
        // it.
        responseInfo = ResponseInfo.zzb(responseData);
        this.callback.onAdPreloaded(adUnitId, responseInfo);
    }

    public final void zzf(String adUnitId) {
        this.callback.onAdsExhausted(adUnitId);
    }

    public final void zzg(String adUnitId, com.google.android.gms.ads.internal.client.zze adError) {
        LoadAdError loadAdError;
        PreloadCallbackV2 preloadCallbackV2 = this.callback;
        // The internal error object produces the public LoadAdError through zzb.
        loadAdError = adError.zzb();
        preloadCallbackV2.onAdFailedToPreload(adUnitId, loadAdError);
    }
}
