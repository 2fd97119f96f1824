/*
 * Composable content for a video card view holder, built from two nested lambdas. With variant 0,
 * invoke wraps the content in MaterialTheme, and that content is a remembered copy of this class
 * with variant 1. With variant 1, invoke provides the captured lifecycle, ViewModelStore and
 * SavedStateRegistry owners as composition locals, then renders a CardContentLambda2 built with
 * the two captured ints and the value 8. Both branches follow the same pattern: the composer
 * decides whether to run the body, trace events bracket the body only while tracing is active, and
 * a skipped body calls skipToGroupEnd.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.velvino.core.ui.adapters.VideoCardParentAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardBindContent implements Function2 {
    // 0 wraps the card in the theme, any other value provides the owners and renders the card
    public final int variant;
    public final int firstValue;
    public final int secondValue;
    public final VideoCardParentAdapter.CardVH cardHolder;
    public final Activity activity;
    public final LifecycleOwner lifecycleOwner;
    public final ViewModelStoreOwner viewModelStoreOwner;
    public final SavedStateRegistryOwner savedStateRegistryOwner;

    /**
     * The parameter order is the three owners, the holder, the activity, the two ints, and the
     * variant last.
     */
    public CardBindContent(LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner, SavedStateRegistryOwner savedStateRegistryOwner, VideoCardParentAdapter.CardVH cardVH, Activity activity, int i, int i2, int i3) {
        this.variant = i3;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.savedStateRegistryOwner = savedStateRegistryOwner;
        this.cardHolder = cardVH;
        this.activity = activity;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = VideoCardParentAdapter.CardVH.$stable;
                // (intValue & 3) != 2 tells the composer whether the parameters may have changed,
                // and intValue & 1 is passed along as well. When shouldExecute returns false, the
                // body is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(540962454, intValue, -1, "com.velvino.core.ui.adapters.VideoCardParentAdapter.CardVH.bind.<anonymous> (VideoCardParentAdapter.kt:188)");
                    }
                    // The inner instance carries every captured value unchanged, and only its
                    // variant becomes 1. It is remembered under the same key that its own trace
                    // call uses.
                    MaterialThemeKt.MaterialTheme(null, null, null, (Function2<? super Composer, ? super Integer, Unit>) ComposableLambdaKt.rememberComposableLambda(-372310206, true, new CardBindContent(this.lifecycleOwner, this.viewModelStoreOwner, this.savedStateRegistryOwner, this.cardHolder, this.activity, this.firstValue, this.secondValue, 1), composer, 54), composer, 3072, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping to the group end keeps the composer's group structure in step when
                    // the body does not run.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i2 = VideoCardParentAdapter.CardVH.$stable;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-372310206, intValue2, -1, "com.velvino.core.ui.adapters.VideoCardParentAdapter.CardVH.bind.<anonymous>.<anonymous> (VideoCardParentAdapter.kt:189)");
                    }
                    // Composables inside the card that read LocalLifecycleOwner,
                    // LocalViewModelStoreOwner or LocalSavedStateRegistryOwner receive these
                    // captured owners instead of the ones provided further up.
                    CompositionLocalKt.CompositionLocalProvider((ProvidedValue<?>[]) new ProvidedValue[]{LocalLifecycleOwnerKt.getLocalLifecycleOwner().provides(this.lifecycleOwner), LocalViewModelStoreOwner.INSTANCE.provides(this.viewModelStoreOwner), LocalSavedStateRegistryOwnerKt.getLocalSavedStateRegistryOwner().provides(this.savedStateRegistryOwner)}, (Function2) ComposableLambdaKt.rememberComposableLambda(977445890, true, new CardContentLambda2(this.firstValue, this.secondValue, 8, this.cardHolder, this.activity), composer2, 54), composer2, ProvidedValue.$stable | 48);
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
