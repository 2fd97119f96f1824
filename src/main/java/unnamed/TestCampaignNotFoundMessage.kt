/*
 * Lazily supplies a fixed log message for a missing test in-app campaign.
 */
package unnamed

val TestCampaignNotFoundMessage: () -> String =
{ "InApp_8.7.1_Utils updateTestInAppCampaignIfExists() : Test Campaign not found in Meta Response" }
