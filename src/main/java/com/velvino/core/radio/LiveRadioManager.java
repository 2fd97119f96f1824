package com.velvino.core.radio;

/**
 * The live radio's state kept across its screens: there is one once the radio has been played.
 * A tap on the radio's notification opens the radio tab with fromNotification set, so the screen
 * shows the stream already playing instead of starting it again.
 */
public class LiveRadioManager {

    private static LiveRadioManager sInstance;

    private boolean mFromNotification;
    private String mStreamUrl;

    public static LiveRadioManager getLiveRadioManagerInstance() {
        return sInstance;
    }

    /** Made when the radio first plays. */
    public static LiveRadioManager startLiveRadio(String streamUrl) {
        if (sInstance == null) {
            sInstance = new LiveRadioManager();
        }
        sInstance.mStreamUrl = streamUrl;
        return sInstance;
    }

    public void setFromNotification(boolean fromNotification) {
        mFromNotification = fromNotification;
    }

    public boolean isFromNotification() {
        return mFromNotification;
    }

    public String getStreamUrl() {
        return mStreamUrl;
    }
}
