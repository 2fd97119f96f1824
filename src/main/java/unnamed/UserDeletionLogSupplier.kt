/*
 * Returns fixed log text for UserDeletionHandler steps, each prefixed by the handler's tag;
 * caseIndex picks the method name and message and is read only when invoke runs.
 */
package unnamed

import com.moengage.core.internal.user.deletion.UserDeletionHandler

// Builds the user deletion log message chosen by caseIndex.
class UserDeletionLogSupplier(
    val handler: UserDeletionHandler,
    val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any =
        when (caseIndex) {
            0 -> "${handler.tag} clearData(): Clearing User Data"
            // Cases 1, 5 and the fallback carry only the method prefix, with nothing after the
            // colon.
            1 -> "${handler.tag} clearData(): "
            2 -> "${handler.tag} deleteUser(): User Deletion process started"
            3 -> "${handler.tag} deleteUser(): SDK is disabled / User Not Registered"
            4 -> "${handler.tag} deleteUser(): User deletion is already in progress, discarding this request"
            5 -> "${handler.tag} deleteUser(): "
            6 -> "${handler.tag} deleteUser(): Calling Delete User API"
            // Any caseIndex outside 0 to 7 falls through to the flushAndResetData() prefix.
            7 -> "${handler.tag} flushAndResetData(): Flushing and Resetting User Data"
            else -> "${handler.tag} flushAndResetData(): "
        }
}
