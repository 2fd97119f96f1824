/*
 * Returns the same constant log message text on every call.
 */
package unnamed

internal object TestInAppCampaignLog : Function0<String> {
    override fun invoke(): String {
        return "InApp_8.7.1_Utils getTestInAppCampaign() :"
    }
}
