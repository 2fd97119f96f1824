/*
 * Draws the pull-to-refresh loading indicator as a composable lambda that takes a refreshing flag,
 * the Composer and the changed flags. While refreshing, it shows ContainedLoadingIndicator_DTcfvLk
 * at the required indicator size with the stored colors. Otherwise it shows
 * ContainedLoadingIndicator_Y0xEhic with a Function0 and a draw-with-content block, both built
 * from the state and remembered across recompositions. Each branch sits in its own replace group
 * with a distinct key, so their slot contents never mix when the Boolean flips.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// compiled from: PullToRefresh.kt
public final class PullToRefreshIndicatorContent implements Function3 {
    /**
     * Both colors are packed long values and are passed unchanged to whichever indicator is drawn.
     */
    public final long $containerColor;
    public final long $contentColor;
    public final PullToRefreshState $state;

    public PullToRefreshIndicatorContent(long j, long j2, PullToRefreshState pullToRefreshState) {
        this.$containerColor = j;
        this.$contentColor = j2;
        this.$state = pullToRefreshState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z = (Boolean) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        // Bits 2 and 4 (mask 6) describe the Boolean. If the caller left them at 0, this sets 4
        // when the composer sees a new value and 2 when the value is the same.
        if ((i & 6) == 0) {
            i |= composer.changed(z) ? 4 : 2;
        }
        // Example: i = 18 gives (18 & 19) == 18, meaning the Boolean is unchanged (2), bit 16 is
        // set and the force bit is clear. Only in that case may the composer skip, and
        // skipToGroupEnd then keeps the earlier output.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1703313632, i, -1, "androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.LoadingIndicator.<anonymous>.<anonymous> (PullToRefresh.kt:646)");
            }
            long j = this.$containerColor;
            long j2 = this.$contentColor;
            if (z) {
                composer.startReplaceGroup(-1622128210);
                LoadingIndicatorKt.ContainedLoadingIndicator_DTcfvLk(SizeKt.requiredSize_VpY3zN4(Modifier.Companion_2, PullToRefreshKt.getLoaderIndicatorWidth(), PullToRefreshKt.getLoaderIndicatorHeight()), j, j2, null, null, composer, 6, 24);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1621590019);
                PullToRefreshState pullToRefreshState = this.$state;
                boolean zChanged = composer.changed(pullToRefreshState);
                Object objRememberedValue = composer.rememberedValue();
                // The lambda is rebuilt only when the state object changed or the slot is still
                // empty, so the same instance is reused otherwise. The two remembered reads must
                // stay in this order, because slots are read by position.
                if (zChanged || objRememberedValue == Composer.Companion_2.getEmpty()) {
                    objRememberedValue = new PullToRefreshIndicatorLambda(pullToRefreshState, 23);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function0 function0 = (Function0) objRememberedValue;
                Modifier modifierRequiredSize = SizeKt.requiredSize_VpY3zN4(Modifier.Companion_2, PullToRefreshKt.getLoaderIndicatorWidth(), PullToRefreshKt.getLoaderIndicatorHeight());
                boolean zChanged2 = composer.changed(pullToRefreshState);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged2 || objRememberedValue2 == Composer.Companion_2.getEmpty()) {
                    objRememberedValue2 = new EmptyMeasureBlock(pullToRefreshState, 19);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                LoadingIndicatorKt.ContainedLoadingIndicator_Y0xEhic(function0, DrawModifierKt.drawWithContent(modifierRequiredSize, (Function1) objRememberedValue2), j, j2, null, null, composer, 0, 48);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
