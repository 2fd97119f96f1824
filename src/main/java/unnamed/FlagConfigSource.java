/*
 * Each call to zza returns the string stored under "flag_configuration" in the given
 * SharedPreferences, or "{}" when that key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.ads.interactivemedia.v3.internal.zzpy;

public final class FlagConfigSource implements zzpy {

    private final SharedPreferences preferences;

    public FlagConfigSource(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    @Override // com.google.ads.interactivemedia.v3.internal.zzpy
    public final Object zza() {
        return this.preferences.getString("flag_configuration", "{}");
    }
}
