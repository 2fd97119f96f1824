/*
 * Lazily builds a log prefix: the notifier's tag followed by a method label picked by kind.
 */
package unnamed

import com.moengage.core.internal.notifier.action.ActionNotifier

internal class ActionNotifierLogMessage(private val notifier: ActionNotifier, private val kind: Int) : () -> String {
    override fun invoke(): String {
        // Kinds 1 and 2 share one label; any value outside 0–4 yields the removeObserver() label.
        val tag = when (kind) {
            0 -> notifier.tag + " addObserver() : "
            1 -> notifier.tag + " notifyObservers() : "
            2 -> notifier.tag + " notifyObservers() : "
            3 -> notifier.tag + " onEventTracked() : "
            4 -> notifier.tag + " onUserAttributeTracked() : "
            else -> notifier.tag + " removeObserver() : "
        }
        return tag
    }
}
