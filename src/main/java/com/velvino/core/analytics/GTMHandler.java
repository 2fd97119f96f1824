/*
 * Pushes app events and dimension values into the Google Tag Manager data layer and obtains the
 * device's advertising ID. initializeGTM loads the container and, on success, calls loadGaid,
 * which reads the ID on a new thread and hands it to pushDimensionValue. That method sends a GA
 * event, pushes the value and saves it in preferences, where DFPBottomDetailAds reads it for ad
 * targeting. Most event pushes use a name of tvc_gtmevent_ plus a category and carry
 * tvc_ga_category, tvc_ga_action, tvc_ga_label and an empty tvc_app_type.
 */
package com.velvino.core.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class GTMHandler {

    public static final String CONTAINER_ID = "GTM-XXXXXXX";
    /**
     * If the container is not ready within this many milliseconds, the result callback receives a
     * non-success status.
     */
    public static final long TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS = 2000;

    public static void loadGaid(final Context context) {
        fetchGaidInBackground(context);
    }

    public static void fetchGaidInBackground(final Context context) {

        // Runs on a new thread because AdvertisingIdClient.getAdvertisingIdInfo blocks and must
        // not be called on the main thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Init it to null
                AdvertisingIdClient.Info adInfo = null;

                try {
                    // IOException and missing Play services leave adInfo null without logging, and
                    // the repairable case is logged. All three then fall through to the random
                    // fallback below.
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (IOException e) {
                    // Unrecoverable error connecting to Google Play services.
                } catch (GooglePlayServicesNotAvailableException e) {
                    // Google Play services is not available entirely.
                } catch (GooglePlayServicesRepairableException e) {
                    LogUtils.LOGD("GAID", "Error while getting GAID");
                    e.printStackTrace();
                }

                if (adInfo == null) {
                    // No ad info available, so a random value is pushed instead.
                    double id = Math.random();
                    String gaid_null = String.valueOf(id);
                    LogUtils.LOGD("GAID", "GAID: " + gaid_null);

                    GTMHandler.pushDimensionValue(context, "gaid", gaid_null);
                } else {
                    String gaid = adInfo.getId();
                    LogUtils.LOGD("GAID", "GAID: " + gaid);
                    GTMHandler.pushDimensionValue(context, "gaid", gaid);
                }
            }
        });

        thread.start();
    }

    public static void initializeGTM(final Context context) {
        TagManager tagManager = TagManager.getInstance(context);
        tagManager.setVerboseLoggingEnabled(true);
        int resourceId = R.raw.defaultcontainer_binary;
        // Prefers a freshly fetched container but falls back to the default binary bundled in
        // R.raw when none is available in time.
        PendingResult<ContainerHolder> pendingResult = tagManager.loadContainerPreferNonDefault(CONTAINER_ID,
                resourceId);
        pendingResult.setResultCallback(new ResultCallback<ContainerHolder>() {
            @Override
            public void onResult(ContainerHolder containerHolder) {
                // The holder is stored before the status check, so ContainerHolderSingleton has it
                // even after a failed load. The GAID fetch starts only on success.
                ContainerHolderSingleton.setContainerHolder(containerHolder);
                containerHolder.getContainer();
                if (!containerHolder.getStatus().isSuccess()) {
                    LogUtils.LOGE("GTM", "failure loading container");
                    return;
                }
                LogUtils.LOGD("GTM", "success loading container");
                loadGaid(context);
            }
        }, TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS, TimeUnit.MILLISECONDS);
    }

    public static void pushScreenEvent(Context context, String gtmEventCategory, String gtmEventAction) {
        // With switch status 0 the method returns before TagManager is touched, so nothing is
        // pushed.
        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }

        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        if (TextUtils.isEmpty(gtmEventCategory)) {
            gtmEventCategory = "";
        }
        if (TextUtils.isEmpty(gtmEventAction)) {
            gtmEventAction = "";
        }
        String gtmEventLabel = "";
        LogUtils.LOGD("GAHandler GTM", " gtmevent category " + gtmEventCategory + " action " + gtmEventAction);
        // The event name is built from the category: category Menu pushes tvc_gtmevent_Menu. This
        // overload always sends an empty label.
        dataLayer.pushEvent("tvc_gtmevent_" + gtmEventCategory,
                DataLayer.mapOf("tvc_ga_category", gtmEventCategory,
                        "tvc_ga_action", gtmEventAction,
                        "tvc_ga_label", gtmEventLabel,
                        "tvc_app_type", ""));
    }


    public static void pushNonArticleScreenValue(Context context, String screenName) {
        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        LogUtils.LOGD("GAHandler GTM", " screenName " + screenName);
        // Every article field is filled with NA, so each openScreen push carries the full set of
        // article keys.
        dataLayer.pushEvent("openScreen",
                DataLayer.mapOf("screenName", TextUtils.isEmpty(screenName) ? "" : screenName,
                        "article_author", "NA",
                        "article_category", "NA",
                        "article_title", "NA",
                        "publication_year", "NA",
                        "publication_month", "NA",
                        "publication_date", "NA",
                        "article_lenght", "NA",
                        "language", "NA",
                        "article_position", "NA",
                        "article_tags", "NA",
                        "article_age", "NA",
                        "tvc_app_type", ""));
    }


    public static void pushScreenEvent(Context context, String gtmEventCategory, String gtmEventAction, String gtmEventLabel, Long gtmEventValue) {
        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        if (TextUtils.isEmpty(gtmEventCategory)) {
            gtmEventCategory = "";
        }
        if (TextUtils.isEmpty(gtmEventAction)) {
            gtmEventAction = "";
        }
        if (TextUtils.isEmpty(gtmEventLabel)) {
            gtmEventLabel = "";
        }
        LogUtils.LOGD("GAHandler GTM", " gtmevent category " + gtmEventCategory + " action " + gtmEventAction + " label " + gtmEventLabel
                + " value " + gtmEventValue);
        // Unlike the two-argument overload, this one sends the caller's label and also the value,
        // which is put into the map as given, even when null.
        dataLayer.pushEvent("tvc_gtmevent_" + gtmEventCategory,
                DataLayer.mapOf("tvc_ga_category", gtmEventCategory,
                        "tvc_ga_action", gtmEventAction,
                        "tvc_ga_label", gtmEventLabel,
                        "tvc_ga_value", gtmEventValue, "tvc_app_type", ""));
    }

    public static void pushDimensionValue(Context context, String dimension, String value) {
        // The GA event is sent before the switch check, so it goes out even when GTM pushes are
        // off; its value is the current time in milliseconds.
        GAHandler.getInstance(context).SendEvent(dimension, value, "", System.currentTimeMillis());

        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }

        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        // The pair is pushed as a plain data-layer variable, not an event. The value is saved
        // through saveGAID whatever the dimension name. Empty dimensions or values are neither
        // pushed nor saved.
        if (dataLayer != null && !TextUtils.isEmpty(dimension) && !TextUtils.isEmpty(value)) {
            dataLayer.push(DataLayer.mapOf(dimension, value));
            PreferencesManager.getInstance(context).saveGAID(value);
        }
    }

    public static void pushAdCallInitScreenEvent(Context context, String gtmEventCategory, String gtmEventAction, String gtmEventLabel) {
    }

    public static void pushAdCallSucceedScreenEvent(Context context, String gtmEventCategory, String gtmEventAction, String gtmEventLabel) {
    }

    public static void pushAdCallFailScreenEvent(Context context, String gtmEventCategory, String gtmEventAction, String gtmEventLabel) {

        // There is no switch check here; GAHandler.SendAdCallFailEvent checks it before calling.
        // The action is sent as "name - type" under the fixed adfail event and category.
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        if (TextUtils.isEmpty(gtmEventAction)) {
            gtmEventAction = "";
        }
        LogUtils.LOGD("GAHandler GTM", " AdCallfail adtype" + gtmEventCategory + " action " + gtmEventAction);
        dataLayer.pushEvent("tvc_gtmevent_adfail",
                DataLayer.mapOf("tvc_ga_category", "adfail",
                        "tvc_ga_action", gtmEventAction + " - " + gtmEventCategory,
                        "tvc_ga_label", TextUtils.isEmpty(gtmEventLabel) ? "" : gtmEventLabel,
                        "tvc_app_type", ""));
    }

    public static void pushGenericAdScreenEvent(Context context, String gtmEventCategory, String gtmEventAction, String gtmEventLabel) {

        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        if (TextUtils.isEmpty(gtmEventAction)) {
            gtmEventAction = "";
        }
        LogUtils.LOGD("GAHandler GTM", " AdCallfail adtype" + gtmEventCategory + " action " + gtmEventAction);
        // The caller's category, e.g. "Live Pause" from GAHandler, becomes both the event suffix
        // and tvc_ga_category, giving the event name "tvc_gtmevent_Live Pause".
        dataLayer.pushEvent("tvc_gtmevent_" + gtmEventCategory,
                DataLayer.mapOf("tvc_ga_category", (gtmEventCategory),
                        "tvc_ga_action", gtmEventAction,
                        "tvc_ga_label", TextUtils.isEmpty(gtmEventLabel) ? "" : gtmEventLabel,
                        "tvc_app_type", ""));
    }

    public static void pushWidgetViewEvent(Context context, String gtmEventCategory, String label) {
        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        // An empty widget type stops the push, yet the type itself is not sent; only the fixed
        // Widget category, the View action and the label go out.
        if (TextUtils.isEmpty(gtmEventCategory)) {
            return;
        }

        LogUtils.LOGD("GAHandler GTM", " WidgetVIew Widget Type" + gtmEventCategory + label);
        dataLayer.pushEvent("tvc_gtmevent_" + "Widget",
                DataLayer.mapOf("tvc_ga_category", ("Widget"),
                        "tvc_ga_action", "View",
                        "tvc_ga_label", TextUtils.isEmpty(label) ? "" : label,
                        "tvc_app_type", ""));
    }

    public static void pushWidgetPlayEvent(Context context, String gtmEventCategory, String label) {
        if (ConfigManager.getInstance().getShouldSwitchGAEventsStatus() == 0) {
            return;
        }

        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        if (TextUtils.isEmpty(gtmEventCategory)) {
            return;
        }
        LogUtils.LOGD("GAHandler GTM", " WidgetVIew Widget Type" + gtmEventCategory + label);
        // Same as the view push but with action Play. GAHandler.sendWidgetPlayEvent checks the
        // switch before calling, so this check repeats it.
        dataLayer.pushEvent("tvc_gtmevent_" + "Widget",
                DataLayer.mapOf("tvc_ga_category", ("Widget"),
                        "tvc_ga_action", "Play",
                        "tvc_ga_label", TextUtils.isEmpty(label) ? "" : label,
                        "tvc_app_type", ""));
    }
}
