// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not serve:
// the app's cast settings.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

/**
 * Only the receiver id and the stop-on-end flag can be read back here. The SDK's CastOptions also
 * has getters for its other settings, such as getLaunchOptions and getCastMediaOptions.
 */
public class CastOptions {
    private final String receiverApplicationId;
    private final CastMediaOptions castMediaOptions;
    private final boolean enableReconnectionService;
    private final LaunchOptions launchOptions;
    private final boolean stopReceiverApplicationWhenEndingSession;

    private CastOptions(Builder builder) {
        receiverApplicationId = builder.receiverApplicationId;
        castMediaOptions = builder.castMediaOptions;
        enableReconnectionService = builder.enableReconnectionService;
        launchOptions = builder.launchOptions;
        stopReceiverApplicationWhenEndingSession = builder.stopReceiverApplicationWhenEndingSession;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public boolean getStopReceiverApplicationWhenEndingSession() {
        return stopReceiverApplicationWhenEndingSession;
    }

    public static class Builder {
        private String receiverApplicationId;
        private CastMediaOptions castMediaOptions;
        private boolean enableReconnectionService;
        private LaunchOptions launchOptions;
        private boolean stopReceiverApplicationWhenEndingSession;

        public Builder setReceiverApplicationId(String value) {
            receiverApplicationId = value;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions value) {
            castMediaOptions = value;
            return this;
        }

        public Builder setEnableReconnectionService(boolean value) {
            enableReconnectionService = value;
            return this;
        }

        public Builder setLaunchOptions(LaunchOptions value) {
            launchOptions = value;
            return this;
        }

        public Builder setStopReceiverApplicationWhenEndingSession(boolean value) {
            stopReceiverApplicationWhenEndingSession = value;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(this);
        }
    }
}
