/*
 * Holds the suspended state of BrowseTreeController.loadChildren and re-enters that function each
 * time it is resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.ralnodor.ndtvauto.auto.media.browse.BrowseTreeController
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of BrowseTreeController.loadChildren; the sign bit of resumeFlags marks a resumed call
class LoadChildrenContinuation(val controller: BrowseTreeController, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * These fields keep values that the suspended call reads back later; result is replaced on
     * every resume.
     */
    var savedBrowseTree: Any? = null
    var result: Any? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        this.result = p1
        resumeFlags = resumeFlags or Int.MIN_VALUE
        // Only this continuation carries the resume; the other arguments are passed as null and
        // zeros.
        return controller.loadChildren(null, 0, 0, this)
    }
}
