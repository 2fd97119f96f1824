package unnamed;

import com.google.android.gms.internal.ads.zzcds;
import com.google.android.gms.internal.ads.zzcru;

import org.json.JSONObject;

/**
 * An implementation of the zzcru zza method that passes the npaState and its timestamp to zzcds.
 */
public final class NpaSettingsListener implements zzcru {

    private final zzcds npaUpdater;

    public NpaSettingsListener(zzcds listener) {
        npaUpdater = listener;
    }

    @Override
    public final void zza(JSONObject settingsJson) {
        // A missing or non-numeric "timestamp" yields 0 here instead of throwing.
        long updateTimestamp = settingsJson.optLong("timestamp");
        // -1 when reset, otherwise 1 for npa and 0 for no npa
        int npaState = -1;
        // A reset overrides "npa". A missing "npa_reset" reads as false, so "npa" then decides the
        // state.
        if (!settingsJson.optBoolean("npa_reset")) {
            npaState = settingsJson.optBoolean("npa") ? 1 : 0;
        }
        npaUpdater.zzd(npaState, updateTimestamp);
    }
}
