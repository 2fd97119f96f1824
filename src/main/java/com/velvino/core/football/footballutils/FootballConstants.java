package com.velvino.core.football.footballutils;

import com.velvino.core.config.manager.ConfigManager;

/**
 * The football screens' settings.
 */
public final class FootballConstants {

    private static final long DEFAULT_REFRESH_MS = 30000;

    private FootballConstants() {
    }

    /**
     * How often the live match is polled: the config's "autorefresh" delay in milliseconds, 30 s
     * when it is missing, 0 or no number.
     */
    public static long refreshTimeInterVal() {
        long refresh = ConfigManager.getInstance().getAutoRefreshInterval((int) DEFAULT_REFRESH_MS);
        return refresh > 0 ? refresh : DEFAULT_REFRESH_MS;
    }
}
