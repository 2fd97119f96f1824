// Stand-in for the Facebook SDK sample class com.facebook.android.SessionStore (a sample, not part
// of the served SDK): restores a token saved in the app's preferences, if any.
package com.facebook.android;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {
    private static final String KEY = "facebook-session";

    public static boolean restore(Facebook session, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        String token = prefs.getString("access_token", null);
        if (token != null) {
            session.setAccessToken(token);
            session.setAccessExpires(prefs.getLong("expires_in", 0));
        }
        return session.isSessionValid();
    }
}
