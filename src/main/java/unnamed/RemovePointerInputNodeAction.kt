/*
 * Holds a hit path tracker and one modifier node, and removes that node's pointer input from the
 * tracker each time invoke runs.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.HitPathTracker
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class RemovePointerInputNodeAction(
    @JvmField val tracker: HitPathTracker,
    @JvmField val node: Modifier.Node
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        tracker.removePointerInputModifierNode(node)
    }
}
