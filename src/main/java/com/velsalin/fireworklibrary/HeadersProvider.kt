/*
 * Returns a new empty map on each call, so one caller's header edits never reach another caller.
 */
package com.velsalin.fireworklibrary

internal object HeadersProvider : () -> HashMap<String, String> {
    override fun invoke(): HashMap<String, String> {
        return HashMap<String, String>()
    }
}
