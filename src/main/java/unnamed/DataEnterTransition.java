/*
 * Wraps a given TransitionData as an EnterTransition. The constructor passes null to the
 * superclass, and getData$animation returns the stored instance unchanged on every call.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.TransitionData;

import org.jetbrains.annotations.NotNull;

/**
 * Enter transition that exposes a fixed TransitionData.
 */
public final class DataEnterTransition extends EnterTransition {
    @NotNull
    private final TransitionData data;

    public DataEnterTransition(TransitionData data) {
        super(null);
        this.data = data;
    }

    @Override
    public final TransitionData getData$animation() {
        return data;
    }
}
