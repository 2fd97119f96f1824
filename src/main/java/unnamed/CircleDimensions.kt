package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Text size and padding of the demographic circles, smaller as more regions share the row.
 */
data class CircleDimensions(val textSize: TextUnit, val padding: Dp)
