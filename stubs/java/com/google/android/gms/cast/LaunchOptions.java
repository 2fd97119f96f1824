// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not serve:
// how the receiver app is launched.
package com.google.android.gms.cast;

import java.util.Locale;

public class LaunchOptions {
    private final Locale locale;
    private final boolean relaunchIfRunning;

    private LaunchOptions(Builder builder) {
        locale = builder.locale;
        relaunchIfRunning = builder.relaunchIfRunning;
    }

    public static class Builder {
        private Locale locale = Locale.getDefault();
        private boolean relaunchIfRunning;

        public Builder setLocale(Locale value) {
            locale = value;
            return this;
        }

        public Builder setRelaunchIfRunning(boolean value) {
            relaunchIfRunning = value;
            return this;
        }

        public LaunchOptions build() {
            return new LaunchOptions(this);
        }
    }
}
