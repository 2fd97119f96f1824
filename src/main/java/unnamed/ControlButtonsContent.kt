/*
 * Draws the inside of a control button within a row, choosing one of two layouts by index. Index 0
 * shows an undo arrow icon and label tinted with the given color on the background the caller
 * provides. Every other index fills the available space with a pill of the given color and centers
 * a white shuffle icon and label in it. Both layouts use the same 8 dp gap, 13 sp text and bold
 * Inter font.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvino.core.R

@Composable
private fun RowScope.ControlButtonsContent(
    actionIndex: Int,
    contentColor: Color
) {
    // Only exactly 0 selects undo, so negative and larger indexes all render shuffle.
    if (actionIndex == 0) {
        Icon(
            painter = painterResource(id = R.drawable.ic_undo_arrow),
            contentDescription = null,
            tint = contentColor
        )
        Spacer(modifier = Modifier.width(8.dp))
        // No text color is set here, so the label takes the surrounding content color instead of
        // contentColor.
        Text(
            text = stringResource(id = R.string.action_undo),
            fontSize = 13.sp,
            fontFamily = FontFamily(Font(R.font.inter_bold))
        )
    } else {
        // RoundedCornerShape(50) means 50 percent corners, which gives the filled box fully round
        // ends.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = contentColor,
                    shape = RoundedCornerShape(50)
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_shuffle),
                    contentDescription = null,
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(id = R.string.action_shuffle),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontFamily = FontFamily(Font(R.font.inter_bold))
                )
            }
        }
    }
}
