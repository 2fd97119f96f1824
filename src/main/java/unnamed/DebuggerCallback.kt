/*
 * Routes a callback value to the debugger activity: kind 0 casts it to a DebuggerStatus to update
 * view visibility, and any other kind shows it as device id text.
 */
package unnamed

import com.moengage.sdk.debugger.MoEDebuggerActivity
import com.moengage.sdk.debugger.internal.model.DebuggerStatus

public class DebuggerCallback (private val activity: MoEDebuggerActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (this.kind == 0) {
            activity.updateUIElementsVisibility(value as DebuggerStatus)
            return
        } else {
            this.activity.deviceIdView.text = value as String?
            return
        }
    }
}
