/*
 * Handler taking a string map. When the flag read through zzba.zzc().zzd(zzbiq.zzlP) is true and
 * the map is not empty, it reads the is_topics_ad_personalization_allowed entry. If that entry is
 * non-empty, it passes the parsed boolean to zzt.zzh().zzo().zzy.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbih;
import com.google.android.gms.internal.ads.zzbiq;
import com.google.android.gms.internal.ads.zzcrt;

import java.util.Map;

public final class TopicsPersonalizationListener implements zzcrt {
    @Override
    public final void zza(Map map) {
        zzbih flag = zzbiq.zzlP;
        if (((Boolean) zzba.zzc().zzd(flag)).booleanValue() && !map.isEmpty()) {
            String str = (String) map.get("is_topics_ad_personalization_allowed");
            if (!TextUtils.isEmpty(str)) {
                // Boolean.parseBoolean yields true only for "true" ignoring case; any other text
                // becomes false.
                boolean parseBoolean = Boolean.parseBoolean(str);
                zzt.zzh().zzo().zzy(parseBoolean);
            }
        }
    }
}
