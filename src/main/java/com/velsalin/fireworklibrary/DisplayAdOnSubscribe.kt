/*
 * Connects the ad stream to the SDK: each upstream subscription stores its emitter in
 * sdk.displayAdEmitter, and a new subscription replaces the old one.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.InterstitialAdModel

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

internal class DisplayAdOnSubscribe(private val provider: DisplayAdFlowableProvider) :
    FlowableOnSubscribe<InterstitialAdModel> {
    override fun subscribe(it: FlowableEmitter<InterstitialAdModel>) {
        provider.sdk.displayAdEmitter = it
    }
}
