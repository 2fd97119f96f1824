/*
 * Holds the suspension state for a refresh call on a RoomTrackingLiveData and feeds each resume
 * back into that refresh.
 */
package unnamed

import androidx.room.RoomTrackingLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class RoomLiveDataRefreshContinuation(
    public val liveData: RoomTrackingLiveData<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    public var savedValue: Int = 0

    public var result: Any? = null

    public var counter: Int = 0

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the object as resumed before it goes back into refresh. For
        // example, a counter of 2 becomes -2147483646.
        this.counter = counter or Int.MIN_VALUE
        return RoomTrackingLiveData.`access$refresh`(liveData, this)
    }
}
