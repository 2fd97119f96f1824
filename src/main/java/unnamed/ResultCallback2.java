/*
 * Adapts a single object to many unrelated callback interfaces, from Retrofit and gRPC to Play
 * services tasks, ads, cast sessions, views and shape transforms. Each instance stores an int kind
 * and a target object, and each callback casts target to the type it needs and forwards the event
 * to it. Only newStream2, onResult, zza(Throwable), zzb(Object) and toString switch on kind, and
 * the other callbacks ignore it. A caller must therefore create an instance whose kind and target
 * match the callback that will fire, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.collection.FloatFloatPair;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Matrix;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.graphics.shapes.PointTransformer;

import com.google.ads.interactivemedia.pal.NonceManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbt;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.internal.zam;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.ads.zzatz;
import com.google.android.gms.internal.ads.zzbiq;
import com.google.android.gms.internal.ads.zzbrt;
import com.google.android.gms.internal.ads.zzbxe;
import com.google.android.gms.internal.ads.zzcdi;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzdln;
import com.google.android.gms.internal.ads.zzfxb;
import com.google.android.gms.internal.ads.zzfxg;
import com.google.android.gms.internal.ads.zzfye;
import com.google.android.gms.internal.ads.zzfyw;
import com.google.android.gms.internal.ads.zzhbt;
import com.google.android.gms.internal.cast.zzce;
import com.google.android.gms.internal.consent_sdk.zztk;
import com.google.android.gms.internal.pal.zzfm;
import com.google.android.gms.internal.pal.zzzh;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.velvino.core.config.model.MatchesModel;
import com.velvino.core.ui.NewsListingFragment;
import com.velvino.core.utils.LogUtils;
import com.cyratra.android.TBLClassicFetchManager;
import com.cyratra.android.TBLFetchOnQueueResult;
import com.cyratra.android.global_components.blicasso.callbacks.BlicassoCallback;
import com.cyratra.android.global_components.configuration.TBLConfigError;
import com.cyratra.android.global_components.configuration.TBLConfigResponse;
import com.cyratra.android.homepage.TBLHomePageConfig;
import com.cyratra.android.stories.StoriesInternalListener;
import com.cyratra.android.stories.TBLStoriesUnit;
import com.cyratra.android.stories.carousel.view.StoriesCategoryView;
import com.cyratra.android.tblnative.TBLNativeFetchManager;
import com.cyratra.android.tblnative.TBLNativeUnitRequestHolder;
import com.cyratra.android.tblnative.TBLRecommendationRequestCallback;
import com.cyratra.android.tblnative.TBLRecommendationsResponse;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;
import io.grpc.Context;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.internal.ClientStream;
import io.grpc.internal.ClientTransport;
import io.grpc.internal.GrpcUtil;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResultCallback2 implements Callback, StreamProvider, PointTransformer, BlicassoCallback, TBLFetchOnQueueResult, TBLConfigResponse, StoriesDataListener, TBLRecommendationRequestCallback, StoriesInternalListener, AsyncCallback, ViewPropertyAnimatorUpdateListener, OnDelegateCreatedListener, zam, OnSuccessListener, zzzh, zzhbt, zztk, Continuation, zzatz, zzfye, zzfyw, InitializationCompleteCallback, SignalCallbacks, SessionManagerListener {
    /**
     * Selects the branch in the switching methods. Values tested in code are 1 in newStream2, 6 in
     * onResult, 17 in toString, and 18, 20 and 25 in the ad callbacks, and any other value takes
     * each switch's default branch.
     */
    public final int kind;
    /**
     * Left null by the no-argument constructor, and cast to a different type by nearly every
     * callback.
     */
    public Object target;

    public ResultCallback2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The first argument is ignored and only obj2 becomes the target.
     */
    public ResultCallback2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj2;
    }

    @Override // com.google.android.gms.common.internal.zam
    public final boolean isConnected() {
        return ((zaaz) this.target).isConnected();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // Acts only when both the body and its match list are non-null, and an empty list still
        // passes. fetchFeed runs only after the widgets are added and the fragment is marked as
        // fetched, so a null body or list means this callback never starts the feed.
        NewsListingFragment target = (NewsListingFragment) this.target;
        if (response.body() != null && ((MatchesModel) response.body()).getMatches() != null) {
            ArrayList matches = ((MatchesModel) response.body()).getMatches();
            LogUtils.LOGD("fetchMatchDate", "" + matches.size());
            target.addPriorityWidgets(matches);
            NewsListingFragment.markPriorityWidgetFetched(target);
            target.fetchFeed();
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws RemoteException {
        NonceManager target = (NonceManager) this.target;
        // getResult throws if the task failed, which fails the continuation. Otherwise zzc is
        // called on the task's result with two values read from the NonceManager target, and its
        // return value becomes the continuation's result.
        Activity activity = NonceManager.a(target);
        return ((zzfm) task.getResult()).zzc(NonceManager.b(target), null, activity);
    }

    @Override
    public final ClientStream newStream2(MethodDescriptor methodDescriptor, CallOptions callOptions, Metadata metadata, Context context) {
        // Both branches compute tracers for a first attempt (0 previous attempts, not a
        // transparent retry). They attach the call's Context only around newStream and detach it
        // in finally, so the earlier context is restored even if stream creation throws.
        switch (this.kind) {
            case 1:
                ClientStreamTracer[] clientStreamTracers2 = GrpcUtil.getClientStreamTracers(callOptions, metadata, 0, false);
                Context attach2 = context.attach();
                try {
                    return io.grpc.internal.i1.a((io.grpc.internal.i1) this.target).newStream(methodDescriptor, metadata, callOptions, clientStreamTracers2);
                } finally {
                    context.detach(attach2);
                }
            default:
                // For any kind other than 1, the transport comes from I() on the object returned
                // by x1.a, and x1.b() supplies one when I() returns null.
                ClientTransport transport = io.grpc.internal.x1.a((io.grpc.internal.x1) this.target).I();
                if (transport == null) {
                    transport = io.grpc.internal.x1.b();
                }
                ClientStreamTracer[] clientStreamTracers = GrpcUtil.getClientStreamTracers(callOptions, metadata, 0, false);
                Context attach = context.attach();
                try {
                    return transport.newStream(methodDescriptor, metadata, callOptions, clientStreamTracers);
                } finally {
                    context.detach(attach);
                }
        }
    }

    @Override // com.cyratra.android.global_components.blicasso.callbacks.BlicassoCallback
    public final void onSuccess(Bitmap bitmap) {
        // The target is a WorkConstraintTask whose own target field holds the binder. The loaded
        // bitmap is wrapped in a circular RoundedBitmapDrawable and set, center-cropped, on the
        // image view returned by StoriesCategoryView.c.
        StoriesCategoryBinder binder = (StoriesCategoryBinder) ((WorkConstraintTask) this.target).target;
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(binder.categoryView.getResources(), bitmap);
        drawable.setCircular(true);
        StoriesCategoryView.c(binder.categoryView).setScaleType(ImageView.ScaleType.CENTER_CROP);
        StoriesCategoryView.c(binder.categoryView).setImageDrawable(drawable);
    }

    @Override // com.cyratra.android.TBLFetchOnQueueResult
    public final void onResult(int i) {
        // Kind 6 drives TBLClassicFetchManager and every other kind drives TBLNativeFetchManager.
        // Both branches log the result and call d(), and they call b() only when the result is 2.
        // onRecommendationsFetched and onRecommendationsFailed below pass 0 and 1, so on those
        // paths only d() runs.
        switch (this.kind) {
            case 6:
                TBLLogger.d(TBLClassicFetchManager.c(), "TBLClassicFetchQueue | recursivelyPopAndFetch() | fetchOnQueue() returned result = " + i);
                TBLClassicFetchManager tBLClassicFetchManager = (TBLClassicFetchManager) this.target;
                tBLClassicFetchManager.d();
                if (i == 2) {
                    TBLClassicFetchManager.b(tBLClassicFetchManager);
                    return;
                }
                return;
            default:
                TBLLogger.d(TBLNativeFetchManager.c(), "TBLClassicFetchQueue | recursivelyPopAndFetch() | fetchOnQueue() returned result = " + i);
                TBLNativeFetchManager tBLNativeFetchManager = (TBLNativeFetchManager) this.target;
                tBLNativeFetchManager.d();
                if (i == 2) {
                    TBLNativeFetchManager.b(tBLNativeFetchManager);
                    return;
                }
                return;
        }
    }

    @Override // com.cyratra.android.global_components.configuration.TBLConfigResponse
    public final void onFail(TBLConfigError tBLConfigError) {
        // Only logs the error and leaves the target untouched.
        TBLLogger.e(TBLHomePageConfig.f(), "Failed to bring new config - will try next time " + tBLConfigError.toString());
    }

    @Override // com.cyratra.android.global_components.configuration.TBLConfigResponse
    public final void onSuccess(HttpResponse httpResponse) {
        // The response itself is not read, and only the target is passed to c().
        TBLHomePageConfig.c((TBLHomePageConfig) this.target);
    }

    @Override // com.cyratra.android.stories.StoriesInternalListener
    public final void carouselTopicsFailedToLoad() {
        TBLStoriesUnit tBLStoriesUnit = (TBLStoriesUnit) this.target;
        // The listener from c() is optional and null-checked, but a() is dereferenced without a
        // check, so it must be non-null when this fires.
        if (TBLStoriesUnit.c(tBLStoriesUnit) != null) {
            TBLStoriesUnit.c(tBLStoriesUnit).onStoriesError("Stories view failed loading");
        }
        TBLStoriesUnit.a(tBLStoriesUnit).onCarouselFailedToLoadEvent();
    }

    @Override // com.cyratra.android.stories.StoriesInternalListener
    public final void fullScreenStoryManagedToOpen(boolean z) {
        TBLStoriesUnit tBLStoriesUnit = (TBLStoriesUnit) this.target;
        // The b() listener always receives the outcome, while the optional c() listener gets an
        // error only when opening failed, that is when z is false.
        TBLStoriesUnit.b(tBLStoriesUnit).fullScreenStoryManagedToOpen(z);
        if (TBLStoriesUnit.c(tBLStoriesUnit) != null && !z) {
            TBLStoriesUnit.c(tBLStoriesUnit).onStoriesError("Full screen failed loading");
        }
    }

    @Override // com.cyratra.android.stories.StoriesInternalListener
    public final void onFinishShowingFullScreen() {
        TBLStoriesUnit.b((TBLStoriesUnit) this.target).finishShowingFullScreen();
    }

    @Override
    public final void onData(String str) {
        // The string is forwarded unchanged to the b() listener's updateContent.
        TBLStoriesUnit.b((TBLStoriesUnit) this.target).updateContent(str);
    }

    @Override // com.cyratra.android.tblnative.TBLRecommendationRequestCallback
    public final void onRecommendationsFetched(TBLRecommendationsResponse tBLRecommendationsResponse) {
        TBLNativeUnitRequestHolder tBLNativeUnitRequestHolder = (TBLNativeUnitRequestHolder) this.target;
        // When b() is set, it is assumed to be a ResultCallback2, which is sent result 0 before
        // c() is called. The a() callback then receives the response, whether or not b() is set.
        if (TBLNativeUnitRequestHolder.b(tBLNativeUnitRequestHolder) != null) {
            ((ResultCallback2) TBLNativeUnitRequestHolder.b(tBLNativeUnitRequestHolder)).onResult(0);
            TBLNativeUnitRequestHolder.c(tBLNativeUnitRequestHolder);
        }
        TBLNativeUnitRequestHolder.a(tBLNativeUnitRequestHolder).onRecommendationsFetched(tBLRecommendationsResponse);
    }

    @Override // com.cyratra.android.tblnative.TBLRecommendationRequestCallback
    public final void onRecommendationsFailed(Throwable th) {
        TBLNativeUnitRequestHolder tBLNativeUnitRequestHolder = (TBLNativeUnitRequestHolder) this.target;
        // Mirrors onRecommendationsFetched but reports result 1 and forwards the throwable instead
        // of a response.
        if (TBLNativeUnitRequestHolder.b(tBLNativeUnitRequestHolder) != null) {
            ((ResultCallback2) TBLNativeUnitRequestHolder.b(tBLNativeUnitRequestHolder)).onResult(1);
            TBLNativeUnitRequestHolder.c(tBLNativeUnitRequestHolder);
        }
        TBLNativeUnitRequestHolder.a(tBLNativeUnitRequestHolder).onRecommendationsFailed(th);
    }

    @Override // com.google.android.gms.dynamic.OnDelegateCreatedListener
    public final void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper deferredLifecycleHelper = (DeferredLifecycleHelper) this.target;
        // The delegate is stored first, so the actions queued in d() run against it. The queue is
        // cleared after the loop so none of them runs again, and c() runs last.
        deferredLifecycleHelper.b(lifecycleDelegate);
        Iterator it2 = deferredLifecycleHelper.d().iterator();
        while (it2.hasNext()) {
            ((DeferredAction) it2.next()).run();
        }
        deferredLifecycleHelper.d().clear();
        deferredLifecycleHelper.c();
    }

    /**
     * On every animation update, invalidates the parent of the target's field c so the parent
     * redraws.
     */
    @Override // androidx.core.view.ViewPropertyAnimatorUpdateListener
    public final void onAnimationUpdate(View view) {
        ((View) ((WindowDecorActionBar) this.target).c.getParent()).invalidate();
    }

    @Override // androidx.graphics.shapes.PointTransformer
    public final long transform_XgqJiTY(float f, float f2) {
        float[] fArr = (float[]) this.target;
        // Packs x into the high 32 bits and y into the low 32 bits. Masking y's bits with
        // 4294967295L stops a negative int from sign-extending over x. For example, (1.0, 2.0)
        // packs to 0x3F80000040000000.
        long offset = Offset.constructor_impl((Float.floatToRawIntBits(f2) & 4294967295L) | (((long) Float.floatToRawIntBits(f)) << 32));
        // Maps the packed point through the matrix values held in target. The result is unpacked
        // the same way, high half as x and low half as y, into a FloatFloatPair.
        long j = Matrix.map_MK_Hz9U(fArr, offset);
        return FloatFloatPair.constructor_impl(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (4294967295L & j)));
    }

    @Override
    public final void zza(Throwable th) {
        switch (this.kind) {
            case 18:
                zzt.zzh().zzg(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
                zzap zzapVar = (zzap) this.target;
                // sgi_rn reports the counter from o() before the retry check below increments it.
                zzv.zze(zzapVar.a(), null, "sgf", new Pair("sgf_reason", th.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", AdFormat.BANNER.name()), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(zzapVar.o().get())));
                int i = com.google.android.gms.ads.internal.util.zze.zza;
                zzo.zzg("Failed to initialize webview for loading SDKCore. ", th);
                // A retry via s() needs the zzle flag on and n() still false. The counter is
                // incremented only when both hold, and the retry runs only if its old value is
                // below the zzlf limit. With a limit of 3, failures seeing 0, 1 and 2 retry, and
                // the next one does not.
                if (((Boolean) zzba.zzc().zzd(zzbiq.zzle)).booleanValue() && !zzapVar.n().get() && zzapVar.o().getAndIncrement() < ((Integer) zzba.zzc().zzd(zzbiq.zzlf)).intValue()) {
                    zzapVar.s();
                    return;
                }
                return;
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            default:
                // Kinds 19 and 21 to 24 and any unlisted kind drop the target future from the
                // collection returned by zzcdi.c(). zzb(Object) does the same for these kinds, so
                // the future is removed whether it fails or succeeds.
                zzcdi.c().remove((ListenableFuture) this.target);
                return;
            case 20:
                ((zzdln) this.target).zzb(th.getMessage());
                return;
            case 25:
                zzt.zzh().zzg(th, "DefaultGmsgHandlers.attributionReportingManager");
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The Void cast only checks the type, and any success of the task triggers onCanceled on
        // the target listener.
        Void r5 = (Void) obj;
        ((OnTokenCanceledListener) this.target).onCanceled();
    }

    @Override
    public final void zzb(Object obj) {
        com.google.android.gms.ads.internal.util.client.zzv zzvVar;
        int i = this.kind;
        zzvVar = null;
        switch (i) {
            case 18:
                zzbc zzbcVar = (zzbc) obj;
                int i2 = com.google.android.gms.ads.internal.util.zze.zza;
                zzo.zzd("Initialized webview successfully for SDKCore.");
                // When the zzle flag is on, success is reported and n() is set to true, which
                // stops any further retry in the kind 18 branch of zza(Throwable).
                if (((Boolean) zzba.zzc().zzd(zzbiq.zzle)).booleanValue()) {
                    zzap zzapVar = (zzap) this.target;
                    zzv.zze(zzapVar.a(), null, "sgs", new Pair("se", "query_g"), new Pair("ad_format", AdFormat.BANNER.name()), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(zzapVar.o().get())));
                    zzapVar.n().set(true);
                    return;
                }
                return;
            case 20:
                ((zzdln) this.target).zza((zzbc) obj);
                return;
            case 25:
                String str = (String) obj;
                zzcku zzckuVar = (zzcku) this.target;
                // zzvVar stays null when zzC() returns null, and the report is then built without
                // it.
                if (zzckuVar.zzC() != null) {
                    zzvVar = zzckuVar.zzC().zzax;
                }
                new zzbt(zzckuVar.getContext(), zzckuVar.zzs().afmaVersion, str, null, zzvVar).zzb();
                return;
            default:
                Void r5 = (Void) obj;
                zzcdi.c().remove((ListenableFuture) this.target);
                return;
        }
    }

    @Override
    public final void zzb(int i, long j, String str) {
        // j must be a System.currentTimeMillis timestamp for this difference to be an elapsed
        // time. For example, j = 5000 with a current time of 5250 passes 250.
        long currentTimeMillis = System.currentTimeMillis() - j;
        zzfxg zzfxgVar = (zzfxg) this.target;
        zzfxgVar.zzf(i, currentTimeMillis, str);
    }

    @Override
    public final Object zzb() {
        // Builds a new ConsentWrapper on every call around whatever ConsentComponent.unwrap
        // returns.
        ConsentComponent consentComponent = (ConsentComponent) this.target;
        return new ConsentWrapper(ConsentComponent.unwrap(consentComponent));
    }

    @Override
    public final void zza(int i, long j) {
        long currentTimeMillis = System.currentTimeMillis() - j;
        zzfxg zzfxgVar = (zzfxg) this.target;
        zzfxgVar.zzb(i, currentTimeMillis);
    }

    @Override
    public final boolean zza(File file) {
        // A GeneralSecurityException is turned into false, so callers cannot tell it apart from a
        // plain false result.
        try {
            return ((zzfxb) this.target).zza(file);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override
    public final File zza() {
        return (File) this.target;
    }

    public final String toString() {
        // Kind 17 renders as
        // Factory[type=java.util.Calendar+java.util.GregorianCalendar,adapter=…] with the
        // adapter's own toString, and every other kind uses Object.toString.
        if (this.kind != 17) {
            return super.toString();
        }
        return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + ((CalendarAdapter) this.target) + "]";
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionEnded(Session session, int i) {
        CastSession castSession = (CastSession) session;
        int i2 = zzce.zza;
        Object obj = this.target;
        // Logs the error code and calls e(), then calls i() unless h() returns 2.
        zzce.g().d("onSessionEnded with error = %d", Integer.valueOf(i));
        ((zzce) obj).e();
        if (((zzce) obj).h() != 2) {
            ((zzce) obj).i();
        }
    }

    /**
     * This and the other empty session callbacks only cast the session to CastSession, so a
     * session of another type throws ClassCastException and otherwise the event is ignored.
     */
    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionEnding(Session session) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionResumeFailed(Session session, int i) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionResumed(Session session, boolean z) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionResuming(Session session, String str) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionStartFailed(Session session, int i) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionStarted(Session session, String str) {
        CastSession castSession = (CastSession) session;
        Object obj = this.target;
        // f() runs only when zzg() is true and h() returns 2, while i() runs on every session
        // start.
        zzce.g().d("onSessionStarted with transferType = %d", Integer.valueOf(((zzce) obj).h()));
        if (((zzce) obj).zzg() && ((zzce) obj).h() == 2) {
            ((zzce) obj).f();
        }
        ((zzce) obj).i();
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionStarting(Session session) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionSuspended(Session session, int i) {
        CastSession castSession = (CastSession) session;
    }

    /**
     * target stays null, so only callbacks that never dereference it can run on such an instance
     * without a NullPointerException.
     */
    public ResultCallback2() {
        this.kind = 12;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        // Logs a fixed message without the throwable and, unlike onResponse, never calls
        // fetchFeed.
        LogUtils.LOGD("fetchMatchDate", "Home Matches widget data fetch failed.");
    }

    @Override // com.google.android.gms.ads.mediation.rtb.SignalCallbacks
    public final void onSuccess(String str) {
        // The RemoteException catches here and in the callbacks below are logged with an empty
        // message and not rethrown, so the mediation caller never sees the failure.
        try {
            ((zzbxe) this.target).zze(str);
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    @Override
    public final void onFailure(String str) {
    }

    @Override // com.google.android.gms.ads.mediation.InitializationCompleteCallback
    public final void onInitializationFailed(String str) {
        try {
            ((zzbrt) this.target).zzf(str);
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    @Override // com.google.android.gms.ads.mediation.InitializationCompleteCallback
    public final void onInitializationSucceeded() {
        try {
            ((zzbrt) this.target).zze();
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    @Override // com.google.android.gms.ads.mediation.rtb.SignalCallbacks
    public final void onFailure(AdError adError) {
        // The AdError is passed on as the value of its zza().
        try {
            ((zzbxe) this.target).zzg(adError.zza());
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }
}
