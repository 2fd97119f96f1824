/*
 * Bundles two accessibility callbacks into one function object, chosen by kind. The argument is
 * cast to the type its branch needs, so a mismatched argument throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.accessibility.AccessibilityEvent

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope

internal class AccessibilityEventLambda(
	private val compat: AndroidComposeViewAccessibilityDelegateCompat,
	private val kind: Int,
) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				return compat.getView().getParent()
					.requestSendAccessibilityEvent(
						compat.getView(),
						p1 as AccessibilityEvent
					)
			}
			else -> {
				// Any kind other than 0 lands here and returns Unit.
				compat.scheduleScrollEventIfNeeded(p1 as ScrollObservationScope)
				return Unit
			}
		}
	}
}
