/*
 * Builds one object each time it is invoked, chosen by caseIndex: 0 passes the Http2Connection in
 * source and the two ints to Http2Connection.ReaderRunnable.b, 1 creates a LazyGridState, and any
 * other value creates a LazyListState. For the state cases source must be the matching prefetch
 * strategy, and firstIndex and firstOffset become the first two constructor arguments.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;

public final class LazyStateFactory implements Function0 {
    public final int caseIndex;
    public final Object source;
    public final int firstIndex;
    public final int firstOffset;

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return Http2Connection.ReaderRunnable.b((Http2Connection) source, firstIndex, firstOffset);
            case 1: {
                LazyGridPrefetchStrategy strategy = (LazyGridPrefetchStrategy) source;
                int ignored = LazyGridStateKt.a;
                return new LazyGridState(firstIndex, firstOffset, strategy);
            }
            // Any caseIndex other than 0 and 1 lands here, so source must then be a
            // LazyListPrefetchStrategy or the cast throws.
            default: {
                LazyListPrefetchStrategy strategy = (LazyListPrefetchStrategy) source;
                int ignored = LazyListStateKt.a;
                return new LazyListState(firstIndex, firstOffset, strategy);
            }
        }
    }

    public LazyStateFactory(int firstIndex, int firstOffset, int caseIndex, Object source) {
        this.caseIndex = caseIndex;
        this.firstIndex = firstIndex;
        this.firstOffset = firstOffset;
        this.source = source;
    }

    /**
     * Fixes caseIndex to 0, so invoke takes the Http2Connection branch.
     */
    public LazyStateFactory(Http2Connection source, int firstIndex, int firstOffset) {
        this.caseIndex = 0;
        this.source = source;
        this.firstIndex = firstIndex;
        this.firstOffset = firstOffset;
    }
}
