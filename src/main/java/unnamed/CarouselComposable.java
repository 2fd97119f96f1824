/*
 * Recomposition lambda for a horizontal uncontained Material 3 carousel. It stores every argument
 * of the original call. When the Compose runtime invokes it with a Composer, it replays the call
 * with the same state, item width, spacing, fling behavior, scroll flag, padding and content. The
 * stored changed bits are adjusted before the replay, and the default-argument mask is passed
 * through unchanged.
 */
package unnamed;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class CarouselComposable implements Function2 {
    public final CarouselState state;
    public final float itemWidth;
    public final Modifier modifier;
    public final float itemSpacing;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final PaddingValues contentPadding;
    public final Function4 content;
    public final int changed;
    public final int defaultFlags;

    public CarouselComposable(CarouselState carouselState, float itemWidth, Modifier modifier, float itemSpacing, TargetedFlingBehavior targetedFlingBehavior, boolean userScrollEnabled, PaddingValues paddingValues, Function4 function4, int changed, int defaultFlags) {
        this.state = carouselState;
        this.itemWidth = itemWidth;
        this.modifier = modifier;
        this.itemSpacing = itemSpacing;
        this.flingBehavior = targetedFlingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.contentPadding = paddingValues;
        this.content = function4;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).intValue();
        // ORing in 1 sets the lowest bit before updateChangedFlags normalizes the stored bits; for
        // example, a stored value of 6 becomes updateChangedFlags(7).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaults = this.defaultFlags;
        CarouselState carouselState = this.state;
        float itemWidth = this.itemWidth;
        Modifier modifier = this.modifier;
        float itemSpacing = this.itemSpacing;
        TargetedFlingBehavior targetedFlingBehavior = this.flingBehavior;
        boolean userScrollEnabled = this.userScrollEnabled;
        PaddingValues paddingValues = this.contentPadding;
        Function4 function4 = this.content;
        // Returns Unit because the Function2 contract requires a result, even though the carousel
        // call only emits UI into the composer.
        CarouselKt.HorizontalUncontainedCarousel_VUP9l70(carouselState, itemWidth, modifier, itemSpacing, targetedFlingBehavior, userScrollEnabled, paddingValues, function4, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
