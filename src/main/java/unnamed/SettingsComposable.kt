/*
 * Renders the settings UI for an activity in two stages selected by index. Index 0 wraps a nested
 * index-1 instance in a Material 3 dark color scheme. Any other index draws SettingsScreen for the
 * destination, and its back action finishes the activity.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralnodor.ndtvauto.auto.settings.SettingsDestination
import com.ralnodor.ndtvauto.auto.settings.SettingsScreen

class SettingsComposable(
    private val activity: com.ralnodor.ndtvauto.auto.settings.SettingsActivity,
    private val index: Int,
    private val destination: String,
    private val onNavigate: (SettingsDestination) -> Unit,
) {

    @Composable
    operator fun invoke(): Unit = when (index) {
        0 -> MaterialTheme(colorScheme = androidx.compose.material3.darkColorScheme()) {
            SettingsComposable(
                activity,
                1,
                destination,
                onNavigate
            )()
        }

        else -> SettingsScreen(
            destination = destination,
            onBack = remember(activity) { { activity.finish() } },
            onNavigate = onNavigate
        )
    }
}
