package com.akamai.android.sdk.internal;

/**
 * Scope of the PCDs to be ingested.
 */
public enum MapScope {

    @Deprecated
    VIDEO,
    @Deprecated
    AUDIO,

    /**
     * The only scope not marked deprecated.
     */
    WEBCONTENT

}
