package com.velvino.core.config;

import com.velvino.core.NdtvApplication;
import com.velvino.core.utils.PreferencesManager;

/**
 * The signed-in user's profile as the app keeps it: authenticated while a sign-in's auth detail
 * is stored.
 */
public class ProfileManager extends BaseManager {

    private static ProfileManager sInstance;

    private ProfileManager() {
    }

    public static synchronized ProfileManager getInstance() {
        if (sInstance == null) {
            sInstance = new ProfileManager();
        }
        return sInstance;
    }

    public boolean isUserAuthenticated() {
        return PreferencesManager.getInstance(NdtvApplication.getApplication()).isUserLoggedIn();
    }

    @Override
    public void cleanUp() {
        sInstance = null;
    }
}
