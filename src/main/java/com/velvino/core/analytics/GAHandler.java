/*
 * Holds one process-wide Google Analytics tracker and sends events and screen views through it.
 * getInstance creates the single GAHandler lazily, and the constructor builds the app tracker
 * through getTracker before any send method can use it. Several send methods first send a hit to
 * the tracker and then, unless ConfigManager's switch status is 0, mirror the same event into
 * GTMHandler's data layer. Every instance method is synchronized, so calls from ad callbacks and
 * the background GAID thread run one at a time on the shared instance.
 */
package com.velvino.core.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.utils.LogUtils;

import java.util.HashMap;

public class GAHandler {
    public GoogleAnalytics analytics;
    public Tracker tracker;
    /**
     * Created by the first getInstance call that has a usable context, then reused for the life of
     * the process.
     */
    public static GAHandler sInstance;


    public interface GAHandlerTag {
        String VIDEO_DETAIL_AD_CALL_EVENT_TAG = "Video_detail_ad";
        String VIDEO_DETAIL_AD_CALL_EVENT_value = "Call";
    }

    //  Enum used to identify the tracker that needs to be used for tracking.
    public enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Trackers built so far, keyed by name; getTracker fills it lazily.
     */
    public HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /**
     * getInstance passes the application context here, so the long-lived singleton does not keep
     * an activity alive.
     */
    public GAHandler(Context pContext) {

        analytics = GoogleAnalytics.getInstance(pContext);
        // Hits are queued locally and dispatched every 1800 seconds, that is every 30 minutes,
        // rather than one by one.
        analytics.setLocalDispatchPeriod(1800);

        // Must be set here because every send method uses tracker without a null check; the
        // tracker is configured from R.xml.ga_tracker.
        tracker = getTracker(TrackerName.APP_TRACKER);
        // Enable Advertising Features.

        tracker.enableAdvertisingIdCollection(true);
        tracker.enableExceptionReporting(true);
        // With automatic activity tracking off, screen views are recorded only when SendScreenView
        // is called.
        tracker.enableAutoActivityTracking(false);
    }

    /**
     * Tracking request for the category, action, label and value
     */
    public synchronized void SendEvent(String category, String action, String label, Long value) {
        // Null or empty category, action and label are sent as empty strings. value must not be
        // null, because the builder takes a primitive long and the Long is unboxed.
        // pushDimensionValue passes the current time in milliseconds here.
        if (TextUtils.isEmpty(category)) {
            category = "";
        }

        if (TextUtils.isEmpty(action)) {
            action = "";
        }

        if (TextUtils.isEmpty(label)) {
            label = "";
        }

        LogUtils.LOGD("GAHandler " + " SendEvent", category + " , " + action + " ,  label :" + label);

        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value)
                .build());
    }

    /**
     * Track screen view from the Particular class
     *
     * @param screenName
     */
    public synchronized void SendScreenView(String screenName) {
        // Null or empty names are ignored. The name is set on the tracker before the hit, so it
        // also stays as the current screen for later hits from this tracker.
        if (!TextUtils.isEmpty(screenName)) {
            LogUtils.LOGD("GAHandler " + " SendScreenView", screenName);
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static synchronized GAHandler getInstance() {
        // Returns null when no instance exists yet and the application object is not available.
        if (sInstance == null && NdtvApplication.getApplication() != null) {
            sInstance = new GAHandler(NdtvApplication.getApplication());
        }

        return sInstance;
    }

    public static synchronized GAHandler getInstance(Context context) {
        // Same lazy creation from a caller-supplied context. A null context with no instance yet
        // gives null. Whichever overload runs first decides which context the singleton is built
        // from.
        if (sInstance == null && context != null) {
            sInstance = new GAHandler(context.getApplicationContext());
        }

        return sInstance;
    }

    public synchronized Tracker getTracker(TrackerName trackerId) {
        // Only APP_TRACKER is ever created, so asking for GLOBAL_TRACKER or ECOMMERCE_TRACKER
        // finds no entry and returns null.
        if (!mTrackers.containsKey(trackerId)) {
            if (trackerId == TrackerName.APP_TRACKER) {
                mTrackers.put(trackerId, analytics.newTracker(R.xml.ga_tracker));
            }
        }
        return mTrackers.get(trackerId);
    }

    public synchronized void SendAdCallFailEvent(Context context, String adType, String adName, String adState) {
        LogUtils.LOGD("GAHandler " + " SendAdCallFail", "AdCallfail , " + adName + " - " + adType);
        // Category is adfail and the action is "name - type". DFPBottomDetailAds passes DfpBottom
        // for both, giving "DfpBottom - DfpBottom" with an empty label.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("adfail")
                .setAction(adName + " - " + adType)
                .setLabel(adState)
                .build());
        // The GA hit above is sent in every case; only the GTM mirror depends on the switch, and a
        // status of 0 turns it off.
        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }

        GTMHandler.pushAdCallFailScreenEvent(context,  adType,  adName,adState);
    }

    public  synchronized  void  SendAdCallInitEvent(Context context, String adType, String adName, String adState) {
    }
    public  synchronized  void  SendAdCallSuccessedEvent(Context context, String adType, String adName, String adState) {
    }


    public synchronized void SendClickEvent(String adType, String pos) {
        LogUtils.LOGD("GAHandler " + " SendClickEvent", adType + " , " + pos);
        // Category is the ad type and the action is the position, e.g. DfpBottom and click from
        // the bottom detail ad. There is no label or value, and no GTM mirror.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(adType)
                .setAction(pos)
                .build());

    }

    public synchronized void SendAdVideoCallInitEvent(Context context, String adType, String adName, String adState) {
        LogUtils.LOGD("GAHandler " + " SendAdVideoCallInitEvent", "AdCall , " + adName + " - " + adType);
        // Same layout as the fail event but with category adcall, and it is forwarded to the GTM
        // init push.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("adcall")
                .setAction(adName + " - " + adType)
                .setLabel(adState)
                .build());

        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }

        GTMHandler.pushAdCallInitScreenEvent(context, adType, adName, adState);
    }

    public synchronized void SendAdVideoCallSuccessedEvent(Context context, String adType, String adName, String adState) {
        LogUtils.LOGD("GAHandler " + " SendAdCallSuccessEvent", "AdCallSuccess , " + adName + " - " + adType);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("adsuccess")
                .setAction(adName + " - " + adType)
                .setLabel(adState)
                .build());

        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }

        GTMHandler.pushAdCallSucceedScreenEvent(context, adType, adName, adState);
    }

    public synchronized void sendPauseEvent(Context context, String playerId, String action) {
        LogUtils.LOGD("GAHandler " + " pause", "PAUSE " + " , " + playerId);
        // The category joins the player id and the action name: player id Live gives "Live Pause".
        // The label carries the caller's action text.
        String category = playerId + " Pause";
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction("Pause")
                .setLabel(action)
                .build());

        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }

        GTMHandler.pushGenericAdScreenEvent(context, category, "Pause", action);
    }

    public synchronized void sendPlayEvent(Context context, String playerId, String action) {
        LogUtils.LOGD("GAHandler " + " play", "PLAY " + " , " + playerId);
        String category = playerId + " Play";
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction("Play")
                .setLabel(action)
                .build());

        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }

        GTMHandler.pushGenericAdScreenEvent(context, category, "Play", action);
    }

    public synchronized void sendQuitEvent(Context context, String playerId, String action) {
        LogUtils.LOGD("GAHandler " + " Video quit", "QUIT " + " , " + playerId);
        // Quit hits share the "<playerId> Play" category with play hits and are told apart only by
        // the Quit action.
        String category = playerId + " Play";
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction("Quit")
                .setLabel(action)
                .build());

        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }

        GTMHandler.pushGenericAdScreenEvent(context, category, "Quit", action);
    }

    public synchronized void sendResumeEvent(Context context, String playerId, String action) {
        LogUtils.LOGD("GAHandler " + " resume", "RESUME " + " , " + playerId);
        String category = playerId + " Resume";
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction("Resume")
                .setLabel(action)
                .build());

        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }

        GTMHandler.pushGenericAdScreenEvent(context, category, "Resume", action);
    }

    public synchronized void sendWidgetViewEvent(Context context, String widgetType,String label) {
    }

    public synchronized void sendWidgetPlayEvent(Context context, String widgetType,String label) {
        LogUtils.LOGD("GAHandler "  + " Widget View", "");
        // The label joins widget type and label, e.g. Home and Top give "Home - Top", while the
        // GTM mirror receives the two separately.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Widget")
                .setAction("Play")
                .setLabel(widgetType + " - "+ label)
                .build());
        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }
        GTMHandler.pushWidgetPlayEvent(context, widgetType, label);
    }
}
