/*
 * Builds, when invoked, a log message saying keyboard hiding is skipped off TV, tagged by
 * CommonUtils.appendViewEngineTag.
 */
package unnamed

object HideKeyboardLogMessage : () -> String {
    override fun invoke(): String {
        return CommonUtils.appendViewEngineTag(
            " hideSoftKeyBoard() : Not a TV platform, keyboard hiding not required",
            StringBuilder()
        )
    }
}
