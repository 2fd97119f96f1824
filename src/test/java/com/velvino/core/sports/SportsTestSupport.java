package com.velvino.core.sports;

import static com.velvino.core.TestHome.startHomeWithConfig;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvino.core.R;
import com.velvino.core.ui.HomeActivity;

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
        return startHomeWithConfig("sports/config.json");
    }

    /** Shows a section fragment over the host, as a section pager would. */
    static <T extends Fragment> T show(FragmentActivity host, T fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
