/*
 * Function value that assigns a stroke cap to the strokeLineCap of a vector PathComponent, for use
 * wherever a setter callback is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.PathComponent

internal object StrokeLineCapSetter : Function2<PathComponent, StrokeCap, Unit> {
  override fun invoke(component: PathComponent, cap: StrokeCap): Unit {
    component.strokeLineCap = cap
  }
}
