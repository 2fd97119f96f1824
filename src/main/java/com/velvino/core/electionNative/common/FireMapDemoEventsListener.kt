package com.velvino.core.electionNative.common

/**
 * Lets a ServerTestEventSender drive the receiver through its normal push callback.
 */
internal class FireMapDemoEventsListener(private val receiver: ServerPushReceiverImpl) : ServerTestEventSender.OnEventListener {

    // Forwards demo events to the receiver as DTY data
    override fun onEventReceived(data: String) {
        receiver.onPushDataAvailable("DTY", data)
    }
}
