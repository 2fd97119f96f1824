/*
 * Keeps an older builder's method names on top of MapConfigBuilder. Most methods only return this,
 * so existing call chains still compile and run while the setting is dropped. A few write directly
 * into the SDK shared preferences through the inherited mContext and commit with apply. The
 * overrides forward to the superclass and return this as VocConfigBuilder, so a chain keeps access
 * to the methods declared here.
 */
package com.akamai.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.model.AkaEvictionStrategy;
import com.akamai.android.sdk.model.VocDownloadOrder;
import com.akamai.android.sdk.util.AnaUtils;

import java.util.Set;

@Deprecated
@Keep
@PublicApi
public class VocConfigBuilder extends MapConfigBuilder {

    @Keep
    @PublicApi
    public VocConfigBuilder(Context context) {
        super(context);
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder contentRelevance(VocContentRelevance relevance) {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder disableAutoPrefetch() {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder disableBackgroundDownloads() {
        return this;
    }

    /**
     * Sets the order in which precached and/or uni-oaded content is downloaded
     */
    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder downloadOrder(VocDownloadOrder order) {
        Context context = mContext;
        SharedPreferences.Editor ed = AnaUtils.getSDKSharedPreferences(context).edit();
        // A null order throws NullPointerException at this switch. An enum value other than the
        // two cases writes nothing, yet apply still runs.
        switch (order) {
            case PRIORITY:
                ed.putString("downloadOrder", "priorityOrder");
                break;
            case TIMESTAMP:
                ed.putString("downloadOrder", "timestampOrder");
                break;
        }
        ed.apply();
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder enableAutoPrefetch() {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder enableBackgroundDownloads() {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder enablePolicyForForegroundCache(boolean isEnabled) {
        Context context = mContext;
        SharedPreferences.Editor ed = AnaUtils.getSDKSharedPreferences(context).edit();
        ed.putBoolean("enablePolicyForegroundCaching", isEnabled);
        ed.apply();
        return this;
    }

    @Override
    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder evictionStrategy(AkaEvictionStrategy evictionStrategy) {
        // The superclass call performs the work; the override only narrows the return type for
        // chaining.
        super.evictionStrategy(evictionStrategy);
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder individualFileLimit(int value) {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder lookupAddress(String address) {
        return this;
    }

    /**
     * Defines number of threads that the SDK uses to download the content.
     * @param value Max number of threads for download.
     */
    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder maxThreadsForSync(int value) {
        Context context = mContext;
        SharedPreferences.Editor ed = AnaUtils.getSDKSharedPreferences(context).edit();
        // The value is stored exactly as given, with no check on its range.
        ed.putInt("max_threads_sync", value);
        ed.apply();
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder mediaPath(String uri) {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder minBatteryLevelForPrefetch(int level) {
        return this;
    }

    /**
     * Stores the network preference for downloads and marks it as set by the user.
     */
    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder networkPreference(VocNetworkPreference preference) {
        Context context = mContext;
        SharedPreferences.Editor ed = AnaUtils.getSDKSharedPreferences(context).edit();
        // Each preference is stored as a numeric string, for example WIFI as "1" and CELLULAR as
        // "6". A null preference throws NullPointerException here before anything is written.
        switch (preference) {
            case NODOWNLOAD:
                ed.putString("network_preference", "4");
                break;

            case WIFI:
                ed.putString("network_preference", "1");
                break;

            case CELLULAR:
                ed.putString("network_preference", "6");
                break;

            case WIFICELLULAR:
                ed.putString("network_preference", "2");
                break;

            case WIFI3G:
                ed.putString("network_preference", "5");
                break;
        }

        // The user-edit flag is set for every value that reaches this line, including values that
        // match no case and wrote no code above.
        ed.putBoolean("network_preference_user_edit", true);
        ed.apply();
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder prefetchOnlyWhenCharging(boolean enable) {
        return this;
    }

      /**
     * Defines the maximum total file size for all content that should be downloaded.
     * @param value Max total file size for all content that should be downloaded.
     */
    @Override
    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder sdkCacheLimit (int value) {
        // The argument is multiplied by 1000 before it reaches the superclass, so 50 becomes
        // 50000. Any argument above 2147483 overflows int and wraps.
        super.sdkCacheLimit(value * 1000);
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder serverIpAddress(String address) {
        return this;
    }

    @Override
    @Keep
    @PublicApi
    @Deprecated
    public VocConfigBuilder setBlacklist(Set<String> blacklist) {
        // Forwarding keeps the list handling in MapConfigBuilder; only the return type changes.
        super.setBlacklist(blacklist);
        return this;
    }

    @Override
    @Keep
    @PublicApi
    @Deprecated
    public VocConfigBuilder setWhitelist(Set<String> whitelist) {
        super.setWhitelist(whitelist);
        return this;
    }
}
