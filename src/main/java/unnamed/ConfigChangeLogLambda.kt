/*
 * Builds one of three log lines about configuration-change handling of in-app campaigns, each
 * starting with the handler's tag.
 */
package unnamed

import com.moengage.inapp.internal.ConfigurationChangeHandler
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta

/** Builds log messages of [ConfigurationChangeHandler]; [mode] selects the message. */
class ConfigChangeLogLambda(
    @JvmField val handler: ConfigurationChangeHandler,
    @JvmField val meta: InAppConfigMeta,
    @JvmField val mode: Int
) : () -> String {

    override fun invoke(): String {
        return when (mode) {
            // Mode 0 prints the whole meta through its toString; the other modes print only
            // campaignId.
            0 -> "${handler.tag} dismissNudgeCampaigns() : $meta"
            // Any mode other than 0 or 1 falls through to the orientation message.
            1 -> "${handler.tag} clearNudgeInAppConfigCache(): Removing InApp, ${meta.campaignId}"
            else -> "${handler.tag} showInAppOnConfigurationChange() : ${meta.campaignId}" +
                " is not supported in current orientation."
        }
    }
}
