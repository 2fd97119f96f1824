package com.velvino.core.subscription.data;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One subscription as the server reports it (the "currentStatus" entry of a push message), kept
 * in the subscriptions table.
 */
@Entity(tableName = "subscriptions")
public class SubscriptionStatus {
    private static final String TAG = "SubscriptionStatus";

    @PrimaryKey(autoGenerate = true)
    public int primaryKey = 0;

    public String subscriptionStatusJson;
    public boolean subAlreadyOwned;
    public boolean isLocalPurchase;
    public String sku;
    public String purchaseToken;
    public boolean isEntitlementActive;
    public boolean willRenew;
    public long activeUntilMillisec = 0;
    public boolean isFreeTrial;
    public boolean isGracePeriod;
    public boolean isAccountHold;

    /**
     * Parses a JSON array of subscriptions. Text that is no such array gives null.
     */
    @Nullable
    public static List<SubscriptionStatus> listFromJsonString(String dataString) {
        try {
            return new Gson().fromJson(dataString, new TypeToken<List<SubscriptionStatus>>() {}.getType());
        } catch (JsonParseException e) {
            Log.e(TAG, "Unable to parse subscriptions: " + e.getMessage());
            return null;
        }
    }
}
