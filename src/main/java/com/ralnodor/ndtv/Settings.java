/*
 * A settings screen with a checkbox that switches Urban Airship push notifications on or off, plus
 * static helpers that read and write an app-running flag in the default shared preferences. The
 * checkbox starts from PushManager's current push setting. mIsShowing keeps the last state
 * applied, so enablePush or disablePush is called only when the box really changes.
 */
package com.ralnodor.ndtv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.urbanairship.push.PushManager;

public class Settings extends BaseActivity {
    /**
     * Preference keys; within this class only PREF_APP_RUNNING is read or written.
     */
    public static final String PREF_APP_RUNNING = "pref_app_running";
    public static final String PREF_FIRST_LAUNCH = "pref_is_first_launch";
    public static final String PREF_SHOW_NOTIFICATION = "pref_show_notification";

    public final static String PREF_PLAY_PUSH_AUDIO = "pref_play_push_audio";
    private CheckBox mShowNotificationView;
    private boolean mIsShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBodyView(R.layout.settings_layout);
        setCategoryVisibility(View.GONE);
        addHeaderText(getString(R.string.settings));

        mShowNotificationView = (CheckBox) findViewById(R.id.show_notifications);

        mIsShowing = PushManager.shared().getPreferences().isPushEnabled();
        mShowNotificationView.setChecked(mIsShowing);
        mShowNotificationView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Comparing against mIsShowing means push is switched only when the new state
                // differs from the one last applied.
                if (mIsShowing != isChecked) {
                    mIsShowing = isChecked;
                    mShowNotificationView.setChecked(isChecked);
                    if (isChecked) {
                        PushManager.enablePush();
                    } else {
                        PushManager.disablePush();
                    }
                }

            }
        });

        sendAnalyticsPageView(getString(R.string.type_settings));
    }

    /**
     * Returns false when the flag has never been written.
     */
    public static boolean isAppRunning(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean(PREF_APP_RUNNING, false);
    }

    public static void setAppRunning(Context context, boolean isRunning) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(PREF_APP_RUNNING, isRunning);
        // commit() writes synchronously, so a later isAppRunning call sees the new value.
        editor.commit();
    }

}
