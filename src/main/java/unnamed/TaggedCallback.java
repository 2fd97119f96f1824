/*
 * One callback object serves many library interfaces: it holds a target, a payload and a boolean
 * flag, and each interface method casts target and payload to the types it needs and forwards them
 * with the flag. Only a() reads kind, which chooses among three media session calls. Whoever
 * creates an instance must fill target and payload with the types that the later invoked method
 * casts to, or that cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.BundleListRetriever;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;

import com.android.volley.Response;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.velvino.core.ui.BaseFragment;
import com.pubmatic.sdk.common.cache.POBCacheManager;

import java.io.IOException;
import java.util.List;

public final class TaggedCallback implements
        SuccessContinuation,
        Continuation,
        Consumer,
        PlayerEventSink,
        CallbackToFutureAdapter.Resolver,
        androidx.media3.session.g1,
        Response.Listener,
        POBCacheManager.ProfileResultListener {

    // selects which media session call a() performs
    public final int kind;
    /**
     * Receiver of the forwarded call; its type depends on which interface method will run.
     */
    public final Object target;
    public final Object payload;
    /**
     * Passed along unchanged: reset-position in a() kinds 3 and 4, handle-audio-focus for other
     * kinds, and in run() whether an f1 is built.
     */
    public final boolean flag;

    /**
     * Fills the pair that run() casts to, a SessionCommand target and a Bundle payload; kind is
     * fixed at 7.
     */
    public TaggedCallback(boolean flag, SessionCommand target, Bundle payload) {
        this.kind = 7;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }

    public TaggedCallback(Object target, boolean flag, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * Sets the same fields as the previous constructor but takes payload before flag, so callers
     * must match the parameter order.
     */
    public TaggedCallback(Object target, Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Kind 3 converts the list payload to bundles with a BundleMapper given 3, kind 4 sends one
     * item bundle that includes local configuration, and any other kind, 7 included, sends audio
     * attributes; each call passes controller.b, the sequence number and the flag.
     */
    @Override
    public void a(IMediaSession session, int seq) throws RemoteException {
        switch (this.kind) {
            case 3: {
                androidx.media3.session.c0 controller = (androidx.media3.session.c0) this.target;
                boolean resetPosition = this.flag;
                List items = (List) this.payload;
                session.setMediaItemsWithResetPosition(
                        controller.b,
                        seq,
                        new BundleListRetriever(BundleCollectionUtil.toBundleList(items, new BundleMapper(controller, 3))),
                        resetPosition);
                break;
            }
            case 4: {
                androidx.media3.session.c0 controller = (androidx.media3.session.c0) this.target;
                boolean resetPosition = this.flag;
                MediaItem item = (MediaItem) this.payload;
                session.setMediaItemWithResetPosition(
                        controller.b,
                        seq,
                        item.toBundleIncludeLocalConfiguration(controller.a0()),
                        resetPosition);
                break;
            }
            default: {
                androidx.media3.session.c0 controller = (androidx.media3.session.c0) this.target;
                boolean handleAudioFocus = this.flag;
                AudioAttributes attributes = (AudioAttributes) this.payload;
                session.setAudioAttributes(
                        controller.b,
                        seq,
                        attributes.toBundle(),
                        handleAudioFocus);
            }
        }
    }

    /**
     * Hands the target, the stored IOException, the flag and the supplied listener to the static
     * hls.b.b.
     */
    @Override
    public void accept(Object listener) {
        androidx.media3.exoplayer.hls.b.b(
                (androidx.media3.exoplayer.hls.b) this.target,
                (IOException) this.payload,
                this.flag,
                (HlsInterstitialsAdsLoader.Listener) listener);
    }

    /**
     * The value from m0.d becomes the resolver's result, which CallbackToFutureAdapter uses only
     * to label the future in toString.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return androidx.media3.session.m0.d(
                (androidx.media3.session.m0) this.target,
                (MediaSession) this.payload,
                this.flag,
                completer);
    }

    @Override
    public ListenableFuture run(androidx.media3.session.t0 session, MediaSession.ControllerInfo controller, int seq) {
        SessionCommand command = (SessionCommand) this.target;
        Bundle args = (Bundle) this.payload;
        androidx.media3.session.f1 callback = null;
        // The f1 is built before p0 but receives the future only after p0 returns it, since the
        // future does not exist earlier; with flag false, p0 gets a null callback.
        if (this.flag) {
            callback = new androidx.media3.session.f1(session, controller, seq, command, args);
        }

        ListenableFuture future = session.p0(controller, callback, command, args);
        if (callback != null) {
            callback.a(future);
        }

        return future;
    }

    @Override
    public void onProfileResult(boolean success) {
        POBCacheManager.b(
                (POBCacheManager) this.target,
                this.flag,
                (Context) this.payload,
                success);
    }

    /**
     * The Volley response must be a String, or the cast throws ClassCastException.
     */
    @Override
    public void onResponse(Object response) {
        ((BaseFragment.OnM3u8VideoItemAvailbleListener) this.target)
                .onM3u8VideoAvailable(
                        (String) response,
                        this.flag,
                        (FrameLayout) this.payload);
    }

    /**
     * Only on API 26 and later does a task result of 402 rerun FcmBroadcastProcessor.a with the
     * flag and chain continueWith on SwitchingExecutor(2) and UtilityHelpers(17); on earlier
     * versions, or with any other code, the incoming task is returned unchanged.
     */
    @Override
    public Object then(Task task) {
        Context context = (Context) this.target;
        Intent intent = (Intent) this.payload;
        if (PlatformVersion.isAtLeastO()) {
            int resultCode = ((Integer) task.getResult()).intValue();
            if (resultCode == 402) {
                return FcmBroadcastProcessor.a(context, intent, this.flag)
                        .continueWith(new SwitchingExecutor(2), new UtilityHelpers(17));
            }
        }

        return task;
    }

    /**
     * The success value is ignored; the returned task comes from ConfigCacheClient.a with the
     * stored container and flag.
     */
    @Override
    public Task then(Object unused) {
        ConfigCacheClient cacheClient = (ConfigCacheClient) this.target;
        ConfigContainer container = (ConfigContainer) this.payload;
        return ConfigCacheClient.a(cacheClient, this.flag, container);
    }
}
