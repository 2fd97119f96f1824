/*
 * Composable that simply shows RectListDebugger with the given modifier.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.spatial.RectListDebugger

@Composable
fun RectListDebuggerContent(modifier: Modifier) {
    RectListDebugger(modifier)
}
