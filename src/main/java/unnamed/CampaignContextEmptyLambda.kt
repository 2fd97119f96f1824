/*
 * Supplies a fixed log message reporting that a campaign context is empty.
 */
package unnamed

object CampaignContextEmptyLambda : Function0<String> {
  public override fun invoke(): String = "InApp_8.7.1_Utils isCampaignValidInContext() : campaign context is empty"
}
