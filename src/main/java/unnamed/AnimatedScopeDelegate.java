/*
 * Lets one AnimatedVisibilityScope also act as an AnimatedContentScope by forwarding both
 * overridden members, the enter/exit modifier and the transition, to that wrapped scope.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.ui.Modifier;

public final class AnimatedScopeDelegate implements AnimatedContentScope, AnimatedVisibilityScope {
    /**
     * Set once in the constructor and read by both overrides without a null check, so a null scope
     * fails only on first use.
     */
    private final AnimatedVisibilityScope delegate;

    public AnimatedScopeDelegate(AnimatedVisibilityScope animatedVisibilityScope) {
        this.delegate = animatedVisibilityScope;
    }

    @Override
    public final Modifier animateEnterExit(Modifier modifier, EnterTransition enterTransition, ExitTransition exitTransition, String label) {
        return this.delegate.animateEnterExit(modifier, enterTransition, exitTransition, label);
    }

    @Override
    public final Transition getTransition() {
        return this.delegate.getTransition();
    }
}
