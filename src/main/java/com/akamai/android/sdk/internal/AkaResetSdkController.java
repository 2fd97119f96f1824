/*
 * A WorkManager worker that resets SDK state in one pass. It calls the interceptor, config and
 * manifest-downloader removal methods, then reapplies any segment list passed in the work input,
 * and reports success or failure to WorkManager.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;

public class AkaResetSdkController extends Worker {
    public static final String LOG_TAG = "AkaResetSdkController";

    public static final String SUBSCRIBED_SEGMENTS = "subscribed_segments";
    private Context mContext;

    public AkaResetSdkController(@NonNull Context context, @NonNull
            WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        try {

            AkaInterceptorHandler.removeCookies();
            AkaConfigHandler.removeData(mContext);
            AkaSegmentManifestDownloader.removeData(mContext);
            // The segment string is optional input, and when it is absent or empty the stored user
            // segments are left untouched.
            String segments = getInputData().getString(SUBSCRIBED_SEGMENTS);
            if (!TextUtils.isEmpty(segments)) {
                AkaSessionHandler.setUserSegments(mContext, segments, false);
            }
            AkaLogger.in("AkaSdkLogger-map", LOG_TAG + " MAP segments are:" + segments);

            return ListenableWorker.Result.success();

        } catch (Exception ex) {
            Logger.e("AkaSdkLogger-map", LOG_TAG, ex);
            return ListenableWorker.Result.failure();
        }
    }

}
