package unnamed;

import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.android.volley.Response;
import com.facebook.FacebookSdk;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.AggregateQuerySnapshot;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.velvino.core.Photos.ui.DeeplinkingAlbumActivity;
import com.velvino.core.R;
import com.velvino.core.config.model.Albums;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.DeepLinkingPhotoFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.ui.authordetail.AuthorDetailFragment;
import com.velvino.core.ui.comments.ui.CommentsFragment;
import com.velvino.core.utils.FragmentHelper;
import com.cyratra.android.deeperdive.DeeperDiveBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;

/**
 * One callback object for many unrelated listener interfaces. Each method casts first and second
 * to the types its caller stored. The pair given to the constructor must match the kind and the
 * interface in use, or a ClassCastException follows.
 */
public final class EventDispatcher2 implements Continuation, ApsInitializationListener, LinkInteractionListener, TabLayoutMediator.TabConfigurationStrategy, ConsentInformation.OnConsentInfoUpdateSuccessListener, NavigationBarView.OnItemSelectedListener, ViewIndexingTrigger.OnShakeListener, CallbackToFutureAdapter.Resolver, OnFailureListener, OnApplyWindowInsetsListener, Response.Listener, SwipeRefreshLayout.OnRefreshListener, ListenerSet.Event {
    // Selects which callback body this instance runs
    public final int kind;

    /**
     * Their meaning and type depend on kind. The constructor stores both as given, null included.
     */
    public final Object first;
    public final Object second;

    public EventDispatcher2(Object data1, Object data2, int id) {
        this.kind = id;
        this.first = data1;
        this.second = data2;
    }

    /**
     * Kinds 0, 8, 9 and 10 have their own bodies. Any other kind falls through to the Datastore
     * branch.
     */
    @Override
    public Object then(Task t) throws Exception {
        int i = this.kind;
        Object source = this.second;
        Object context = this.first;
        switch (i) {
            case 0: {
                AggregateQuery query = (AggregateQuery) context;
                TaskCompletionSource tcs = (TaskCompletionSource) source;
                // A failure is passed on as the task's exception, so the completion source
                // completes either way.
                if (t.isSuccessful()) {
                    tcs.setResult(new AggregateQuerySnapshot(query, (Map) t.getResult()));
                } else {
                    tcs.setException(t.getException());
                }
                return null;
            }
            case 8:
                // Zero is passed as the second argument, and the map in second goes along
                // unchanged.
                return ((ConfigFetchHandler) context).d(t, 0L, (HashMap) source);
            case 9:
                ConfigFetchHandler.b((ConfigFetchHandler) context, (Date) source, t);
                // Returns the incoming task itself, so the chain sees the same result after the
                // handler has run.
                return t;
            case 10:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) context, (Task) source);
            default:
                return Datastore.b((Datastore) context, (HashMap) source, t);
        }
    }

    /**
     * completer.getClass() throws NullPointerException at once if completer is null. The returned
     * second is the tag CallbackToFutureAdapter shows in the future's toString.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Deferred deferredObj = (Deferred) this.first;
        completer.getClass();
        deferredObj.invokeOnCompletion(new DeferredCompletionHandler(completer, deferredObj));
        return this.second;
    }

    /**
     * Kinds 20 to 28 pick the listener callback. Every other kind is treated as a video size
     * change.
     */
    @Override
    public void invoke(Object listenerObj) {
        int i = this.kind;
        Object payload = this.second;
        Object eventTime = this.first;
        switch (i) {
            case 20: {
                AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) eventTime;
                PlaybackParameters parameters = (PlaybackParameters) payload;
                ((AnalyticsListener) listenerObj).onPlaybackParametersChanged(time, parameters);
                return;
            }
            case 21: {
                AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) eventTime;
                TrackSelectionParameters parameters = (TrackSelectionParameters) payload;
                ((AnalyticsListener) listenerObj).onTrackSelectionParametersChanged(time, parameters);
                return;
            }
            case 22: {
                AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) eventTime;
                Player.Commands commands = (Player.Commands) payload;
                ((AnalyticsListener) listenerObj).onAvailableCommandsChanged(time, commands);
                return;
            }
            case 23: {
                AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) eventTime;
                AudioAttributes attributes = (AudioAttributes) payload;
                ((AnalyticsListener) listenerObj).onAudioAttributesChanged(time, attributes);
                return;
            }
            case 24: {
                AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) eventTime;
                Metadata metadata = (Metadata) payload;
                ((AnalyticsListener) listenerObj).onMetadata(time, metadata);
                return;
            }
            case 25: {
                AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) eventTime;
                KeyRequestInfo info = (KeyRequestInfo) payload;
                AnalyticsListener listener = (AnalyticsListener) listenerObj;
                // Both overloads are called, so a listener that overrides either one learns the
                // keys were loaded.
                listener.onDrmKeysLoaded(time);
                listener.onDrmKeysLoaded(time, info);
                return;
            }
            case 26: {
                AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) eventTime;
                Tracks tracks = (Tracks) payload;
                ((AnalyticsListener) listenerObj).onTracksChanged(time, tracks);
                return;
            }
            case 27: {
                AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) eventTime;
                List cues = (List) payload;
                ((AnalyticsListener) listenerObj).onCues(time, cues);
                return;
            }
            case 28: {
                AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) eventTime;
                DeviceInfo info = (DeviceInfo) payload;
                ((AnalyticsListener) listenerObj).onDeviceInfoChanged(time, info);
                return;
            }
            default: {
                AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) eventTime;
                VideoSize size = (VideoSize) payload;
                AnalyticsListener listener = (AnalyticsListener) listenerObj;
                listener.onVideoSizeChanged(time, size);
                // The older overload gets width, height, 0 for rotation and the pixel ratio, e.g.
                // 1920, 1080, 0, 1.0.
                listener.onVideoSizeChanged(time, size.width, size.height, 0, size.pixelWidthHeightRatio);
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return DeeperDiveBottomSheetDialogFragment.h((DeeperDiveBottomSheetDialogFragment) this.first, (ViewGroup) this.second, view, insets);
    }

    /**
     * Hands the item of the tagged range to callback. The clicked annotation is only null-checked.
     */
    @Override
    public void onClick(LinkAnnotation annotation) {
        Function1 callback = (Function1) this.first;
        AnnotatedString.Range withTag = (AnnotatedString.Range) this.second;
        annotation.getClass();
        callback.invoke(withTag.getItem());
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int i = this.kind;
        Object arrayRef = this.second;
        Object frag = this.first;
        // Kind 3 configures author tabs. Any other kind configures comment tabs.
        switch (i) {
            case 3:
                AuthorDetailFragment.configureTab((AuthorDetailFragment) frag, (ArrayList) arrayRef, tab, position);
                break;
            default:
                CommentsFragment comments = (CommentsFragment) frag;
                String[] titles = (String[]) arrayRef;
                CommentsFragment.Companion companion = CommentsFragment.Companion;
                tab.getClass();
                // The layout's root must be a TextView, or the cast below fails. A null parent
                // leaves the view unattached until setCustomView takes it.
                View customView = LayoutInflater.from(comments.requireContext()).inflate(R.layout.custom_tab_view, null);
                customView.getClass();
                TextView textView = (TextView) customView;
                // position must be below titles.length, or this throws.
                textView.setText(titles[position]);
                tab.setCustomView(textView);
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        BaseActivity act = (BaseActivity) this.first;
        ConsentInformation info = (ConsentInformation) this.second;
        int count = BaseActivity.inAppReviewInteractionCount;
        // The form is loaded only if required. Its callback gets both the activity and the consent
        // info.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(act, new ConsentFormCallback(act, info));
    }

    @Override
    public void onFailure(Exception exception) {
        // Kinds 12 to 14 select a credential controller. Any other kind goes to the sign-in intent
        // controller.
        switch (this.kind) {
            case 12:
                CredentialProviderBeginSignInController.$r8$lambda$X7C_ZlfIYxWiFWlSmjScArT1Nl0((CredentialProviderBeginSignInController) this.first, (CancellationSignal) this.second, exception);
                break;
            case 13:
                CredentialProviderCreatePasswordController.$r8$lambda$vX38OjcvKiKpzBghdSGLbxaDUvI((CredentialProviderCreatePasswordController) this.first, (CancellationSignal) this.second, exception);
                break;
            case 14:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$todgVpRpq5O2Vis5Z7Mgc5ediXo((CredentialProviderCreatePublicKeyCredentialController) this.first, (CancellationSignal) this.second, exception);
                break;
            default:
                CredentialProviderGetSignInIntentController.$r8$lambda$a0GrM5QukP6bmXo0cH2qcS_PXsk((CredentialProviderGetSignInIntentController) this.first, (CancellationSignal) this.second, exception);
        }
    }

    @Override
    public void onInitializationCompleted(ApsInitializationStatus status) {
        ApsInitConfig config = (ApsInitConfig) this.first;
        ApsInitializationListener listener = (ApsInitializationListener) this.second;
        int value_cnt = Aps.a;
        // Testing mode is applied before the status is forwarded, so the listener already sees it
        // set.
        Aps.setTestingMode(config.isTestingMode);
        listener.onInitializationCompleted(status);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return BaseActivity.onBottomNavItemSelected((BaseActivity) this.first, (List) this.second, menuItem);
    }

    @Override
    public void onRefresh() {
        DeeplinkingNewsDetailFragment.onSwipeRefresh((DeeplinkingNewsDetailFragment) this.first, (View) this.second);
    }

    @Override
    public void onResponse(Object response) {
        DeepLinkingPhotoFragment fragment = (DeepLinkingPhotoFragment) this.first;
        DeeplinkingAlbumActivity activity = (DeeplinkingAlbumActivity) this.second;
        DeeplinkingAlbumActivity.Companion companion = DeeplinkingAlbumActivity.Companion;
        // A null response keeps the albums the fragment already has. The icon is refreshed either
        // way.
        if (response != null) {
            fragment.setAlbums((Albums) response);
        }
        activity.updateFavIcon();
        // The fragment goes into the container only the first time, so later responses just update
        // it.
        if (!fragment.isAdded()) {
            FragmentHelper.replaceFragment(activity, R.id.container, fragment);
        }
    }

    @Override
    public void onShake() {
        FetchedAppSettings settings = (FetchedAppSettings) this.first;
        String str = (String) this.second;
        CodelessManager manager = CodelessManager.INSTANCE;
        // Skipped entirely once CrashShieldHandler has flagged CodelessManager. Any throwable
        // below is reported to it instead of escaping.
        if (!CrashShieldHandler.isObjectCrashing(CodelessManager.class)) {
            try {
                str.getClass();
                // Null settings count as disabled. Both the app settings and the SDK flag must
                // allow codeless events.
                boolean autoIngested = settings != null && settings.getCodelessEventsEnabled();
                boolean codelessSetup = FacebookSdk.getCodelessSetupEnabled();
                if (autoIngested && codelessSetup) {
                    CodelessManager.INSTANCE.b(str);
                }
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, CodelessManager.class);
            }
        }
    }
}
