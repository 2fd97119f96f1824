/*
 * Receives Firebase Cloud Messaging callbacks and passes them to static handlers that take a
 * Context. A data message carrying the "com.akamai.vocsdk" key becomes a PREPARE_SYNC work item
 * for AnaCacheService, with that key's value attached as an extra. Any other message is ignored. A
 * new token only updates the stored registration id while the VocService registration is active.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.VocService;
import com.akamai.android.sdk.util.AnaUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MapMessagingService extends FirebaseMessagingService {

  /**
   * Creates and submits job for AnaCacheService.
   */
  public static void enqueueCacheAction(Context context, String action, String data) {
    Intent intent = new Intent(context, AnaCacheService.class);
    intent.setAction(action);
    // The extra is left out when data is null or empty, so the receiving service must cope with
    // its absence.
    if (!TextUtils.isEmpty(data)) {
      intent.putExtra("com.akamai.vocsdk", data);
    }
    AnaCacheService.enqueueWork(context, intent);
  }

  public static void onFBMessageReceived(Context context, RemoteMessage remoteMessage) {

    //check if data key is present
    Map<String, String> data = remoteMessage.getData();
    Logger.d("MapMessagingService onMessageReceived: " + data.toString());

    // Messages without the SDK key belong to other users of the same Firebase setup and are left
    // alone.
    if (data.isEmpty() || !data.containsKey("com.akamai.vocsdk")) {
      //not a sdk intented FCM
      Logger.dd("MapMessagingService: Not a sdk Fcm, skipping");
      return;
    }

    String sdkdata = data.get("com.akamai.vocsdk");
    Logger.dd("MapMessagingService: Fcm rcv Prepare sync " + sdkdata);

    enqueueCacheAction(context, "com.akamai.anaina.PREPARE_SYNC", sdkdata);
  }

  public static void onNewFBToken(Context context, String s) {
    Logger.d("MapMessagingService onNewToken: " + s);
    VocService vocService = VocService.createVocService(context);
    if (!vocService.getRegistrationStatus().isActive()) {
      // If we're not registered, we needn't update.
      return;
    }
    String vocid = AnaUtils.getVocId(context);
    // Stores the value returned by AnaUtils.getVocId, not the token passed in; apply writes the
    // preference asynchronously.
    AnaUtils.getSDKSharedPreferences(context).edit().putString("registration_id", vocid).apply();
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    // The application context is handed on so the static handler does not hold the service
    // instance.
    onFBMessageReceived(getApplicationContext(), remoteMessage);
  }

  @Override
  public void onNewToken(String s) {
    onNewFBToken(getApplicationContext(), s);
  }
}
