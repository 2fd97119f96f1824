/*
 * Builds the TV-dismiss log text through appendViewEngineTag on a fresh StringBuilder.
 */
package unnamed

object DismissTvLogMessage : () -> String {
    override fun invoke(): String = appendViewEngineTag(
        payload = " handleDismissForTV() : handle dismiss",
        builder = StringBuilder()
    ).toString()
}
