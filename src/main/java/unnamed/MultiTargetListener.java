/*
 * One object that can stand in for many single-method callbacks. The constructor stores a receiver
 * in target and a selector in kind, and each interface method casts target to the type it needs
 * and forwards the call. Methods that serve several uses switch on kind, so the kind given at
 * construction must match target's type, or the first cast throws ClassCastException. The other
 * methods ignore kind.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;
import android.graphics.Canvas;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionResult;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.util.Supplier;
import com.hbb20.CountryCodePicker;
import com.ralnodor.ndtvauto.auto.media.session.PlaybackOrchestrator;
import com.moengage.pushbase.MoEPushHelper;
import com.velvino.core.NdtvApplication;
import com.velvino.core.ads.util.InterstitialAdHelper;
import com.velvino.core.ads.util.NativeContentAdLoader;
import com.velvino.core.login.LoginFragment;
import com.velvino.core.nativedetail.ui.NativeDetailFragment;
import com.velvino.core.search.ui.NewsListingSearchFragment;
import com.velvino.core.settings.ui.NotificationFragmentNew;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.ui.adapters.NdtvBotFloaterController;
import com.velvino.core.ui.adapters.NewsListAdapter;
import com.velvino.core.video.videoplayerutil.VideoEndCallback;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPInterstitialEventHandler;

import java.util.Collection;
import java.util.List;

public final class MultiTargetListener implements Supplier, DFPInterstitialEventHandler.DFPConfigListener, OnSuccessListener,
        OnFailureListener, CountryCodePicker.OnCountryChangeListener, CanvasCompat.CanvasOperation, ListenerSet.Event,
        ControllerConnector, androidx.mediarouter.media.u, CallbackToFutureAdapter.Resolver, SessionCommandListener,
        androidx.media3.session.g1, androidx.media3.session.c1, NativeAd.OnNativeAdLoadedListener,
        VideoEndCallback, PlaybackOrchestrator.SessionNotifier, OnApplyWindowInsetsListener,
        SwipeRefreshLayout.OnRefreshListener, BaseFragment.OnTrendingItemClickListner,
        ActivityResultCallback {

    /**
     * The receiver that every callback forwards to; its runtime type must suit whichever method
     * will be called.
     */
    public final Object     target;
    /**
     * Picks the branch in the switching methods; the values used here are 2, 3, 7, 9, 13 to 16 and
     * 24 to 26, and any other value takes each switch's default.
     */
    public final int        kind;

    /**
     * Fixes kind at 13 whatever int is passed, so onSessionCommand treats target as a
     * SessionPlayerWrapper.
     */
    public MultiTargetListener(int ignoredKind, SessionPlayerWrapper player) {
        this.kind = 13;
        this.target = player;
    }

    /**
     * Fixes kind at 14, which sends onSessionCommand to its default branch, where the timeline
     * goes to the controller callback's n method.
     */
    public MultiTargetListener(Timeline timeline, int ignoredKind) {
        this.kind = 14;
        this.target = timeline;
    }

    public MultiTargetListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Forwards the route controller, descriptor and collection to the h method of target's f
     * field, with target cast to x.
     */
    @Override
    public void a(MediaRouteProvider.DynamicGroupRouteController dynamicGroupRouteController, MediaRouteDescriptor mediaRouteDescriptor, Collection collection) {
        ((androidx.mediarouter.media.x) this.target).f.h(dynamicGroupRouteController, mediaRouteDescriptor, collection);
    }

    /**
     * Hands the completer to t0.h with target as the session. CallbackToFutureAdapter uses the
     * returned string only as the future's debug label.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        androidx.media3.session.t0.h((androidx.media3.session.t0) target, completer);
        return "onPlayRequested";
    }

    /**
     * Kind 9 passes target to the controller's o0 method; every other kind treats target as a
     * ControllerUpdate and calls j0.
     */
    @Override
    public final void dispatchToController(androidx.media3.session.c0 controller) {
        switch (this.kind) {
            case 9:
                controller.o0((androidx.media3.session.b) target);
                break;
            default:
                controller.j0((ControllerUpdate) target);
                break;
        }
    }

    /**
     * Forwards only the player to a Consumer target; the controller info is not passed on.
     */
    @Override
    public final void c(SessionPlayerWrapper player, MediaSession.ControllerInfo controllerInfo) {
        ((Consumer) target).accept(player);
    }

    /**
     * Passes the request builder to InterstitialAdHelper so it can add partner targeting.
     */
    @Override
    public void configure(AdManagerAdRequest.Builder builder, POBBid pOBBid) {
        InterstitialAdHelper.addPartnerTargeting((InterstitialAdHelper) target, builder);
    }

    /**
     * Kind 15 forwards a Rating and kind 16 forwards library params, and each returns the
     * session's own future.
     */
    @Override
    public final ListenableFuture d(androidx.media3.session.t0 sessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        ListenableFuture immediateVoidFuture;
        switch (kind) {
            case 15:
                return sessionImpl.y0(controllerInfo, (Rating) target);
            case 16:
                MediaLibraryService.LibraryParams libraryParams = (MediaLibraryService.LibraryParams) target;
                return ((androidx.media3.session.k0) sessionImpl).f1(controllerInfo, libraryParams);
            default:
                androidx.media3.session.c1 callback = (androidx.media3.session.c1) target;
                // When l0 is true, this returns at once without invoking the callback. Otherwise
                // it calls the c1 callback with a0's result, then passes a SessionResult with code
                // 0 (media3's success code) to h1.u. Both paths return an already completed void
                // future.
                if (sessionImpl.l0()) {
                    immediateVoidFuture = Futures.immediateVoidFuture();
                } else {
                    callback.c(sessionImpl.a0(), controllerInfo);
                    androidx.media3.session.h1.u(sessionImpl, controllerInfo, i, new SessionResult(0));
                    immediateVoidFuture = Futures.immediateVoidFuture();
                }
                return immediateVoidFuture;
        }
    }

    /**
     * Kind 13 calls getPlayerError on the player and then p on the controller callback; other
     * kinds pass target as a Timeline to n.
     */
    @Override
    public final void onSessionCommand(androidx.media3.session.p0 controllerCb, int i) {
        switch (this.kind) {
            case 13:
                SessionPlayerWrapper player = (SessionPlayerWrapper) target;
                player.getPlayerError();
                controllerCb.p();
                break;
            default:
                controllerCb.n((Timeline) target);
                break;
        }
    }

    /**
     * Returns the result of IndexBackfiller's static a for the target backfiller.
     */
    @Override
    public final Object get() {
        return IndexBackfiller.a(((IndexBackfiller) target));
    }

    /**
     * As a ListenerSet event, this runs for each listener ListenerSet passes in and hands target
     * and that listener to e0.w.
     */
    @Override
    public final void invoke(Object obj) {
        androidx.media3.session.e0.w((androidx.media3.session.e0) target, (Player.Listener) obj);
    }

    /**
     * Relays to the library session with the same parent id and child count, and null params.
     */
    @Override
    public void notifyChildrenChanged(String str, int i) {
        ((MediaLibraryService.MediaLibrarySession) target).notifyChildrenChanged(str, i, null);
    }

    /**
     * The result must be a non-null Boolean, since it is unboxed. Only true enables notifications
     * on the fragment, but the push helper receives the answer either way, along with the
     * application's context.
     */
    @Override
    public final void onActivityResult(Object obj) {
        NotificationFragmentNew notificationFragmentNew = (NotificationFragmentNew) target;
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            notificationFragmentNew.setNotificationEnabled(true);
        }
        MoEPushHelper.getInstance().pushPermissionResponse(NdtvApplication.getApplication().getApplicationContext(), bool);
    }

    /**
     * Passes only the IME bottom inset to the floater controller and returns the insets unchanged
     * rather than consuming them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        NdtvBotFloaterController ndtvBotFloaterController = (NdtvBotFloaterController) target;
        NdtvBotFloaterController.Companion companion = NdtvBotFloaterController.Companion;
        ndtvBotFloaterController.updateBottomInset(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom);
        return windowInsetsCompat;
    }

    /**
     * Lets the login fragment react to the newly picked country code.
     */
    @Override
    public final void onCountrySelected() {
        LoginFragment.onCountryCodeChanged((LoginFragment) this.target);
    }

    /**
     * Acts only on a ResolvableApiException, whose resolution is started for the target activity
     * with request code 5005. The activity's result handling must check for that code. A failed
     * send and any other exception are dropped without action.
     */
    @Override
    public void onFailure(Exception exc) {
        Activity activity = (Activity) target;
        if (exc instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exc).startResolutionForResult(activity, 5005);
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }

    /**
     * Hands the loaded ad, together with the loader itself, to the loader's static handler.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeContentAdLoader.handleNativeAdLoaded((NativeContentAdLoader) target, nativeAd);
    }

    /**
     * Kind 24 reloads the web detail fragment with true; any other kind triggers the search
     * fragment's swipe refresh.
     */
    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 24:
                ((NewsDetailWebFragment) target).reload(true);
                break;
            default:
                NewsListingSearchFragment.onSwipeRefresh((NewsListingSearchFragment) target);
                break;
        }
    }

    /**
     * Kinds 2 and 3 pass the result to a PositionListener or a DispatchFunction; other kinds pass
     * it to a LoginResultCallback.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 2:
                ((PositionListener) target).invoke(obj);
                break;
            case 3:
                ((DispatchFunction) target).invoke(obj);
                break;
            default:
                LoginResultCallback loginResultCallback = (LoginResultCallback) target;
                LoginFragment.Companion companion = LoginFragment.Companion;
                loginResultCallback.invoke(obj);
                break;
        }
    }

    /**
     * Kind 25 forwards the clicked list as given. Kind 26 and the default replace it with the
     * adapter's own news list. Every branch also passes the holder's adapter position.
     */
    @Override
    public final void onTrendingItemClciked(int i, List list) {
        NewsListAdapter.TrendingWidgetHolder trendingWidgetHolder;
        NewsListAdapter.BgTrendingWidgetHolder bgTrendingWidgetHolder;
        NewsListAdapter.ChannelViewHolder channelViewHolder;
        switch (kind) {
            case 25:
                bgTrendingWidgetHolder = (NewsListAdapter.BgTrendingWidgetHolder) target;
                NewsListAdapter.onTrendingItemClick(bgTrendingWidgetHolder.adapter, i, list, bgTrendingWidgetHolder.getAdapterPosition());
                break;
            case 26:
                channelViewHolder = (NewsListAdapter.ChannelViewHolder) target;
                NewsListAdapter.onTrendingItemClick(channelViewHolder.adapter, i, NewsListAdapter.getNewsList(channelViewHolder.adapter), channelViewHolder.getAdapterPosition());
                break;
            default:
                trendingWidgetHolder = (NewsListAdapter.TrendingWidgetHolder) target;
                NewsListAdapter.onTrendingItemClick(trendingWidgetHolder.adapter, i, NewsListAdapter.getNewsList(trendingWidgetHolder.adapter), trendingWidgetHolder.getAdapterPosition());
                break;
        }
    }

    /**
     * Passes the flag from the video end callback on to the detail fragment's static handler.
     */
    @Override
    public void onVideoEnd(boolean z) {
        NativeDetailFragment.handleVideoEnd((NativeDetailFragment) target, z);
    }

    /**
     * Kind 7 passes the canvas to MaskableFrameLayout's a; other kinds pass it to NavigationView's
     * a.
     */
    @Override
    public final void run(Canvas canvas) {
        switch (this.kind) {
            case 7:
                MaskableFrameLayout.a((MaskableFrameLayout) target, canvas);
                break;
            default:
                NavigationView.a((NavigationView) target, canvas);
                break;
        }
    }
}
