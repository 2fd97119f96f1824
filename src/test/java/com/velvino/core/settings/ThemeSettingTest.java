/*
 * Builds a bare activity with the app theme, puts a settings adapter holding one "darkmode"
 * section into a RecyclerView, then clicks the row and picks an item of the dialog it opens. The
 * stored flags are read before and after, so the test shows that the dialog choice turns night
 * mode on and leaves the system-theme flag off.
 */
package com.velvino.core.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.model.Section;
import com.velvino.core.settings.adapter.SettingsAdapter;
import com.velvino.core.utils.PreferencesManager;

import java.util.Collections;

import com.velvino.core.FirebaseReadyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings list's theme row: the dark choice of its dialog is stored and applied. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FirebaseReadyApplication.class)
public class ThemeSettingTest {

    @Test
    public void darkChoiceOfTheThemeRowTurnsNightModeOn() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup because AppCompat views inflated during
        // creation need an AppCompat theme, and setting it afterwards would be too late.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        Section theme = new Section();
        theme.type = "darkmode";
        theme.title = "Theme";
        SettingsAdapter adapter = new SettingsAdapter(activity, 0);
        adapter.setSections(Collections.singletonList(theme));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper lets the RecyclerView lay out its single row, so getChildAt(0)
        // below returns that row rather than null.
        shadowOf(Looper.getMainLooper()).idle();

        PreferencesManager prefs = PreferencesManager.getInstance(activity);
        // The flag must start off, so the later assertTrue can only pass because of the dialog
        // choice.
        assertFalse(prefs.getNightModeSettings("NIGHT_MODE_ENABLE_v1"));
        list.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item index 2 is the dialog's third choice, the dark option this test relies on; the
        // looper is idled after it so work posted by the click runs before the flags are read.
        shadowOf(dialog).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs.getNightModeSettings("NIGHT_MODE_ENABLE_v1"));
        assertFalse(prefs.getIsSystemTheme("system_theme"));
    }
}
