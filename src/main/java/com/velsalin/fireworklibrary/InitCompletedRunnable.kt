/*
 * Calls listener.onInitCompleted on whichever thread runs this Runnable, and nothing more.
 */
package com.velsalin.fireworklibrary

internal class InitCompletedRunnable(
    private val listener: FireworkInitStatusListener
) : Runnable {
    override fun run() {
        listener.onInitCompleted()
    }
}
