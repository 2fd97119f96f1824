/*
 * Builds a log message naming the worker's tag when no instance id is found; the tag is read when
 * invoke runs, not at construction.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.work.CampaignEvaluationWorker
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class WorkerInstanceMissingMessage(
    val worker: CampaignEvaluationWorker
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any = "${worker.tag} doWork() : Cannot evaluate, instance id not found, aborting"
}
