/*
 * Loads a card UI handler by reflection and returns null when the class is missing, cannot be
 * created, or is not a CardUIHandler.
 */
package unnamed

import com.moengage.core.internal.cards.ui.CardUIHandler
import com.moengage.core.internal.logger.Logger

object CardUiHandlerLoader : () -> CardUIHandler? {

    @Suppress("TooGenericExceptionCaught")
    override fun invoke(): CardUIHandler? {
        return try {
            val cls =
                Class.forName("com.moengage.cards.ui.internal.CardUIHandlerImpl").newInstance()
            if (cls is CardUIHandler) cls else null
        } catch (e: Throwable) {
            Logger.print(3) { CardUiLoadErrorMessage() }
            null
        }
    }

}
