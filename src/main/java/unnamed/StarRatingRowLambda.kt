/*
 * Draws a star rating row for a fixed rating, with a 24dp size argument and 16dp start and 8dp
 * bottom padding.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velvino.core.ui.compose.StarRatingRow

class StarRatingRowLambda(private val rating: Float) {

    @Composable
    operator fun invoke() {
        StarRatingRow(
            rating, 24.dp, Modifier.padding(start = 16.dp, bottom = 8.dp)
        )
    }

}
