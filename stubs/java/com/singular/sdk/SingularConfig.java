// Stand-in for the Singular SDK's SingularConfig (com.singular.sdk), not served on Maven Central.
package com.singular.sdk;

import android.content.Intent;

/**
 * Only stores its arguments; each with-method sets fields and returns this same config.
 */
public class SingularConfig {
    final String apiKey;
    final String secret;
    Intent linkIntent;
    SingularLinkHandler linkHandler;
    boolean loggingEnabled;
    int logLevel;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler) {
        linkIntent = intent;
        linkHandler = handler;
        return this;
    }

    public SingularConfig withLoggingEnabled() {
        loggingEnabled = true;
        return this;
    }

    public SingularConfig withLogLevel(int level) {
        logLevel = level;
        return this;
    }
}
