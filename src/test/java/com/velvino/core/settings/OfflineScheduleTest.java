/*
 * Makes sure WorkManager is initialised, then asks OfflineSyncUtil twice to schedule the offline
 * refresh with an empty section list and one checked flag. It then reads the unique work by name.
 * A single enqueued entry tagged with RefreshWorkManager's class name shows that the repeated
 * request did not add a second one.
 */
package com.velvino.core.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.velvino.core.config.model.OfflineSectionsItem;
import com.velvino.core.service.RefreshWorkManager;
import com.velvino.core.ui.uiUtil.OfflineSyncUtil;

import java.util.ArrayList;
import java.util.List;

import com.velvino.core.FirebaseReadyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Offline reading: the checked sections are refreshed by a periodic worker, scheduled once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FirebaseReadyApplication.class)
public class OfflineScheduleTest {

    @Test
    public void offlineSectionsGetOnePeriodicRefresh() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // getInstance throws IllegalStateException when WorkManager was never set up. Only in that
        // case is it initialised with a default configuration, since initialising it twice also
        // throws.
        try {
            WorkManager.getInstance(context);
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        ArrayList<OfflineSectionsItem> sections = new ArrayList<>();
        // A single true flag is passed alongside an empty section list.
        boolean[] checked = {true};

        OfflineSyncUtil.triggerSectionReqForoffline(sections, checked);
        // The repeat call is the case under test: the same request made twice must still leave one
        // entry.
        OfflineSyncUtil.triggerSectionReqForoffline(sections, checked);

        List<WorkInfo> work = WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork("Ndtv-scheduled-data-Refresh").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // WorkManager tags each request with its worker's class name, so this tag identifies the
        // worker that will run.
        assertTrue(work.get(0).getTags().contains(RefreshWorkManager.class.getName()));
    }
}
