/*
 * Holds a context, version info, request info and settings, all supplied to the constructor. When
 * the zzdef callback zzg runs, it passes four values to the utility returned by zzt.zzo(): the
 * context, the version's afmaVersion string, the request's zzC JSON as text and the settings' zzg
 * string.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzdef;
import com.google.android.gms.internal.ads.zzfkf;
import com.google.android.gms.internal.ads.zzfky;

import org.json.JSONObject;

public final class AfmaVersionReporter implements zzdef {
    private final Context context;
    private final VersionInfoParcel versionInfo;
    private final zzfkf requestInfo;
    private final zzfky settings;

    public AfmaVersionReporter(Context context, VersionInfoParcel versionInfoParcel, zzfkf requestInfo, zzfky settings) {
        this.context = context;
        this.versionInfo = versionInfoParcel;
        this.requestInfo = requestInfo;
        this.settings = settings;
    }

    @Override
    public final void zzg() {
        zzfky currentSettings = this.settings;
        JSONObject requestJson = this.requestInfo.zzC;
        zzax util = zzt.zzo();
        String afmaVersion = versionInfo.afmaVersion;
        // The JSONObject is serialized with toString because the utility call takes a String.
        String string = requestJson.toString();
        String zzg = currentSettings.zzg;
        util.zzg(context, afmaVersion, string, zzg);
    }
}
