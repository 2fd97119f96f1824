/*
 * Builds log-message text for an in-app controller without formatting it up front. Each instance
 * holds a controller and an index, and calling it returns the message chosen by that index,
 * prefixed with the controller's tag. The string is built only when invoke runs, so the tag is
 * read at that moment.
 */
package unnamed

import com.moengage.inapp.internal.InAppController

/**
 * The class is one callable that covers many messages; messageIndex fixes which message this
 * instance returns, and it is read on every call.
 */
class InAppLogMessageLambda2(
    val controller: InAppController,
    val messageIndex: Int,
) : () -> Any? {
    /**
     * Builds the log message for [messageIndex], prefixed with the controller's tag.
     */
    override fun invoke(): Any {
        // Indices 0 through 28 each map to a fixed text, and any other value, including negatives
        // and anything above 28, falls to the onMetaSyncFailed message. For example, messageIndex
        // 9 yields the tag followed by " getSelfHandledInApp() : InApp sync pending.".
        return when (messageIndex) {
            0 -> "${controller.tag} cancelScheduledCampaign(): "
            1 -> "${controller.tag} cancelScheduledCampaigns(): will try to cancel the scheduled in-app campaigns"
            2 -> "${controller.tag} cancelScheduledCampaigns():"
            3 -> "${controller.tag} clearData() : "
            4 -> "${controller.tag} clearData() : "
            5 -> "${controller.tag} clearTestInAppSession() : Clearing TestInApp Session Data"
            6 -> "${controller.tag} clearTestInAppSession() : Test InApp Session cleared"
            7 -> "${controller.tag} getSelfHandledInApp() : "
            8 -> "${controller.tag} getSelfHandledInApp() : Meta sync has failed"
            9 -> "${controller.tag} getSelfHandledInApp() : InApp sync pending."
            10 -> "${controller.tag} getSelfHandledInApp() : Added pendingSelfHandledListener"
            11 -> "${controller.tag} getSelfHandledInApps() : Fetching Multiple Self Handled InApps"
            12 -> "${controller.tag} getSelfHandledInApps() : InApp Module not enabled"
            13 -> "${controller.tag} getSelfHandledInApps() : Meta sync has failed"
            14 -> "${controller.tag} getSelfHandledInApps() : InApp sync pending."
            15 -> "${controller.tag} getSelfHandledInApps() : Added pendingSelfHandledListener"
            16 -> "${controller.tag} getSelfHandledInApps(): Error Occurred"
            17 -> "${controller.tag} handleTestInAppSession() : Check test InApp session if exists"
            18 -> "${controller.tag} handleTestInAppSession(): Test InApp Session Expired, terminating the session"
            19 -> "${controller.tag} handleTestInAppSession() : Test InApp session Updated to Cache"
            20 -> "${controller.tag} handleTestInAppSession() : Test InApp session not available, returning"
            21 -> "${controller.tag} initialise() : Initialising Controller for instance"
            22 -> "${controller.tag} notifyLifecycleChange() : Cannot notify listeners, activity instance is null"
            23 -> "${controller.tag} onAppBackground() : "
            24 -> "${controller.tag} onAppBackground() : Instance no longer initialised, will not sync data."
            25 -> "${controller.tag} onAppClose() : "
            26 -> "${controller.tag} onAppOpen() : "
            27 -> "${controller.tag} onLogout() : "
            28 -> "${controller.tag} onLogoutComplete() : "
            else -> "${controller.tag} onMetaSyncFailed() : Processing pending getSelfHandledInApp() call"

        }
    }
}
