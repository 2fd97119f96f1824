/*
 * Holds the arguments of one composable call so it can be replayed later as a Function2. invoke
 * casts its first argument to the Composer, picks one of eight targets by caseIndex, and passes
 * the stored values to it. The generic slots arg0, arg1 and arg2 hold different types in each
 * case, so each constructor must put its values where that case's casts expect them. The second
 * invoke argument is never read, and every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderPositions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.ChannelListWidgetKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda implements Function2 {
    /**
     * Values 0 to 6 pick the matching case; any other value falls to the default branch, which
     * calls the SliderPositions overload of Track.
     */
    public final int caseIndex;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Each call passes changed | 1 through RecomposeScopeImplKt.updateChangedFlags, so the
     * replayed call gets these flags with bit 0 set; for example 6 becomes 7 before the update.
     */
    public final int changed;
    /**
     * Passed to the target unchanged, without the bit 0 step applied to changed.
     */
    public final int changed2;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                ChannelListWidgetKt.ChannelListItem((NewsItems) arg0, (NewsItems) arg1, (Function1) arg2, modifier, enabled, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
                return Unit.INSTANCE;
            case 1: {
                int ignored = DatePickerKt.a;
                DatePickerKt.i((Function0) arg0, (ImageVector) arg1, (String) arg2, modifier, enabled, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
                return Unit.INSTANCE;
            }
            case 2: {
                int ignored = FloatingActionButtonMenuKt.a;
                FloatingActionButtonMenuKt.FloatingActionButtonMenu(enabled, (Function2) arg0, modifier, (Alignment.Horizontal) arg1, (Function3) arg2, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
                return Unit.INSTANCE;
            }
            case 3: {
                int ignored = IconButtonKt.a;
                IconButtonKt.IconButton((Function0) arg0, modifier, enabled, (MutableInteractionSource) arg1, (Function2) arg2, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
                return Unit.INSTANCE;
            }
            case 4:
                LabelKt.Label((Function3) arg0, modifier, (MutableInteractionSource) arg1, enabled, (Function2) arg2, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
                return Unit.INSTANCE;
            case 5: {
                int ignored = NavigationDrawerKt.a;
                NavigationDrawerKt.DismissibleNavigationDrawer((Function2) arg0, modifier, (DrawerState) arg1, enabled, (Function2) arg2, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
                return Unit.INSTANCE;
            }
            case 6: {
                SliderDefaults defaults = (SliderDefaults) arg0;
                // The value read from SliderDefaults.INSTANCE is discarded; Track is called on the
                // instance stored in arg0.
                SliderDefaults ignored = SliderDefaults.INSTANCE;
                defaults.Track((RangeSliderState) arg1, modifier, (SliderColors) arg2, enabled, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
                return Unit.INSTANCE;
            }
            // Reached for caseIndex 7 and any other unmatched value, so arg1 must then hold a
            // SliderPositions.
            default: {
                SliderDefaults defaults = (SliderDefaults) arg0;
                SliderDefaults ignored = SliderDefaults.INSTANCE;
                defaults.Track((SliderPositions) arg1, modifier, (SliderColors) arg2, enabled, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General form: the slots are filled in parameter order and the caller supplies caseIndex, as
     * cases 0 and 1 need.
     */
    public ComposeLambda(Object arg0, Object arg1, Object arg2, Modifier modifier, boolean enabled, int changed, int changed2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes caseIndex to 2 and stores the Alignment.Horizontal in arg1 and the Function3 in arg2,
     * matching the casts in case 2.
     */
    public ComposeLambda(boolean arg0, Function2 arg1, Modifier arg2, Alignment.Horizontal arg3, Function3 arg4, int arg5, int arg6) {
        this.caseIndex = 2;
        this.enabled = arg0;
        this.arg0 = arg1;
        this.modifier = arg2;
        this.arg1 = arg3;
        this.arg2 = arg4;
        this.changed = arg5;
        this.changed2 = arg6;
    }

    /**
     * Fixes caseIndex to 3; the MutableInteractionSource goes to arg1 and the Function2 content to
     * arg2.
     */
    public ComposeLambda(Function0 arg0, Modifier arg1, boolean arg2, MutableInteractionSource arg3, Function2 arg4, int arg5, int arg6) {
        this.caseIndex = 3;
        this.arg0 = arg0;
        this.modifier = arg1;
        this.enabled = arg2;
        this.arg1 = arg3;
        this.arg2 = arg4;
        this.changed = arg5;
        this.changed2 = arg6;
    }

    /**
     * Fits cases 4 and 5, both with a function in arg0 and a Function2 in arg2: a Function3 with a
     * MutableInteractionSource for 4, or a Function2 with a DrawerState for 5.
     */
    public ComposeLambda(Function arg0, Modifier arg1, Object arg2, boolean arg3, Function2 arg4, int arg5, int arg6, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.modifier = arg1;
        this.arg1 = arg2;
        this.enabled = arg3;
        this.arg2 = arg4;
        this.changed = arg5;
        this.changed2 = arg6;
    }

    /**
     * Fits cases 6 and 7: arg1 must be a RangeSliderState for 6 or a SliderPositions for 7,
     * matching the Track overload each case calls.
     */
    public ComposeLambda(SliderDefaults arg0, Object arg1, Modifier arg2, SliderColors arg3, boolean arg4, int arg5, int arg6, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.modifier = arg2;
        this.arg2 = arg3;
        this.enabled = arg4;
        this.changed = arg5;
        this.changed2 = arg6;
    }
}
