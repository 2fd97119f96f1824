/*
 * Produces the completion log message for getStateLisDrawable, tagged through
 * CommonUtils.appendViewEngineTag.
 */
package unnamed

import kotlin.jvm.functions.Function0

object StateListDrawableLogLambda2 : Function0<String> {
    override fun invoke(): String {
        return CommonUtils.appendViewEngineTag(" getStateLisDrawable() : completed", StringBuilder())
    }
}
