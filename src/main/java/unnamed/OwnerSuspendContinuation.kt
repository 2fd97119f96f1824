/*
 * Continuation for DataSource3.load: invokeSuspend records the result, sets the sign bit of label
 * and calls owner.load again with this object.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerSuspendContinuation(val owner: DataSource3, completion: ContinuationImpl) :
    ContinuationImpl(completion) {

    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        label = label or Int.MIN_VALUE
        return owner.load(this)
    }
}
