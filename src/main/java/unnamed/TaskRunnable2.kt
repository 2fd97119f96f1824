/*
 * Runs one deferred task picked by kind, casting up to four untyped arguments to what that task
 * expects. Kind 0 runs two inbox updates for a push extras bundle, kind 1 cancels a work item on
 * the given schedulers and schedules again, and kinds 2, 3 and any other value pass their
 * arguments to static helpers. A mismatched argument type throws at its cast when run executes.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.pushbase.internal.PushHelper
import com.moengage.pushbase.internal.addNotificationToInboxIfRequired
import com.moengage.pushbase.internal.updateClickToInbox
import org.json.JSONObject

class TaskRunnable2(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?
) : Runnable {

    /**
     * Fixes kind 3 and swaps the first two arguments so the context lands in firstArg and the view
     * handler in secondArg, matching branch 3.
     */
    constructor(viewHandler: ViewHandler, context: Context, configMeta: InAppConfigMeta, value: String) : this(3, context, viewHandler, configMeta, value)

    override fun run() {
        when (kind) {
            0 -> {
                val context = firstArg as Context
                val sdkInstance = secondArg as SdkInstance
                val extras = thirdArg as Bundle
                val pushHelper = fourthArg as PushHelper
                // Any Throwable from the inbox updates is logged at level 1 with the helper's tag
                // and goes no further, so run returns normally.
                try {
                    context.addNotificationToInboxIfRequired(sdkInstance, extras)
                    context.updateClickToInbox(sdkInstance, extras)
                } catch (e: Throwable) {
                    sdkInstance.logger.log(1, e) { "${pushHelper.TAG} updateClickEventIfRequired(): Exception: " }
                }
            }
            1 -> {
                val schedulers = firstArg as List<Scheduler>
                val id = secondArg as WorkGenerationalId
                val configuration = thirdArg as Configuration
                val workDatabase = fourthArg as WorkDatabase
                val schedulersValue = Schedulers.a
                // Each scheduler cancels the id's work spec before Schedulers schedules again with
                // the same configuration, database and schedulers.
                for (scheduler in schedulers) {
                    scheduler.cancel(id.workSpecId)
                }
                Schedulers.schedule(configuration, workDatabase, schedulers)
            }
            2 -> UserMetadata.c(
                firstArg as UserMetadata,
                secondArg as String,
                thirdArg as Map<String, String>,
                fourthArg as List<*>
            )
            3 -> {
                val context = firstArg as Context
                val viewHandler = secondArg as ViewHandler
                val configMeta = thirdArg as InAppConfigMeta
                val sdkInstance = fourthArg as String
                ViewHandler.a(viewHandler, context, configMeta, sdkInstance)
            }
            else -> {
                // Any kind other than 0 to 3 runs this branch.
                val data = firstArg as JSONObject
                val sdkInstance = secondArg as String
                val listener = thirdArg as ViewOnClickListener
                val eventName = fourthArg as String
                ViewOnClickListener.a(data, sdkInstance, listener, eventName)
            }
        }
    }
}
