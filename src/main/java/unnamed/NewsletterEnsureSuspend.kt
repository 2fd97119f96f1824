package unnamed

import com.velvino.core.ui.newsletter.NewsletterHandshakeRepository

/**
 * Mode 0 tests a count. Any other mode runs ensure().
 */
class NewsletterEnsureSuspend(
    val mode: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(arg: Any?): Any? {
        return when (mode) {
            // arg is a count; true when it is positive
            0 -> (arg as Number).toInt() > 0
            else -> {
                NewsletterHandshakeRepository.ensure()
                // The caller always gets Unit, whatever ensure() returns.
                Unit
            }
        }
    }
}
