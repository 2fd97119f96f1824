package com.velvino.core.sports;

import static com.velvino.core.TestWait.waitFor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.ui.HomeActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;

/**
 * What the sports, elections, quiz and hub tests share: the app started on its home screen, the
 * stand-in's sports config (/sports/config.json: Sports with the matches and notification sections,
 * Elections with results and parties) put in place of the home config, and a section shown over
 * the host.
 */
final class SportsTestSupport {
    static final String BASE = "http://localhost:8765/sports/";

    private SportsTestSupport() {
    }

    /** The home screen once its config has loaded, then the sports config in its place. */
    static HomeActivity startHomeWithSportsConfig() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.sliding_tab) != null
                && ((TabLayout) home.findViewById(R.id.sliding_tab)).getTabCount() > 0);
        try (InputStream in = new URL(BASE + "config.json").openStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            ConfigManager.getInstance().setConfiguration(new Gson().fromJson(json, Configuration.class));
        }
        return home;
    }

    /** Shows a section fragment over the host, as a section pager would. */
    static <T extends Fragment> T show(FragmentActivity host, T fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
