/*
 * Zero-argument callback whose action is selected by caseId, every branch acting on the same
 * fragment.
 */
package unnamed;

import com.velvino.core.ui.tiles.TilesListingFragment;
import com.velvino.core.ui.tiles.TilesListingFragment$viewModel$2$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TilesListingLambda implements Function0 {
    public final int caseId;
    public final TilesListingFragment fragment;

    public TilesListingLambda(TilesListingFragment tilesListingFragment, int i) {
        this.caseId = i;
        this.fragment = tilesListingFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case 0 returns the fragment's section URL, and case 1 returns a new
        // TilesListingFragment$viewModel$2$1 bound to the fragment. Any other value sends a " -
        // Pull to Refresh" screen view and returns Unit.
        switch (this.caseId) {
            case 0:
                return TilesListingFragment.getSectionUrl(this.fragment);
            case 1:
                TilesListingFragment.Companion companion = TilesListingFragment.Companion;
                return new TilesListingFragment$viewModel$2$1(this.fragment);
            default:
                TilesListingFragment.Companion companion2 = TilesListingFragment.Companion;
                this.fragment.sendScreenView(" - Pull to Refresh");
                return Unit.INSTANCE;
        }
    }
}
