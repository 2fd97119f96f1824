package com.akamai.android.sdk.internal;

/**
 * Storage Preferences for ingesting PCDs.
 */
public enum MapStoragePreference {

    @Deprecated
    INTERNAL,
    @Deprecated
    EXTERNAL,

    /**
     * The only storage preference not marked deprecated.
     */
    PCD_DEFAULT
}
