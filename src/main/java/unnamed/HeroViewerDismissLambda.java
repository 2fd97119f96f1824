/*
 * Runs one of many deferred actions as a Kotlin Function0. The id picks a switch branch, and the
 * receiver is cast to the type that branch needs. Ids 0 to 28 each have their own branch; any
 * other id, negative ones included, reaches the default. Most branches call a static accessor on
 * the receiver's class and return its result, while a few act for their side effects and return
 * Unit. Every throwable leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.RemoteAction;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.material.SwipeableState;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.material3.internal.ripple.RippleNode;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;

import coil3.svg.SvgDecoder;

import com.ralnodor.ndtvauto.auto.settings.SettingsActivity;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.shorts.ui.ShortsListingFragment;
import com.velvino.core.ui.adapters.SliderSpecialCardPagerAdapter;
import com.velvino.core.ui.adapters.SliderSpecialPagerAdapter;
import com.velvino.core.ui.adapters.StrongHoldParentAdapter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;
import kotlin.text.StringsKt__StringsKt;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

// Shared lambda class: the id selects which deferred action runs on the receiver.
public final /* synthetic */ class HeroViewerDismissLambda implements Function0 { public final /* synthetic */ int id; public final /* synthetic */ Object receiver;
    /**
     * The receiver is stored untyped, so a wrong pairing of id and receiver shows up only as a
     * ClassCastException when invoke runs.
     */
    public /* synthetic */ HeroViewerDismissLambda(Object obj, int i) { this.id = i; this.receiver = obj; }
    @Override
    public final Object invoke() {
        // The whole switch sits in one try so that case 1's Callable.call, which may throw a
        // checked exception, can run inside an invoke that declares none.
        try { int i = this.id; Object obj = this.receiver; switch (i) {
            case 0: return RippleNode.BorderLogicLayerDelegate.a((RippleNode.BorderLogicLayerDelegate) obj);
            case 1: { Callable callable = (Callable) obj; RoomDatabase.Companion companion = RoomDatabase.Companion;
                return callable.call(); }
            case 2: return androidx.compose.runtime.saveable.a_2.a((androidx.compose.runtime.saveable.a_2) obj);
            case 3: return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) obj);
            case 4: return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) obj);
            // Builds a Recreator for the owner and adds it as an observer on the owner's
            // lifecycle. It returns Unit because only the registration matters.
            case 5: { SavedStateRegistryOwner owner = (SavedStateRegistryOwner) obj;
                owner.getLifecycle().addObserver(new Recreator(owner)); return Unit.INSTANCE; }
            case 6: return ((Scrollable2DNode) obj).isAttached();
            case 7: return DeferredValue.compute((DeferredValue) obj);
            case 8: return ((TextFieldState) obj).getText();
            case 9: { PredictiveBackState state = (PredictiveBackState) obj; int a1 = SearchBarKt.a;
                return state.getValue(); }
            case 10: return SearchBarState.a((SearchBarState) obj);
            case 11: return SeekableTransitionState.a((SeekableTransitionState) obj);
            // Returns the receiver itself, so this id turns a ready value into a Function0.
            case 12: return obj;
            case 13: return SerialDescriptorImpl.a((SerialDescriptorImpl) obj);
            // The receiver must be an ArrayList whose first element is a KType. An empty list
            // throws IndexOutOfBoundsException, which passes out through the catch unchanged.
            case 14: return ((KType) ((ArrayList) obj).get(0)).getClassifier();
            // Finishes the settings activity and returns Unit.
            case 15: { Activity activity = (SettingsActivity) obj; int i2 = SettingsActivity.$stable;
                activity.finish(); return Unit.INSTANCE; }
            case 16: return ShaderBrushSpan.a((ShaderBrushSpan) obj);
            case 17: return ((SharedSQLiteStatement) obj).a();
            case 18: return ShortsListingFragment.lazyValue((ShortsListingFragment) obj);
            case 19: return SliderSpecialCardPagerAdapter.NewsViewHolder.lazyValue((SliderSpecialCardPagerAdapter.NewsViewHolder) obj);
            case 20: return SliderSpecialPagerAdapter.NewsViewHolder.lazyValue((SliderSpecialPagerAdapter.NewsViewHolder) obj);
            case 21: return SliderState.a((SliderState) obj);
            case 22: return SnapshotStateObserver.a((SnapshotStateObserver) obj);
            case 23: return StringsKt__StringsKt.iterator((CharSequence) obj);
            // Sends a GA4 click event for the stronghold widget using the item view's context,
            // with the other widget fields set to NA. It then posts DispatchRunnable with id 13
            // for the same holder to the main looper 20 ms later, so that step runs afterwards on
            // the main thread rather than inside this call.
            case 24: { RecyclerView.ViewHolder holder = (StrongHoldParentAdapter.CardVH) obj; int i3 = StrongHoldParentAdapter.CardVH.$stable;
                GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(holder.itemView.getContext(), "electionnative", "",
                        MapBuilders.mapOf(TuplesKt.to("widgetshare", "stronghold"), TuplesKt.to("widgetmore", "NA"),
                        TuplesKt.to("widgettabs", "NA"), TuplesKt.to("widgetfilter", "NA"),
                        TuplesKt.to("widgettooltip", "NA")), "");
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(holder, 13), 20L);
                return Unit.INSTANCE; }
            case 25: return StyleOuterNode.d((StyleOuterNode) obj);
            case 26: return SvgDecoder.a((SvgDecoder) obj);
            case 27: { SwipeableState state = (SwipeableState) obj; SwipeableState.Companion companion = SwipeableState.Companion;
                return state.getAnchors$material(); }
            // Clears the node's text substitution, then invalidates semantics, measurement and
            // drawing so that all three are recomputed after the change. It returns TRUE.
            case 28: { TextAnnotatedStringNode node = (TextAnnotatedStringNode) obj; node.clearSubstitution$foundation();
                SemanticsModifierNodeKt.invalidateSemantics(node); LayoutModifierNodeKt.invalidateMeasurement(node);
                DrawModifierNodeKt.invalidateDraw(node); return Boolean.TRUE; }
            // Any id outside 0 to 28 lands here and needs a RemoteAction receiver.
            default: return RemoteActionReader.read((RemoteAction) obj);
        } } catch (Throwable th) { throw sneakyThrow(th); }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // as is. The RuntimeException return type only lets callers write throw sneakyThrow(th);
        // the method never returns.
        throw (T) thrown;
    }
}
