package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

// Writes the materialized modifier and the composite key hash into the node being updated.
internal fun MaterializerLambda(
    modifier: Modifier
): @Composable SkippableUpdater<ComposeUiNode>.() -> Unit = {
    val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
    val materialized = currentComposer.materializeModifier(modifier)
    update {
        set(materialized, ComposeUiNode.SetModifier)
        set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
    }
}
