package com.velvino.core.video.ui;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

/**
 * Finds a directly playable stream and the thumbnails of a YouTube video embedded in a story. The
 * watch page is read on its own HandlerThread (ExtractorTask) and the outcome is posted back to
 * the caller's looper (ExtractorSuccessTask, ExtractorFailureTask).
 */
public class YouTubeExtractor {

    private static final String WATCH_URL = "https://www.youtube.com/watch?v=";
    private static final String THUMB_URL = "https://i.ytimg.com/vi/";
    private static final String PLAYER_RESPONSE = "ytInitialPlayerResponse = ";

    private final String mVideoIdentifier;
    private final int mItag;
    private final String mVideoUrl;
    private final FrameLayout mContainer;
    private String mVideoTitle;
    private volatile boolean mCancelled;
    private HttpsURLConnection mConnection;

    public interface YouTubeExtractorListener {
        void onSuccess(YouTubeExtractorResult result, int uniqueId, String videoEmbedUrl, FrameLayout videoContainer);

        void onFailure(Error error, String videoEmbedUrl, FrameLayout videoContainer, String videoIdentifier);
    }

    /** The stream found and the four thumbnail sizes of the video. */
    public static final class YouTubeExtractorResult {
        private final Uri videoUri;
        private final Uri mediumThumbUri;
        private final Uri highThumbUri;
        private final Uri defaultThumbUri;
        private final Uri standardThumbUri;

        public YouTubeExtractorResult(Uri videoUri, Uri mediumThumbUri, Uri highThumbUri, Uri defaultThumbUri, Uri standardThumbUri) {
            this.videoUri = videoUri;
            this.mediumThumbUri = mediumThumbUri;
            this.highThumbUri = highThumbUri;
            this.defaultThumbUri = defaultThumbUri;
            this.standardThumbUri = standardThumbUri;
        }

        public Uri getVideoUri() {
            return videoUri;
        }

        public Uri getMediumThumbUri() {
            return mediumThumbUri;
        }

        public Uri getHighThumbUri() {
            return highThumbUri;
        }

        public Uri getDefaultThumbUri() {
            return defaultThumbUri;
        }

        public Uri getStandardThumbUri() {
            return standardThumbUri;
        }

        @Override
        public String toString() {
            return "YouTubeExtractorResult{videoUri=" + videoUri + "}";
        }
    }

    /**
     * @param videoIdentifier the video id taken from the embed
     * @param itag            the id the listener gets back with the result (the embed's position)
     * @param videoUrl        the embed URL, the fallback when no stream is found
     * @param container       where the player or the embed goes
     */
    public YouTubeExtractor(String videoIdentifier, int itag, String videoUrl, FrameLayout container) {
        this.mVideoIdentifier = videoIdentifier;
        this.mItag = itag;
        this.mVideoUrl = videoUrl;
        this.mContainer = container;
    }

    public void startExtracting(YouTubeExtractorListener listener) {
        HandlerThread thread = new HandlerThread("YouTubeExtractor");
        thread.start();
        Handler callbackHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        String language = Locale.getDefault().getLanguage();
        new Handler(thread.getLooper()).post(new ExtractorTask(this, WATCH_URL + mVideoIdentifier, language,
                callbackHandler, listener, thread));
    }

    public void cancelExtracting() {
        mCancelled = true;
    }

    public static boolean isCancelled(YouTubeExtractor extractor) {
        return extractor.mCancelled;
    }

    public static HttpsURLConnection getConnection(YouTubeExtractor extractor) {
        return extractor.mConnection;
    }

    public static void setConnection(YouTubeExtractor extractor, HttpsURLConnection connection) {
        extractor.mConnection = connection;
    }

    public static int getItag(YouTubeExtractor extractor) {
        return extractor.mItag;
    }

    public static String getVideoUrl(YouTubeExtractor extractor) {
        return extractor.mVideoUrl;
    }

    public static FrameLayout getContainer(YouTubeExtractor extractor) {
        return extractor.mContainer;
    }

    public static String getVideoTitle(YouTubeExtractor extractor) {
        return extractor.mVideoTitle != null ? extractor.mVideoTitle : extractor.mVideoIdentifier;
    }

    /**
     * Reads the player response the watch page carries: the first muxed format with a plain URL
     * is the stream, and the title is kept for the failure report. Thumbnails follow the image
     * host's fixed names for the id.
     */
    public static YouTubeExtractorResult parseResponse(YouTubeExtractor extractor, String html) throws Exception {
        Uri videoUri = null;
        int start = html.indexOf(PLAYER_RESPONSE);
        if (start >= 0) {
            start += PLAYER_RESPONSE.length();
            int end = html.indexOf(";</script>", start);
            JSONObject playerResponse = new JSONObject(end > start ? html.substring(start, end) : html.substring(start));
            JSONObject details = playerResponse.optJSONObject("videoDetails");
            if (details != null) {
                extractor.mVideoTitle = details.optString("title", null);
            }
            JSONObject streamingData = playerResponse.optJSONObject("streamingData");
            JSONArray formats = streamingData != null ? streamingData.optJSONArray("formats") : null;
            for (int i = 0; formats != null && i < formats.length() && videoUri == null; i++) {
                String url = formats.getJSONObject(i).optString("url", null);
                if (url != null) {
                    videoUri = Uri.parse(url);
                }
            }
        }
        String thumbBase = THUMB_URL + extractor.mVideoIdentifier + "/";
        return new YouTubeExtractorResult(videoUri, Uri.parse(thumbBase + "mqdefault.jpg"), Uri.parse(thumbBase + "hqdefault.jpg"),
                Uri.parse(thumbBase + "default.jpg"), Uri.parse(thumbBase + "sddefault.jpg"));
    }
}
