/*
 * Lays out the floating bottom navigation bar as one full-width row whose height comes from a
 * dimension resource. Each item shares the width equally and reports its clicks through a per-item
 * callback.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.velvino.core.R
import com.velvino.core.ui.compose.BottomNavBarItem
import com.velvino.core.ui.compose.BottomNavUiItem

@Composable
internal fun FloatingBottomNavBarContent(
    items: List<BottomNavUiItem>,
    selectedItemColor: Color,
    unselectedItemColor: Color,
    onItemClick: (BottomNavUiItem) -> Unit,
) {
    // Each item gets weight 1f, so with SpaceEvenly the row splits into equal slots. For example,
    // four items each take a quarter of the width left after the 4dp horizontal padding. An empty
    // list draws an empty bar.
    Row(
        modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.floating_bottom_nav_height))
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items.forEach { item ->
            // stabilize the click lambda per item
            val itemOnClick = remember(onItemClick, item) { { onItemClick(item) } }
            BottomNavBarItem(
                item = item,
                selectedColor = selectedItemColor,
                unselectedColor = unselectedItemColor,
                modifier = Modifier.weight(1f),
                onClick = itemOnClick,
            )
        }
    }
}
