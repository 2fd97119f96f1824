/*
 * Runnable that carries one of two unrelated jobs, chosen by the constructor that built it and
 * recorded in type. Type 0 passes the ad-session fields to DtbOmSdkSessionManager.d. Type 1
 * rewrites a stored WorkSpec in a WorkDatabase: it merges runtime fields from the old spec into
 * the new one, stores the result and replaces its tags. Unless separateProcess is set, it also
 * sets the schedule mark and deletes saved progress. Each constructor fills only its own lateinit
 * fields, so run must read only the branch that matches type.
 */
package unnamed

import android.webkit.WebView
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.wrapWorkSpecIfNeeded
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.iab.omid.library.amazon.adsession.CreativeType
import com.iab.omid.library.amazon.adsession.Owner

class AdSessionOrWorkUpdateTask: Runnable {
    private val type: Int
    /**
     * Shared by both modes: for type 0 it holds the videoElement string, and for type 1 it holds
     * the WorkSpec id that every DAO call uses.
     */
    private val tag: String
    /**
     * Holds isNativeVideo for type 0; for type 1, true skips the schedule mark and the progress
     * delete.
     */
    private val separateProcess: Boolean
    private lateinit var workDatabase: WorkDatabase
    private lateinit var oldWorkSpec: WorkSpec
    private lateinit var newWorkSpec: WorkSpec
    private lateinit var schedulers: List<Scheduler>
    private lateinit var tags: Set<String>
    private lateinit var manager: DtbOmSdkSessionManager
    private lateinit var contentType: CreativeType
    private lateinit var partner: Owner
    private lateinit var owner: Owner
    private lateinit var webView: WebView


    constructor(manager: DtbOmSdkSessionManager, contentType: CreativeType, partner: Owner, owner: Owner, isNativeVideo: Boolean,  webView: WebView, videoElement: String) {
        this.type = 0
        this.manager = manager
        this.contentType = contentType
        this.partner = partner
        this.owner = owner

        this.separateProcess = isNativeVideo
        this.webView = webView
        this.tag = videoElement
    }

    constructor(workDatabase: WorkDatabase, oldWorkSpec: WorkSpec, newWorkSpec: WorkSpec, schedulers: List<Scheduler>, tag: String, tags: Set<String>, separateProcess: Boolean){
        this.type = 1
        this.workDatabase = workDatabase
        this.oldWorkSpec = oldWorkSpec
        this.newWorkSpec = newWorkSpec
        this.schedulers = schedulers
        this.tag = tag
        this.tags = tags
        this.separateProcess = separateProcess
    }

    override fun run() {
        when(this.type){
            0 -> {
                DtbOmSdkSessionManager.d(
                    this.manager,
                    this.contentType,
                    this.partner,
                    this.owner,
                    this.separateProcess,
                    this.webView,
                    this.tag
                )}
            else -> {
                val workSpecDao = this.workDatabase.workSpecDao()
                val workTagDao = this.workDatabase.workTagDao()
                val state = this.oldWorkSpec.state
                val runAttemptCount = this.oldWorkSpec.runAttemptCount
                val lastEnqueueTime = this.oldWorkSpec.lastEnqueueTime
                // The stored row keeps the old spec's state, attempt count, enqueue time and
                // period count, while its generation goes up by one, for example from 3 to 4.
                val generation2 = this.oldWorkSpec.generation + 1
                val workSpec = this.newWorkSpec.copy(
                    state = state,
                    runAttemptCount = runAttemptCount,
                    lastEnqueueTime = lastEnqueueTime,
                    periodCount = this.oldWorkSpec.periodCount,
                    generation = generation2,
                    nextScheduleTimeOverride = this.oldWorkSpec.nextScheduleTimeOverride,
                    nextScheduleTimeOverrideGeneration = this.oldWorkSpec.nextScheduleTimeOverrideGeneration
                )
                // When the new spec's override generation is 1, its override time replaces the old
                // one and the copied override generation is bumped, for example from 2 to 3;
                // otherwise the old override is kept as it was.
                if (this.newWorkSpec.nextScheduleTimeOverrideGeneration == 1) {
                    workSpec.nextScheduleTimeOverride = this.newWorkSpec.nextScheduleTimeOverride
                    workSpec.nextScheduleTimeOverrideGeneration = workSpec.nextScheduleTimeOverrideGeneration + 1
                }
                workSpecDao.updateWorkSpec(wrapWorkSpecIfNeeded(this.schedulers, workSpec))
                // Deleting before inserting makes the stored tags exactly the new set, so old tags
                // missing from it are dropped.
                workTagDao.deleteByWorkSpecId(this.tag)
                workTagDao.insertTags(this.tag, this.tags)
                if (!this.separateProcess) {
                    workSpecDao.markWorkSpecScheduled(this.tag, -1L)
                    workDatabase.workProgressDao().delete(this.tag)
                }
            }
        }
    }
}
