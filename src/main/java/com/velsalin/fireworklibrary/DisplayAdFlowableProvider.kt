/*
 * Builds the shared stream of interstitial ad events that InterstitialAdListener pushes through
 * the SDK's emitter.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.InterstitialAdModel

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

internal class DisplayAdFlowableProvider(val sdk: FireworkSDK) :
    () -> Flowable<InterstitialAdModel> {
    /**
     * LATEST keeps only the newest ad event for a slow subscriber, and refCount makes all
     * subscribers share one upstream subscription.
     */
    override fun invoke(): Flowable<InterstitialAdModel> =
        Flowable.create(
            DisplayAdOnSubscribe(this),
            BackpressureStrategy.LATEST
        )
            .share()
            .publish().refCount()
}
