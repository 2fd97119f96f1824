package com.cyratra.android.global_components.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLLogger;

/**
 * Parses Taboola configuration from the AndroidManifest.xml meta-data.
 *
 * This class reads the integration configuration from the manifest file,
 * unless development overrides are enabled in SharedPreferences.
 *
 * The following manifest meta-data keys are supported:
 * - com.cyratra.sdk.PUBLISHER_ID: The publisher ID for Taboola services (defaults to an empty string)
 * - com.cyratra.sdk.LOG_LEVEL: The log level (2=VERBOSE to 6=ERROR, defaults to ERROR)
 * - com.cyratra.sdk.PUBLISHER_WAIT_FOR_CONFIG: Optional. Whether to wait for remote config (defaults to true if PUBLISHER_ID is not empty)
 */
public class TBLManifestParser {
    private static final String TAG = TBLManifestParser.class.getSimpleName();

    // Manifest meta-data key names
    private static final String MANIFEST_KEY_PUBLISHER_ID = "com.cyratra.sdk.PUBLISHER_ID";
    private static final String MANIFEST_KEY_WAIT_FOR_CONFIG = "com.cyratra.sdk.PUBLISHER_WAIT_FOR_CONFIG";
    private static final String MANIFEST_KEY_LOG_LEVEL = "com.cyratra.sdk.LOG_LEVEL";

    private final TBLManifestConfig mConfig;

    /**
     * Reads all manifest values, applies overrides if available, and caches them.
     *
     * @param context Application context required for manifest access
     * @throws IllegalArgumentException if the manifest log level is not an integer between 2-6
     */
    public TBLManifestParser(Context context) {

        // try to parse manifest override values
        @Nullable TBLManifestConfig configOverride = parseOverrideValues(context);
        // Overrides replace the manifest wholesale. When enabled, the manifest is not read at all,
        // so a key missing from preferences falls back to its preference default rather than the
        // manifest value.
        mConfig = configOverride != null
                ? configOverride
                : parseManifestValues(context);
        if (configOverride != null) {
            TBLLogger.d(TAG, "Using manifest override config from SharedPreferences");
        }

        // configure TBLLogger
        TBLLogger.setLogLevel(mConfig.getLogLevel());
        // Runs after setLogLevel, so the debug lines it prints are filtered by the level just
        // configured.
        mConfig.logAttributes(TAG);
    }

    /**
     * Override manifest values for development/testing scenarios.
     *
     * This allows developers to override manifest configuration using SharedPreferences.
     * When enabled, these values take precedence over the manifest values.
     *
     * Supported override keys:
     * - MANIFEST_META_DATA_OVERRIDE_ENABLED_KEY: Master switch to enable overrides (boolean)
     * - OVERRIDE_PUBLISHER_ID_KEY: Override publisher ID (string)
     * - OVERRIDE_WAIT_FOR_CONFIG_KEY: Override wait for config flag (boolean)
     * - OVERRIDE_LOG_LEVEL_KEY: Override log level (int)
     */
    public static final String OVERRIDE_PREF_NAME_KEY= "taboola_manifest_override";
    public static final String MANIFEST_META_DATA_OVERRIDE_ENABLED_KEY = "manifest_meta_data_override_enabled";
    public static final String OVERRIDE_PUBLISHER_ID_KEY = "override_publisher_id";
    public static final String OVERRIDE_WAIT_FOR_CONFIG_KEY = "override_wait_for_config";
    public static final String OVERRIDE_LOG_LEVEL_KEY       = "override_log_level";

    private @Nullable TBLManifestConfig parseOverrideValues(@NonNull Context context) {
        // The file name is the same as OVERRIDE_PREF_NAME_KEY, and the two must stay in step.
        final SharedPreferences prefs =
                context.getSharedPreferences("taboola_manifest_override", Context.MODE_PRIVATE);

        final boolean overrideEnabled = prefs.getBoolean(MANIFEST_META_DATA_OVERRIDE_ENABLED_KEY, false);

        // Overrides are off unless the master switch is explicitly true. A missing key counts as
        // false.
        if (!overrideEnabled) {
            return null;
        }

        final String publisherId = prefs.getString(OVERRIDE_PUBLISHER_ID_KEY, "");
        // Waiting defaults to on only when a publisher ID is set. For example, ID "" with no wait
        // key gives false.
        final boolean defaultWaitForConfig = !publisherId.isEmpty();
        final boolean shouldWaitForConfig = prefs.getBoolean(OVERRIDE_WAIT_FOR_CONFIG_KEY, defaultWaitForConfig);

        // Override log level with validation
        int logLevel = prefs.getInt(OVERRIDE_LOG_LEVEL_KEY, Log.ERROR);
        // Unlike the manifest path, an out-of-range override does not throw and falls back to
        // ERROR (6). The valid range is VERBOSE (2) to ERROR (6), so 7 is replaced.
        if (logLevel < Log.VERBOSE || logLevel > Log.ERROR) {
            TBLLogger.w(TAG, "Override log level " + logLevel + " out of range, using ERROR");
            logLevel = Log.ERROR;
        }


        return new TBLManifestConfig(logLevel, publisherId, shouldWaitForConfig);
    }

    private @NonNull TBLManifestConfig parseManifestValues(@NonNull Context context) {
        // Parse default values from Manifest
        Bundle manifestBundle = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            manifestBundle = ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
           // The failure is logged, not rethrown. With no bundle every value takes its default:
           // empty ID, no waiting, ERROR.
           TBLLogger.e(TAG, "Failed to read meta-data from manifest", e);
        }

        final String publisherId = (manifestBundle != null)
                ? manifestBundle.getString(MANIFEST_KEY_PUBLISHER_ID, "")
                : "";
        final boolean defaultWaitForConfig = !publisherId.isEmpty();
        // An explicit manifest value wins over the derived default, so waiting can be switched off
        // even with an ID set.
        final boolean shouldWaitForConfig = (manifestBundle != null)
                ? manifestBundle.getBoolean(MANIFEST_KEY_WAIT_FOR_CONFIG, defaultWaitForConfig)
                : defaultWaitForConfig;

        // parse and sanitize log-level
        int logLevel = Log.ERROR; // Default to ERROR if not specified
        // An absent key keeps ERROR. Only a present key is checked and may throw.
        if (manifestBundle != null && manifestBundle.containsKey(MANIFEST_KEY_LOG_LEVEL)) {

            Object logLevelObj = manifestBundle.get(MANIFEST_KEY_LOG_LEVEL);
            // Only an Integer is accepted. A value the manifest delivers as another type, such as
            // a string or a float, throws instead of being converted.
            if (!(logLevelObj instanceof Integer)) {
                throw new IllegalArgumentException(
                        "Invalid value for " + MANIFEST_KEY_LOG_LEVEL + ": expected an integer but got '" + logLevelObj + "'. " +
                                "Please ensure the log level is specified as an integer value between 2-6"
                );
            }

            logLevel = (Integer) logLevelObj;
            if (logLevel < Log.VERBOSE || logLevel > Log.ERROR) {
                throw new IllegalArgumentException(
                        "Invalid value for " + MANIFEST_KEY_LOG_LEVEL + ": " + logLevel + " is out of range. " +
                                "Please specify a value between 2-6"
                );
            }
        }

        // apply manifest values
        final TBLManifestConfig config = new TBLManifestConfig(logLevel, publisherId, shouldWaitForConfig);

        return config;
    }

    public String getPublisherId() {
        return mConfig.getPublisherId();
    }

    public boolean getShouldApplyWaitingLogic() {
        return mConfig.getShouldApplyWaitingLogic();
    }
}
