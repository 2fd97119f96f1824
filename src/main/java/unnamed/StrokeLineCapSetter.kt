@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.PathComponent

internal object StrokeLineCapSetter : Function2<PathComponent, StrokeCap, Unit> {
  override fun invoke(p1: PathComponent, p2: StrokeCap): Unit {
    // Writes the cap directly onto the path component.
    p1.strokeLineCap = p2
  }
}
