/*
 * Supplies the fixed product, OS and version strings, plus the device's locale, clock, volume and
 * user-agent values that reports attach. Apart from the constants, each value is read fresh on
 * every call, and no state is kept between calls. Each get* function returns the same value as the
 * matching property. The JvmName annotations give Java callers distinct getter names, so the
 * generated property getters do not clash with those functions.
 */
package com.velsalin.fireworklibrary.utils

import android.content.Context
import android.media.AudioManager
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * The device, product and time fields that the SDK's reports carry.
 */
object Util {
    @JvmField
    val os = "android"

    @JvmField
    val productName = "embed_android_sdk"

    @JvmField
    val version = "1.0.0"

    @JvmField
    val fireowrkSDKVersion = version

    @JvmField
    val trackVersion = "1"

    val currentLanguage: String
        @JvmName("currentLanguageValue") get() = Locale.getDefault().language

    val countryCode: String
        get() = Locale.getDefault().country

    // UTC, e.g. 2024-03-01T10:15:30.000Z
    val nowTimeISO: String
        /**
         * A new formatter is built on each read, so no SimpleDateFormat, which keeps mutable
         * state, is shared between threads.
         */
        @JvmName("nowTimeISOValue") get() = isoFormat(TimeZone.getTimeZone("UTC")).format(Date())

    // The device's zone, e.g. 2024-03-01T15:45:30.000+0530
    val nowTimeISOLocal: String
        @JvmName("nowTimeISOLocalValue") get() = isoFormat(TimeZone.getDefault()).format(Date())

    private fun isoFormat(zone: TimeZone): SimpleDateFormat {
        // Only a zone whose id is exactly "UTC" gets the literal Z suffix; any other zone, even
        // one at zero offset such as GMT, prints a numeric offset like +0000.
        val pattern = if (zone.id == "UTC") "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" else "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        // Locale.US keeps the digits ASCII whatever the device's language is.
        return SimpleDateFormat(pattern, Locale.US).apply { timeZone = zone }
    }

    fun getOS() = os

    fun getProductName() = productName

    fun getVersion() = version

    fun getTrackVersion() = trackVersion

    fun getCurrentLanguage() = currentLanguage

    fun getNowTimeISO() = nowTimeISO

    fun getNowTimeISOLocal() = nowTimeISOLocal

    /**
     * Build.VERSION.RELEASE is a Java field Kotlin cannot prove non-null, so a null reads as an
     * empty string.
     */
    fun getAndroidVersion(): String = Build.VERSION.RELEASE ?: ""

    /**
     * A new random id on each call; a caller that needs one id per play must keep the value.
     */
    fun getPlayUid(): String = UUID.randomUUID().toString()

    // Seconds with three decimals, as the reports send them
    fun format(value: Number): String = String.format(Locale.US, "%.3f", value.toDouble())

    /**
     * The music stream's volume as the AudioManager step index, not a percentage; the range
     * depends on the device's maximum.
     */
    fun getCurrentVolume(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    fun getUserAgentInfo(context: Context, bundleId: String): String {
        // Any failure to read the package info, or a null versionName, leaves the app version
        // empty rather than throwing.
        val appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        // E.g. bundle id com.example with app version 2.1 on Android 14 gives "com.example/2.1
        // (embed_android_sdk 1.0.0; Android 14; <model>)".
        return "$bundleId/$appVersion ($productName $version; Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }
}
