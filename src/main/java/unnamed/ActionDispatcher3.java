package unnamed;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.compose.foundation.lazy.layout.Averages;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.ReusableRememberObserverHolder;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntRectKt;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionResult;
import androidx.work.DirectExecutor;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.velvino.core.Photos.ui.PhotoGalleryFragment;
import com.velvino.core.R;
import com.velvino.core.config.model.SectionItem;
import com.velvino.core.nativedetail.ui.NativeDetailFragment;
import com.velvino.core.shorts.ui.ShortsPlayActivity;
import com.velvino.core.ui.dialogue.SplashDialogueFragment;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.video.ui.VideoPlayActivity;
import com.pubmatic.sdk.appopenad.POBAppOpenAdRenderer;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayData;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler;
import com.pubmatic.sdk.common.utility.POBImageDownloadManager;
import com.pubmatic.sdk.webrendering.mraid.POBMraidRenderer;
import com.pubmatic.sdk.webrendering.ui.POBAdViewContainer;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.TBLPreloadedWebViewResetCallbacks;
import com.cyratra.android.TBLWebView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each instance serves one callback role: kind picks the branch in methods that switch on it, and
 * primary and secondary hold the two captured values. Their types must match the role, or the
 * casts throw ClassCastException.
 */
public final class ActionDispatcher3 implements Consumer, androidx.media3.session.g1, FileDownloadTask.Callback, AsyncLayoutInflater.OnInflateFinishedListener, Deferred.DeferredHandler, TabLayoutMediator.TabConfigurationStrategy, ShouldPauseCallback, androidx.mediarouter.media.l0, Continuation, NavigationBarView.OnItemSelectedListener, OnFailureListener, SlotTableEditor.VisitSlotsInRememberOrderCallback, OnApplyWindowInsetsListener, TBLPreloadedWebViewResetCallbacks, TextRangeScopeMeasurePolicy, OnCompleteListener, SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver, POBMraidRenderer.POBCTAOverlayDataListener, POBImageDownloadManager.POBImageDownloadListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * The two captured values come first and kind comes last.
     */
    public ActionDispatcher3(Object obj, Object obj2, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object second = this.secondary;
        Object first = this.primary;
        // Kinds 0, 3 and 8 have their own branches. Every other kind falls to the default branch,
        // which casts the values as a preload source and a progress record.
        switch (i) {
            case 0:
                androidx.media3.session.h1.e((androidx.media3.session.h1) first, (Surface) second, (SessionPlayer) obj);
                return;
            case 3:
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) first;
                MediaLoadData mediaLoadData = (MediaLoadData) second;
                ((MediaSourceEventListener) obj).onDownstreamFormatChanged(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, mediaLoadData);
                return;
            case 8:
                androidx.media3.exoplayer.source.preload.g preparedSource = (androidx.media3.exoplayer.source.preload.g) first;
                MediaItem mediaItem = (MediaItem) second;
                ((PreCacheHelper.Listener) obj).onPrepared(PreCacheHelper.g(preparedSource.a), mediaItem);
                return;
            default:
                androidx.media3.exoplayer.source.preload.g progressSource = (androidx.media3.exoplayer.source.preload.g) first;
                PreCacheProgress progress = (PreCacheProgress) second;
                ((PreCacheHelper.Listener) obj).onPreCacheProgress(PreCacheHelper.g(progressSource.a), PreCacheProgress.contentLength(progress), PreCacheProgress.bytesDownloaded(progress), PreCacheProgress.percentDownloaded(progress));
                return;
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Executor executor = (Executor) this.primary;
        Function0 function0 = (Function0) this.secondary;
        // A null completer throws NullPointerException here, before any listener or task exists.
        completer.getClass();
        // This flag is shared by the cancellation listener and the queued task, and it starts as
        // not cancelled.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // The listener is attached before the task is queued, so it is in place before the work
        // can start. DirectExecutor runs it on the thread that cancels.
        completer.addCancellationListener(new CancelFlagRunnable(atomicBoolean, 1), DirectExecutor.INSTANCE);
        executor.execute(new CompleterTask(atomicBoolean, completer, function0, 1));
        // CallbackToFutureAdapter uses the returned value only as a debug label for the future.
        return Unit.INSTANCE;
    }

    @Override
    public final ListenableFuture d(androidx.media3.session.t0 session, MediaSession.ControllerInfo controllerInfo, int i) {
        int kind = this.kind;
        Object obj = this.secondary;
        androidx.media3.session.g1 delegate = (androidx.media3.session.g1) this.primary;
        // Both branches are the same apart from the handler type and the last
        // SessionResultFunction argument (0 or 1).
        switch (kind) {
            case 1:
                androidx.media3.session.e1 resultHandler = (androidx.media3.session.e1) obj;
                // When l0() is true, the delegate is never called and a finished future with code
                // -100 is returned.
                if (session.l0()) {
                    return Futures.immediateFuture(new SessionResult(-100));
                }
                // The handler runs only after the delegate's future completes, and its future
                // becomes the result.
                return Util.transformFutureAsync(delegate.d(session, controllerInfo, i), new SessionResultFunction(session, controllerInfo, resultHandler, 0));
            default:
                androidx.media3.session.d1 commandHandler = (androidx.media3.session.d1) obj;
                if (session.l0()) {
                    return Futures.immediateFuture(new SessionResult(-100));
                }
                return Util.transformFutureAsync(delegate.d(session, controllerInfo, i), new SessionResultFunction(session, controllerInfo, commandHandler, 1));
        }
    }

    @Override
    public final Object execute() {
        int i = this.kind;
        Object obj = this.secondary;
        Uploader uploader = (Uploader) this.primary;
        // Kind 21 passes an Iterable and every other kind passes a HashMap.
        switch (i) {
            case 21:
                Uploader.e(uploader, (Iterable) obj);
                return null;
            default:
                Uploader.h(uploader, (HashMap) obj);
                return null;
        }
    }

    @Override
    public final void handle(Provider provider) {
        Deferred.DeferredHandler handler = (Deferred.DeferredHandler) this.primary;
        Deferred.DeferredHandler handler2 = (Deferred.DeferredHandler) this.secondary;
        // Both handlers get the same provider, primary first. If the first throws, the second
        // never runs.
        handler.handle(provider);
        handler2.handle(provider);
    }

    @Override // androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
    public final TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope textRangeLayoutMeasureScope) {
        TextLinkScope textLinkScope = (TextLinkScope) this.primary;
        AnnotatedString.Range range = (AnnotatedString.Range) this.secondary;
        TextLayoutResult textLayoutResult = textLinkScope.getTextLayoutResult();
        // Before any text layout exists, the link takes zero size.
        if (textLayoutResult == null) {
            return textRangeLayoutMeasureScope.layout(0, 0, new EmptyPlacementBlock(1));
        }
        AnnotatedString.Range linkRange = TextLinkScope.d(range, textLayoutResult);
        if (linkRange == null) {
            // A range that TextLinkScope.d cannot map onto the laid-out text also gets zero size.
            return textRangeLayoutMeasureScope.layout(0, 0, new EmptyPlacementBlock(2));
        }
        // Each edge of the float bounds is rounded separately. Bounds (10.4, 20.6)–(50.6, 40.2)
        // become (10, 21)–(51, 40), so the size is 41 × 19.
        IntRect roundToIntRect = IntRectKt.roundToIntRect(textLayoutResult.getPathForRange(linkRange.getStart(), linkRange.getEnd()).getBounds());
        return textRangeLayoutMeasureScope.layout(roundToIntRect.getWidth(), roundToIntRect.getHeight(), new RectPlacementBlock(roundToIntRect, 7));
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Fragment splashDialogueFragment = (SplashDialogueFragment) this.primary;
        WindowInsetsControllerCompat windowInsetsControllerCompat = (WindowInsetsControllerCompat) this.secondary;
        windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
        // Without an activity the colour is -1, which as a packed ARGB int is opaque white with
        // luminance 1.0.
        int color = splashDialogueFragment.getActivity() != null ? ContextCompat.getColor(splashDialogueFragment.getActivity(), R.color.background) : -1;
        // The background changes only when an activity is present, but the bar appearance below is
        // set either way.
        if (splashDialogueFragment.getActivity() != null) {
            view.setBackgroundColor(color);
        }
        // At luminance 0.5 or more, light navigation bars are requested, giving dark icons over
        // the light colour.
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(ColorUtils.calculateLuminance(color) >= 0.5d);
        // The insets are returned unchanged, so child views still receive them.
        return windowInsetsCompat;
    }

    @Override // com.pubmatic.sdk.webrendering.mraid.POBMraidRenderer.POBCTAOverlayDataListener
    public final void onCTAOverlayDataReceived(POBCTAOverlayData pOBCTAOverlayData) {
        POBAppOpenAdRenderer.b((POBAppOpenAdRenderer) this.primary, (POBAdViewContainer) this.secondary, pOBCTAOverlayData);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int i = this.kind;
        Object obj = this.secondary;
        TransactionRunner transactionRunner = (TransactionRunner) this.primary;
        switch (i) {
            // Kind 19 passes a Transaction and every other kind passes a Task.
            case 19:
                TransactionRunner.a(transactionRunner, (Transaction) obj, task);
                return;
            default:
                TransactionRunner.c(transactionRunner, (Task) obj, task);
                return;
        }
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // This is a one-element array because applyDynamicFontSize takes an array of views.
        TextView[] textViewArr = new TextView[1];
        Fragment photoGalleryFragment = (PhotoGalleryFragment) this.primary;
        List list = (List) this.secondary;
        PhotoGalleryFragment.Companion companion = PhotoGalleryFragment.Companion;
        // A null tab throws here, before anything is inflated.
        tab.getClass();
        // With a null parent, the layout_* attributes on the layout's root are not applied.
        View inflated = LayoutInflater.from(photoGalleryFragment.requireContext()).inflate(R.layout.custom_tab_view, (ViewGroup) null);
        inflated.getClass();
        // The root of custom_tab_view must be a TextView, or this cast fails.
        TextView textView = (TextView) inflated;
        textViewArr[0] = textView;
        // The tab position indexes the list, so the list needs an entry for every tab, or get
        // throws IndexOutOfBoundsException.
        textView.setText(((SectionItem) list.get(i)).getName());
        tab.setCustomView(textView);
        // Font sizing runs after the text is set and the view is attached to the tab.
        UiUtil.applyDynamicFontSize(textViewArr);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        SignalCredentialStateController.$r8$lambda$tFkdh6pwndChndQeiErFyM9E6N8((Executor) this.primary, (CredentialManagerCallback) this.secondary, exc);
    }

    @Override // androidx.asynclayoutinflater.view.AsyncLayoutInflater.OnInflateFinishedListener
    public final void onInflateFinished(View view, int i, ViewGroup viewGroup) {
        NativeDetailFragment.onContentViewInflated((NativeDetailFragment) this.primary, (FrameLayout) this.secondary, view);
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int i = this.kind;
        Object obj = this.secondary;
        Object activity = this.primary;
        switch (i) {
            // Kind 13 routes to the shorts screen and every other kind routes to the video screen.
            case 13:
                return ShortsPlayActivity.onBottomMenuItemSelected((ShortsPlayActivity) activity, (List) obj, menuItem);
            default:
                return VideoPlayActivity.handleBottomNavSelection((VideoPlayActivity) activity, (List) obj, menuItem);
        }
    }

    @Override // androidx.compose.runtime.ShouldPauseCallback
    public final boolean shouldPause() {
        return androidx.compose.foundation.lazy.layout.f.a((androidx.compose.foundation.lazy.layout.f) this.primary, (Averages) this.secondary);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TaskResultHandler.onTaskFinished((TaskResultHandler) this.primary, (String) this.secondary, task);
        // This returns the incoming task itself, so the handler is called only for its side
        // effects.
        return task;
    }

    @Override // com.cyratra.android.TBLPreloadedWebViewResetCallbacks
    public final void triggerPushCommandAfterReload() {
        TBLClassicUnit.b((TBLClassicUnit) this.primary, (TBLWebView) this.secondary);
    }

    @Override // androidx.compose.runtime.composer.linkbuffer.SlotTableEditor.VisitSlotsInRememberOrderCallback
    public final boolean visit(int i, int slotIndex, Object obj) {
        SlotTableEditor slotTableEditor = (SlotTableEditor) this.primary;
        RememberManager rememberManager = (RememberManager) this.secondary;
        // A ComposeNodeLifecycleCallback is deactivated only when slotIndex is 0, and it always
        // yields false.
        if (obj instanceof ComposeNodeLifecycleCallback) {
            slotTableEditor.flagsOf(i);
            if (slotIndex == 0) {
                rememberManager.deactivating((ComposeNodeLifecycleCallback) obj);
            }
        } else if (!(obj instanceof ReusableRememberObserverHolder)) {
            if (obj instanceof RememberObserverHolder) {
                rememberManager.forgetting((RememberObserverHolder) obj);
                return true;
            }
            if (obj instanceof RecomposeScopeImpl) {
                ((RecomposeScopeImpl) obj).release();
                return true;
            }
        }
        // True is returned only after forgetting a holder or releasing a scope. Any other slot
        // value yields false.
        return false;
    }

    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public final void onComplete(File file) {
        Model model = (Model) this.secondary;
        // A null file throws here, before the handler's state changes.
        file.getClass();
        ModelManager.TaskHandler taskHandler = (ModelManager.TaskHandler) this.primary;
        // The model and the rule file are both set before the post-execute runnable, so it sees
        // both.
        taskHandler.setModel(model);
        taskHandler.setRuleFile(file);
        Runnable runnable = taskHandler.onPostExecute;
        // The post-execute runnable is optional. When it is null, the handler is only updated.
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // com.pubmatic.sdk.common.utility.POBImageDownloadManager.POBImageDownloadListener
    public final void onComplete(Map map) {
        POBCTAOverlayHandler.d((String) this.primary, (POBCTAOverlayHandler) this.secondary, map);
    }
}
