// Stand-in for the InMobi Android SDK 3.x full-screen ad com.inmobi.androidsdk.IMAdInterstitial
// (not served). No ad network is reached: every request ends in NO_FILL and the state never
// becomes READY.
package com.inmobi.androidsdk;

import android.app.Activity;

public class IMAdInterstitial {

    public enum State {
        INIT, LOADING, READY, ACTIVE
    }

    private IMAdInterstitialListener mListener;
    private State mState = State.INIT;

    public IMAdInterstitial(Activity activity, String siteId) {
    }

    public void setImAdInterstitialListener(IMAdInterstitialListener listener) {
        mListener = listener;
    }

    public void loadNewAd(IMAdRequest request) {
        mState = State.INIT;
        if (mListener != null) {
            mListener.onAdRequestFailed(this, IMAdRequest.ErrorCode.NO_FILL);
        }
    }

    public State getState() {
        return mState;
    }

    public void show() {
    }
}
