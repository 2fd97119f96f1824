/*
 * Replays SwipeListWidgetKt.InlineStoryVideo with the captured title, subtitle and modifier when
 * invoked with a Composer. Both branches of the kind switch make the same call, so kind does not
 * change what is drawn. As with the card lambda, the captured changedFlags get their lowest bit
 * set and pass through updateChangedFlags, while the incoming change value is unused.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.velvino.core.ui.compose.SwipeListWidgetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwipeListWidgetComposable implements Function2 {
    public final int kind;

    public final String title;

    public final String subtitle;

    public final Modifier modifier;
    public final int changedFlags;

    public SwipeListWidgetComposable(String title, String subtitle, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        int kind = this.kind;
	    int changedFlags = this.changedFlags;
	    Modifier modifier = this.modifier;
	    String subtitle = this.subtitle;
	    String title = this.title;
	    // The second argument is cast and its class read, so it must be a non-null Integer or the
	    // call throws before anything is drawn.
	    Composer composer = (Composer) obj;
	    ((Integer) changed).getClass();
	    int defaultIndex = SwipeListWidgetKt.DEFAULT_INDEX;
            switch (kind) {
                case 0:
			SwipeListWidgetKt.InlineStoryVideo(title, subtitle, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
			return Unit.INSTANCE;
                default:
			SwipeListWidgetKt.InlineStoryVideo(title, subtitle, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
			return Unit.INSTANCE;
            }
    }
}
