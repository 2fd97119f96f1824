package com.akamai.android.sdk.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;

import com.akamai.android.sdk.Logger;

import java.util.List;

/**
 * Builds the status broadcasts sent to the host app. Each carries the ACTION_VOC_STATUS action,
 * the app's own package name as category and one extra naming the event, and is made explicit
 * where needed by resolveReceiver.
 */
public class AnaStatusHelper {

    /**
     * Resolve the Receiver expected for Broadcast messages
     * from sdk
     */
    public static void resolveReceiver(Context context, Intent intent) {
        try {
            // Only API 26 and above gets an explicit component. On older devices the intent is
            // left implicit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PackageManager pm = context.getPackageManager();
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
                    if (appInfo != null) {
                        // Apps targeting below 8.0 keep the implicit broadcast
                        if (appInfo.targetSdkVersion < Build.VERSION_CODES.O) {
                            return;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // If the app's own info cannot be read, the target SDK is unknown, so the
                    // explicit component is still tried.
                    Logger.d("Package not found ", e);
                }

                //check if any explicit broadcast receivers are present in app
                List<ResolveInfo> infos = pm.queryBroadcastReceivers(intent, 0);
                if ((infos == null) || infos.isEmpty()) {
                    //no receivers present, its ok, So just exit
                    return;
                }

                // Only the first match is used. Any further receivers are ignored apart from this
                // log line.
                if (infos.size() > 1) {
                    //more than 1 receivers ,
                    Logger.d("Multiple VocStatusReceivers, Expecting only one Receiver of the type");
                }

                //Create intent with this package and name
                ActivityInfo activityInfo = infos.get(0).activityInfo;
                if (activityInfo != null) {
                    // Setting the component makes the broadcast explicit. A null applicationInfo
                    // throws here and is caught below, leaving the intent implicit.
                    intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                }
            }
        } catch (Exception e) {
            // Any failure leaves the intent implicit and is never passed to the caller, so a
            // usable intent is always returned.
            Logger.d("Error extracting component name ", e);
        }
    }


    /**
     * Create a intent for Vocstatus action
     *
     * @param context of the calling activity
     * @return an intent with the action and category
     */
    public static Intent createManifestDownloadedIntent(Context context) {
        Intent intent = new Intent();
        // The category is the app's package name, so a receiver's intent filter must list that
        // category to match.
        intent.addCategory(context.getPackageName());
        intent.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
        intent.putExtra("com.akamai.android.sdk.ACTION_VOC_MANIFEST_DOWNLOAD", true);
        // Must run after the action and category are set, because queryBroadcastReceivers matches
        // on them.
        resolveReceiver(context, intent);
        return intent;
    }

    /**
     * Create a intent for Vocstatus action
     *
     * @param context of the calling activity
     * @return an intent with the action and category
     */
    public static Intent createPolicyResultIntent(Context context, int policyVersion) {
        Intent intent = new Intent();
        intent.addCategory(context.getPackageName());
        intent.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
        intent.putExtra("com.akamai.android.sdk.ACTION_VOC_STATUS.POLICY", policyVersion);
        resolveReceiver(context, intent);
        return intent;
    }

    /**
     * Create a intent for Vocstatus action
     *
     * @return an intent with the action and category
     */
    public static Intent createNewContentIntent(Context context, int numberofFeeds) {
        Intent intent = new Intent();
        intent.addCategory(context.getPackageName());
        intent.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
        intent.putExtra("com.akamai.android.sdk.ACTION_VOC_STATUS.NEW_FEEDS", numberofFeeds);
        resolveReceiver(context, intent);
        return intent;
    }

    public static Intent createCacheSyncStartIntent(Context context) {
        Intent intent = new Intent();
        intent.addCategory(context.getPackageName());
        intent.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
        intent.putExtra("com.akamai.android.sdk.ACTION_VOC_STATUS.SYNC_START", true);
        resolveReceiver(context, intent);
        return intent;
    }

    public static Intent createCacheSyncDoneIntent(Context context) {
        Intent intent = new Intent();
        intent.addCategory(context.getPackageName());
        intent.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
        intent.putExtra("com.akamai.android.sdk.ACTION_VOC_STATUS.SYNC_DONE", true);
        resolveReceiver(context, intent);
        return intent;

    }

    public static Intent createUnregisterIntent(Context context) {
        Intent intent = new Intent();
        intent.addCategory(context.getPackageName());
        intent.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
        intent.putExtra("com.akamai.android.sdk.ACTION_VOC_UNREGISTER", true);
        resolveReceiver(context, intent);
        return intent;
    }

    /**
     * Create a intent for RegistrationStatus action
     *
     * @return an intent with the action and category
     */
    public static Intent createRegistrationStatusIntent(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.addCategory(context.getPackageName());
        intent.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
        intent.putExtra("com.akamai.android.sdk.ACTION_VOC_REGISTRATION_STATUS_BUNDLE", bundle);
        resolveReceiver(context, intent);
        return intent;
    }


    public static Intent createCongestionStatusIntent(Context context, int congestionLevel) {
        Intent intent = new Intent();
        intent.addCategory(context.getPackageName());
        intent.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
        intent.putExtra("com.akamai.android.sdk.ACTION_VOC_CONG_STATUS", congestionLevel);
        resolveReceiver(context, intent);
        return intent;
    }
}
