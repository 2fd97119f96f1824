// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3), which Maven Central does not serve:
// the app's player for dynamic-ad-insertion streams.
package com.google.ads.interactivemedia.v3.api.player;

import java.util.List;

public interface VideoStreamPlayer extends ContentProgressProvider {
    void loadUrl(String url, List<?> subtitles);

    int getVolume();

    void pause();

    void resume();

    void seek(long timeMs);

    void onAdBreakStarted();

    void onAdBreakEnded();

    void onAdPeriodStarted();

    void onAdPeriodEnded();

    void addCallback(VideoStreamPlayerCallback callback);

    void removeCallback(VideoStreamPlayerCallback callback);

    interface VideoStreamPlayerCallback {
        void onUserTextReceived(String text);
    }
}
