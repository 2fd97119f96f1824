/*
 * Supplies the TV dismiss-handling log line by passing its text to appendViewEngineTag.
 */
package unnamed

object HandleDismissTvLogMessage : () -> String {

    override fun invoke(): String = appendViewEngineTag(" handleDismissForTV() : ", StringBuilder())
}
