package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals

/**
 * Shows [visuals] through [hostState].
 */
suspend fun showSnackbarContinuation(
    hostState: SnackbarHostState,
    visuals: SnackbarVisuals,
): SnackbarResult = hostState.showSnackbar(visuals)
