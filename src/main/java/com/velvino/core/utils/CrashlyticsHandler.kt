/*
 * Wraps one FirebaseCrashlytics instance behind a lazily created singleton and sends log lines and
 * non-fatal exceptions to it. getInstance and the instance property return the same object, and
 * initialize only stores a context in the companion.
 */
package com.velvino.core.utils

import android.content.Context
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsHandler {

    companion object {

        private var sInstance: CrashlyticsHandler? = null
        private var applicationContext: Context? = null

        /**
         * The null check and the creation share the companion lock, so concurrent first calls
         * still create a single handler.
         */
        fun getInstance(): CrashlyticsHandler {
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = CrashlyticsHandler()
                    }

                    return sInstance!!
                }
            }

        /** The same handler as getInstance(), read as a property. */
        val instance: CrashlyticsHandler
            /**
             * Without the rename, the getter would compile to getInstance() and clash on the JVM
             * with the function above.
             */
            @JvmName("sharedInstance") get() = getInstance()

        @JvmStatic
        fun initialize(context: Context) {
            applicationContext = context
        }
    }

    private val crashlytics: FirebaseCrashlytics

    constructor() {
        crashlytics = FirebaseCrashlytics.getInstance()
    }

    fun logCrash(message: String) {
        var msg = message
        if (TextUtils.isEmpty(msg)) {
            msg = ""
        }
        crashlytics.log(msg)
    }

    /**
     * An empty tag logs the bare message; otherwise a line looks like "E/Net: timeout" for tag Net
     * and message timeout.
     */
    fun logCrashTag(tag: String, message: String) {
        var msg = message
        if (TextUtils.isEmpty(msg)) {
            msg = ""
        }

        if (TextUtils.isEmpty(tag)) {
            crashlytics.log(msg)
        } else {
            crashlytics.log("E/$tag: $msg")
        }
    }

    fun logException(throwable: Throwable) {
        try {
            crashlytics.recordException(throwable)
        } catch (e: Exception) {
            // A failure inside recordException is swallowed, and a note is logged only when
            // Crashlytics reports that the previous run crashed.
            if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()) {
                crashlytics.log("Exception in Crashlytics Handler")
            }
        }

    }
}
