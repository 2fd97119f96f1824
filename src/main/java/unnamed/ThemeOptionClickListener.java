/*
 * Turns a theme pick into the stored night-mode flag. For kind 0 it also records whether the
 * system default was chosen. It then saves the flag and a settings-changed mark, applies the
 * theme, and, when the context is an activity, rebuilds that activity with a cleared intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;

import com.velvino.core.settings.adapter.SettingsAdapter;
import com.velvino.core.theme.ThemeChangeHelper;
import com.velvino.core.utils.PreferencesManager;

/**
 * A pick in the settings theme dialog. Kind 0 is the three-entry list (0 system default, 1 light,
 * 2 dark), kind 1 the two-entry list (0 light, 1 dark). The choice is stored, applied, and the
 * activity started again under it.
 */
public final class ThemeOptionClickListener implements DialogInterface.OnClickListener {
    private static final String NIGHT_MODE_ENABLE = "NIGHT_MODE_ENABLE_v1";
    private static final String SYSTEM_DEFAULT = "system_theme";

    public final SettingsAdapter adapter;
    public final Context context;
    public final int kind;

    public ThemeOptionClickListener(SettingsAdapter adapter, Context context, int kind) {
        this.adapter = adapter;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        boolean night;
        if (kind == 0) {
            // Only entry 0 of the three-entry list sets the system-theme flag; choosing light or
            // dark clears it.
            prefs.setIsSystemTheme(SYSTEM_DEFAULT, which == 0);
            if (which == 0) {
                // For the system default, the night flag is read from the current configuration,
                // so it records the device mode at the moment of the tap; a device in dark mode
                // stores true.
                int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                night = uiMode == Configuration.UI_MODE_NIGHT_YES;
            } else {
                night = which == 2;
            }
        } else {
            night = which == 1;
        }
        prefs.setNightModeSettings(NIGHT_MODE_ENABLE, night);
        prefs.setSettingsChanged(true);
        dialog.dismiss();
        ThemeChangeHelper.Companion.changeTheme();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The intent is emptied before recreate(), so the rebuilt activity sees none of the
            // extras, action, data or flags it was launched with.
            activity.getIntent().replaceExtras(new Bundle());
            activity.getIntent().setAction("");
            activity.getIntent().setData(null);
            activity.getIntent().setFlags(0);
            activity.recreate();
        }
    }
}
