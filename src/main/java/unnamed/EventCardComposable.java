/*
 * Carries the data for one event calendar card and acts as one of two composable lambdas, chosen
 * by kind. Kind 0 wraps the content in MaterialTheme. Any other kind provides the lifecycle,
 * ViewModel store and saved-state owners as composition locals around a CardContentLambda.
 * themedContent passes a copy of this object with kind 1 as the theme's content, so composition
 * nests theme, then locals, then card content. Both paths take a Composer and a changed bitmask,
 * as Compose passes them, and return Unit.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.adapters.EventCalendarAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventCardComposable implements Function2 {
    public final int kind;
    public final Activity activity;
    public final EventCalendarAdapter.CardVH cardHolder;
    public final ComposeView composeView;
    public final LifecycleOwner lifecycleOwner;
    public final NewsItems newsItems;
    public final int position;
    public final int startIndex;
    public final String subtitle;
    public final String title;
    public final SavedStateRegistryOwner savedStateRegistryOwner;
    public final ViewModelStoreOwner viewModelStoreOwner;

    /**
     * p1 must be a Composer and p2 a boxed Integer; any other types fail with ClassCastException.
     * Kind 0 picks the theme layer, and every other value picks the provider layer.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return themedContent((Composer) (p1), ((Integer) (p2)).intValue());
            default:
                return providedContent((Composer) (p1), ((Integer) (p2)).intValue());
        }
    }

    /**
     * kind comes last and is not part of the card data. The same field values are copied unchanged
     * into the kind 1 instance built by themedContent.
     */
    public EventCardComposable(LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner, SavedStateRegistryOwner savedStateRegistryOwner, NewsItems newsItems, int startIndex, int position, String title, String subtitle, EventCalendarAdapter.CardVH cardVH, Activity activity, ComposeView composeView, int kind) {
        this.kind = kind;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.savedStateRegistryOwner = savedStateRegistryOwner;
        this.newsItems = newsItems;
        this.startIndex = startIndex;
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.cardHolder = cardVH;
        this.activity = activity;
        this.composeView = composeView;
    }

    public final Unit themedContent(Composer composer, int changed) {
        int stable = EventCalendarAdapter.CardVH.$stable;
        // When the low two bits of changed equal 2, the first argument to shouldExecute is false,
        // and Compose may skip the group and keep its previous output. For example, changed 2 can
        // skip, while changed 0 or 1 always runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key and label only identify this group in composition traces and do
                // not affect what is drawn.
                ComposerKt.traceEventStart(945738172, changed, -1, "com.velvino.core.ui.adapters.EventCalendarAdapter.CardVH.bind.<anonymous>.<anonymous> (EventCalendarAdapter.kt:62)");
            }
            // Default mask 7 marks the first three MaterialTheme parameters as defaulted, so the
            // nulls stand for their defaults. rememberComposableLambda keeps the kind 1 instance
            // under key 788406672, which is the same key providedContent uses for its trace.
            MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(788406672, true, new EventCardComposable(this.lifecycleOwner, this.viewModelStoreOwner, this.savedStateRegistryOwner, this.newsItems, this.startIndex, this.position, this.title, this.subtitle, this.cardHolder, this.activity, this.composeView, 1), composer, 54), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Unit providedContent(Composer composer, int changed) {
        int stable = EventCalendarAdapter.CardVH.$stable;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(788406672, changed, -1, "com.velvino.core.ui.adapters.EventCalendarAdapter.CardVH.bind.<anonymous>.<anonymous>.<anonymous> (EventCalendarAdapter.kt:63)");
            }

            // Local values
            ProvidedValue lifecycleCompositionLocal = LocalLifecycleOwnerKt.getLocalLifecycleOwner().provides(this.lifecycleOwner);
            // These provided values make composables inside the card resolve lifecycle, ViewModel
            // store and saved-state owners to the ones passed in, not to those found further up
            // the tree.
            ProvidedValue viewModelStoreCompositionLocal = LocalViewModelStoreOwner.INSTANCE.provides(this.viewModelStoreOwner);
            ProvidedValue savedStateCompositionLocal = LocalSavedStateRegistryOwnerKt.getLocalSavedStateRegistryOwner().provides(this.savedStateRegistryOwner);

            // Content
            Function2 rememberComposableLambda = (Function2) ComposableLambdaKt.rememberComposableLambda(-516799280, true, new CardContentLambda(this.newsItems,
                    this.startIndex, this.position, this.title, this.subtitle, this.cardHolder, this.activity,
                    this.composeView, 1), composer, 54);
            int flags = ProvidedValue.$stable | 0x30;

            // The three locals hold only inside the remembered content lambda, so
            // CardContentLambda sees them while other compositions do not.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{lifecycleCompositionLocal, viewModelStoreCompositionLocal, savedStateCompositionLocal}, rememberComposableLambda, composer, flags);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
