// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not serve:
// media settings (the cast notification).
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private final NotificationOptions notificationOptions;

    private CastMediaOptions(Builder builder) {
        notificationOptions = builder.notificationOptions;
    }

    public static class Builder {
        private NotificationOptions notificationOptions;

        public Builder setNotificationOptions(NotificationOptions value) {
            notificationOptions = value;
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions(this);
        }
    }
}
