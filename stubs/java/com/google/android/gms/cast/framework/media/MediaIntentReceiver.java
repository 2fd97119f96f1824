// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not serve:
// the actions the cast notification can carry.
package com.google.android.gms.cast.framework.media;

public class MediaIntentReceiver {
    public static final String ACTION_TOGGLE_PLAYBACK = "cast.action.TOGGLE_PLAYBACK";
    public static final String ACTION_STOP_CASTING = "cast.action.STOP_CASTING";
}
