/*
 * Renders the content of one navigation back-stack entry inside an animated host. invoke decides
 * which entry to show, then runs that destination's composable content inside the entry's owners
 * provider, which is backed by the saveable state holder.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider

class NavHostContentLambda(
    val transitionState: SeekableTransitionState<NavBackStackEntry?>,
    val backStackEntry: NavBackStackEntry,
    val saveableStateHolder: SaveableStateHolder,
    val isAnimating: MutableState<Boolean>,
    val backStackState: State<List<NavBackStackEntry>>
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        // Unless the transition rests on this entry or is animating, the entry is only
        // shown while it is still present in the visible entries
        val currentEntry = if (transitionState.currentState == backStackEntry || isAnimating.value) {
            navBackStackEntry
        } else {
            // findLast yields null when the entry has left the back stack, and then nothing is
            // composed for it.
            backStackState.value.findLast { it == navBackStackEntry }
        }
        // The destination is cast to ComposeNavigator.Destination, and its content receives the
        // same AnimatedContentScope as this call.
        currentEntry?.LocalOwnersProvider(saveableStateHolder) {
            (currentEntry.destination as ComposeNavigator.Destination).content(animatedContentScope, currentEntry)
        }
    }
}
