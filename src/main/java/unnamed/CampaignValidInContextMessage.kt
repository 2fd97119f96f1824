/*
 * Supplies a fixed log message prefix that names isCampaignValidInContext.
 */
package unnamed

object CampaignValidInContextMessage : Function0<String> {
  override fun invoke(): String = "InApp_8.7.1_Utils isCampaignValidInContext() : "
}
