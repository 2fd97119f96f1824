/*
 * Captures a fixed set of ad-load arguments at construction so that a later step, invoked through
 * zzhbe's zza, can start loading with them. The constructor only stores the eight values, and zza
 * forwards the stored fields to loader.a, returning the ListenableFuture that call produces.
 * Because every field is final, each invocation reuses the same request, configuration, settings,
 * manager, listener, unit id and format.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzcdn;
import com.google.android.gms.internal.ads.zzclj;
import com.google.android.gms.internal.ads.zzdtc;
import com.google.android.gms.internal.ads.zzfkf;
import com.google.android.gms.internal.ads.zzfki;
import com.google.android.gms.internal.ads.zzhbe;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdLoadingAction implements zzhbe {
    private final zzdtc loader;
    private final zzr request;
    private final zzfkf configuration;
    private final zzfki settings;
    private final com.google.android.gms.ads.internal.zzb adManager;
    private final zzcdn listener;
    private final String adUnitId;
    private final String adFormat;

    public AdLoadingAction(zzdtc loader,
                           zzr request,
                           zzfkf configuration,
                           zzfki settings,
                           com.google.android.gms.ads.internal.zzb adManager,
                           zzcdn listener,
                           String adUnitId,
                           String adFormat) {
        this.loader = loader;
        this.request = request;
        this.configuration = configuration;
        this.settings = settings;
        this.adManager = adManager;
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
    }

    @Override
    public final ListenableFuture zza(Object obj) throws zzclj {
        zzdtc loader = this.loader;
        zzr request = this.request;
        zzfkf configuration = this.configuration;
        zzfki settings = this.settings;
        com.google.android.gms.ads.internal.zzb adManager = this.adManager;
        zzcdn listener = this.listener;
        // The argument order differs from the field order: the two strings come first, and request
        // follows configuration and settings.
        return loader.a(this.adUnitId, this.adFormat, configuration, settings, request, adManager, listener);
    }
}
