/*
 * Immutable capture-event record; data-class equality compares all four fields.
 */
package unnamed

import androidx.compose.ui.platform.coreshims.ViewStructureCompat

data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: CaptureEventType,
    val structureCompat: ViewStructureCompat?,
)
