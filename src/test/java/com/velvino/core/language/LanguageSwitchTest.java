package com.velvino.core.language;

import static com.velvino.core.TestHome.startHome;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.PreferencesManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/** Confirming a language in the language sheet starts home again in that language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageSwitchTest {

    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void confirmedLanguageRestartsHomeInIt() throws Exception {
        HomeActivity home = startHome();
        waitFor(() -> PreferencesManager.getInstance(home).getLanguageConfig() != null);

        LanguageSelectionBottomSheet sheet = LanguageSelectionBottomSheet.Companion.newInstance("हिन्दी", "hi", "language");
        sheet.show(home.getSupportFragmentManager(), "ModalBottomSheet");
        waitFor(() -> sheet.getView() != null);
        sheet.requireView().findViewById(R.id.confirm).performClick();

        assertEquals("hi", PreferencesManager.getInstance(home).getLanguage());
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("language_change", false));
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        waitFor(() -> {
            TabLayout tabs = restarted.findViewById(R.id.sliding_tab);
            return tabs != null && tabs.getTabCount() == 4 && "भारत".contentEquals(
                    ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tabTitle)).getText());
        });
    }
}
