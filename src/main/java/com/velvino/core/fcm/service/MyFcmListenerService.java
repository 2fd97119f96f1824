/*
 * Receives Firebase pushes and, only when the user has push enabled, sends each one down one of
 * two paths. Payloads whose text contains both SDK markers carry subscription status, which is
 * parsed and handed to the application repository. All other payloads are news alerts. For an
 * alert, the data fields are read into strings, a repeat of the previous section and message is
 * dropped, and the notification is shown. The section and message are then saved in
 * PreferencesManager for the next comparison, and the token and section are posted to the
 * configured feedback endpoint. Token refreshes are registered in the background under the same
 * push-status check.
 */
package com.velvino.core.fcm.service;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velvino.core.NdtvApplication;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.fcm.FcmUtility;
import com.velvino.core.io.response.FcmPostApi;
import com.velvino.core.subscription.data.SubscriptionStatus;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NotificationImageTask;

/**
 * Fcm message receiver, all the GCM message from server will come here , it will form the notification
 */

public class MyFcmListenerService extends FirebaseMessagingService implements ApplicationConstants.BundleKeys {
    private static final String TAG = "GCM";
    /**
     * Data key whose value is parsed as a JSON list of subscription statuses.
     */
    private static final String REMOTE_MESSAGE_SUBSCRIPTIONS_KEY = "currentStatus";
    private static final String COLOR = "color";
    private static final String TITLE = "title";
    public static final String IMAGE_NODE = "story_image";
    public static final String SECTION = "section";

    /**
     * Shows a notification for a received message.
     *
     * @param message notification message
     *
     * @param section section to which the notification redirects
     *
     * @param image image URL; when present the notification is built with the image
     *
     * @param colour notification colour
     *
     * @param title notification title
     */
    public final void showNotification(String message, String section, String image, String colour, String title) {
        LogUtils.LOGD(TAG, message);
        LogUtils.LOGD(TAG, image);
        // A null message shows nothing, but an empty message still goes through.
        if (message == null) {
            return;
        }

        // A non-empty image URL is handed to NotificationImageTask, which is started on its own
        // and does not receive the colour. A null or empty image falls back to the text
        // notification from FcmUtility, which does use the colour.
        if (!TextUtils.isEmpty(image)) {
            (new NotificationImageTask(this, image, message, section, title)).start();
        } else {
            FcmUtility.generateNotification(getApplicationContext(), message, section, colour, title);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        PreferencesManager prefManager = PreferencesManager.getInstance(this);

        // When the preference manager is unavailable or push is switched off, nothing happens at
        // all: no notification, no duplicate bookkeeping and no feedback post.
        if (prefManager != null && prefManager.getPushStatus()) {

            // Dont show the notification if ACS Notification Messenger has received a push notification
            Map<String, String> data = remoteMessage.getData();

            // The test runs on the map's string form, so both markers may appear anywhere in keys
            // or values. For example, a key containing the first and a value containing the second
            // also counts.
            if (data==null || (data.toString().contains("com.akamai.vocsdk") && data.toString().contains("mapsdk"))) {
                //Remote App Message for subscriptions
                if (!data.isEmpty()) {
                    Log.e(TAG, "REMOTE_SUBSCRIPTIONS_DATA " + data);
                    // If the key is missing, or listFromJsonString returns null, processing ends
                    // with only an error log.
                    List<SubscriptionStatus> subscriptions = data.containsKey(REMOTE_MESSAGE_SUBSCRIPTIONS_KEY)
                            ? SubscriptionStatus.listFromJsonString(data.get(REMOTE_MESSAGE_SUBSCRIPTIONS_KEY)) : null;

                    if (subscriptions == null) {
                        Log.e(TAG, "Invalid subscription data");
                        return;
                    }

                    ((NdtvApplication) getApplication()).getRepository().updateSubscriptionsFromNetwork(subscriptions);
                } else {
                    LogUtils.LOGI(TAG, "2." + "Received: " + data);
                }
            } else {
                // Every field defaults to an empty string, so an absent key stays empty and the
                // comparisons and preference writes below never see null from the payload.
                String section = "", storyImage = "", color = "", msg = "", title = "";
                if (data.get(SECTION) != null) {
                    section = data.get(SECTION).toString();
                }
                if (data.get(IMAGE_NODE) != null) {
                    storyImage = data.get(IMAGE_NODE).toString();
                }
                if (data.get(COLOR) != null) {
                    color = data.get(COLOR).toString();
                }
                if (data.get("message") != null) {
                    msg = data.get("message").toString();
                }
                if (data.get(TITLE) != null) {
                    title = data.get(TITLE).toString();
                }

                // Skip duplicate pushes by comparing with the last section id and message
                String lastGcmSectionId = PreferencesManager.getInstance(getApplicationContext()).getPreviosPushID();
                String lastGcmMessage = PreferencesManager.getInstance(getApplicationContext()).getPreviosPushMessage();
                // A push is treated as a repeat only when both the message and the section match
                // the stored pair, ignoring case. For example, the same message with section
                // news/1 after news/2 is still shown.
                if (!(lastGcmMessage.equalsIgnoreCase(msg) && section.equalsIgnoreCase(lastGcmSectionId))) {
                    if (!TextUtils.isEmpty(section)) {
                        showNotification(msg, section, storyImage, color, title);
                    } else {
                        // Alerts without a section are routed to the hub's all-items section.
                        showNotification(msg, "Notification Hub/All", storyImage, color, title);
                    }
                    LogUtils.LOGI(TAG, "1." + "Received: " + data + " : Section :" + section);
                }

                //Storing Current Section ID and Message to match with Future Push Notification
                PreferencesManager.getInstance(getApplicationContext()).setPushId(section);
                // Together with the section written just above, the stored pair is updated even
                // when the push was skipped as a repeat, and the cancellation timestamp is
                // refreshed on every alert.
                PreferencesManager.getInstance(getApplicationContext()).setPushMessage(msg);
                PreferencesManager.getInstance(getApplicationContext()).setRealTimeForCancellation(System.currentTimeMillis());

                //FCMpostApi
                JSONObject ndtvPostApi = new JSONObject();

                // A JSONException only prints the trace, and the post below still sends whatever
                // fields were added before it.
                try {
                    ndtvPostApi.put("token", FcmUtility.getRegistrationId(NdtvApplication.getApplication()));
                    ndtvPostApi.put("section", section);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The endpoint is the custom API named alertfeedback in the remote config. If that
                // entry is absent or its URL is empty, nothing is posted.
                Api postObj = ConfigManager.getInstance().getCustomApiObj("alertfeedback");
                if (postObj != null) {
                    Log.d(TAG, "FCMpostapi customApiObj POST API : " + postObj.getUrl());
                    Log.d(TAG, "1. FCMpostapi JSon array :" + ndtvPostApi);

                    if (!TextUtils.isEmpty(postObj.getUrl())) {
                        FcmPostApi wrapper = new FcmPostApi();
                        wrapper.sendPostVerificationFcmData(postObj.getUrl(), ndtvPostApi.toString());
                    }
                }
            }
        }
    }

    /**
     * Registers the refreshed token and logs the registration id kept in the old GCM preferences.
     */
    @Override
    public void onNewToken(String regId) {
        super.onNewToken(regId);
        try {
            LogUtils.LOGD(TAG, "GCM Refreshed token: " + regId);

            PreferencesManager prefObj = PreferencesManager.getInstance(this);
            // The new token is registered only when push is enabled and the token is non-empty;
            // otherwise it is just logged.
            if (prefObj != null && prefObj.getPushStatus()) {
                if (!TextUtils.isEmpty(regId)) {
                    FcmUtility.registerInBackground(this, regId, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // log the registration id stored in the old GCM preferences
            SharedPreferences oldPreferences = FcmUtility.getGcmOldPreferences(this);
            // This block runs whether or not registration threw. It reads the legacy
            // registration_id and appVersion values, defaulting to empty and 0, only to log them.
            if (oldPreferences != null) {
                String registrationId = oldPreferences.getString("registration_id", "");
                int registeredVersion = oldPreferences.getInt("appVersion", 0);
                LogUtils.LOGI(TAG, "unregisteInBackGround " + "Saving regId on app version " + registeredVersion + "reg Id is : " + registrationId);
                TextUtils.isEmpty(registrationId);
            }
        }
    }
}
