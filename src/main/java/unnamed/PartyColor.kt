package unnamed

import androidx.compose.ui.graphics.Color

/**
 * A party of the exit polls table: its name and colour from the config.
 */
data class PartyColor(val name: String, val color: Color)
