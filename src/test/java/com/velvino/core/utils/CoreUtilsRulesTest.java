/*
 * Checks two start-up rules under a bare Application. A generated view binding must fail with a
 * message that names the missing view. The remote config manager must hand both config downloads
 * to its callback on the main looper without asking for a restart.
 */
package com.velvino.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.velvino.core.databinding.BigCardBinding;
import com.velvino.core.remoteconfig.FirebaseRemoteConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules the start path and the view bindings rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CoreUtilsRulesTest {

    @Test
    public void bindingWithMissingViewFailsNamingIt() {
        try {
            // An empty FrameLayout holds none of the card's views, so bind must throw before it
            // returns.
            BigCardBinding.bind(new FrameLayout(RuntimeEnvironment.getApplication()));
            fail("a binding without its views must not be built");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: "));
            // The message ends with the resource name of the view that could not be found, here
            // extra_text.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/extra_text"));
        }
    }

    @Test
    public void remoteConfigFetchStartsBothConfigDownloadsWithoutRestart() {
        // Counters for the ads download, the language download and the restart callback, in that
        // order; an array lets the anonymous class increment them.
        int[] calls = new int[3];
        FirebaseRemoteConfigManager.INSTANCE.initFirebaseRemoteConfig(new FirebaseRemoteConfigManager.RemoteConfigCallback() {
            @Override public void onDownloadAdsConfig() { calls[0]++; }
            @Override public void onDownloadLanguageConfig() { calls[1]++; }
            @Override public void onRestartApp() { calls[2]++; }
        });
        assertEquals("nothing runs before the main looper does", 0, calls[0] + calls[1]);
        // Runs the tasks queued on the main looper, which is where both download callbacks are
        // delivered.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        assertEquals(0, calls[2]);
        assertFalse(FirebaseRemoteConfigManager.INSTANCE.isRestart());
    }
}
