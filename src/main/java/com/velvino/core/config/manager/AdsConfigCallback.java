/*
 * Retrofit callback for the ads config download. A failure, or an unsuccessful or empty response,
 * stops the ConfigManager trace and sends an error message to the optional listener. A good
 * response stores the AdConfigApis body, reports success with the remote config restart flag and
 * then stops the trace. After that it compares version strings held in PreferencesManager and may
 * promote a pending non-force version.
 */
package com.velvino.core.config.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velvino.core.config.model.AdConfigApis;
import com.velvino.core.config.model.Api;
import com.velvino.core.remoteconfig.FirebaseRemoteConfigManager;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AdsConfigCallback implements Callback {
    public final Context context;
    public final ConfigManager.ConfigDownloadCallbacks callbacks;
    public final ConfigManager configManager;

    public AdsConfigCallback(ConfigManager configManager, Context context, ConfigManager.ConfigDownloadCallbacks configDownloadCallbacks) {
        this.configManager = configManager;
        this.context = context;
        this.callbacks = configDownloadCallbacks;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        LogUtils.LOGD("AdsConfig", "Download failed :" + throwable.getMessage());
        ConfigManager.getTrace(this.configManager).stop();
        if (this.callbacks != null) {
            this.callbacks.onErrorAdsConfigDownload(throwable.getMessage());
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        LogUtils.LOGD("AdsConfig", "Response config :" + response.message() + " : " + response.body());
        // Retrofit returns a null body for non-2xx responses, so both checks lead to the same
        // error path, which passes the HTTP status message.
        if (!response.isSuccessful() || response.body() == null) {
            ConfigManager.getTrace(this.configManager).stop();
            if (this.callbacks != null) {
                this.callbacks.onErrorAdsConfigDownload(response.message());
            }
            return;
        }
        // Saved before the listener is told, once the response is successful with a body.
        PreferencesManager.getInstance(this.context).saveAdsConfig((AdConfigApis) response.body());
        if (this.callbacks != null) {
            this.callbacks.onAdsConfigSuccessDownload(FirebaseRemoteConfigManager.INSTANCE.isRestart());
        }
        ConfigManager.getTrace(this.configManager).stop();
        String oldAdConfig = PreferencesManager.getInstance(this.context).getOldAdConfig();
        String newAdConfig = PreferencesManager.getInstance(this.context).getNewAdConfig();
        String newAdConfigNonForce = PreferencesManager.getInstance(this.context).getNewAdConfigNonForce();
        String oldAdConfigNonForce = PreferencesManager.getInstance(this.context).getOldAdConfigNonForce();
        Api customApiObj = ConfigManager.getInstance().getCustomApiObj("adconfig");
        // Version strings are compared as floats, so each non-empty one must parse, or
        // Float.parseFloat throws NumberFormatException here. The outer test holds when no old
        // force version is stored, when the force version grew, or when the non-force version
        // grew.
        if (TextUtils.isEmpty(oldAdConfig) || (!TextUtils.isEmpty(newAdConfig) && !TextUtils.isEmpty(oldAdConfig) && Float.parseFloat(newAdConfig) > Float.parseFloat(oldAdConfig)) || (!TextUtils.isEmpty(newAdConfigNonForce) && !TextUtils.isEmpty(oldAdConfigNonForce) && Float.parseFloat(newAdConfigNonForce) > Float.parseFloat(oldAdConfigNonForce))) {
            // Promote the pending non-force version once it is newer than the stored one
            if (customApiObj != null && !TextUtils.isEmpty(customApiObj.getUrl()) && !TextUtils.isEmpty(newAdConfigNonForce) && !TextUtils.isEmpty(oldAdConfigNonForce) && Float.parseFloat(newAdConfigNonForce) > Float.parseFloat(oldAdConfigNonForce)) {
                // The inner test already meets the outer one's last clause, so promotion depends
                // only on it and on a configured adconfig URL. Example: with old non-force "1.2"
                // and new "1.5", 1.5 > 1.2, so "1.5" becomes the old value and the new one is
                // cleared to an empty string. The next response then skips this branch.
                PreferencesManager.getInstance(this.context).saveOldAdConfigNonForce(newAdConfigNonForce);
                PreferencesManager.getInstance(this.context).saveNewAdConfigNonForce("");
                Log.d("ConfigManager", "Remote force update config downloading ads non force");
            }
        }
    }
}
