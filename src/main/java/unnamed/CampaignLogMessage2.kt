/*
 * Builds the log string only when invoked, so a logger that drops the message never pays for the
 * concatenation.
 */
package unnamed

// Log message with two values; messageId selects the message template.
class CampaignLogMessage2(
    val firstValue: String,
    val secondValue: String,
    val messageId: Int,
) : () -> String {

    override fun invoke(): String {
        // Ids 0 and 1 have their own templates; any other id, negatives included, falls to the
        // notification-tag template.
        return when (messageId) {
            0 -> "Core_DatabaseUtils isFieldExists() : TableName: " + firstValue + ", Field Name: " + secondValue
            1 -> "InApp_8.7.1_TestInAppEventHelper trackDeliveryFunnelError(): Track Delivery Funnel Event for CampaignId:" + firstValue + " ,Reason: " + secondValue
            else -> "PushBase_8.3.2_Utils getNotificationTagFromCampaignId() : Campaign Id: " + firstValue + ", Notification Tag : " + secondValue
        }
    }
}
