package unnamed

import androidx.compose.ui.graphics.Color

/**
 * A party column of the exit polls table: its name and colour.
 */
data class PartyHeader(val name: String, val color: Color)
