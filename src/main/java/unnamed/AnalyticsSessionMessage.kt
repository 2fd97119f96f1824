/*
 * Returns a message supplier rather than a string, so the handler's tag and session are read only
 * when the lambda runs, and a session value shows the state at logging time, not at the time
 * getLogMessage was called. messageId picks one of 27 fixed texts for ids 0 to 26, each prefixed
 * with the tag. Any id outside that range falls to the else branch.
 */
package unnamed

import com.moengage.core.internal.analytics.AnalyticsHandler

/**
 * Builds the session log message selected by [messageId], prefixed with the handler's log tag.
 */
fun getLogMessage(
    analyticsHandler: AnalyticsHandler,
    messageId: Int,
): () -> String = {
    when (messageId) {
        0 -> "${analyticsHandler.tag} batchPreviousDataAndCreateNewSession() : Will batch data and create a new session."
        // The session is joined with plus, so the text comes from its toString, and a null session
        // appears as the word null.
        1 -> analyticsHandler.tag + " createAndPersistNewSession() : " + analyticsHandler.session
        // Ids 2, 3, 6, 13 to 18 and 26 end in a bare separator with no detail text after it.
        2 -> "${analyticsHandler.tag} createNewSession() : "
        3 -> "${analyticsHandler.tag} deleteUserSession() : "
        4 -> analyticsHandler.tag + " onActivityStart() : Existing session: " + analyticsHandler.session
        5 -> "${analyticsHandler.tag} onActivityStart() : App Open already processed."
        // Ids 20 and 22 both read the session when their supplier runs. They differ only if the
        // session changed between the two invocations.
        6 -> "${analyticsHandler.tag} onAppClose() : "
        7 -> "${analyticsHandler.tag} onEventTracked() : Non interactive event, return"
        8 -> "${analyticsHandler.tag} onEventTracked() : User attribute tracked, return"
        9 -> "${analyticsHandler.tag} onEventTracked() : Source not processed yet, creating a new session."
        10 -> "${analyticsHandler.tag} onEventTracked() : App is in foreground, return"
        11 -> "${analyticsHandler.tag} onEventTracked() : No existing session, creating new one."
        12 -> "${analyticsHandler.tag} onEventTracked() : Session expired."
        13 -> "${analyticsHandler.tag} onEventTracked() : "
        14 -> "${analyticsHandler.tag} onLogout() : "
        15 -> "${analyticsHandler.tag} onNotificationClicked() : "
        16 -> "${analyticsHandler.tag} onNotificationClickedForAnotherInstance() : "
        17 -> "${analyticsHandler.tag} onSdkDisabled() : "
        18 -> "${analyticsHandler.tag} onSdkEnabled() : "
        19 -> "${analyticsHandler.tag} updateSessionIfRequired() : No saved session, creating a new session."
        20 -> analyticsHandler.tag + " updateSessionIfRequired() : Current Session: " + analyticsHandler.session
        21 -> "${analyticsHandler.tag} updateSessionIfRequired() : updating traffic source"
        22 -> analyticsHandler.tag + " updateSessionIfRequired() : Updated Session: " + analyticsHandler.session
        23 -> "${analyticsHandler.tag} updateSessionIfRequired() : Cannot update existing session, will create new session if required."
        24 -> "${analyticsHandler.tag} updateSessionIfRequired() : Previous session expired, creating a new one."
        25 -> "${analyticsHandler.tag} updateSessionIfRequired() : Source changed, will create a new session"
        // Id 26 has the same text as the else branch, so an unknown id cannot be told apart from
        // 26 in the log.
        26 -> "${analyticsHandler.tag} updateUserSessionIfRequired() : "
        else -> "${analyticsHandler.tag} updateUserSessionIfRequired() : "
    }
}
