/*
 * Returns LogMessageHelper.appendViewEngineTag's result for the hideSoftKeyBoard() message and a
 * fresh StringBuilder.
 */
package unnamed

object SoftKeyboardHideLogger : Function0<Any?> {
    override fun invoke(): Any? = LogMessageHelper.appendViewEngineTag(" hideSoftKeyBoard() : ", StringBuilder())
}
