/*
 * Lazily created singleton wrapping one private `SharedPreferences` file. `init` must run with the
 * `Application` before any `getInstance` call, or a `RuntimeException` is thrown. Each setter
 * writes one key and commits synchronously through a single editor that is reused.
 */
package com.velvino.core.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class NdtvTvPreference {
    private static final String KEY_NDTV_TV_PREFS = "ndtvtv_preference";

    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";

    private final SharedPreferences.Editor prefsEditor;
    private final SharedPreferences sharedPrefs;

    private NdtvTvPreference(Context context) {
        // Mode `0` is `Context.MODE_PRIVATE`, so only this app can read the file.
        this.sharedPrefs = context.getSharedPreferences(KEY_NDTV_TV_PREFS, 0);
        // One editor is created here and reused by every setter, so every write goes through the
        // same `Editor` object.
        this.prefsEditor = sharedPrefs.edit();
    }


    private static NdtvTvPreference instance = null;

    public static void init(Application application) {
        // Calling `init` again is a no-op. Only the application context is kept, so no `Activity`
        // is held for the life of the process.
        if (instance == null)
            instance = new NdtvTvPreference(application.getApplicationContext());
    }

    public static NdtvTvPreference getInstance() {
        if (instance == null)
            throw new RuntimeException("Must run init(Application application) before an instance can be obtained");

        return instance;
    }

    public String getStringValue(String key, String defValue) {
        return sharedPrefs.getString(key, defValue);
    }

    public void setStringValue(String key, String value) {
        prefsEditor.putString(key, value);
        // `commit` writes to disk synchronously and blocks the calling thread; its boolean result
        // is discarded.
        prefsEditor.commit();
    }

    public int getIntValue(String key, int defValue) {
        return sharedPrefs.getInt(key, defValue);
    }

    public void setIntValue(String key, int value) {
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }

    public boolean getBooleanValue(String key, Boolean defValue) {
        return sharedPrefs.getBoolean(key, defValue);
    }

    public void setBooleanValue(String key, boolean value) {
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    public void clearPrefrences() {
        // Removes every key in this file, including `KEY_USERNAME` and `KEY_PASSWORD`, and commits
        // at once.
        sharedPrefs.edit().clear().commit();
    }
}
