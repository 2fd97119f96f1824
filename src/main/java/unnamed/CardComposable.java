/*
 * Captures every argument of a Material 3 card call and replays it when invoked with a Composer,
 * in the shape of the lambda Compose keeps to re-run a composable. The variant, fixed at
 * construction, picks CardKt.Card or CardKt.OutlinedCard. All other fields pass through unchanged,
 * so both card kinds receive the same colours, elevation, border, shape and content.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardComposable implements Function2 {

    // 0 renders a filled card, anything else an outlined card.
    public final int variant;
    /**
     * Change bitmask captured from the original call; invoke sets its lowest bit and runs it
     * through updateChangedFlags before passing it on.
     */
    public final int changedFlags;
    /**
     * Forwarded to the card call untouched, in the last argument slot.
     */
    public final int defaultFlags;
    public final Function0 onClick;

    public final CardColors colors;

    public final BorderStroke border;

    public final Function3 content;

    public final MutableInteractionSource interactionSource;

    public final CardElevation elevation;

    public final boolean enabled;

    public final Modifier modifier;

    public final Shape shape;

    public CardComposable(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, Function3 content, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Only the Composer argument is used; whatever change value the caller passes is ignored in
     * favour of the captured flags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
	    switch (this.variant) {
            case 0:
		    // The second argument is unboxed but discarded, so it must be a non-null Integer or
		    // the call throws before any card is drawn.
		    Composer composer = (Composer) composerArg;
		    ((Integer) changed).intValue();
		    // OR-ing 1 sets the lowest bit whatever changedFlags held, e.g. 6 becomes 7, before
		    // updateChangedFlags adjusts the mask.
		    CardKt.Card(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
		    return Unit.INSTANCE;
            default:
		    Composer outlinedComposer = (Composer) composerArg;
		    ((Integer) changed).intValue();
		    CardKt.OutlinedCard(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.content, outlinedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
		    return Unit.INSTANCE;
        }
    }
}
