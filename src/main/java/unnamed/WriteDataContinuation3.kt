/*
 * Continuation for FileWriteScope's writeData. The two stream fields hold FileOutputStreams across
 * a suspension, and invokeSuspend stores the result, sets label's sign bit to mark a resume, then
 * calls writeData again.
 */
package unnamed

import androidx.datastore.core.FileWriteScope
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WriteDataContinuation3(val scope: FileWriteScope, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var firstStream: FileOutputStream? = null
    var secondStream: FileOutputStream? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return scope.writeData(null, this)
    }
}
