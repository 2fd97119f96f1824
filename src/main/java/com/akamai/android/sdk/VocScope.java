package com.akamai.android.sdk;

/**
 * This class defines the scopes available in SDK.
 */
public enum VocScope {
    /**
     * Video scope.
     */
    VIDEO,
    /**
     * Audio scope.
     */
    AUDIO,
    /**
     * Web content scope.
     */
    WEBCONTENT
}
