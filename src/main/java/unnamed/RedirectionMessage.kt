/*
 * Produces on demand the log message for one step of notification click redirection in
 * RedirectionHandler, chosen by index and prefixed with its tag.
 */
package unnamed

import com.moengage.pushbase.internal.action.RedirectionHandler

internal class RedirectionMessage(
    private val handler: RedirectionHandler,
    private val index: Int
) : () -> String {

    /**
     * Indexes 0–4 cover non-default click actions and 5–8 the redirection path. Any other index
     * gives the bare onHandleRedirection() prefix. Messages 0 and 2 differ only by a trailing
     * period.
     */
    override operator fun invoke(): String = when (index) {
        0 -> "${handler.tag} handleNonDefaultClickAction() : Not a valid action"
        1 -> "${handler.tag} handleNonDefaultClickAction() : Web View Disabled"
        2 -> "${handler.tag} handleNonDefaultClickAction() : Not a valid action."
        3 -> "${handler.tag} handleNonDefaultClickAction() : synthesizing back-stack"
        4 -> "${handler.tag} handleNonDefaultClickAction() : "
        5 -> "${handler.tag} onHandleRedirection() : Will redirect user"
        6 -> "${handler.tag} onHandleRedirection() : Processing default notification click"
        7 -> "${handler.tag} onHandleRedirection() : Will inflate deeplink"
        8 -> "${handler.tag} onHandleRedirection() : building back-stack"
        else -> "${handler.tag} onHandleRedirection() : "
    }
}
