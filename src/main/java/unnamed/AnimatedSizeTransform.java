/*
 * Adapts a plain two-argument function to Compose's SizeTransform so that size animations get
 * their spec from it. Compose passes initial and target sizes as packed longs, which are boxed
 * into IntSize before the function is called. getClip returns the fixed flag given at
 * construction.
 */
package unnamed;

import androidx.compose.animation.SizeTransform;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class AnimatedSizeTransform implements SizeTransform {

    private final boolean clip;
    @NotNull
    private final Function2<IntSize, IntSize, FiniteAnimationSpec<IntSize>> sizeAnimationSpec;

    public AnimatedSizeTransform(boolean clip, Function2 sizeAnimationSpec) {
        this.clip = clip;
        this.sizeAnimationSpec = sizeAnimationSpec;
    }

    @Override
    public boolean getClip() {
        return this.clip;
    }

    @Override
    public FiniteAnimationSpec<IntSize> createAnimationSpec_TemP2vQ(long initialSize, long targetSize) {
        return sizeAnimationSpec.invoke(IntSize.box_impl(initialSize), IntSize.box_impl(targetSize));
    }
}
