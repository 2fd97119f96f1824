package com.velvino.core.updatechecker;

/**
 * Hears the app version the config offers for download ("versionName").
 */
public interface ASyncCheckResult {
    void versionDownloadableFound(String versionCode);
}
