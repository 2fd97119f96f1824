/*
 * Lazily builds the log message saying that doWork aborts because the worker instance is not
 * initialised.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.work.CampaignEvaluationWorker

class WorkerNotInitialisedMessage(
    private val worker: CampaignEvaluationWorker,
) : Function0<String> {
    public override fun invoke(): String {
        return "${this.worker.tag} doWork() : Cannot evaluate, instance not initialised, aborting"
    }
}
