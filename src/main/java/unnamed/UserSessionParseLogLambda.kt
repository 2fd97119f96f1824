/*
 * Supplies the fixed prefix for a log message from parsing a user session.
 */
package unnamed

object UserSessionParseLogLambda : Function0<String> {
    override fun invoke(): String {
       return "Core_AnalyticsParser userSessionFromJsonString() : "
    }
}
