/*
 * Draws an immersive news card inside a Compose view holder, with one class serving as two
 * composable lambdas chosen by index. Index 0 wraps its content in MaterialTheme, using an index-1
 * instance built through rememberComposableLambda as that content. Index 1, or any other value,
 * remembers a DispatchingAction click handler for the holder, context and items and renders
 * ImmersiveCard with it. Both bodies emit trace events only while tracing is on.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.adapters.ImmersiveComposeViewHolder;
import com.velvino.core.ui.compose.ImmersiveCardComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImmersiveBindLambda implements Function2 {
    public final int index;
    public final NewsItems items;
    public final ImmersiveComposeViewHolder holder;
    public final Context context;

    public ImmersiveBindLambda(NewsItems items, ImmersiveComposeViewHolder holder, Context context, int index) {
        this.index = index;
        this.items = items;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        Context context = this.context;
        ImmersiveComposeViewHolder immersiveComposeViewHolder = this.holder;
        // Only 0 selects the themed wrapper and every other index falls to the default branch, so
        // the nested instance must be built with a non-zero index such as 1.
        switch (index) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                ImmersiveComposeViewHolder.Companion companion = ImmersiveComposeViewHolder.Companion;
                // The body runs unless the low two mask bits equal 2 while the runtime may skip it.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(614044535, intValue, -1, "com.velvino.core.ui.adapters.ImmersiveComposeViewHolder.bind.<anonymous> (ImmersiveComposeViewHolder.kt:31)");
                    }
                    // The nested lambda is remembered by the composer, so later recompositions
                    // reuse it instead of allocating a new ImmersiveBindLambda on each pass.
                    MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-924998069, true, new ImmersiveBindLambda(this.items, immersiveComposeViewHolder, context, 1), composer, 54), composer, 3072, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                ImmersiveComposeViewHolder.Companion companion2 = ImmersiveComposeViewHolder.Companion;
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-924998069, intValue2, -1, "com.velvino.core.ui.adapters.ImmersiveComposeViewHolder.bind.<anonymous>.<anonymous> (ImmersiveComposeViewHolder.kt:32)");
                    }
                    // The non-short-circuit | calls changedInstance for all three values every
                    // time. Each call records its value in the composer's slot table, so skipping
                    // one would misalign the slots on the next pass.
                    boolean changed = composer2.changedInstance(immersiveComposeViewHolder) | composer2.changedInstance(context);
                    NewsItems newsItems = this.items;
                    boolean anyChanged = changed | composer2.changedInstance(newsItems);
                    Object onCardClick = composer2.rememberedValue();
                    // The click action is rebuilt when any captured instance differs from the last
                    // composition, or when nothing is stored yet, which
                    // Composer.Companion.getEmpty() signals. Otherwise the earlier
                    // DispatchingAction is reused.
                    if (anyChanged || onCardClick == Composer.Companion.getEmpty()) {
                        onCardClick = new DispatchingAction(immersiveComposeViewHolder, context, newsItems);
                        composer2.updateRememberedValue(onCardClick);
                    }
                    ImmersiveCardComposeKt.ImmersiveCard(newsItems, (Function0) onCardClick, null, composer2, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
