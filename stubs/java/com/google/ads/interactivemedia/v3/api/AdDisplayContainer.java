// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3), which Maven Central does not serve:
// where ads are shown: the ad player and the view group for the ad UI.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public class AdDisplayContainer {
    private VideoAdPlayer player;
    private ViewGroup adContainer;

    public void setPlayer(VideoAdPlayer adPlayer) {
        player = adPlayer;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public void setAdContainer(ViewGroup container) {
        adContainer = container;
    }
}
