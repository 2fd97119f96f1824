/*
 * Builds, only when invoked, one of several log lines about authority handling, chosen by an index
 * fixed at construction. Each line is prefixed with the handler's tag.
 */
package unnamed

import com.moengage.core.internal.rest.AuthorityHandler

/**
 * The handler's tag and authorities are read inside invoke, not here. The text therefore shows
 * their values when the message is built, not when this object was created.
 */
class AuthorityHandlerLogMessage(
    val handler: AuthorityHandler,
    val messageIndex: Int
) : Function0<String> {

    /**
     * Indices 0 and 2 give the same text, as do 6 and 7. Any index outside 0 to 12, including
     * negatives, falls to the last message about updating authorities in the local db.
     */
    override fun invoke(): String = when (messageIndex) {
        0 -> {
            val handler = handler
            "${handler.tag} getNonBlockedAuthority(): "
        }
        1 -> "${handler.tag} getNonBlockedAuthority(): no authority available"
        2 -> {
            val handler = handler
            "${handler.tag} getNonBlockedAuthority(): "
        }
        3 -> {
            val handler2 = handler
            "${handler2.tag} initializeAuthorityFromLocalStorage(): "
        }
        4 -> "${handler.tag} initializeAuthorityFromLocalStorage(): already initialized"
        5 -> {
            val handler = handler
            "${handler.tag} initializeAuthorityFromLocalStorage(): ${handler.authorities}"
        }
        6 -> {
            val handler = handler
            "${handler.tag} isAuthorityBlocked(): "
        }
        7 -> {
            val handler = handler
            "${handler.tag} isAuthorityBlocked(): "
        }
        8 -> "${handler.tag} markAuthorityBlocked(): changing authority state"
        9 -> "${handler.tag} markAuthorityBlocked(): adding authority in blacklisted authorities"
        10 -> {
            val handler = handler
            "${handler.tag} markAuthorityBlocked(): "
        }
        11 -> {
            val handler2 = handler
            "${handler2.tag} updateAuthorityFromServer(): "
        }
        12 -> {
            // For example, index 12 appends the string form of the handler's current authorities
            // after the tag and method name.
            val handler2 = handler
            "${handler2.tag} updateAuthorityFromServer(): updated authorities ${handler2.authorities}"
        }
        else -> "${handler.tag} updateAuthorityFromServer(): updating authorities in local db"
    }
}
