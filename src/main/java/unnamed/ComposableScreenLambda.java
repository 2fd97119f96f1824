/*
 * Re-invokes one of six composables chosen by screen with the Composer it receives; values 0 to 4
 * pick a preview or card, and any other value falls through to ReportDrawn. changedFlags is
 * captured when the lambda is built and reused on each call with its low bit set before
 * updateChangedFlags, the pattern Compose uses when a restart scope re-runs a composable. The
 * Integer second argument is unboxed and ignored.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvino.core.ui.authordetail.AuthorVideoListScreenKt;
import com.velvino.core.ui.compose.BreakingNewsCardKt;
import com.velvino.core.ui.compose.HangmanGameScreenKt;
import com.velvino.core.ui.tiles.PaginatedNewsItemGridScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenLambda implements Function2 {
    public final int screen;
    public final int changedFlags;

    /**
     * Arguments arrive as changedFlags then screen, the reverse of the field order.
     */
    public ComposableScreenLambda(int changedFlags, int screen) {
        this.screen = screen;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.screen;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every branch returns Unit.INSTANCE because Function2 must yield an object.
        switch (i) {
            case 0:
                AuthorVideoListScreenKt.AuthorVideoListScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                AuthorVideoListScreenKt.AuthorVideoListPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                BreakingNewsCardKt.BreakingNewsCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                HangmanGameScreenKt.HangmanGameScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                PaginatedNewsItemGridScreenKt.PaginatedNewsItemGridScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ReportDrawnKt.ReportDrawn(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
