/*
 * Decides whether the init-sync kill switch is active for this SDK version, based on a cached JSON
 * configuration. The constructor parses the configuration once. isKillSwitchOn evaluates it on
 * every call. A global On status wins outright. Failing that, the switch is on only when a
 * per-version entry's version exactly equals the SDK version and its status is On.
 */
package com.cyratra.android.kill_switch;

import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.KillSwitchConfiguration;
import unnamed.KillSwitchConfigurationParser;
import unnamed.KillSwitchStatus;
import unnamed.KillSwitchType;

public class TBLInitSyncKillSwitchHandler {
    private static final String TAG = TBLInitSyncKillSwitchHandler.class.getSimpleName();
    private static final String STATUS_KEY = "status";
    private static final String VERSION_KEY = "version";

    @Nullable
    private KillSwitchConfiguration mConfiguration;
    private final String mSdkVersion;

    /**
     * A null cached config leaves mConfiguration null, so isKillSwitchOn returns false for the
     * lifetime of this instance.
     */
    public TBLInitSyncKillSwitchHandler(String sdkVersion, @Nullable JSONObject cachedConfig) {
        this.mSdkVersion = sdkVersion;

        if (cachedConfig != null) {
            mConfiguration = KillSwitchConfigurationParser.parse(cachedConfig, KillSwitchType.InitSync);
            TBLLogger.d(TAG, "Init sync kill switch configuration updated, isOn: " + isKillSwitchOn());
        } else {
            TBLLogger.d(TAG, "No cached config available, kill switch defaults to off");
        }
    }

    public boolean isKillSwitchOn() {
        if (mConfiguration == null) {
            return false;
        }

        if (mConfiguration.getStatus() == KillSwitchStatus.On) {
            return true;
        }

        // Each entry needs a "version" string and an int "status". For example, SDK version
        // "3.1.0" matches only an entry whose version is exactly "3.1.0"; "3.1" does not match.
        JSONArray versions = mConfiguration.getVersionEntries();
        if (versions != null) {
            for (int i = 0; i < versions.length(); i++) {
                try {
                    JSONObject versionEntry = versions.getJSONObject(i);
                    String versionKey = versionEntry.getString(VERSION_KEY);
                    KillSwitchStatus versionStatus = KillSwitchStatus.fromValue(versionEntry.getInt(STATUS_KEY));

                    if (versionKey.equals(mSdkVersion) && versionStatus == KillSwitchStatus.On) {
                        return true;
                    }
                } catch (Exception e) {
                    // A malformed entry, such as one with a missing key or a non-int status, is
                    // logged and skipped. The remaining entries are still checked.
                    TBLLogger.e(TAG, new StringBuilder().append("Error parsing specific version entry at index ").append(i).append(": ").append(e.getMessage()).toString());
                }
            }
        }

        return false;
    }
}
