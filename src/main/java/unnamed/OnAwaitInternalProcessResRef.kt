/*
 * A function reference that forwards a three-argument call to
 * JobSupport.onAwaitInternalProcessResFunc. The first argument is the receiving job and the other
 * two are passed through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.JobSupport

object OnAwaitInternalProcessResRef : FunctionReferenceImpl(
    3,
    JobSupport::class.java,
    "onAwaitInternalProcessResFunc",
    "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
    0
), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 must be a JobSupport or the cast throws.
        return (p1 as JobSupport).onAwaitInternalProcessResFunc(p2, p3)
    }
}
