/*
 * Bundles four typed configuration values (publisher id, wait-for-config flag, log level and a
 * derived apply-waiting-logic flag) into ManifestAttribute name/value pairs, all built once in the
 * constructor. Each attribute is also appended to mAttributes, so logAttributes can print every
 * value generically, while the getters read the typed fields directly. The derived flag is true
 * only when the publisher id is non-empty and shouldWaitForConfig is true.
 */
package com.cyratra.android.global_components.configuration;

import com.cyratra.android.utils.TBLLogger;

import java.util.ArrayList;
import java.util.List;

import unnamed.ManifestAttribute;

/**
 * Holds the parsed Taboola configuration values from either the AndroidManifest.xml
 * meta-data or SharedPreferences development overrides.
 *
 * <p>All fields are declared {@code final} and are set exactly once, in
 * {@link #TBLManifestConfig(int, String, boolean)}.
 */
public class TBLManifestConfig {
    private static final String KEY_PUBLISHER_ID = "PUBLISHER_ID";
    private static final String KEY_SHOULD_WAIT_FOR_CONFIG = "PUBLISHER_WAIT_FOR_CONFIG";
    private static final String KEY_LOG_LEVEL = "LOG_LEVEL";

    /**
     * Names a computed value rather than a stored one; the key serves only as the label printed by
     * logAttributes.
     */
    private static final String KEY_SHOULD_APPLY_WAITING_LOGIC = "shouldApplyWaitingLogic"; // not from manifest data.

    /**
     * Filled in construction order, so logAttributes prints publisher id, wait flag, log level,
     * then the derived flag.
     */
    private final List<ManifestAttribute<?>> mAttributes = new ArrayList<>();

    private final ManifestAttribute<String> mPublisherId;
    private final ManifestAttribute<Boolean> mShouldWaitForConfig;
    private final ManifestAttribute<Integer> mLogLevel;
    private final ManifestAttribute<Boolean> mShouldApplyWaitingLogic;

    public TBLManifestConfig(int logLevel, String publisherId, boolean shouldWaitForConfig) {
        mPublisherId = new ManifestAttribute<>(KEY_PUBLISHER_ID, publisherId);
        mAttributes.add(mPublisherId);

        mShouldWaitForConfig = new ManifestAttribute<>(KEY_SHOULD_WAIT_FOR_CONFIG, shouldWaitForConfig);
        mAttributes.add(mShouldWaitForConfig);

        mLogLevel = new ManifestAttribute<>(KEY_LOG_LEVEL, logLevel);
        mAttributes.add(mLogLevel);

        // publisherId must be non-null, since isEmpty() on null throws NullPointerException; for
        // example ("", true) gives false and ("abc", true) gives true.
        mShouldApplyWaitingLogic = new ManifestAttribute<>(KEY_SHOULD_APPLY_WAITING_LOGIC, (!publisherId.isEmpty() && shouldWaitForConfig));
        mAttributes.add(mShouldApplyWaitingLogic);
    }

    /**
     * Writes one debug line per attribute in the form "Manifest: NAME = value".
     */
    public final void logAttributes(String tag) {
        for (ManifestAttribute<?> attribute : mAttributes) {
            TBLLogger.d(tag, "Manifest: " + attribute.name + " = " + attribute.value);
        }
    }

    public int getLogLevel() {
        return mLogLevel.value;
    }

    public String getPublisherId() {
        return mPublisherId.value;
    }

    public boolean getShouldApplyWaitingLogic() {
        return mShouldApplyWaitingLogic.value;
    }

    public boolean getShouldWaitForConfig() {
        return mShouldWaitForConfig.value;
    }
}
