// Stand-in for the Urban Airship class com.urbanairship.push.PushPreferences (not served).
package com.urbanairship.push;

public class PushPreferences {
    boolean mPushEnabled = false;

    public boolean isPushEnabled() {
        return mPushEnabled;
    }
}
