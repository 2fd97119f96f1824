/*
 * Verifies that values stored through PreferencesManager come back through the getters and
 * AppUtilsKt helpers the app reads them with. Each test writes through one member and reads
 * through another, so setters and readers that disagree on a key show up as a failed assertion.
 */
package com.velvino.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.velvino.core.login.VerifyOtpResponse;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Values written under one member are read by the members the app reads them with. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PreferencesManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nightModeChoiceIsTheAppsDarkMode() {
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        // checkIfDarkMode reads the same stored choice, so toggling it both ways checks the key as
        // well as the value.
        prefs.setNightModeSettings("NIGHT_MODE_ENABLE_v1", true);
        assertTrue(AppUtilsKt.checkIfDarkMode(context));
        prefs.setNightModeSettings("NIGHT_MODE_ENABLE_v1", false);
        assertFalse(AppUtilsKt.checkIfDarkMode(context));
    }

    @Test
    public void savedPushAndGameVersionAreReadBackUnderTheirOtherNames() {
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        prefs.setPushId("sec-7");
        prefs.saveHangManeGameVersionNo(3.5f);
        // The push id and the game version come back through differently named getters, which must
        // share the keys their setters write.
        assertEquals("sec-7", prefs.getPreviosPushID());
        assertEquals(3.5f, prefs.getHangManGameVersion(), 0f);
    }

    @Test
    public void loginAndConstituenciesFollowWhatWasStored() {
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        // A null auth detail counts as logged out, and any stored response, even an empty one,
        // counts as logged in.
        prefs.putUserAuthDetail(null);
        assertFalse(prefs.isUserLoggedIn());
        prefs.putUserAuthDetail(new VerifyOtpResponse());
        assertTrue(prefs.isUserLoggedIn());

        prefs.clearAndSaveSubscribedConstituencies(new HashSet<>(Arrays.asList("a")));
        // saveSubscribedConstituencies adds to the stored set, so {a} plus {b} gives {a, b};
        // clearAndSave then drops both and leaves {c}.
        prefs.saveSubscribedConstituencies(new HashSet<>(Arrays.asList("b")));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), prefs.getSubscribedConstituencies());
        prefs.clearAndSaveSubscribedConstituencies(new HashSet<>(Arrays.asList("c")));
        assertEquals(new HashSet<>(Arrays.asList("c")), prefs.getSubscribedConstituencies());
    }
}
