package unnamed

import androidx.compose.material.BackdropScaffoldState

import kotlinx.coroutines.CoroutineScope

// Suspend block that reveals (kind 0) or conceals (any other kind) a BackdropScaffoldState.
class BackdropRevealAction(
    private val state: BackdropScaffoldState,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only kind 0 reveals; every other value, negatives included, conceals, so no kind ever
        // throws.
        when (kind) {
            0 -> state.reveal()
            else -> state.conceal()
        }
    }
}
