// Stand-in for Lotame's CrowdControl data collection client (com.lotame.android), not served on Maven Central.
// Collected values are kept until sent; there is no Lotame server here, so sending drops them and an
// audience query fails with an IOException.
package com.lotame.android;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CrowdControl {
    private final int clientId;
    private final List<String[]> collected = new ArrayList<>();
    private boolean sessionStarted;

    public CrowdControl(Context context, int clientId) {
        this.clientId = clientId;
    }

    public void startSession() {
        sessionStarted = true;
    }

    public synchronized void add(String type, String value) {
        collected.add(new String[]{type, value});
    }

    public synchronized void bcpAsync() {
        collected.clear();
    }

    public String getAudienceJSON(long timeout, TimeUnit unit) throws IOException {
        throw new IOException("Lotame audience service unreachable (client " + clientId + ")");
    }
}
