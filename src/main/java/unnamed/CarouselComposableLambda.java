/*
 * Function2 that calls one of two Material 3 horizontal carousels with arguments captured at
 * construction, taking a Composer and an Integer flag mask when invoked. The constructor that was
 * used fixes layoutKind, and invoke switches on it to pick the carousel. The two constructors take
 * the Modifier and item spacing in opposite orders, mirroring the argument order of the carousel
 * each one feeds.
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

public final class CarouselComposableLambda implements Function2 {
    /**
     * Value 0, set by the first constructor, selects HorizontalCenteredHeroCarousel; the second
     * constructor sets 1, and invoke sends any value other than 0 to
     * HorizontalMultiBrowseCarousel.
     */
    public final int layoutKind;
    public final CarouselState carouselState;
    public final float itemSpacing;
    public final Modifier modifier;
    public final float preferredItemSize;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final float minItemSize;
    public final float maxItemSize;
    public final PaddingValues contentPadding;
    public final Function4 content;
    /**
     * Each call ORs 1 into this mask and passes the result through updateChangedFlags;
     * extraChangeFlags goes to the carousel unchanged as its last argument.
     */
    public final int changeFlags;
    public final int extraChangeFlags;
    
    /**
     * Hero-carousel form: Modifier comes before item spacing, as in
     * HorizontalCenteredHeroCarousel's signature.
     */
    public CarouselComposableLambda(CarouselState carouselState, Modifier modifier, float itemSpacing, float preferredItemSize, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, float minItemSize, float maxItemSize, PaddingValues contentPadding, Function4 content, int changeFlags, int extraChangeFlags) {
        this.layoutKind = 0;
        this.carouselState = carouselState;
        this.modifier = modifier;
        this.itemSpacing = itemSpacing;
        this.preferredItemSize = preferredItemSize;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.minItemSize = minItemSize;
        this.maxItemSize = maxItemSize;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changeFlags = changeFlags;
        this.extraChangeFlags = extraChangeFlags;
    }
    
    /**
     * Multi-browse form: item spacing comes before Modifier, as in HorizontalMultiBrowseCarousel's
     * signature.
     */
    public CarouselComposableLambda(CarouselState carouselState, float itemSpacing, Modifier modifier, float preferredItemSize, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, float minItemSize, float maxItemSize, PaddingValues contentPadding, Function4 content, int changeFlags, int extraChangeFlags) {
        this.layoutKind = 1;
        this.carouselState = carouselState;
        this.itemSpacing = itemSpacing;
        this.modifier = modifier;
        this.preferredItemSize = preferredItemSize;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.minItemSize = minItemSize;
        this.maxItemSize = maxItemSize;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changeFlags = changeFlags;
        this.extraChangeFlags = extraChangeFlags;
    }
    
    /**
     * The first argument is cast to Composer; the second is cast to Integer and unboxed but its
     * value is never used, so only the stored flags reach the carousel. Both branches return
     * Unit.INSTANCE, since Function2 must return an object.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.layoutKind) {
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                CarouselKt.HorizontalMultiBrowseCarousel_3tcCNu0(this.carouselState, this.itemSpacing, this.modifier, this.preferredItemSize, this.flingBehavior, this.userScrollEnabled, this.minItemSize, this.maxItemSize, this.contentPadding, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changeFlags), this.extraChangeFlags);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                CarouselKt.HorizontalCenteredHeroCarousel_p2lB3Bg(this.carouselState, this.modifier, this.itemSpacing, this.preferredItemSize, this.flingBehavior, this.userScrollEnabled, this.minItemSize, this.maxItemSize, this.contentPadding, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(1 | this.changeFlags), this.extraChangeFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
