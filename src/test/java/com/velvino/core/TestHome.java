package com.velvino.core;

import static com.velvino.core.TestWait.waitFor;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.ui.HomeActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;

import stubs.server.ContentServer;

/**
 * The screen tests' start: the app's home screen once its config has loaded from the content
 * stand-in, and a part's stand-in config put in place of the home config.
 */
public final class TestHome {

    private TestHome() {
    }

    /** Starts the home screen and waits until its config has loaded. */
    public static void loadConfig() throws InterruptedException {
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> ConfigManager.getInstance() != null && ConfigManager.getInstance().getConfiguration() != null);
    }

    /** The home screen once its config has loaded and its tabs are shown. */
    public static HomeActivity startHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.sliding_tab) != null
                && ((TabLayout) home.findViewById(R.id.sliding_tab)).getTabCount() > 0);
        return home;
    }

    /** The home screen, then the stand-in's config at path (e.g. "stories/config.json") in its place. */
    public static HomeActivity startHomeWithConfig(String path) throws Exception {
        HomeActivity home = startHome();
        try (InputStream in = new URL("http://localhost:" + ContentServer.DEFAULT_PORT + "/" + path).openStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            ConfigManager.getInstance().setConfiguration(new Gson().fromJson(json, Configuration.class));
        }
        return home;
    }
}
