package com.velvino.core.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.velvino.core.R;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.PreferencesManager;

import com.velvino.core.FirebaseReadyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** Confirming a language in the language sheet starts home again in that language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FirebaseReadyApplication.class)
public class LanguageSwitchTest {

    @Test
    public void confirmedLanguageRestartsHomeInIt() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();

        LanguageSelectionBottomSheet sheet = LanguageSelectionBottomSheet.Companion.newInstance("Hindi", "hi", null);
        sheet.show(activity.getSupportFragmentManager(), "ModalBottomSheet");
        shadowOf(Looper.getMainLooper()).idle();
        sheet.requireView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PreferencesManager prefs = PreferencesManager.getInstance(activity);
        assertEquals("hi", prefs.getLanguage());
        assertEquals("url", prefs.getEditionAbb());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("language_change", false));
        assertTrue(activity.isFinishing());
    }
}
