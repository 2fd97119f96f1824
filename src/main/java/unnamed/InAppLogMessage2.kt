/*
 * Builds one of several log messages on demand, each prefixed with the helper's tag and chosen by
 * the numeric type code given at construction.
 */
package unnamed

import com.moengage.inapp.MoEInAppHelper

internal class InAppLogMessage2(private val helper: MoEInAppHelper, private val type: Int) :
    Function0<String> {
    override fun invoke(): String {
        // Codes 0 and 1, 3 and 4, and 8 and 9 give identical text, and any code other than 0
        // through 10 falls to the else branch, which matches code 10.
        return when (type) {
            0 -> "${helper.tag} getSelfHandledInApp() : Instance not found"
            1 -> "${helper.tag} getSelfHandledInApp() : Instance not found"
            2 -> "${helper.tag} getSelfHandledInApp() : "
            3 -> "${helper.tag} getSelfHandledInApps() : Instance not found"
            4 -> "${helper.tag} getSelfHandledInApps() : Instance not found"
            5 -> "${helper.tag} getSelfHandledInApps() : "
            6 -> "${helper.tag} selfHandledDismissed() : "
            7 -> "${helper.tag} setSelfHandledListener() : Setting self handled listener"
            8 -> "${helper.tag} showInApp() : Instance not initialised, cannot process further"
            9 -> "${helper.tag} showInApp() : Instance not initialised, cannot process further"
            10 -> "${helper.tag} showNudge() : Instance not initialised, cannot process further"
            else -> "${helper.tag} showNudge() : Instance not initialised, cannot process further"
        }
    }
}
