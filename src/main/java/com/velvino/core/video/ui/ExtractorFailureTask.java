/*
 * Delivers an extraction failure to the listener held by the originating ExtractorTask, unless the
 * extractor was cancelled in the meantime.
 */
package com.velvino.core.video.ui;

public final class ExtractorFailureTask implements Runnable {
    public final ExtractorTask task;
    public final Exception exception;

    public ExtractorFailureTask(ExtractorTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        YouTubeExtractor ext = task.extractor;
        if (!YouTubeExtractor.isCancelled(ext)) {
            YouTubeExtractor.YouTubeExtractorListener listener = task.listener;
            if (listener != null) {
                // The caught exception is wrapped in an Error and passed with the extractor's
                // current URL, container and title. A null listener drops the failure silently.
                listener.onFailure(
                        new Error(exception),
                        YouTubeExtractor.getVideoUrl(ext),
                        YouTubeExtractor.getContainer(ext),
                        YouTubeExtractor.getVideoTitle(ext)
                );
            }
        }
    }
}
