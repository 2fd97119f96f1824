package com.velvino.auto.analytics

import android.os.Bundle

import timber.log.Timber

object AnalyticsUtils {

    /**
     * Cuts to at most length characters. Shorter strings come back unchanged.
     */
    fun String.truncate(length: Int): String =
        if (this.length > length) substring(0, length) else this

    /**
     * Matches single spaces only: "a  b" becomes "a__b", and tabs are kept.
     */
    fun replaceBlankWithUnderscore(source: String): String =
        source.replace(" ".toRegex(), "_")

    /**
     * Logs the keys and values of a Bundle for debugging purposes.
     *
     * @param tag The tag to display in the log.
     * @param name The event name to display in the log.
     * @param bundle The Bundle containing data to log.
     */
    fun logBundle(tag: String, name: String, bundle: Bundle) {
        val logBuilder = StringBuilder()
        logBuilder.append("Name: $name ")
        for (key in bundle.keySet()) {
            // getString gives null for values that are not strings, so these show as "null".
            logBuilder.append("$key: ${bundle.getString(key)} ")
        }
        Timber.tag(tag).d(logBuilder.toString())
    }

}
