/*
 * Handles the failure path of a live TV schedule download. It stops the performance trace held by
 * the shared LiveTvUrlDetails, if one was started, and then passes the error to the callbacks'
 * onError.
 */
package com.velvino.core.io.response;

import com.google.firebase.perf.metrics.Trace;

import io.reactivex.rxjava3.functions.Consumer;

public final class LiveTvScheduleErrorConsumer implements Consumer {

    public final LiveTvUrlDetails details;
    public final LiveTvUrlDetails.LiveTvScheduleCallBacks callbacks;

    @Override
    public final void accept(Object t) {
        // The stream value is cast to Throwable before anything else runs, so any other type
        // throws ClassCastException and the trace is never stopped.
        Throwable throwable = (Throwable) t;
        Trace myTrace = details.myTrace;
        if (myTrace != null) {
            myTrace.stop();
        }
        callbacks.onError(throwable);
    }

    public LiveTvScheduleErrorConsumer(LiveTvUrlDetails details, LiveTvUrlDetails.LiveTvScheduleCallBacks callbacks) {
        this.details = details;
        this.callbacks = callbacks;
    }
}
