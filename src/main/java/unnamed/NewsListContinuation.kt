/*
 * Holds the suspended state of DataRepository.fetchNewsListData between resumptions. On resume it
 * stores the result in value2 and marks state. It then calls fetchNewsListData again with itself
 * and a null first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.velvino.core.io.DataRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for DataRepository.fetchNewsListData.
 * state: suspension label
 * value2: value the continuation was resumed with
 */
internal class NewsListContinuation(
    private val repository: DataRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var value: Any? = null
    var value2: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value2 = result
        // Or-ing Int.MIN_VALUE sets only the sign bit and keeps the label bits, so label 1 becomes
        // 0x80000001.
        this.state = this.state or Int.MIN_VALUE
        return repository.fetchNewsListData(null, this)
    }
}
