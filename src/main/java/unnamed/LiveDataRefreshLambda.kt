/*
 * Calls refresh on the Room tracking LiveData when run, with every kind taking the same path.
 */
package unnamed

import androidx.room.RoomTrackingLiveData

class LiveDataRefreshLambda(val liveData: RoomTrackingLiveData<*>, val kind: Int) {
    suspend fun run() {
        when (kind) {
            0 -> liveData.refresh()
            else -> liveData.refresh()
        }
    }
}
