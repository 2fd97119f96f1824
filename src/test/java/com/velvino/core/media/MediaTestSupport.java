package com.velvino.core.media;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.media.MediaMetadata;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.R;
import com.velvino.core.TestHome;
import com.velvino.core.mediaplayer.services.MediaPlayerService;
import com.velvino.core.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;

/** What the media tests share: the app started on its home screen, waits, and lookups. */
final class MediaTestSupport {
    private MediaTestSupport() {
    }

    /** The home screen once its config has loaded, as every other screen of the app expects. */
    static HomeActivity startHome() throws InterruptedException {
        bindMediaService();
        return TestHome.startHome();
    }

    /** The media player service's session, which the app's transport controls reach (see ShadowTransportControls). */
    private static MediaSession session;
    /** The media controllers made since, which the session keeps in step (see ShadowSession). */
    private static final List<MediaController> controllers = new ArrayList<>();

    /** Lets the app bind its media player service, as a device would (Robolectric binds none by itself). */
    static void bindMediaService() {
        controllers.clear();
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        session = (MediaSession) ((MediaSessionCompat) ReflectionHelpers.getField(service, "mediaSession")).getMediaSession();
        IBinder binder = service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE));
        shadowOf((Application) ApplicationProvider.getApplicationContext()).setComponentNameAndServiceForBindService(
                new ComponentName(service, MediaPlayerService.class), binder);
    }

    /** Shows a section fragment over the home screen, as a section pager would. */
    static <T extends Fragment> T show(FragmentActivity host, T fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
            if (fragment.isAdded()) {
                T child = find(fragment.getChildFragmentManager(), type);
                if (child != null) return child;
            }
        }
        return null;
    }

    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first list under view whose adapter is of the given type. */
    static RecyclerView list(View view, Class<?> adapterType) {
        if (view instanceof RecyclerView && adapterType.isInstance(((RecyclerView) view).getAdapter())) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapterType);
                if (found != null) return found;
            }
        }
        return null;
    }

    static int itemCount(Fragment fragment) {
        RecyclerView list = fragment.getView() == null ? null : list(fragment.getView());
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Hands a media controller's play commands to the media player service's session, as Android's
     * media session service does (Robolectric's session binder drops them).
     */
    @Implements(MediaController.TransportControls.class)
    public static class ShadowTransportControls {
        private static MediaSession.Callback callback() {
            Object handler = ReflectionHelpers.getField(session, "mCallback");
            return ReflectionHelpers.getField(handler, "mCallback");
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            callback().onPlayFromMediaId(mediaId, extras);
        }

        @Implementation
        protected void play() {
            callback().onPlay();
        }

        @Implementation
        protected void pause() {
            callback().onPause();
        }
    }

    /** Registers each media controller, so that the session's state reaches it (see ShadowSession). */
    @Implements(MediaController.class)
    public static class ShadowController extends ShadowMediaController {
        @RealObject
        private MediaController realController;

        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            controllers.add(realController);
        }
    }

    /**
     * Hands the session's metadata and playback state to the media controllers, as Android's media
     * session service does (Robolectric's session binder drops them).
     */
    @Implements(MediaSession.class)
    public static class ShadowSession extends ShadowMediaSession {
        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            for (MediaController controller : controllers) {
                ((ShadowMediaController) Shadow.extract(controller)).executeOnMetadataChanged(metadata);
            }
        }

        @Implementation
        protected void setPlaybackState(PlaybackState state) {
            for (MediaController controller : controllers) {
                ((ShadowMediaController) Shadow.extract(controller)).executeOnPlaybackStateChanged(state);
            }
        }
    }
}
