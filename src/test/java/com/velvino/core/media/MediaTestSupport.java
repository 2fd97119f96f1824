package com.velvino.core.media;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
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

import org.robolectric.Robolectric;

/** What the media tests share: the app started on its home screen, waits, and lookups. */
final class MediaTestSupport {
    private MediaTestSupport() {
    }

    /** The home screen once its config has loaded, as every other screen of the app expects. */
    static HomeActivity startHome() throws InterruptedException {
        bindMediaService();
        return TestHome.startHome();
    }

    /** Lets the app bind its media player service, as a device would (Robolectric binds none by itself). */
    static void bindMediaService() {
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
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
}
