/*
 * Registers ad attribution sources with the Android MeasurementManager and reports failures as a
 * sampled remote event. The constructor obtains the manager only on SDK levels that support
 * attribution, then requests the Measurement API status asynchronously. registerSourceARA checks
 * the SDK level, the URL, the manager and optOutStatus before registering, and callbacks run on a
 * shared cached thread pool. Each failure path ends in reportFailure.
 */
package com.cyratra.android;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.InputEvent;
import android.view.MotionEvent;

import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.requests.kusto.TBLGlobalMessageKustoReport;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLSandboxApiRestrictionChecker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.MeasurementCallback;
import unnamed.MediaPlaybackDispatcher;

public class TBLARAHandler {
    public static final String ENABLE_TRACKING_ARA = "enableTrackingAra";
    /**
     * Measurement API status; 0 means the user opted out, -1 means not yet known.
     **/
    public Integer optOutStatus = MEASUREMENT_API_OPT_STATE_UNDEFINED;
    private static final String TAG = TBLARAHandler.class.getSimpleName();
    private static final int MEASUREMENT_API_OPT_OUT = 0;
    private static final int MEASUREMENT_API_OPT_STATE_UNDEFINED = -1;
    /**
     * Shared by the status request and every registerSource call; callbacks from both run on its
     * threads.
     */
    public final ExecutorService callbackExecutor = Executors.newCachedThreadPool();

    private Boolean mIsTrackingAraEnabledAtEP;
    private TBLNetworkManager mTBLNetworkManager;
    private TBLConfigManager mTBLConfigManager;
    public MeasurementManager measurementManager;
    public MeasurementCallback measurementCallback;
    public InputEvent inputEvent;

    public TBLARAHandler(TBLNetworkManager networkManager, TBLConfigManager configManager, Context context) {
        mTBLNetworkManager = networkManager;
        mTBLConfigManager = configManager;
        if (TBLSandboxApiRestrictionChecker.isAttributionSupported(Build.VERSION.SDK_INT)) {
                try {
                    measurementManager = MediaPlaybackDispatcher.asMeasurementManager(
                        context.getSystemService(MediaPlaybackDispatcher.measurementManagerClass())
                    );
                } catch (Exception exc) {
                    // On failure the manager stays null, so fetchOptOutStatus does nothing and
                    // registerSourceARA reports a null manager.
                    TBLLogger.e(TAG, "Failed to get MeasurementManager: " + exc.getMessage());
                }
            }
        fetchOptOutStatus(context);
    }

    public final void reportFailure(String message) {
        String configFromEP = mTBLConfigManager.getGlobalValue(ENABLE_TRACKING_ARA, null);
        // A global configuration value, when present, overrides the value set through
        // setIsTrackingAraEnabledAtEP; if neither exists, tracking counts as disabled.
        boolean isTrackingAraEnabled = configFromEP != null ? Boolean.parseBoolean(configFromEP) : mIsTrackingAraEnabledAtEP != null && mIsTrackingAraEnabledAtEP;
        // Math.random() * 10 lies in [0, 10), so only draws at or below 1, about one call in ten,
        // are sent. For example, 0.05 gives 0.5 and is sent, while 0.3 gives 3 and is dropped.
        if (!isTrackingAraEnabled || Math.random() * 10.0 > 1) {
            return;
        }
        mTBLNetworkManager.getKustoHandler().sendEventToKusto(new TBLGlobalMessageKustoReport(message), null);
    }

    public void fetchOptOutStatus(Context context) {
        if (TBLSandboxApiRestrictionChecker.isAttributionSupported(Build.VERSION.SDK_INT) && measurementManager != null) {
            MeasurementCallback statusCallback = new MeasurementCallback(this, 0);
            try {
                // Only IllegalStateException is caught here; any other exception from this call
                // reaches the caller, including the constructor.
                measurementManager.getMeasurementApiStatus(callbackExecutor, statusCallback);
            } catch (IllegalStateException exc) {
                TBLLogger.e(TAG, "ARA service not available: " + exc.getMessage());
            }
        }
    }

    public void registerSourceARA(String registerSourceUrl, Context context, InputEvent event) {
        int buildVersion = Build.VERSION.SDK_INT;
        if (!TBLSandboxApiRestrictionChecker.isAttributionSupported(buildVersion)) {
            reportFailure(String.format("failed to call ARA measurementManager.registerSource() with sdk build version %s extension version %d", buildVersion, TBLSandboxApiRestrictionChecker.getAdServicesExtensionVersion()));
            return;
        }
        if (TextUtils.isEmpty(registerSourceUrl)) {
            reportFailure("failed to call ARA measurementManager.registerSource(), registerSourceUrl handed is null or empty.");
            return;
        }
        // When no event is given, a synthetic ACTION_DOWN MotionEvent at (0, 0), timestamped now,
        // stands in for the user gesture.
        inputEvent = event != null ? event : MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);

        try {
            Uri attributionSourceUri = Uri.parse(registerSourceUrl);
            measurementCallback = new MeasurementCallback(this, 1);
            if (measurementManager == null) {
                reportFailure("SDK ARA failed. measurementManager API is null");
                return;
            }
            // Only an explicit 0 blocks registration; the initial -1 lets it go ahead.
            if (optOutStatus == MEASUREMENT_API_OPT_OUT) {
                reportFailure("SDK ARA failed. Measurement API is disabled. user is Opt Out");
                return;
            }
            measurementManager.registerSource(attributionSourceUri, inputEvent, callbackExecutor, measurementCallback);
            TBLLogger.d(TAG, "have called measurementManager.registerSource attributionSourceUri:" + attributionSourceUri);
        } catch (Exception exception) {
            reportFailure("SDK ARA failed. exception message: " + exception.getMessage());
        }
    }

    public void setIsTrackingAraEnabledAtEP(Boolean isTrackingAraEnabledAtEP) {
        mIsTrackingAraEnabledAtEP = isTrackingAraEnabledAtEP;
    }
}
