// Stand-in for the older Taboola SDK's MediationEventListener (com.cyratra.android.listeners), missing from the in-tree copy.
package com.cyratra.android.listeners;

public interface MediationEventListener {
    default void onAdLoaded() {
    }

    default void onAdFailedToLoad(String error) {
    }

    default void onAdClicked() {
    }

    default void onAdOpened() {
    }

    default void onAdClosed() {
    }

    default void onAdLeftApplication() {
    }

    default void onMediationEvent(String event) {
    }
}
