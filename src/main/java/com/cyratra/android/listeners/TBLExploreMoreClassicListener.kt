/*
 * Adds overridable no-op callbacks for explore-more error, open and close events.
 */
package com.cyratra.android.listeners

abstract class TBLExploreMoreClassicListener: TBLClassicListener() {
    open fun exploreMoreDidReceiveError(error: String) {}
    open fun exploreMoreDidOpen() {}
    open fun exploreMoreDidClose() {}
}
