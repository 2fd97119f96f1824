/*
 * Shows the cast settings screen from an XML preference resource and keeps the summaries of its
 * termination-policy and volume lists in step with the stored values. Summaries are set once when
 * the activity is created. After that the change listener refreshes them, so edits made on the
 * screen show at once. The listener is registered in onCreate and removed in onDestroy. Static
 * helpers read and set a first-time-use flag in the same default shared preferences.
 */
package com.velvino.core.video.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.velvino.core.R;
import com.velvino.core.utils.ApplicationUtils;

/**
 * Activity for the cast preferences.
 */
public class CastPreference extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String APP_DESTRUCTION_KEY = "application_destruction";
    public static final String TERMINATION_POLICY_KEY = "termination_policy";
    /**
     * These are the values stored under TERMINATION_POLICY_KEY. The summary code treats only "0"
     * as continue and any other value as stop.
     */
    public static final String STOP_ON_DISCONNECT = "1";
    public static final String CONTINUE_ON_DISCONNECT = "0";
    public static final String FTU_SHOWN_KEY = "ftu_shown";
    public static final String VOLUME_SELCTION_KEY = "volume_target";

        private ListPreference mTerminationListPreference;
    private ListPreference mVolumeListPreference;

    /**
     * Returns false until setFtuShown has been called for this app's default preferences.
     */
    public static boolean isFtuShown(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(FTU_SHOWN_KEY, false);
    }

    public static void setFtuShown(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(FTU_SHOWN_KEY, true).apply();
    }

    @SuppressLint("StringFormatInvalid") 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.application_preference);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        settings.registerOnSharedPreferenceChangeListener(this);

        mTerminationListPreference = (ListPreference) getPreferenceScreen().findPreference(TERMINATION_POLICY_KEY);
        // A missing value counts as continue on disconnect, so the summary uses entry 0 of the
        // names array. Any value other than "0" selects entry 1.
        String val = settings.getString(TERMINATION_POLICY_KEY, CONTINUE_ON_DISCONNECT);
        mTerminationListPreference.setSummary(getResources().getStringArray(
                R.array.prefs_termination_policy_names)[CONTINUE_ON_DISCONNECT.equals(val) ? 0 : 1]);
        
        
        mVolumeListPreference = (ListPreference) getPreferenceScreen().findPreference(VOLUME_SELCTION_KEY);
        // The stored volume target, or the default string when none is stored, is filled into the
        // summary format.
        String title = getResources().getString(R.string.prefs_volume_title_summary,
                settings.getString(VOLUME_SELCTION_KEY, getString(R.string.prefs_volume_default)));
        mVolumeListPreference.setSummary(title);
        Preference appVersionText = (EditTextPreference) findPreference("app_version");
        // If the Google Play services package is not installed, the lookup throws, the error is
        // logged and the version title keeps its resource value.
        try {
        	appVersionText.setTitle(getString(getPackageManager() .getPackageInfo("com.google.android.gms", 0).versionCode, ApplicationUtils.getApplicationVersion(CastPreference.this),getString(getPackageManager() .getPackageInfo("com.google.android.gms", 0).versionCode)));
	} catch (PackageManager.NameNotFoundException e) {
		e.printStackTrace();
	}

    }

    

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the default preferences from calling back into an activity that no
        // longer exists.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    	if(VOLUME_SELCTION_KEY.equals(key)) {
    		 String title = getResources().getString(R.string.prefs_volume_title_summary,
    				 sharedPreferences.getString(VOLUME_SELCTION_KEY, ""));
    		 mVolumeListPreference.setSummary(title);
    		 
        } else
       
        	if (TERMINATION_POLICY_KEY.equals(key)) {
            mTerminationListPreference.setSummary(getResources().getStringArray(
                    R.array.prefs_termination_policy_names)[CONTINUE_ON_DISCONNECT.equals(
                            sharedPreferences.getString(TERMINATION_POLICY_KEY, CONTINUE_ON_DISCONNECT)) ? 0 : 1]);
        }
    }
}
