package com.akamai.android.sdk;

/**
 * class to specify the storage preference.
 */
public enum StoragePreference {
    /**
     * Specify with the storage preference with this if you want files to be stored only
     * in internal storage.
     */
    INTERNAL,

    /**
     * <p>Specify with the storage preference with this if you want files to be stored
     * in external storage i.e. SD Card.
     */
    EXTERNAL,
    /**
     * <p>Default storage preference.
     */
    PCD_DEFAULT
}
