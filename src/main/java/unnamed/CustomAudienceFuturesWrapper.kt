/*
 * Adapts a coroutine-based custom audience manager to a future-returning API. Each of the four
 * methods starts the matching manager call in a new coroutine on Dispatchers.Default and returns
 * that coroutine's Deferred converted to a ListenableFuture. The methods share only the manager,
 * keep no other state and need no call order. Each returns at once while the work runs in the
 * background.
 */
package unnamed

import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.customaudience.CustomAudienceManager
import androidx.privacysandbox.ads.adservices.customaudience.FetchAndJoinCustomAudienceRequest
import androidx.privacysandbox.ads.adservices.customaudience.JoinCustomAudienceRequest
import androidx.privacysandbox.ads.adservices.customaudience.LeaveCustomAudienceRequest
import androidx.privacysandbox.ads.adservices.customaudience.ScheduleCustomAudienceUpdateRequest
import androidx.privacysandbox.ads.adservices.java.customaudience.CustomAudienceManagerFutures
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class CustomAudienceFuturesWrapper(
  private val mCustomAudienceManager: CustomAudienceManager?,
) : CustomAudienceManagerFutures() {
  @DoNotInline
  @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
  public override fun fetchAndJoinCustomAudienceAsync(fetchAndJoinCustomAudienceRequest: FetchAndJoinCustomAudienceRequest): ListenableFuture<Unit> {
    // A fresh scope per call means a failure in this request cancels only this scope's job, never
    // another request's.
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    return scope.async {
      mCustomAudienceManager!!.fetchAndJoinCustomAudience(fetchAndJoinCustomAudienceRequest)
    }.asListenableFuture()
  }

  @DoNotInline
  @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
  public override fun joinCustomAudienceAsync(joinCustomAudienceRequest: JoinCustomAudienceRequest): ListenableFuture<Unit> {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    return scope.async {
      mCustomAudienceManager!!.joinCustomAudience(joinCustomAudienceRequest)
    }.asListenableFuture()
  }

  @DoNotInline
  @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
  public override fun leaveCustomAudienceAsync(leaveCustomAudienceRequest: LeaveCustomAudienceRequest): ListenableFuture<Unit> {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    return scope.async {
      mCustomAudienceManager!!.leaveCustomAudience(leaveCustomAudienceRequest)
    }.asListenableFuture()
  }

  /**
   * As in the other three methods, the future completes with Unit once the suspended scheduling
   * call returns.
   */
  @DoNotInline
  @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
  public override fun scheduleCustomAudienceUpdateAsync(scheduleCustomAudienceUpdateRequest: ScheduleCustomAudienceUpdateRequest): ListenableFuture<Unit> {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    return scope.async {
      mCustomAudienceManager!!.scheduleCustomAudienceUpdate(scheduleCustomAudienceUpdateRequest)
    }.asListenableFuture()
  }
}
