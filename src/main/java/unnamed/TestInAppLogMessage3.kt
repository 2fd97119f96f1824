/*
 * Supplies log lines about displaying a test in-app, prefixed with the ShowTestInApp tag. logType
 * selects the step and condition reported, across both displayTestInAppIfPossible and show.
 */
package unnamed

import com.moengage.inapp.internal.tasks.ShowTestInApp

/**
 * Anonymous class extracted from ShowTestInApp for generating log messages.
 * Returns different log message strings based on the logType index.
 */
internal class TestInAppLogMessage3(
    private val showTestInApp: ShowTestInApp,
    private val logType: Int
) : () -> String {
    override fun invoke(): String {
        // Values 0 to 4 describe display outcomes and 5 to 7 describe show progress. Any other
        // value gives a show line with no detail.
        return when (logType) {
            0 -> "${showTestInApp.tag} displayTestInAppIfPossible() : notify self handled available"
            1 -> "${showTestInApp.tag} displayTestInAppIfPossible() : Cannot show in-app. View creation failed."
            2 -> "${showTestInApp.tag} displayTestInAppIfPossible() : Cannot show in-app in the current orientation."
            3 -> "${showTestInApp.tag} displayTestInAppIfPossible() : activity is null."
            4 -> "${showTestInApp.tag} displayTestInAppIfPossible() : selfHandledListener is null"
            5 -> "${showTestInApp.tag} show() : processing test in-app"
            6 -> "${showTestInApp.tag} show() : Empty campaign id. Cannot show test in-app."
            7 -> "${showTestInApp.tag} show() : Completed showing test-inapp"
            else -> "${showTestInApp.tag} show() : "
        }
    }
}
