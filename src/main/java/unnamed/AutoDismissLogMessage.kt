/*
 * Builds a log message about removing an auto-dismiss runnable for a campaign only when invoked.
 * Mode 0 picks the wording for clearing an activity's cache, and any other mode the wording for
 * removing one runnable.
 */
package unnamed

import com.moengage.inapp.internal.ViewHandler

class AutoDismissLogMessage(
    private val handler: ViewHandler,
    private val campaignId: String,
    private val mode: Int
) : () -> String {

    override fun invoke(): String {
        return when (mode) {
            0 -> StringBuilder().apply {
                // The tag helper is given this builder before the campaign id is appended, so the
                // id always comes last.
                appendViewHandlerTag(handler, this, " clearAutoDismissCacheForActivity() : removing auto dismiss runnable for Campaign-id: ")
                append(campaignId)
            }.toString()
            else -> StringBuilder().apply {
                appendViewHandlerTag(handler, this, " removeAutoDismissRunnable() : Campaign-id:")
                append(campaignId)
            }.toString()
        }
    }
}
