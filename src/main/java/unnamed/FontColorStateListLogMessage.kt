/*
 * Singleton lambda producing the getFontColorStateList log line through
 * CommonUtils.appendViewEngineTag.
 */
package unnamed

object FontColorStateListLogMessage : () -> String {

    override fun invoke(): String {
        return CommonUtils.appendViewEngineTag(" getFontColorStateList() : adding color", StringBuilder())
    }
}
