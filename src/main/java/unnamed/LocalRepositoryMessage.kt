/*
 * Supplies on demand one of three log messages for LocalRepositoryImpl campaign operations, each
 * ending with the campaign module.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.repository.local.LocalRepositoryImpl

class LocalRepositoryMessage(
    private val repository: LocalRepositoryImpl,
    private val module: CampaignModule,
    private val index: Int
) : () -> String {

    /**
     * Indexes 0 and 1 select the delete and active-campaign messages. Every other value, such as 2
     * or -1, gives the job-id message.
     */
    override operator fun invoke(): String = when (index) {
        0 -> "${repository.tag} deleteAllCampaignsForModule() : $module"
        1 -> "${repository.tag} getActiveCampaignsForModule() : $module"
        else -> "${repository.tag} getAllJobIdsForModule() : $module"
    }
}
