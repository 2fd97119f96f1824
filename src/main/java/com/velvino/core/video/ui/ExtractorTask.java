/*
 * Fetches one page on a dedicated HandlerThread, passes the text to the extractor's parser and
 * reports the outcome as a success or failure runnable. The connection is kept on the extractor
 * itself, so this task's cleanup and the extractor act on the same object.
 */
package com.velvino.core.video.ui;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

// Downloads the page on the worker thread and posts the outcome to the handler.
public final class ExtractorTask implements Runnable {
    public final YouTubeExtractor extractor;
    public final String url;
    public final String language;
    public final Handler handler;
    public final YouTubeExtractor.YouTubeExtractorListener listener;
    public final HandlerThread thread;

    public ExtractorTask(YouTubeExtractor extractor, String url, String language,
                  Handler handler, YouTubeExtractor.YouTubeExtractorListener listener, HandlerThread thread) {
        this.extractor = extractor;
        this.url = url;
        this.language = language;
        this.handler = handler;
        this.listener = listener;
        this.thread = thread;
    }

    @Override
    public final void run() {
        YouTubeExtractor ext = extractor;
        Handler h = handler;
        HandlerThread t = thread;
        try {
            URL requestUrl = new URL(url);
            // The connection is stored on the extractor rather than in a local, so the finally
            // block can reach it through the extractor to disconnect.
            YouTubeExtractor.setConnection(ext, (HttpsURLConnection) FirebasePerfUrlConnection.instrument(requestUrl.openConnection()));
            YouTubeExtractor.getConnection(ext).setRequestProperty("Accept-Language", language);
            BufferedReader reader = new BufferedReader(new InputStreamReader(YouTubeExtractor.getConnection(ext).getInputStream()));

            String html;
            StringBuilder body = new StringBuilder();
            // Lines are joined without separators. Reading stops early once the extractor is
            // cancelled, and that partial body is then never parsed.
            while ((html = reader.readLine()) != null && !YouTubeExtractor.isCancelled(ext)) {
                body.append(html);
            }
            reader.close();
            html = body.toString();

            if (!YouTubeExtractor.isCancelled(ext)) {
                final YouTubeExtractor.YouTubeExtractorResult result =
                        YouTubeExtractor.parseResponse(ext, html);
                h.post(new ExtractorSuccessTask(this, result));
            }
        } catch (Exception e) {
            // Any exception from opening, reading or parsing becomes a failure post, and the
            // finally block still runs afterwards.
            h.post(new ExtractorFailureTask(this, e));
        } finally {
            if (YouTubeExtractor.getConnection(ext) != null) {
                YouTubeExtractor.getConnection(ext).disconnect();
            }
            // This runs on every path, so the thread is shut down once this single run ends,
            // whether it succeeded, failed or was cancelled.
            t.quit();
        }
    }
}
