/*
 * Starts the imported in-app activity, using the object held in a shared reference as both the
 * launcher and the Context. That element must be an Activity when invoked, otherwise the cast
 * fails.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.moengage.inapp.internal.activity.MoEInAppActivity

import kotlin.jvm.internal.Ref

class StartInAppActivityAction(private val activityRef: Ref.ObjectRef<Any?>) : () -> Unit {
  override fun invoke() {
    (activityRef.element as Activity).startActivity(Intent(activityRef.element as Context,
        MoEInAppActivity::class.java))
  }
}
