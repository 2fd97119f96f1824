/*
 * Composable content for a news card in SliderSpecialCardPagerAdapter, with one class serving two
 * lambdas selected by kind. Kind 0 is the outer body: when the composer lets the group run, it
 * wraps a remembered kind-1 instance of this class in MaterialTheme, with trace events around it
 * while tracing is active, and otherwise skips to the group end. Kind 1, or any other value, hands
 * the composer and flags to the adapter's hero image overlay composable.
 */
package unnamed;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.velvino.core.ui.adapters.SliderSpecialCardPagerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewsCardComposable implements Function2{
    public final int kind;
    public final SliderSpecialCardPagerAdapter.NewsViewHolder holder;
    public final SliderSpecialCardPagerAdapter adapter;

    public NewsCardComposable(SliderSpecialCardPagerAdapter.NewsViewHolder holder, SliderSpecialCardPagerAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }
@Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                SliderSpecialCardPagerAdapter.NewsViewHolder viewHolder = this.holder;
                SliderSpecialCardPagerAdapter pagerAdapter = this.adapter;
                int i = SliderSpecialCardPagerAdapter.NewsViewHolder.DEFAULT_VALUE;
                // The first argument is false only when the low two bits of the flags equal 2, as
                // with flags 2 or 6. Flags 0 or 3 make it true, and the low bit goes along as the
                // second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(732060082, intValue, -1, "com.velvino.core.ui.adapters.SliderSpecialCardPagerAdapter.NewsViewHolder.<anonymous> (SliderSpecialCardPagerAdapter.kt:109)");
                    }
                    // rememberComposableLambda keeps the inner kind-1 lambda across recompositions
                    // of this composer instead of rebuilding it on each pass.
                    MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1888824738, true, new NewsCardComposable(viewHolder, pagerAdapter, 1), composer, 54), composer, 3072, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return SliderSpecialCardPagerAdapter.NewsViewHolder.composeHeroImageOverlay(this.holder, this.adapter, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
