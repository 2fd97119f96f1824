/*
 * Job that refreshes the sections chosen for offline reading. It loads the stored offline sections
 * and a boolean array of the same length that marks which are checked. For each checked section it
 * splits the path into two parts, asks ConfigManager for the section URL and starts a
 * NewsFeedHandler download. It then reports the job as finished straight away.
 */
package com.velvino.core.service;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.OfflineSectionsItem;
import com.velvino.core.io.NewsFeedHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.ArrayList;

public class RefreshJobService extends JobService {
    private boolean checkedItems[];

    @Override
    public boolean onStartJob(JobParameters job) {
        LogUtils.LOGI("Refresh", "On start job");
        PreferencesManager prefs = PreferencesManager.getInstance(this);
        ArrayList<OfflineSectionsItem> itemsList = prefs.loadOfflineItems();
        if (itemsList != null && itemsList.size() > 0) {
            checkedItems = prefs.loadArray("offline_checked_section_array",
                    this, itemsList.size());
        }
        // The checked flags are matched to sections by position, so index i picks the same entry
        // in both.
        if (itemsList != null && itemsList.size() > 0 && checkedItems != null && checkedItems.length > 0) {
            for (int i = 0; i < itemsList.size(); i++) {
                if (checkedItems[i]) {
                    String sectionURL = "";
                    if (ConfigManager.getInstance() != null) {
                        LogUtils.LOGD("RefreshService", "nav " + itemsList.get(i).getPathSplit()[0]
                                + " sec " + itemsList.get(i).getPathSplit()[1]);
                        // Part 0 of the path is the navigation entry and part 1 is the section, as
                        // the log above labels them.
                        sectionURL = ConfigManager.getInstance().getSectionURL(itemsList.get(i).getPathSplit()[0],
                                itemsList.get(i).getPathSplit()[1]);
                        // The key argument joins the two path parts with no separator, so "news"
                        // and "world" give "newsworld".
                        new NewsFeedHandler(null, getApplicationContext(), sectionURL, 1, true,
                                itemsList.get(i).getPathSplit()[0] + "" + itemsList.get(i).getPathSplit()[1], 30).downloadFeed();
                    }
                }
            }
        }
        // Returning false tells the dispatcher that no work is still running, so the job counts as
        // done.
        return false; // Answers the question: "Is there still work going on?"
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        LogUtils.LOGI("Refresh", "On stop job");
        // Returning false asks the dispatcher not to retry the job.
        return false;
    }

}
