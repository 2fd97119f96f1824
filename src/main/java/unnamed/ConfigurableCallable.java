/*
 * Callable whose result is chosen by an integer kind. The static instances cover kinds 7, 8, 10,
 * 12, 13 and 14. Kinds 0 and 3 to 6 return shared instances, kinds 1 and 7 to 12 build a fresh
 * result on each call, and kinds 2, 13, 14 and any unknown kind return null.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzch;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbih;
import com.google.android.gms.internal.ads.zzbiq;
import com.google.android.gms.internal.ads.zzexb;
import com.google.android.gms.internal.ads.zzezh;
import com.google.android.gms.internal.ads.zzfdy;
import com.google.android.gms.internal.ads.zzffe;
import com.google.android.gms.internal.measurement.zzy;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class ConfigurableCallable implements Callable {
    public static final ConfigurableCallable storageMountedCheck = new ConfigurableCallable(7);
    public static final ConfigurableCallable measurementService = new ConfigurableCallable(8);
    public static final ConfigurableCallable adsSignalProvider = new ConfigurableCallable(10);
    public static final ConfigurableCallable adsHeaderMap = new ConfigurableCallable(12);
    public static final ConfigurableCallable noValue = new ConfigurableCallable(13);
    public static final ConfigurableCallable noResult = new ConfigurableCallable(14);
    public final int kind;

    public ConfigurableCallable(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return CaseZeroResult.instance;
            case 1:
                return new ReplayBuffer(16);
            case 2:
                return null;
            case 3:
                return CaseThreeResult.instance;
            case 4:
                return CaseFourResult.instance;
            case 5:
                return CaseFiveResult.instance;
            case 6:
                return CaseSixResult.instance;
            case 7:
                // TRUE only when the external storage state is exactly "mounted". Other states,
                // including a read-only mount, give FALSE.
                return Boolean.valueOf("mounted".equals(Environment.getExternalStorageState()));
            case 8:
                return new zzy();
            case 9:
                // Milliseconds from a timestamp read through zzt.zzh() to now, measured with the
                // zzt.zzk() clock.
                return new zzexb(zzt.zzk().currentTimeMillis() - zzt.zzh().zzo().zzi().zzb());
            case 10:
                return new zzezh(zzt.zzo().zzi(), zzt.zzo().zzm());
            case 11:
                return new zzfdy(new JSONObject());
            case 12:
                HashMap map = new HashMap();
                zzbih zzbihVar = zzbiq.zzax;
                String str = (String) zzba.zzc().zzd(zzbihVar);
                // The names are used only when the zzax flag is a non-empty string and the device
                // SDK level is at least the zzay flag. Otherwise zzffe receives an empty map.
                if (str != null && !str.isEmpty() && Build.VERSION.SDK_INT >= ((Integer) zzba.zzc().zzd(zzbiq.zzay)).intValue()) {
                    // The -1 limit keeps empty entries, so "a,,b," yields keys a, "", b and "".
                    // Duplicate names collapse into one key, and the later value wins.
                    for (String str2 : str.split(",", -1)) {
                        map.put(str2, zzch.zza(str2));
                    }
                }
                return new zzffe(map);
            default:
                return null;
        }
    }
}
