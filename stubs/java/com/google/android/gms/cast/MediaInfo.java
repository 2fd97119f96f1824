// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not serve:
// a media item to cast.
package com.google.android.gms.cast;

/**
 * The built values are kept with no way to read them back, unlike the SDK's MediaInfo, which has
 * getters such as getContentId.
 */
public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String contentId;
    private final int streamType;
    private final String contentType;
    private final MediaMetadata metadata;

    private MediaInfo(Builder builder) {
        contentId = builder.contentId;
        streamType = builder.streamType;
        contentType = builder.contentType;
        metadata = builder.metadata;
    }

    public static class Builder {
        private final String contentId;
        private int streamType = STREAM_TYPE_BUFFERED;
        private String contentType;
        private MediaMetadata metadata;

        public Builder(String contentId) {
            this.contentId = contentId;
        }

        public Builder setStreamType(int value) {
            streamType = value;
            return this;
        }

        public Builder setContentType(String value) {
            contentType = value;
            return this;
        }

        public Builder setMetadata(MediaMetadata value) {
            metadata = value;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
