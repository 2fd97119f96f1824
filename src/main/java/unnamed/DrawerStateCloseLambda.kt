/*
 * Suspends until the given drawer state finishes closing, for use as a coroutine block.
 */
package unnamed

import androidx.compose.material.DrawerState

suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
