/*
 * Produces, on demand, a log line that names one activity lifecycle callback and the activity's
 * simple class name, prefixed with the observer's tag; the case number picks which callback the
 * text names.
 */
package unnamed

import android.app.Activity
import com.moengage.core.internal.lifecycle.GlobalActivityLifecycleObserver
import kotlin.jvm.internal.Lambda

/**
 * Builds the lifecycle log message selected by [caseId] for [GlobalActivityLifecycleObserver].
 */
class ActivityLifecycleLogMessage2(
  private val observer: GlobalActivityLifecycleObserver,
  private val activity: Activity,
  private val caseId: Int
) : Lambda<String>(0), () -> String {
  override fun invoke(): String {
    val activityName = activity.javaClass.simpleName
    // Cases 0 to 5 each name one callback, and any other value, negatives included, falls through
    // to onActivityStopped, so caseId 6 and caseId 99 give the same text.
    return when (caseId) {
      0 -> observer.tag + " onActivityCreated(): " + activityName
      1 -> observer.tag + " onActivityDestroyed(): " + activityName
      2 -> observer.tag + " onActivityPaused(): " + activityName
      3 -> observer.tag + " onActivityResumed(): " + activityName
      4 -> observer.tag + " onActivitySaveInstanceState(): " + activityName
      5 -> observer.tag + " onActivityStarted(): " + activityName
      else -> observer.tag + " onActivityStopped(): " + activityName
    }
  }
}
