/*
 * Builds the log line for a keyboard hide with no focused view only when invoked, through one
 * shared INSTANCE.
 */
package unnamed

class HideKeyboardLog : () -> Any? {
    override fun invoke(): Any? {
        return LogMessages.build(" hideSoftKeyBoard() : None of the view is in the focus", StringBuilder())
    }

    companion object {
        @JvmField
        val INSTANCE = HideKeyboardLog()
    }
}
