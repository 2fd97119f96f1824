/*
 * Handles the success path of a live TV schedule download. It stops the performance trace held by
 * the shared LiveTvUrlDetails, if one exists, and then passes the LiveTv result to
 * onLiveTvScheduleDownloadSuccess.
 */
package com.velvino.core.io.response;

import com.google.firebase.perf.metrics.Trace;
import com.velvino.core.livetv.dto.LiveTv;

import io.reactivex.rxjava3.functions.Consumer;

public final class LiveTvScheduleSuccessConsumer implements Consumer {

    public final LiveTvUrlDetails details;
    public final LiveTvUrlDetails.LiveTvScheduleCallBacks callbacks;

    @Override
    public final void accept(Object t) {
        LiveTv liveTv = (LiveTv) t;
        // The trace stops before the callback runs, so the time the callback spends processing the
        // schedule is not counted in the trace.
        Trace myTrace = details.myTrace;
        if (myTrace != null) {
            myTrace.stop();
        }
        callbacks.onLiveTvScheduleDownloadSuccess(liveTv);
    }

    public LiveTvScheduleSuccessConsumer(LiveTvUrlDetails details, LiveTvUrlDetails.LiveTvScheduleCallBacks callbacks) {
        this.details = details;
        this.callbacks = callbacks;
    }
}
