/*
 * Singleton function returning a fixed log message about an invalid in-app campaign context.
 */
package unnamed

object InvalidCampaignContextMessage : () -> Any {
    override fun invoke(): Any = "InApp_8.7.1_Utils isCampaignValidInContext() : invalid campaign context"
}
