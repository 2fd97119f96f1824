package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.core.util.Consumer;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.SerialExecutorImpl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Preconditions;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.cricket.ui.MatchListFragment;
import com.velvino.core.fcm.service.MyFcmListenerService;
import com.velvino.core.subscription.data.disk.LocalDataSource;
import com.velvino.core.ui.ConfigDownloadHandler;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.AppUtilsKt;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.TBLWebView;
import com.cyratra.android.global_components.blicasso.BlicassoUtils;
import com.cyratra.android.global_components.blicasso.callbacks.BlicassoCallback;
import com.cyratra.android.global_components.blicasso.callbacks.CallbackUtils;
import com.cyratra.android.homepage.TBLHomePageConfigUtil;
import com.cyratra.android.homepage.TBLHomePageDataProvider;
import com.cyratra.android.stories.carousel.data.StoriesCategoryData;
import com.cyratra.android.stories.carousel.view.StoriesCategoryView;
import com.cyratra.android.stories.carousel.view.StoriesView;
import com.cyratra.android.tblnative.TBLPlacement;
import com.cyratra.android.tblnative.TBLRecommendationItem;
import com.cyratra.android.tblnative.TBLRecommendationsResponse;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLSharedPrefUtil;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

import io.grpc.ChannelLogger;
import io.grpc.ConnectivityState;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.ManagedClientTransport;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import kotlinx.coroutines.Job;

import org.json.JSONArray;
import org.json.JSONObject;

// Runnable whose action is selected by kind; target and payload are the operands of that action.
public final class WorkConstraintTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 each have their own case, and any other value
     * falls to the default branch, which casts target to MultiCallback. Each branch casts target
     * and payload to its own types, so a mismatched pair fails with ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public WorkConstraintTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs for kind 26 with a SystemForegroundDispatcher target and a String work spec id as
     * payload. It does nothing if no running spec has that id or if the spec has no constraints.
     */
    private final void trackWorkConstraints() {
        WorkSpec executionWorkSpec = SystemForegroundDispatcher.a((SystemForegroundDispatcher) this.target).getProcessor().getRunningWorkSpec((String) this.payload);
        if (executionWorkSpec != null) {
            if (executionWorkSpec.hasConstraints()) {
                // Both maps are written under the same lock and keyed by the same generational id,
                // so the stored spec and its listening Job stay paired.
                synchronized (((SystemForegroundDispatcher) this.target).a) {
                    ((SystemForegroundDispatcher) this.target).d.put(WorkSpecKt.generationalId(executionWorkSpec), executionWorkSpec);
                    SystemForegroundDispatcher dispatcher = (SystemForegroundDispatcher) this.target;
                    Job listen = WorkConstraintsTrackerKt.listen(dispatcher.f, executionWorkSpec, SystemForegroundDispatcher.b(dispatcher).getTaskCoroutineDispatcher(), (SystemForegroundDispatcher) this.target);
                    ((SystemForegroundDispatcher) this.target).e.put(WorkSpecKt.generationalId(executionWorkSpec), listen);
                }
            }
        }
    }

    @Override
    public final void run() {
        // These locals are shared across cases. Only kinds 3 and 17 read them, and each depends on
        // the initial true.
        boolean isConnecting = true;
        HedgeAttempt activeEntry = null;
        boolean isForHedging = true;
        switch (this.kind) {
            case 0:
                HomeActivity.openNewsItemFromDeeplink(((ConfigDownloadHandler) this.target).activity, (NewsItems) this.payload);
                return;
            case 1:
                BlicassoDownloadTask downloadTask = (BlicassoDownloadTask) this.target;
                BlicassoCallback blicassoCallback = downloadTask.callback;
                try {
                    Pair imageViewTargetDimensions = BlicassoUtils.getImageViewDimensions(downloadTask.imageView);
                    // Decoding targets the width and height of the image view, taken from the
                    // Pair.
                    Bitmap decode = BlicassoLoader.getDecoder(downloadTask.loader).decode((HttpResponse) this.payload, (Integer) imageViewTargetDimensions.first, (Integer) imageViewTargetDimensions.second);
                    if (decode == null) {
                        CallbackUtils.returnResultOnUIThread(blicassoCallback, false, null, "Could not decode response as Bitmap.");
                        return;
                    }
                    // The size check runs after decoding, so an oversized bitmap is already in
                    // memory when it is rejected. The limit is 100 × 1024 × 1024 = 104857600
                    // bytes, and a bitmap of exactly that size is rejected too.
                    int byteSize = BlicassoUtils.byteSizeOf(decode);
                    // 100 MB
                    if (byteSize >= 104857600) {
                        BlicassoUtils.b(byteSize, downloadTask.source);
                        CallbackUtils.returnResultOnUIThread(blicassoCallback, false, null, "Server returned a too large Bitmap.");
                        return;
                    } else {
                        CallbackUtils.returnResultOnUIThread(blicassoCallback, true, decode, null);
                        return;
                    }
                } catch (Exception e) {
                    CallbackUtils.returnResultOnUIThread(blicassoCallback, false, null, e.getMessage());
                    return;
                } catch (OutOfMemoryError e) {
                    CallbackUtils.returnResultOnUIThread(blicassoCallback, false, null, e.getMessage());
                    return;
                }
            case 2:
                // Iterates over a copy, so changes to the source collection while transports shut
                // down do not disturb the loop.
                for (Iterator iterator = new ArrayList<>(io.grpc.internal.o0.o((io.grpc.internal.o0) this.target)).iterator(); iterator.hasNext(); ) {
                    ManagedClientTransport managedClientTransport = (ManagedClientTransport) iterator.next();
                    managedClientTransport.shutdownNow((Status) this.payload);
                }
                return;
            case 3:
                io.grpc.internal.n0 transportEntryHolder = (io.grpc.internal.n0) this.target;
                ObjectEntry objectEntry = transportEntryHolder.a;
                io.grpc.internal.o0 clientTransportOwner = transportEntryHolder.c;
                // Nothing happens once the state is SHUTDOWN, or when the entry matches neither of
                // the two compared entries.
                if (io.grpc.internal.o0.b(clientTransportOwner).getState() != ConnectivityState.SHUTDOWN) {
                    if (io.grpc.internal.o0.c(clientTransportOwner) == objectEntry) {
                        io.grpc.internal.o0.d(clientTransportOwner, null);
                        io.grpc.internal.o0.D(clientTransportOwner).g();
                        io.grpc.internal.o0.z(clientTransportOwner, ConnectivityState.IDLE);
                        return;
                    }
                    if (io.grpc.internal.o0.e(clientTransportOwner) == objectEntry) {
                        if (io.grpc.internal.o0.b(clientTransportOwner).getState() != ConnectivityState.CONNECTING) {
                            isConnecting = false;
                        }
                        // Throws IllegalStateException unless the state is CONNECTING.
                        Preconditions.checkState(isConnecting, "Expected state is CONNECTING, actual state is %s", io.grpc.internal.o0.b(clientTransportOwner).getState());
                        io.grpc.internal.o0.D(clientTransportOwner).d();
                        if (!io.grpc.internal.o0.D(clientTransportOwner).f()) {
                            io.grpc.internal.o0.f(clientTransportOwner);
                            io.grpc.internal.o0.D(clientTransportOwner).g();
                            io.grpc.internal.o0.x(clientTransportOwner, (Status) this.payload);
                            return;
                        }
                        io.grpc.internal.o0.A(clientTransportOwner);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ValueHolder valueHolder = (ValueHolder) this.target;
                synchronized (valueHolder.lock) {
                    // The function is applied under the lock, so concurrent tasks for the same
                    // holder compare and store one at a time.
                    Object newValue = ((ValueHolder) this.target).function.apply(this.payload);
                    ValueHolder holder = (ValueHolder) this.target;
                    Object currentValue = holder.value;
                    // Posts only on a change. A null result while nothing is stored is ignored,
                    // but a null result replacing a stored value is stored and posted.
                    if (currentValue == null && newValue != null) {
                        holder.value = newValue;
                        holder.liveData.postValue(newValue);
                        return;
                    }
                    if (currentValue != null && !currentValue.equals(newValue)) {
                        ValueHolder updatedHolder = (ValueHolder) this.target;
                        updatedHolder.value = newValue;
                        updatedHolder.liveData.postValue(newValue);
                        return;
                    }
                    return;
                }
            case 5:
                LocalDataSource localDataSource = (LocalDataSource) this.target;
                // The work runs as an ExceptionRunnable of kind 3 inside one database transaction.
                LocalDataSource.getDatabase(localDataSource).runInTransaction(new ExceptionRunnable(this, 3));
                return;
            case 6:
                io.grpc.internal.y0 channelState = (io.grpc.internal.y0) this.target;
                io.grpc.internal.i1 pendingTransport = (io.grpc.internal.i1) this.payload;
                io.grpc.internal.c1 channelCore = channelState.b;
                // The two checks are independent: a transport may be shut down and still be added.
                if (io.grpc.internal.c1.F(channelCore)) {
                    pendingTransport.shutdown();
                }
                if (!io.grpc.internal.c1.v(channelCore)) {
                    io.grpc.internal.c1.n0(channelCore).add(pendingTransport);
                }
                return;
            case 7:
                io.grpc.internal.a1 nameResolveListener = (io.grpc.internal.a1) this.target;
                Status status = (Status) this.payload;
                io.grpc.internal.y0 resolverState = nameResolveListener.a;
                io.grpc.internal.c1 resolverChannel = nameResolveListener.c;
                // The class logger gets a warning on every failure, but the channel logger only on
                // the change into ERROR.
                io.grpc.internal.c1.c.log(Level.WARNING, "[{0}] Failed to resolve name. status={1}", new Object[]{resolverChannel.getLogId(), status});
                io.grpc.internal.c1.g0(resolverChannel).d();
                ResolutionState resolutionState = io.grpc.internal.c1.a0(resolverChannel);
                ResolutionState errorState = ResolutionState.ERROR;
                if (resolutionState != errorState) {
                    io.grpc.internal.c1.l(resolverChannel).log(ChannelLogger.ChannelLogLevel.WARNING, "Failed to resolve name: {0}", status);
                    io.grpc.internal.c1.b0(resolverChannel, errorState);
                }
                // The delegate is told only when this listener's state is still the one returned
                // by o0. Otherwise the error is dropped.
                if (resolverState == io.grpc.internal.c1.o0(resolverChannel)) {
                    resolverState.a.getDelegate().handleNameResolutionError(status);
                    return;
                }
                return;
            case 8:
                ChannelDelayedCall channelDelayedCall = (ChannelDelayedCall) this.payload;
                CallCounterHolder callCounterHolder = (CallCounterHolder) this.target;
                // When the counter equals c1.q(), the call is held instead of proceeding.
                if (CallCounterHolder.getCounter(callCounterHolder).get() == io.grpc.internal.c1.q()) {
                    io.grpc.internal.c1 counterChannel = callCounterHolder.core;
                    // The set is created lazily, and updateObjectInUse(…, true) runs only on that
                    // creation. LinkedHashSet keeps insertion order and ignores a call that is
                    // already held.
                    if (io.grpc.internal.c1.w(counterChannel) == null) {
                        io.grpc.internal.c1.x(counterChannel, new LinkedHashSet());
                        counterChannel.b.updateObjectInUse(io.grpc.internal.c1.z(counterChannel), true);
                    }
                    io.grpc.internal.c1.w(counterChannel).add(channelDelayedCall);
                    return;
                }
                channelDelayedCall.proceed();
                return;
            case 9:
                Runnable runnable = (Runnable) this.payload;
                // The payload runs first on the calling thread. The follow-up for the delayed call
                // is then handed to the executor.
                runnable.run();
                ChannelDelayedCall delayedCall = (ChannelDelayedCall) this.target;
                delayedCall.channelImpl.core.a.execute(new ExceptionRunnable(delayedCall, 6));
                return;
            case 10:
                Api api = (Api) this.payload;
                MatchListFragment matchListFragment = (MatchListFragment) this.target;
                // Loads the bottom unit only when the list has items and the fragment is attached
                // to an activity.
                if (MatchListFragment.getAdapter(matchListFragment) != null && MatchListFragment.getAdapter(matchListFragment).getItemCount() != 0 && matchListFragment.getActivity() != null) {
                    matchListFragment.loadTaboolaBottom(AppUtilsKt.getTaboolaPublisherId(matchListFragment.getActivity()), api.getMode(), api.getTaboolaplacement(), api.getPageurl(), api.getPagetype(), "TaboolaBottomCricket");
                    return;
                }
                return;
            case 11:
                ((MaybeSource) this.target).subscribe((MaybeRelayObserver) this.payload);
                return;
            case 12:
                ((io.reactivex.MaybeSource) this.target).subscribe((LegacyMaybeRelayObserver) this.payload);
                return;
            case 13:
                IBinder binder = ((androidx.media3.session.legacy.k0) this.payload).a.getBinder();
                androidx.media3.session.legacy.y deathRecipient = (androidx.media3.session.legacy.y) ((ServiceHolder3) this.target).service.c.remove(binder);
                // unlinkToDeath runs only when a recipient was registered for this binder. The map
                // entry is removed either way.
                if (deathRecipient != null) {
                    binder.unlinkToDeath(deathRecipient, 0);
                    return;
                }
                return;
            case 14:
                MessageSender messageSender = (MessageSender) this.target;
                messageSender.send(this.payload);
                return;
            case 15:
                NotificationImageTask notificationImageTask = (NotificationImageTask) this.target;
                MyFcmListenerService myFcmListenerService = notificationImageTask.service;
                String imageUrl = notificationImageTask.imageUrl;
                String title = notificationImageTask.title;
                String body = notificationImageTask.body;
                String link = notificationImageTask.link;
                String section = MyFcmListenerService.SECTION;
                RequestOptions requestOptions = new RequestOptions();
                // Rounded 18 px corners apply only on API 31 and above. Older versions use default
                // options.
                if (Build.VERSION.SDK_INT > 30) {
                    requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(18));
                }
                Glide.with(myFcmListenerService).asBitmap().load(imageUrl).apply(requestOptions).into(new FcmImageTarget(myFcmListenerService, title, body, imageUrl, link));
                Handler handler = (Handler) this.payload;
                // Must run on a thread with its own Looper. After the load starts, pending posts
                // of this task are dropped and that looper is quit, which ends the thread's loop.
                handler.removeCallbacks(this);
                Looper myLooper = Looper.myLooper();
                myLooper.quit();
                return;
            case 16:
                Consumer consumer = (Consumer) this.payload;
                consumer.accept(this.target);
                return;
            case 17:
                // target is the scheduling task (kind 18), whose payload is the pending hedge attempt
                synchronized (io.grpc.internal.q1.C((io.grpc.internal.q1) ((WorkConstraintTask) this.target).target)) {
                    WorkConstraintTask hedgingTask = (WorkConstraintTask) this.target;
                    // A finished attempt leaves isForHedging true, which sends the stream to the
                    // start-and-cancel path below.
                    if (!((HedgeAttempt) hedgingTask.payload).done) {
                        io.grpc.internal.q1 hedgingCall = (io.grpc.internal.q1) hedgingTask.target;
                        // The new stream is added to the snapshot before deciding whether to
                        // schedule another attempt.
                        io.grpc.internal.q1.v(hedgingCall, io.grpc.internal.q1.s(hedgingCall).addStream((ClientStreamHolder) this.payload));
                        scheduleNext:
                        {
                            if (hedgingCall.L(io.grpc.internal.q1.s(hedgingCall))) {
                                if (io.grpc.internal.q1.D(hedgingCall) != null) {
                                    RetryThrottle retryThrottle = io.grpc.internal.q1.D(hedgingCall);
                                    // When a throttle is present, tokens at or below maxTokens
                                    // stop further hedging.
                                    if (retryThrottle.tokens.get() <= retryThrottle.maxTokens) {
                                        isForHedging = false;
                                    }
                                }
                                // A new attempt is created and stored here, but it is scheduled
                                // only after the lock is released.
                                if (isForHedging) {
                                    activeEntry = new HedgeAttempt(io.grpc.internal.q1.C(hedgingCall));
                                    io.grpc.internal.q1.E(hedgingCall, activeEntry);
                                    break scheduleNext;
                                }
                            }
                            HedgingSnapshot hedgingSnapshot = io.grpc.internal.q1.s(hedgingCall);
                            // Otherwise the snapshot is frozen: copied with isFrozen set to true
                            // unless already frozen. The pending attempt is then cleared.
                            io.grpc.internal.q1.v(hedgingCall, !hedgingSnapshot.isFrozen ? new HedgingSnapshot(hedgingSnapshot.streamSet, hedgingSnapshot.stopped, hedgingSnapshot.retryPending, hedgingSnapshot.startedStreams, hedgingSnapshot.inflight, hedgingSnapshot.cancelled, true, hedgingSnapshot.drained) : hedgingSnapshot);
                            io.grpc.internal.q1.E(hedgingCall, null);
                        }
                        // From here on, isForHedging is false for every attempt that was still
                        // open.
                        isForHedging = false;
                    }
                }
                if (isForHedging) {
                    ClientStreamHolder clientStreamHolder = (ClientStreamHolder) this.payload;
                    // The stream is started before it is cancelled, so it goes through the normal
                    // listener path.
                    clientStreamHolder.stream.start(new io.grpc.internal.p1((io.grpc.internal.q1) ((WorkConstraintTask) this.target).target, clientStreamHolder));
                    ((ClientStreamHolder) this.payload).stream.cancel(Status.CANCELLED.withDescription("Unneeded hedging"));
                    return;
                }
                if (activeEntry != null) {
                    io.grpc.internal.q1 scheduledCall = (io.grpc.internal.q1) ((WorkConstraintTask) this.target).target;
                    // The next kind 18 task fires after the delay read from F(...).b, in
                    // nanoseconds. It carries the new attempt as payload, which kind 17 later
                    // reads through its target.
                    activeEntry.schedule(io.grpc.internal.q1.c(scheduledCall).schedule(new WorkConstraintTask(scheduledCall, activeEntry, 18), io.grpc.internal.q1.F(scheduledCall).b, TimeUnit.NANOSECONDS));
                }
                ((io.grpc.internal.q1) ((WorkConstraintTask) this.target).target).J((ClientStreamHolder) this.payload);
                return;
            case 18:
                io.grpc.internal.q1 hedgingCall = (io.grpc.internal.q1) this.target;
                // A null result means there is no further stream to start.
                ClientStreamHolder nextStream = hedgingCall.H(io.grpc.internal.q1.s(hedgingCall).drained, false);
                if (nextStream != null) {
                    // Passes itself as target so that kind 17 can reach both the call and the
                    // pending attempt.
                    io.grpc.internal.q1.e(hedgingCall).execute(new WorkConstraintTask(this, nextStream, 17));
                    return;
                }
                return;
            case 19:
                io.grpc.internal.p1 hedgingStreamListener = (io.grpc.internal.p1) this.target;
                io.grpc.internal.q1.l(hedgingStreamListener.b).headersRead((Metadata) this.payload);
                return;
            case 20:
                CompletableObserver completableObserver = (CompletableObserver) this.payload;
                // onComplete runs in finally, so the observer completes even if the action throws.
                // The exception still propagates.
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    completableObserver.onComplete();
                }
            case 21:
                io.reactivex.CompletableObserver legacyCompletableObserver = (io.reactivex.CompletableObserver) this.payload;
                // Same ordering as kind 20, for the legacy observer type.
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    legacyCompletableObserver.onComplete();
                }
            case 22:
                View view = (View) this.payload;
                int left = view.getLeft();
                ScrollingTabContainerView scrollingTabContainerView = (ScrollingTabContainerView) this.target;
                // Centers the tab in the container. Example: left 500, container width 300 and tab
                // width 100 give scroll x = 500 - (300 - 100) / 2 = 400.
                scrollingTabContainerView.smoothScrollTo(left - ((scrollingTabContainerView.getWidth() - view.getWidth()) / 2), 0);
                scrollingTabContainerView.a = null;
                return;
            case 23:
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    // Runs even when the task throws, with the executor's lock held.
                    synchronized (((SerialExecutorImpl) this.payload).a) {
                        ((SerialExecutorImpl) this.payload).a();
                    }
                }
            case 24:
                StoriesCategoryView storiesCategoryView = ((StoriesCategoryBinder) this.target).categoryView;
                String categoryThumbnailUrl = ((StoriesCategoryData) this.payload).getCategoryThumbnailUrl();
                // isEmpty covers both null and the empty string.
                if (TextUtils.isEmpty(categoryThumbnailUrl)) {
                    TBLLogger.e(StoriesCategoryView.e(), "something's wrong, image url is empty or null!");
                    return;
                } else if (StoriesCategoryView.a(storiesCategoryView) == null) {
                    TBLLogger.e(StoriesCategoryView.e(), "Can't download image for StoriesCategoryItem, Blicasso instance is null.");
                    return;
                } else {
                    StoriesCategoryView.a(storiesCategoryView).setUrlInImageView(categoryThumbnailUrl, StoriesCategoryView.c(storiesCategoryView), false, null, new CallbackAdapter(this, 4));
                    return;
                }
            case 25:
                StoriesView storiesView = (StoriesView) this.target;
                // The parsed result is stored before the check. The rest runs only for a non-null,
                // non-empty list.
                StoriesView.n(storiesView, StoriesView.h(storiesView).getDataFromJson((String) this.payload));
                if (StoriesView.b(storiesView) != null && StoriesView.b(storiesView).size() > 0) {
                    StoriesView.f(storiesView).set(false);
                    StoriesView.h(storiesView).onCarouselRendered();
                    StoriesView.j(storiesView).enableScroll(true);
                    StoriesView.r(storiesView);
                    StoriesView.c(storiesView).removeAllViews();
                    StoriesView.s(storiesView, StoriesView.b(storiesView));
                    if (StoriesView.k(storiesView) != null) {
                        StoriesView.k(storiesView).onStoriesViewLoaded();
                    }
                    // The tooltip is attempted only while the stored appearance count is below 3.
                    if (TBLSharedPrefUtil.getStoriesTooltipNumberOfAppearance(storiesView.getContext()) < 3) {
                        StoriesView.q(storiesView);
                        return;
                    } else {
                        TBLLogger.d(StoriesView.w(), "Tooltip shown enough times.");
                        return;
                    }
                }
                return;
            case 26:
                trackWorkConstraints();
                return;
            case 27:
                TBLClassicUnit classicUnit = (TBLClassicUnit) this.target;
                classicUnit.invalidateWebView((TBLWebView) this.payload);
                return;
            case 28:
                ViewGroup viewGroup = (ViewGroup) this.payload;
                viewGroup.addView((GLSurfaceView) this.target);
                return;
            default:
                MultiCallback multiCallback = (MultiCallback) this.target;
                String placementName = (String) multiCallback.placementName;
                TBLHomePageDataProvider homePageDataProvider = (TBLHomePageDataProvider) multiCallback.dataProvider;
                TBLRecommendationsResponse recommendationsResponse = (TBLRecommendationsResponse) this.payload;
                // A missing placement or tblPlacement returns at once, ending the whole loop
                // rather than skipping that entry. An empty map does nothing.
                for (Map.Entry<String, TBLPlacement> entry : recommendationsResponse.getPlacementsMap().entrySet()) {
                    // This lookup uses placementName, not the entry key, so it yields the same
                    // result on every pass.
                    JSONObject placement = TBLHomePageDataProvider.a(homePageDataProvider).getPlacement(placementName);
                    if (placement == null) {
                        TBLLogger.d(TBLHomePageDataProvider.h(), "No unit in the response to get recommendation from.");
                        return;
                    }
                    TBLPlacement tblPlacement = (TBLPlacement) recommendationsResponse.getPlacementsMap().get(entry.getKey());
                    if (tblPlacement == null) {
                        TBLLogger.d(TBLHomePageDataProvider.h(), "No tblPlacement in the response to get recommendation from.");
                        return;
                    }
                    // The home config is updated only for a non-empty home page value. The
                    // blacklist lookup below uses the value either way.
                    if (!TextUtils.isEmpty(tblPlacement.getHomePage())) {
                        TBLHomePageDataProvider.a(homePageDataProvider).updateHomeConfig(tblPlacement.getHomePage());
                    }
                    List<TBLRecommendationItem> items = tblPlacement.getItems();
                    JSONArray blackListForPlacement = TBLHomePageDataProvider.a(homePageDataProvider).getBlackListForPlacement(tblPlacement.getHomePage(), placementName);
                    TBLHomePageDataProvider.g(homePageDataProvider, TBLHomePageConfigUtil.getValidRequestPositionList(placement, blackListForPlacement), items, placementName);
                    TBLHomePageDataProvider.f(homePageDataProvider, blackListForPlacement, placementName);
                    TBLHomePageDataProvider.e(homePageDataProvider, placementName, items, recommendationsResponse.getSessionId());
                }
                return;
        }
    }

    // Variant taking the payload first; the flag only selects this overload.
    public WorkConstraintTask(Object payload, Object target, boolean payloadFirst, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
