/*
 * Supplies a fixed TransitionData to Compose's ExitTransition: the constructor stores it,
 * getData$animation returns that same object, and the superclass constructor receives null.
 */
package unnamed;

import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.TransitionData;

import org.jetbrains.annotations.NotNull;

public final class ExitTransitionImpl extends ExitTransition {

    @NotNull
    private final TransitionData transitionData;

    public ExitTransitionImpl(@NotNull TransitionData transitionData) {
        super(null);
        this.transitionData = transitionData;
    }

    @NotNull
    @Override
    public final TransitionData getData$animation() {
        return this.transitionData;
    }
}
