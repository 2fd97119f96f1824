/*
 * Contract for receiving server-pushed data. Setup, registration, unregistration and demo methods
 * default to no-ops, with registration yielding null, so implementers must supply only the five
 * data and error callbacks.
 */
package com.velvino.core.electionNative.common

import android.content.Context

import com.google.firebase.firestore.ListenerRegistration

interface ServerPushReceiverImpl {
    fun initServerPushService(context: Context) {}

    fun initServerPushService(context: Context, projectId: String) {}

    /**
     * Callers must allow for null, since the default creates no listener.
     */
    fun regiserForServerPush(
        collectionsname: String,
        documentFor: String,
        docType: String
    ): ListenerRegistration? {
        return null
    }

    fun unRegiserForServerPush(listener: ListenerRegistration?) {}

    fun fireMapDemoEvents() {}

    fun onPushDataAvailable(type: String, data: String)

    fun onBreakingSSEFirebasePush(timestamp: String, data: String)

    fun onMapPush(timestamp: String, data: String)

    fun onPushCricketDataAvailble(matchDetails: String, inning: String)

    fun onPushDataError()
}
