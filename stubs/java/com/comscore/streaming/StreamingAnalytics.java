// Stand-in for the comScore analytics SDK's StreamingAnalytics (com.comscore.streaming), not served on Maven Central.
// Keeps the state of the measured stream (playing, paused, ended, seeking); nothing is measured or sent.
package com.comscore.streaming;

public class StreamingAnalytics {
    private String state = "idle";

    public void notifyPlay() {
        state = "playing";
    }

    public void notifyPause() {
        state = "paused";
    }

    public void notifyEnd() {
        state = "ended";
    }

    public void notifySeekStart() {
        state = "seeking";
    }

    public String getState() {
        return state;
    }
}
