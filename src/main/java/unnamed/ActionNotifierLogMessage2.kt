/*
 * Builds a log message only when invoked, prefixed with the notifier's tag. Variant 0 names the
 * event-tracked callback and any other variant the user-attribute one, each followed by the data.
 */
package unnamed

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.action.ActionNotifier

class ActionNotifierLogMessage2(
    private val notifier: ActionNotifier,
    private val data: Data,
    private val variant: Int
) : Function0<String> {
    override fun invoke(): String {
        return if (variant == 0) {
            "${notifier.tag} onEventTracked() : Data: $data"
        } else {
            "${notifier.tag} onUserAttributeTracked() : Data: $data"
        }
    }
}
