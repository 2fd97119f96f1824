/*
 * Delivers a parsed extraction result to the listener of the originating ExtractorTask after the
 * worker thread posts it.
 */
package com.velvino.core.video.ui;

public final class ExtractorSuccessTask implements Runnable {
    public final ExtractorTask task;
    public final YouTubeExtractor.YouTubeExtractorResult result;

    public ExtractorSuccessTask(ExtractorTask task, YouTubeExtractor.YouTubeExtractorResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        YouTubeExtractor ext = task.extractor;
        // Cancellation is checked again here because it can happen between posting and running. A
        // cancelled extractor or a null listener drops the result.
        if (!YouTubeExtractor.isCancelled(ext)) {
            YouTubeExtractor.YouTubeExtractorListener listener = task.listener;
            if (listener != null) {
                listener.onSuccess(result,
                        YouTubeExtractor.getItag(ext),
                        YouTubeExtractor.getVideoUrl(ext),
                        YouTubeExtractor.getContainer(ext));
            }
        }
    }
}
