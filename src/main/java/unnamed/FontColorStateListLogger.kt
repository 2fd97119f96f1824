/*
 * Returns the tagged log text built for getFontColorStateList.
 */
package unnamed

internal object FontColorStateListLogger : () -> Any? {
    override fun invoke(): Any? {
        return CommonUtils.appendViewEngineTag(" getFontColorStateList() : ", StringBuilder())
    }
}
