/*
 * Captures every argument of TvShowsScreen together with its changed flags, so that invoking it
 * with a Composer calls TvShowsScreen again with the same inputs. The second argument to invoke is
 * ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvino.core.shows.ui.TvShowsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TvShowsScreenContent implements Function2 {
    public final List shows;
    public final boolean isLoading;
    public final boolean hasMore;
    public final boolean isRefreshing;
    public final Function1 onShowClick;
    public final Function0 onRetry;
    public final int changed;

    public TvShowsScreenContent(List shows, boolean isLoading, boolean hasMore, boolean isRefreshing, Function1 onShowClick, Function0 onRetry, int changed) {
        super();
        this.shows = shows;
        this.isLoading = isLoading;
        this.hasMore = hasMore;
        this.isRefreshing = isRefreshing;
        this.onShowClick = onShowClick;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changed | 1 forces the lowest bit on before updateChangedFlags adjusts the flags; for
        // example, captured flags of 6 become 7 before the adjustment.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TvShowsScreenKt.TvShowsScreen(this.shows, this.isLoading, this.hasMore, this.isRefreshing, this.onShowClick, this.onRetry, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
