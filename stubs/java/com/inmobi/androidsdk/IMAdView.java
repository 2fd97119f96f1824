// Stand-in for the InMobi Android SDK 3.x banner view com.inmobi.androidsdk.IMAdView (not served).
// No ad network is reached: every request ends in NO_FILL.
package com.inmobi.androidsdk;

import android.content.Context;
import android.view.View;

public class IMAdView extends View {
    private IMAdListener mListener;

    public IMAdView(Context context, int adSize, String siteId) {
        super(context);
    }

    public void setIMAdRequest(IMAdRequest request) {
    }

    public void setRefreshInterval(int seconds) {
    }

    public void setIMAdListener(IMAdListener listener) {
        mListener = listener;
    }

    public void loadNewAd() {
        if (mListener != null) {
            mListener.onAdRequestFailed(this, IMAdRequest.ErrorCode.NO_FILL);
        }
    }
}
