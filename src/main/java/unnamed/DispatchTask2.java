/*
 * Runnable carrying a target, an argument and an integer kind. When run, it casts both objects to
 * the types that kind expects and performs one deferred action: Firestore stream header logging
 * and close handling, stop-listener fragment registration, media3 ad and audio callbacks, async
 * layout inflation results, serial and background queue bookkeeping, or task completion. The
 * fields are final and set once, so an instance can be posted to a handler or executor and run
 * later on another thread. If kind does not match the real types of target and argument, the
 * mismatch only surfaces at run time as a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.util.LongSparseArray;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableCollection;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.remote.AbstractStream;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.firestore.remote.Stream;
import com.google.firebase.firestore.util.Assert;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.BackgroundQueue$State$Submitting;
import com.google.firebase.firestore.util.Logger;
import com.google.firebase.inappmessaging.ExperimentPayloadProto;
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;
import com.moengage.core.internal.analytics.AnalyticsHandler;
import com.moengage.core.internal.model.analytics.TrafficSource;

import io.grpc.Metadata;
import io.grpc.Status;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt___CollectionsKt;

public final class DispatchTask2 implements Runnable {

    /**
     * Selects the switch branch in run. Values 0 to 28 have their own cases, and any other value,
     * including negatives, falls to the default background-queue branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask2(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;

                    switch (kind) {
                case 0:
                    {
                        StreamOwner streamOwner = (StreamOwner) target;
                        Metadata headers = (Metadata) argument;

                        AbstractStream stream = streamOwner.stream;

                                    // Header inspection is skipped entirely unless debug logging
                                    // is on, so normal runs do not copy any headers.
                                    if (Logger.isDebugEnabled()) {
                            Map visible_headers = new HashMap();
                            Iterator it = headers.keys().iterator();
                                            while (it.hasNext()) {
                                String key = (String) it.next();
                                // Lowercasing with Locale.ENGLISH keeps the lookup independent of
                                // the device locale. The original key is kept for the logged map,
                                // so a header "Abc" is looked up as "abc" but logged as "Abc".
                                if (Datastore.a.contains(key.toLowerCase(Locale.ENGLISH))) {
                                    visible_headers.put(key, (String) headers.get(Metadata.Key.of(key, Metadata.ASCII_STRING_MARSHALLER)));
                                                    }
                                            }
                            // Nothing is logged when none of the received headers appears in
                            // Datastore.a.
                            if (!visible_headers.isEmpty()) {
                                // %x prints the stream's identity hash in hex, so log lines from
                                // different stream instances can be told apart.
                                Logger.debug(stream.getClass().getSimpleName(), "(%x) Stream received headers: %s", Integer.valueOf(System.identityHashCode(stream)), visible_headers);
                                            }
                                    }
                                    return;
                    }
                case 1:
                    {
                        StreamOwner streamOwner2 = (StreamOwner) target;
                        Status status = (Status) argument;

                                    // An OK status only selects debug rather than warn logging.
                                    // Both paths then reach the same error-state transition.
                                    boolean idOk = status.isOk();
                        AbstractStream stream = streamOwner2.stream;

                        if (idOk) {
                            Logger.debug(stream.getClass().getSimpleName(), "(%x) Stream closed.", Integer.valueOf(System.identityHashCode(stream)));
                                    } else {
                            Logger.warn(stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", Integer.valueOf(System.identityHashCode(stream)), status);
                                    }


                        // The stream must already be started; otherwise hardAssert fails with this
                        // message before any state change.
                        Assert.hardAssert(stream.isStarted(), "Can't handle server close on non-started stream!", new Object[0]);
                        // The stream moves to Stream.State.Error with the close status even when
                        // that status is OK.
                        stream.f(Stream.State.Error, status);
                                    break;
                    }
                case 2:
                    // Cases 2, 5, 6, 8, 11, 12, 16 to 18, 21 and 23 to 28 only cast target and
                    // argument and pass them to a static method, so their effects are defined in
                    // those methods.
                    AbtIntegrationHelper.a((AbtIntegrationHelper) target, (ExperimentPayloadProto.ExperimentPayload) argument);
                                return;
                case 3:
                    FragmentActivity fragmentActivity = (FragmentActivity) target;
                    CarouselRelayoutTask onStopObserver = (CarouselRelayoutTask) argument;
                    // Reuses the support fragment already attached under this tag, as returned by
                    // ActivityScope.a, so repeated registrations on one activity can share one
                    // listener fragment.
                    ActivityScope.StopListenerSupportFragment stopListenerSupportFragment = (ActivityScope.StopListenerSupportFragment) ActivityScope.a(ActivityScope.StopListenerSupportFragment.class, fragmentActivity.getSupportFragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment"), "FirestoreOnStopObserverSupportFragment");
                    // A fragment that is in the middle of being removed counts as absent and is
                    // replaced by a new one.
                    if (stopListenerSupportFragment == null || stopListenerSupportFragment.isRemoving()) {
                        stopListenerSupportFragment = new ActivityScope.StopListenerSupportFragment();
                        // commitAllowingStateLoss lets the add go through even after the activity
                        // has saved its state, where a plain commit would throw.
                        fragmentActivity.getSupportFragmentManager().beginTransaction().add(stopListenerSupportFragment, "FirestoreOnStopObserverSupportFragment").commitAllowingStateLoss();
                        // Runs the pending add now rather than later, so a following lookup by the
                        // same tag finds this fragment instead of adding a second one.
                        fragmentActivity.getSupportFragmentManager().executePendingTransactions();
                                    }
                    // The observer is registered on the fragment's a field on both paths, whether
                    // the fragment was found or just created.
                    stopListenerSupportFragment.a.a(onStopObserver);
                                return;
                case 4:
                    Activity activity = ((Activity) target);
                    CarouselRelayoutTask onStopObserver2 = (CarouselRelayoutTask) argument;
                    // Same flow as case 3, but with the platform Activity's FragmentManager and a
                    // separate tag.
                    ActivityScope.StopListenerFragment stopListenerFragment = (ActivityScope.StopListenerFragment) ActivityScope.a(ActivityScope.StopListenerFragment.class, activity.getFragmentManager().findFragmentByTag("FirestoreOnStopObserverFragment"), "FirestoreOnStopObserverFragment");
                    if (stopListenerFragment == null || stopListenerFragment.isRemoving()) {
                        stopListenerFragment = new ActivityScope.StopListenerFragment();
                        activity.getFragmentManager().beginTransaction().add(stopListenerFragment, "FirestoreOnStopObserverFragment").commitAllowingStateLoss();
                        activity.getFragmentManager().executePendingTransactions();
                                    }
                    stopListenerFragment.a.a(onStopObserver2);
                                return;
                case 5:
                    AdTagLoader.applyPlayer((AdTagLoader) target, (Player) argument);
                                return;
                case 6:
                    AdsMediaSource.b((AdsMediaSource) target, (Timeline) argument);
                                return;
                case 7:
                    androidx.media3.exoplayer.source.ads.a_2 prepareListener = (androidx.media3.exoplayer.source.ads.a_2) target;
                    MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) argument;
                    AdsMediaSource adsMediaSource = prepareListener.a;
                    // Reports completion through the object returned by AdsMediaSource.f. The ad
                    // is identified by the period's ad group index and its index within that
                    // group.
                    AdsMediaSource.f(adsMediaSource).handlePrepareComplete(adsMediaSource, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup);
                                return;
                case 8:
                    androidx.media3.exoplayer.source.ads.b.a((androidx.media3.exoplayer.source.ads.b) target, (AdPlaybackState) argument);
                                return;
                case 9:
                    CollectionHandler collectionHandler = (CollectionHandler) target;
                    ImmutableCollection expandedCollections = (ImmutableCollection) argument;
                    collectionHandler.updateCollections(expandedCollections);
                                return;
                case 10:
                    ((AnalyticsHandler) target).onNotificationClicked((TrafficSource) argument);
                                return;
                case 11:
                    com.google.firebase.firestore.remote.b.a((com.google.firebase.firestore.remote.b) target, (NetworkCallbackAdapter) argument);
                                return;
                case 12:
                    com.google.firebase.firestore.remote.b.b((com.google.firebase.firestore.remote.b) target, (ConnectivityCallback) argument);
                                return;
                case 13:
                    AndroidContentCaptureManager androidContentCaptureManager = (AndroidContentCaptureManager) target;
                    LongSparseArray longSparseArray = (LongSparseArray) argument;
                    TranslationHelper.INSTANCE.getClass();
                    TranslationHelper.applyTranslationResponses(androidContentCaptureManager, longSparseArray);
                    return;
                case 14:
                    SerialExecutor serialExecutor = (SerialExecutor) target;
                    Runnable r2 = (Runnable) argument;

                                    // scheduleNext sits in finally, so the next queued task is
                                    // scheduled even when r2 throws. The exception still
                                    // propagates after scheduling.
                                    try {
                        r2.run();
                                        return;
                                    } finally {
                            serialExecutor.scheduleNext();
                                    }
                case 15:
                    Integer num = (Integer) target;
                    List responseType = (List) argument;
                                // getClass() throws NullPointerException here if responseType is
                                // null, before the status check runs.
                                responseType.getClass();
                                // Status codes listed in ACCEPTABLE_HTTP_RESPONSE are ignored. Any
                                // other code is passed to handleError with the response list and
                                // the constant 5.
                                if (!CollectionsKt___CollectionsKt.contains(AppEventsConversionsAPITransformerWebRequests.ACCEPTABLE_HTTP_RESPONSE, num)) {
                                    AppEventsConversionsAPITransformerWebRequests.INSTANCE.handleError$facebook_core_release(num, responseType, 5);
                                                }
                                return;
                case 16:
                    AppStartTrace.a((AppStartTrace) target, (TraceMetric.Builder) argument);
                                return;
                case 17:
                    ApsAdViewImpl.a((ApsAdViewImpl) target, (String) argument);
                                return;
                case 18:
                    ApsAdViewWebBridge.a((ApsAdViewWebBridge) target, (String) argument);
                                return;
                case 19:
                    LayoutInflaterHolder layoutInflaterHolder = (LayoutInflaterHolder) target;
                    androidx.asynclayoutinflater.view.a_2 request = (androidx.asynclayoutinflater.view.a_2) argument;
                    // The inflate thread is reached through the holder's inflater, cast to
                    // AsyncLayoutInflater, and its c field.
                    androidx.asynclayoutinflater.view.b mInflateThread = ((AsyncLayoutInflater) layoutInflaterHolder.inflater).c;
                    // The finished callback receives the request's e, d and c values before the
                    // request is handed back to the inflate thread's d.
                    request.f.onInflateFinished(request.e, request.d, request.c);
                    mInflateThread.d(request);
                                return;
                case 20:
                    androidx.asynclayoutinflater.view.b inflateThread = (androidx.asynclayoutinflater.view.b) target;
                    androidx.asynclayoutinflater.view.a_2 inflateRequest = (androidx.asynclayoutinflater.view.a_2) argument;
                    // Same two steps as case 19, but the inflate thread is given directly as the
                    // target.
                    inflateRequest.f.onInflateFinished(inflateRequest.e, inflateRequest.d, inflateRequest.c);
                    inflateThread.d(inflateRequest);
                    return;
                case 21:
                    AsyncQueue.a((AsyncQueue) target, (AsyncQueue.TimerId) argument);
                                return;
                case 22:
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
                    Callable callable = (Callable) argument;

                                try {
                        // Completes the task with whatever the callable returns, null included.
                        taskCompletionSource.setResult(callable.call());
                                    } catch (Exception e) {
                        // Only Exception subclasses are caught here; such an exception both fails
                        // the task and goes to ExceptionHandler.handle. An Error thrown by the
                        // callable escapes run and leaves the task incomplete.
                        taskCompletionSource.setException(e);
                                        ExceptionHandler.handle(e);
                                    }
                    return;
                case 23:
                    androidx.media3.exoplayer.mediacodec.a_2.a((androidx.media3.exoplayer.mediacodec.a_2) target, (Runnable) argument);
                                return;
                case 24:
                    AudioManagerCompat.a((Context) target, (ConditionVariable) argument);
                                return;
                case 25:
                    AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) target, (CodecParameters) argument);
                                return;
                case 26:
                    AudioRendererEventListener.EventDispatcher.n((AudioRendererEventListener.EventDispatcher) target, (String) argument);
                                return;
                case 27:
                    AudioRoutingListener.postRoutedDevice((AudioRoutingListener) target, (AudioRouting) argument);
                                return;
                case 28:
                    AudioRoutingListener.applyRoutedDevice((AudioRoutingListener) target, (AudioDeviceInfo) argument);
                                return;
                default:
                    // Handles every kind outside 0 to 28, and requires the argument to be a
                    // BackgroundQueue$State$Submitting.
                    Runnable runnable = (Runnable) target;
                    QueueTaskHolder queueTaskHolder = (QueueTaskHolder) argument;
                    BackgroundQueue.Companion companion = BackgroundQueue.Companion;
                    // The completed-tasks release happens on both the normal and the throwing
                    // path, so each run of the runnable is followed by one release. A throwable is
                    // rethrown unchanged after its release.
                    try {
                        runnable.run();
                        ((BackgroundQueue$State$Submitting) queueTaskHolder).getCompletedTasks().release();
                        return;
                    } catch (Throwable th2) {
                        ((BackgroundQueue$State$Submitting) queueTaskHolder).getCompletedTasks().release();
                        throw th2;
                    }
            }
    }
}
