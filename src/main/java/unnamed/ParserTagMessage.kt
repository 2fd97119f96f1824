package unnamed

import com.moengage.inapp.internal.repository.remote.Parser

/**
 * Log message prefixed with the parser's tag, selected by [index].
 */
internal class ParserTagMessage(private val parser: Parser, private val index: Int) :
    Function0<String> {
    /**
     * Indices 0 and 1 and any unmatched index give the same campaignsFromResponse() prefix; only 2
     * differs.
     */
    override fun invoke(): String = when (index) {
        0 -> "${parser.tag} campaignsFromResponse() : "
        1 -> "${parser.tag} campaignsFromResponse() : "
        2 -> "${parser.tag} campaignFromResponse() : "
        else -> "${parser.tag} campaignsFromResponse() : "
    }
}
