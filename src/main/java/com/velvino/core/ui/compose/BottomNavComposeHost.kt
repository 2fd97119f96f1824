package com.velvino.core.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Static entry point that wires the bottom navigation bar into an Android ComposeView.
 *
 * This object bridges the XML-based bottom nav layout with the Jetpack Compose UI.
 *
 * Usage:
 * ```
 * BottomNavComposeHost.render(
 *     composeView = findViewById(R.id.bottom_nav_compose),
 *     items = uiItems,
 *     onItemClick = { item -> /* handle navigation */ },
 *     premiumBarColorArgb = Color.Black.toArgb()
 * )
 * ```
 */
object BottomNavComposeHost {

    /**
     * Sets the composable content on the given [ComposeView].
     *
     * @param composeView   The ComposeView embedded in the layout XML. Its content is replaced.
     * @param items         Menu items to display.
     * @param onItemClick   Callback when an item is tapped - receives the [BottomNavUiItem].
     * @param premiumBarColorArgb   Optional premium background tint as an ARGB Int.
     *                              Pass `null` to use the default theme background.
     * @param forceDark     Whether to force dark icon variants (e.g., for a dark background).
     */
    @JvmStatic
    @JvmOverloads
    fun render(
        composeView: ComposeView,
        items: List<BottomNavUiItem>,
        onItemClick: (BottomNavUiItem) -> Unit,
        premiumBarColorArgb: Int? = null,
        forceDark: Boolean = false
    ) {
        // Each call replaces the view's whole composition, so items and colours are picked up
        // again only when render runs again.
        composeView.setContent {
            NDTVBottomNavigationTheme {
                // The scheme is read inside the theme so the config takes that theme's colours,
                // not the host activity's.
                val scheme = MaterialTheme.colorScheme

                // A null premium colour falls back to the scheme's surfaceContainer; a non-null
                // ARGB Int is converted as-is, alpha included.
                val config = NavBarConfig(
                    activeIconTint = scheme.primary,
                    inactiveIconTint = scheme.onSurfaceVariant,
                    selectedIndicatorColor = scheme.primaryContainer.copy(alpha = 0.28f),
                    barBackground = premiumBarColorArgb
                        ?.let { androidx.compose.ui.graphics.Color(it) }
                        ?: scheme.surfaceContainer,
                    forceDarkIcons = forceDark,
                )

                BottomNavBar(
                    items = items,
                    config = config,
                    onItemClick = onItemClick,
                )
            }
        }
    }
}
