/*
 * Builds a log message by passing a label and a fresh StringBuilder to
 * CommonUtils.appendViewEngineTag.
 */
package unnamed

object StateListDrawableLogLambda : Function0<Any> {
    override fun invoke(): Any {
        return CommonUtils.appendViewEngineTag(" getStateLisDrawable() : ", StringBuilder())
    }
}
