/*
 * Composable content lambda for a selectable chip. It resolves the label, leading-icon and
 * trailing-icon colors from SelectableChipColors for the stored enabled and selected flags, and
 * reads four motion specs from the motion scheme. It then passes these, with the stored slots,
 * text style, spacing, arrangement and padding, to ChipKt.b. Variant 0 and the other variants
 * differ only in which motion tokens fill the four spec slots and in the trace key and label.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectableChipContent implements Function2 {
    /**
     * 0 selects the SlowEffects, FastEffects, FastSpatial, DefaultEffects spec set; any other
     * value selects DefaultEffects twice and FastSpatial twice.
     */
    public final int variant;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final SelectableChipColors colors;
    public final Function2 label;
    public final Function2 container;
    public final TextStyle textStyle;
    public final boolean selected;
    public final PaddingValues contentPadding;
    public final boolean enabled;
    public final float spacing;
    public final Arrangement.Horizontal arrangement;

    public SelectableChipContent(SelectableChipColors colors, boolean enabled, boolean selected, Function2 label, TextStyle textStyle, Function2 leadingIcon, Function2 trailingIcon, Function2 container, float spacing, Arrangement.Horizontal arrangement, PaddingValues contentPadding, int variant) {
        this.variant = variant;
        this.colors = colors;
        this.enabled = enabled;
        this.selected = selected;
        this.label = label;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.container = container;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.contentPadding = contentPadding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Read once before the switch, so both branches resolve colors with the same enabled and
        // selected pair.
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        SelectableChipColors colors = this.colors;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int chipConstant = ChipKt.a;
                // The body runs unless the low two bits of changed are exactly 2, in which case
                // shouldExecute decides using bit 1 of changed. changed 2 gives false with bit 0,
                // while changed 0 or 3 gives true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace events are emitted only while tracing runs, and each start is
                        // paired with the end after ChipKt.b.
                        ComposerKt.traceEventStart(-1320468520, changed, -1, "androidx.compose.material3.SelectableChip.<anonymous> (Chip.kt:3256)");
                    }
                    // All three colors come back as packed long values and depend on both enabled
                    // and selected, so toggling either flag can change them.
                    long labelColor = colors.labelColor_WaAFU9c$material3(enabled, selected);
                    long leadingIconColor = colors.leadingIconContentColor_WaAFU9c$material3(enabled, selected);
                    long trailingIconColor = colors.trailingIconContentColor_WaAFU9c$material3(enabled, selected);
                    // Spec order is positional: ChipKt.b takes these four, in this order, as its
                    // twelfth to fifteenth arguments, so reordering them swaps which animation
                    // each slot uses.
                    FiniteAnimationSpec finiteAnimationSpec = MotionSchemeKt.value(MotionSchemeKeyTokens.SlowEffects, composer, 6);
                    FiniteAnimationSpec finiteAnimationSpec2 = MotionSchemeKt.value(MotionSchemeKeyTokens.FastEffects, composer, 6);
                    FiniteAnimationSpec finiteAnimationSpec3 = MotionSchemeKt.value(MotionSchemeKeyTokens.FastSpatial, composer, 6);
                    FiniteAnimationSpec finiteAnimationSpec4 = MotionSchemeKt.value(MotionSchemeKeyTokens.DefaultEffects, composer, 6);
                    // The stored label, icon and container lambdas pass through unchanged, next to
                    // the colors resolved above.
                    ChipKt.b(this.label, this.textStyle, labelColor, this.leadingIcon, this.trailingIcon, this.container, leadingIconColor, trailingIconColor, this.spacing, this.arrangement, this.contentPadding, finiteAnimationSpec, finiteAnimationSpec2, finiteAnimationSpec3, finiteAnimationSpec4, composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When execution is skipped, no colors or specs are read and the group is
                    // skipped to its end.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same flow as variant 0, with a different trace key and label.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int chipConstant = ChipKt.a;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1112578107, changed, -1, "androidx.compose.material3.SelectableChip.<anonymous> (Chip.kt:3315)");
                    }
                    long labelColor = colors.labelColor_WaAFU9c$material3(enabled, selected);
                    long leadingIconColor = colors.leadingIconContentColor_WaAFU9c$material3(enabled, selected);
                    long trailingIconColor = colors.trailingIconContentColor_WaAFU9c$material3(enabled, selected);
                    // Each token is read twice, so the first two spec slots share DefaultEffects
                    // and the last two share FastSpatial.
                    MotionSchemeKeyTokens motionSchemeKeyTokens = MotionSchemeKeyTokens.DefaultEffects;
                    FiniteAnimationSpec finiteAnimationSpec = MotionSchemeKt.value(motionSchemeKeyTokens, composer, 6);
                    FiniteAnimationSpec finiteAnimationSpec2 = MotionSchemeKt.value(motionSchemeKeyTokens, composer, 6);
                    MotionSchemeKeyTokens motionSchemeKeyTokens2 = MotionSchemeKeyTokens.FastSpatial;
                    FiniteAnimationSpec finiteAnimationSpec3 = MotionSchemeKt.value(motionSchemeKeyTokens2, composer, 6);
                    FiniteAnimationSpec finiteAnimationSpec4 = MotionSchemeKt.value(motionSchemeKeyTokens2, composer, 6);
                    ChipKt.b(this.label, this.textStyle, labelColor, this.leadingIcon, this.trailingIcon, this.container, leadingIconColor, trailingIconColor, this.spacing, this.arrangement, this.contentPadding, finiteAnimationSpec, finiteAnimationSpec2, finiteAnimationSpec3, finiteAnimationSpec4, composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
