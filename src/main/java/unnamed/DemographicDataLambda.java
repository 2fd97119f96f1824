/*
 * Replays a PartyCirclesRow composable call for one region and modifier: invoke casts its first
 * argument to the Composer, unboxes the second, and passes the stored region, modifier and
 * recomputed change flags on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.velvino.core.config.model.Region;
import com.velvino.core.ui.compose.DemographicDataListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DemographicDataLambda implements Function2 {
    /**
     * Picks the branch in invoke; both branches make the same call, so every mode value behaves
     * alike.
     */
    public final int mode;
    public final Region region;
    public final Modifier modifier;
    public final int changed;

    /**
     * Parameter order differs from field order: the third parameter is the change bits and the
     * fourth is the mode.
     */
    public DemographicDataLambda(Region region, Modifier modifier, int i, int i2) {
        this.mode = i2;
        this.region = region;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int mode = this.mode;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (mode) {
            case 0: {
                // Setting the low bit forces the replayed call to run rather than skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DemographicDataListKt.PartyCirclesRow(this.region, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DemographicDataListKt.PartyCirclesRow(this.region, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
