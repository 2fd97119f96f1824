/*
 * Holds one row's channel id, cell texts, marker flag and display colours.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class RowData(
    val channelId: String,
    val values: List<String>,
    val isMarker: Boolean,
    val rowBgColor: Color,
    val channelTextColor: Color,
    val partyTextColors: List<Color>
)
