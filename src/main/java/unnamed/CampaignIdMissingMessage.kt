/*
 * Builds the log message, prefixed with the worker's tag, reporting that doWork() stops because no
 * campaign id is present.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.work.CampaignEvaluationWorker

class CampaignIdMissingMessage(private val worker: CampaignEvaluationWorker) :
    Function0<String> {
    override fun invoke(): String =
        worker.tag + " doWork() : Cannot evaluate without campaign-id, aborting."
}
