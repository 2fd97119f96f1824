/*
 * Builds a configuration message through the zzj builder, fills in fixed values and wraps it with
 * the context and request parameters in a zzkz, which zzpq.zzg turns into the result. A zzaa part
 * flagged true is attached only below API 30 when zzed.zza accepts the context and testing
 * configuration. If a RuntimeException occurs, it is reported to instrumentation and zzpq.zzf() is
 * returned instead, so call() returns a value rather than throwing it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.ads.interactivemedia.v3.impl.data.InstrumentationData;
import com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration;
import com.google.ads.interactivemedia.v3.internal.zzaa;
import com.google.ads.interactivemedia.v3.internal.zzed;
import com.google.ads.interactivemedia.v3.internal.zzey;
import com.google.ads.interactivemedia.v3.internal.zzj;
import com.google.ads.interactivemedia.v3.internal.zzk;
import com.google.ads.interactivemedia.v3.internal.zzkz;
import com.google.ads.interactivemedia.v3.internal.zzpq;
import com.google.ads.interactivemedia.v3.internal.zzun;
import com.google.ads.interactivemedia.v3.internal.zzz;

import java.util.concurrent.Callable;

public final class AdShieldSetupCallable implements Callable {
    private final Context context;
    private final zzun requestParams;
    private final TestingConfiguration testingConfig;
    private final zzey instrumentation;

    public AdShieldSetupCallable(Context context, zzun requestParams, TestingConfiguration testingConfig, zzey instrumentation) {
        this.context = context;
        this.requestParams = requestParams;
        this.testingConfig = testingConfig;
        this.instrumentation = instrumentation;
    }

    @Override
    public final Object call() {
        zzj builder = zzk.zzg();
        builder.zze(3);
        builder.zza("a.3.39.0");
        builder.zzb(false);
        builder.zzc(false);
        // The SDK check runs first, so zzed.zza is only consulted on devices below API 30; on API
        // 30 and above the zzaa part is never set.
        if (Build.VERSION.SDK_INT < 30 && zzed.zza(context, testingConfig)) {
            zzz shieldBuilder = zzaa.zzd();
            shieldBuilder.zza(true);
            builder.zzd((zzaa) shieldBuilder.zzal());
        }
        try {
            // Only RuntimeException is caught here, covering failures from constructing zzkz or
            // from zzpq.zzg.
            return zzpq.zzg(new zzkz(context, requestParams, (zzk) builder.zzal()));
        } catch (RuntimeException e) {
            // The failure is logged under the SPAM_MS_PARAMETER_LOADER component and
            // SETUP_AD_SHIELD method before the fallback is returned.
            instrumentation.zzh(InstrumentationData.Component.SPAM_MS_PARAMETER_LOADER, InstrumentationData.Method.SETUP_AD_SHIELD, e);
            return zzpq.zzf();
        }
    }

}
