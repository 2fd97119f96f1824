/*
 * Builds a log message on demand from the builder's tag and the reference's element, which is read
 * when invoked rather than when constructed.
 */
package unnamed

import com.moengage.inapp.internal.ViewBuilder

import kotlin.jvm.internal.Ref

class ShowNudgeInAppLog(
    val builder: ViewBuilder,
    val siInAppRef: Ref.ObjectRef<*>
) : Function0<Any> {

    override fun invoke(): Any {
        return builder.tag + " showNudgeInApp() : Suitable InApp " + siInAppRef.element
    }
}
