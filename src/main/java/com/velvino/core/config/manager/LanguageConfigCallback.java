/*
 * Retrofit callback for the language config download. Failures and non-2xx responses stop the
 * ConfigManager trace and send a message to the optional listener. A successful response stores
 * the LanguageConfigApis body, saves the edition name through AppUtilsKt, stops the trace and
 * reports success with the restart flag. It then compares the app URL version strings held in
 * PreferencesManager.
 */
package com.velvino.core.config.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velvino.core.config.model.LanguageConfigApis;
import com.velvino.core.remoteconfig.FirebaseRemoteConfigManager;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LanguageConfigCallback implements Callback {
    public final Context context;
    public final ConfigManager.ConfigDownloadCallbacks callbacks;
    public final ConfigManager configManager;

    public LanguageConfigCallback(ConfigManager configManager, Context context, ConfigManager.ConfigDownloadCallbacks configDownloadCallbacks) {
        this.configManager = configManager;
        this.context = context;
        this.callbacks = configDownloadCallbacks;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        LogUtils.LOGD("LanguageConfig", "Download failed :" + throwable.getMessage());
        ConfigManager.getTrace(this.configManager).stop();
        if (this.callbacks != null) {
            this.callbacks.onErrorLanguageConfigDownload(throwable.getMessage());
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            LogUtils.LOGD("LanguageConfig", "Download failed :" + response.code());
            ConfigManager.getTrace(this.configManager).stop();
            if (this.callbacks != null) {
                // Example: a 404 with message "Not Found" is reported as "HTTP 404 Not Found".
                this.callbacks.onErrorLanguageConfigDownload("HTTP " + response.code() + " " + response.message());
            }
            return;
        }
        // The edition name is saved only after the language config is stored, and both happen
        // before the listener hears of success.
        PreferencesManager.getInstance(this.context).saveLanguageConfig((LanguageConfigApis) response.body());
        AppUtilsKt.saveEditionName(this.context);
        ConfigManager.getTrace(this.configManager).stop();
        if (this.callbacks != null) {
            this.callbacks.onLanguageConfigSuccessDownload(FirebaseRemoteConfigManager.INSTANCE.isRestart());
        }
        LogUtils.LOGD("LanguageConfig", "Response config :" + response.message() + " : " + response.body());
        String oldAppUrlConfig = PreferencesManager.getInstance(this.context).getOldAppUrlConfig();
        String newAppUrlConfig = PreferencesManager.getInstance(this.context).getNewAppUrlConfig();
        String oldAppUrlConfigNonForce = PreferencesManager.getInstance(this.context).getOldAppUrlConfigNonForce();
        String newAppUrlConfigNonForce = PreferencesManager.getInstance(this.context).getNewAppUrlConfigNonForce();
        // Version strings are parsed as floats, so each non-empty one must be numeric or
        // parseFloat throws. Unlike the ads callback, promotion needs no configured URL, and since
        // the inner test also meets the outer one, it alone decides. Example: pending "2.0" over
        // stored "1.0" saves "2.0" as the old value and clears the pending one.
        if (TextUtils.isEmpty(oldAppUrlConfig) || (!TextUtils.isEmpty(newAppUrlConfig) && !TextUtils.isEmpty(oldAppUrlConfig) && Float.parseFloat(newAppUrlConfig) > Float.parseFloat(oldAppUrlConfig)) || (!TextUtils.isEmpty(newAppUrlConfigNonForce) && !TextUtils.isEmpty(oldAppUrlConfigNonForce) && Float.parseFloat(newAppUrlConfigNonForce) > Float.parseFloat(oldAppUrlConfigNonForce))) {
            // Promote the pending non-force version once it is newer than the stored one
            if (!TextUtils.isEmpty(newAppUrlConfigNonForce) && !TextUtils.isEmpty(oldAppUrlConfigNonForce) && Float.parseFloat(newAppUrlConfigNonForce) > Float.parseFloat(oldAppUrlConfigNonForce)) {
                PreferencesManager.getInstance(context).saveOldAppUrlConfigNonForce(newAppUrlConfigNonForce);
                PreferencesManager.getInstance(context).saveNewAppUrlConfigNonForce("");
                Log.d("ConfigManager", "Remote force update config downloading language non force");
            }
        }
    }
}
