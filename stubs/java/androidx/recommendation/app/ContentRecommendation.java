// Stand-in for androidx.recommendation's ContentRecommendation (androidx.recommendation:recommendation),
// which Maven Central does not serve. It turns a recommendation into the notification that shows it.
package androidx.recommendation.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

public final class ContentRecommendation {
    public static final int INTENT_TYPE_ACTIVITY = 1;
    public static final int INTENT_TYPE_BROADCAST = 2;
    public static final int INTENT_TYPE_SERVICE = 3;

    private final String idTag;
    private final String title;
    private final String text;
    private final int color;
    private final int badgeIcon;
    private final Bitmap contentImage;
    private final int intentType;
    private final Intent intent;
    private final int requestCode;
    private final Bundle intentOptions;

    private ContentRecommendation(Builder builder) {
        idTag = builder.idTag;
        title = builder.title;
        text = builder.text;
        color = builder.color;
        badgeIcon = builder.badgeIcon;
        contentImage = builder.contentImage;
        intentType = builder.intentType;
        intent = builder.intent;
        requestCode = builder.requestCode;
        intentOptions = builder.intentOptions;
    }

    public Notification getNotificationObject(Context context) {
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(text)
                .setColor(color)
                .setSmallIcon(badgeIcon)
                .setLocalOnly(true)
                .setOngoing(true)
                .setCategory(Notification.CATEGORY_RECOMMENDATION);
        if (contentImage != null) {
            builder.setLargeIcon(contentImage);
        }
        if (intent != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            PendingIntent pendingIntent;
            if (intentType == INTENT_TYPE_BROADCAST) {
                pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags);
            } else if (intentType == INTENT_TYPE_SERVICE) {
                pendingIntent = PendingIntent.getService(context, requestCode, intent, flags);
            } else {
                pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags, intentOptions);
            }
            builder.setContentIntent(pendingIntent);
        }
        Bundle extras = new Bundle();
        extras.putString("idTag", idTag);
        builder.addExtras(extras);
        return builder.build();
    }

    public static final class Builder {
        private String idTag;
        private String title;
        private String text;
        private int color;
        private int badgeIcon;
        private Bitmap contentImage;
        private int intentType;
        private Intent intent;
        private int requestCode;
        private Bundle intentOptions;

        /**
         * These setters accept null, while the androidx.recommendation Builder rejects a null id
         * tag, title, content image or content intent.
         */
        public Builder setIdTag(String value) {
            idTag = value;
            return this;
        }

        public Builder setTitle(String value) {
            title = value;
            return this;
        }

        public Builder setText(String value) {
            text = value;
            return this;
        }

        public Builder setColor(int value) {
            color = value;
            return this;
        }

        public Builder setBadgeIcon(int iconResourceId) {
            badgeIcon = iconResourceId;
            return this;
        }

        public Builder setContentImage(Bitmap image) {
            contentImage = image;
            return this;
        }

        public Builder setContentIntentData(int type, Intent contentIntent, int code, Bundle options) {
            intentType = type;
            intent = contentIntent;
            requestCode = code;
            intentOptions = options;
            return this;
        }

        public ContentRecommendation build() {
            return new ContentRecommendation(this);
        }
    }
}
