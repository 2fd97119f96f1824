/*
 * Receives each built event name with its parameter map, whose values may be null.
 */
package com.ralnodor.ndtvauto.auto.analytics

interface AutoAnalyticsSink {
    fun log(eventName: String, params: Map<String, String?>)
}
