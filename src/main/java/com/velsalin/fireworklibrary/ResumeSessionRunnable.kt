/*
 * Runs resumeSession synchronously with the SDK headers and discards any exception, so it must run
 * off the main thread.
 */
package com.velsalin.fireworklibrary

internal object ResumeSessionRunnable : Runnable {
    override fun run() {
        try {
            FireworkSDK.fireworkWebService.resumeSession(FireworkSDK.headers).execute()
        } catch (ex: Exception) {

        }
    }

}
