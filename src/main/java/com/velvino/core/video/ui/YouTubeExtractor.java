/*
 * Turns a YouTube video id into a direct stream Uri and four thumbnail Uris. startExtracting
 * builds the info URL from the id and the device language. It then starts a new HandlerThread for
 * each call and posts an ExtractorTask to it, together with a main-thread Handler, the listener
 * and the thread. parseResponse turns the response body into a result or throws. The package-level
 * static accessors let that task set and read the connection and cancel flag, and fetch the values
 * it hands back to the listener.
 */
package com.velvino.core.video.ui;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Looks up a playable stream and the thumbnails of one YouTube video for a story's embed. The page
 * is read on a worker thread (ExtractorTask); the listener hears back on the main thread, with the
 * embed's id, URL and container so it can fall back to the embed page on failure.
 */
public class YouTubeExtractor {

    /**
     * The two placeholders are the video id and the language code.
     */
    private static final String INFO_URL = "https://www.youtube.com/get_video_info?video_id=%s&el=embedded&hl=%s";
    /**
     * The two placeholders are the video id and the thumbnail's name.
     */
    private static final String THUMB_URL = "https://i.ytimg.com/vi/%s/%s.jpg";
    // Preferred stream formats, best first: 720p and 360p MP4.
    private static final int[] PREFERRED_ITAGS = {22, 18};

    private final String mVideoIdentifier;
    /**
     * Not read here; it is handed back to the listener through getItag.
     */
    private final int mUniqueId;
    private final String mVideoEmbedUrl;
    private final FrameLayout mVideoContainer;
    /**
     * Set and read by the task through setConnection and getConnection.
     */
    private HttpsURLConnection mConnection;
    private boolean mCancelled;

    public YouTubeExtractor(String videoIdentifier, int uniqueId, String videoEmbedUrl, FrameLayout videoContainer) {
        mVideoIdentifier = videoIdentifier;
        mUniqueId = uniqueId;
        mVideoEmbedUrl = videoEmbedUrl;
        mVideoContainer = videoContainer;
    }

    public void startExtracting(YouTubeExtractorListener listener) {
        // For example "en" on an English device, giving ...video_id=<id>&el=embedded&hl=en.
        String language = Locale.getDefault().getLanguage();
        String url = String.format(INFO_URL, mVideoIdentifier, language);
        HandlerThread thread = new HandlerThread("YouTubeExtractor");
        thread.start();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The request runs off the main thread, and the main-thread Handler is what lets the task
        // report back on the UI thread.
        new Handler(thread.getLooper()).post(new ExtractorTask(this, url, language, mainHandler, listener, thread));
    }

    /**
     * Reads the url-encoded video info: the stream map gives the first preferred format's URL.
     * A response without a playable stream fails, so the caller shows the embed instead.
     */
    static YouTubeExtractorResult parseResponse(YouTubeExtractor extractor, String html) {
        // The whole body is parsed as one url-encoded query, so the stream map comes out already
        // percent-decoded once.
        Map<String, String> info = splitQuery(html);
        String streamMap = info.get("url_encoded_fmt_stream_map");
        if (streamMap == null) {
            String reason = info.get("reason");
            // The response's own "reason" value is used as the message when there is one.
            throw new IllegalStateException(reason != null ? reason : "no stream map for " + extractor.mVideoIdentifier);
        }
        Map<Integer, String> streams = new HashMap<>();
        for (String stream : streamMap.split(",")) {
            Map<String, String> fields = splitQuery(stream);
            String itag = fields.get("itag");
            String url = fields.get("url");
            // Entries without an itag or url, or with an itag that is not a number, are skipped.
            // With a repeated itag, the later url wins.
            if (itag != null && url != null) {
                try {
                    streams.put(Integer.parseInt(itag), url);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // PREFERRED_ITAGS decides the choice, not the response order: 22 wins over 18 wherever it
        // appears, and 18 is used only when 22 is absent.
        for (int itag : PREFERRED_ITAGS) {
            if (streams.containsKey(itag)) {
                String id = extractor.mVideoIdentifier;
                // The thumbnail Uris are built from the id alone, whatever the response contains.
                return new YouTubeExtractorResult(Uri.parse(streams.get(itag)),
                        Uri.parse(String.format(THUMB_URL, id, "mqdefault")),
                        Uri.parse(String.format(THUMB_URL, id, "hqdefault")),
                        Uri.parse(String.format(THUMB_URL, id, "default")),
                        Uri.parse(String.format(THUMB_URL, id, "sddefault")));
            }
        }
        // Reached when streams exist but none has a preferred itag.
        throw new IllegalStateException("no supported stream for " + extractor.mVideoIdentifier);
    }

    private static Map<String, String> splitQuery(String query) {
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without "=" or with an empty key (eq == 0) are dropped. The split is at the
            // first "=" only, so "a=b=c" maps a to "b=c".
            if (eq > 0) {
                map.put(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    static void setConnection(YouTubeExtractor extractor, HttpsURLConnection connection) {
        extractor.mConnection = connection;
    }

    static HttpsURLConnection getConnection(YouTubeExtractor extractor) {
        return extractor.mConnection;
    }

    static boolean isCancelled(YouTubeExtractor extractor) {
        return extractor.mCancelled;
    }

    /**
     * Returns the unique id given to the constructor.
     */
    static int getItag(YouTubeExtractor extractor) {
        return extractor.mUniqueId;
    }

    static String getVideoUrl(YouTubeExtractor extractor) {
        return extractor.mVideoEmbedUrl;
    }

    static FrameLayout getContainer(YouTubeExtractor extractor) {
        return extractor.mVideoContainer;
    }

    /**
     * Returns the video identifier given to the constructor.
     */
    static String getVideoTitle(YouTubeExtractor extractor) {
        return extractor.mVideoIdentifier;
    }

    /**
     * An immutable holder; all five Uris are set once in the constructor.
     */
    public static final class YouTubeExtractorResult {
        private final Uri mVideoUri;
        private final Uri mMediumThumbUri;
        private final Uri mHighThumbUri;
        private final Uri mDefaultThumbUri;
        private final Uri mStandardThumbUri;

        YouTubeExtractorResult(Uri videoUri, Uri mediumThumbUri, Uri highThumbUri, Uri defaultThumbUri, Uri standardThumbUri) {
            mVideoUri = videoUri;
            mMediumThumbUri = mediumThumbUri;
            mHighThumbUri = highThumbUri;
            mDefaultThumbUri = defaultThumbUri;
            mStandardThumbUri = standardThumbUri;
        }

        public Uri getVideoUri() {
            return mVideoUri;
        }

        public Uri getMediumThumbUri() {
            return mMediumThumbUri;
        }

        public Uri getHighThumbUri() {
            return mHighThumbUri;
        }

        public Uri getDefaultThumbUri() {
            return mDefaultThumbUri;
        }

        public Uri getStandardThumbUri() {
            return mStandardThumbUri;
        }

        @Override
        public String toString() {
            // Only the video Uri and the standard thumbnail appear in the text.
            return "YouTubeExtractorResult{videoUri=" + mVideoUri + ", thumb=" + mStandardThumbUri + "}";
        }
    }

    /**
     * onSuccess and onFailure must be implemented; the two methods that also take a LinearLayout
     * do nothing unless overridden.
     */
    public interface YouTubeExtractorListener {
        void onSuccess(YouTubeExtractorResult result, int uniqueId, String videoEmbedUrl, FrameLayout videoContainer);

        void onFailure(Error error, String videoEmbedUrl, FrameLayout videoContainer, String mVideoIdentifier);

        default void onVideoSuccess(YouTubeExtractorResult result, int uniqueId, String videoEmbedUrl, FrameLayout videoContainer, LinearLayout blogContainer) {
        }

        default void onVideoFailure(Error error, String videoEmbedUrl, FrameLayout videoContainer, String mVideoIdentifier, LinearLayout blogContainer) {
        }
    }
}
