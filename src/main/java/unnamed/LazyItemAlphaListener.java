/*
 * Update callback for an Animatable that drives a lazy-list item's alpha. Each invocation copies
 * the animation's current value onto the item's GraphicsLayer and then calls the item animation's
 * onLayerPropertyChanged hook. The kind field selects a switch branch, and both branches do the
 * same work.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyItemAlphaListener implements Function1 {
    public final int kind;

    public final GraphicsLayer layer;

    public final LazyLayoutItemAnimation animation;

    public LazyItemAlphaListener(GraphicsLayer graphicsLayer, LazyLayoutItemAnimation lazyLayoutItemAnimation, int i) {
        this.kind = i;
        this.layer = graphicsLayer;
        this.animation = lazyLayoutItemAnimation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        LazyLayoutItemAnimation animation = this.animation;
        GraphicsLayer layer = this.layer;

        switch (kind) {
            case 0:
                Animatable animatable = (Animatable) obj;
                // The value is read as a Number and narrowed to float, so an animated value of 0.5
                // sets the layer alpha to 0.5f.
                layer.setAlpha(((Number) animatable.getValue()).floatValue());
                Function0<Unit> onLayerPropertyChanged = animation.onLayerPropertyChanged;
                // Runs after setAlpha, so whatever the hook does sees the new alpha already on the
                // layer.
                onLayerPropertyChanged.invoke();
                return Unit.INSTANCE;
            default:
                Animatable animatable2 = (Animatable) obj;
                layer.setAlpha(((Number) animatable2.getValue()).floatValue());
                Function0<Unit> onLayerPropertyChanged2 = animation.onLayerPropertyChanged;
                onLayerPropertyChanged2.invoke();
                return Unit.INSTANCE;
        }
    }
}
