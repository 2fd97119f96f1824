/*
 * Background work that downloads the feed again for each offline section the user has checked,
 * fetched through NewsFeedHandler with no callback. The saved sections and the saved checked flags
 * are parallel arrays: flag i belongs to section i. Each path through doWork ends in
 * Result.success(), so a run is never reported as failed.
 */
package com.velvino.core.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.OfflineSectionsItem;
import com.velvino.core.io.NewsFeedHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.ArrayList;

/**
 * The periodic offline refresh that OfflineSyncUtil schedules on WorkManager: re-downloads the
 * feeds of the offline sections the user has checked, as RefreshJobService does.
 */
public class RefreshWorkManager extends Worker {

    public RefreshWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtils.LOGI("Refresh", "On start work");
        Context context = getApplicationContext();
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        ArrayList<OfflineSectionsItem> itemsList = prefs.loadOfflineItems();
        // With no saved sections or no ConfigManager yet, there is nothing to refresh.
        if (itemsList == null || itemsList.isEmpty() || ConfigManager.getInstance() == null) {
            return Result.success();
        }
        boolean[] checkedItems = prefs.loadArray("offline_checked_section_array", context, itemsList.size());
        // The loop stops at the shorter of the two arrays: with three sections and two flags, only
        // the first two sections are checked.
        for (int i = 0; checkedItems != null && i < itemsList.size() && i < checkedItems.length; i++) {
            if (checkedItems[i]) {
                String[] path = itemsList.get(i).getPathSplit();
                String sectionURL = ConfigManager.getInstance().getSectionURL(path[0], path[1]);
                // The section's two path parts are joined into one string, so "news" and "world"
                // give "newsworld".
                new NewsFeedHandler(null, context, sectionURL, 1, true, path[0] + "" + path[1], 30).downloadFeed();
            }
        }
        return Result.success();
    }
}
