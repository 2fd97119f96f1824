// Stand-in for the Urban Airship push client com.urbanairship.push.PushManager (not served): no
// push service is reached; it only keeps the user's on/off choice.
package com.urbanairship.push;

public class PushManager {
    private static final PushManager sShared = new PushManager();
    private final PushPreferences mPreferences = new PushPreferences();

    public static PushManager shared() {
        return sShared;
    }

    public PushPreferences getPreferences() {
        return mPreferences;
    }

    public static void enablePush() {
        sShared.mPreferences.mPushEnabled = true;
    }

    public static void disablePush() {
        sShared.mPreferences.mPushEnabled = false;
    }
}
