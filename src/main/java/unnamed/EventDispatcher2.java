/*
 * A single listener object serving three callback interfaces, each forwarding to another method
 * with the two stored objects cast to the types that callback expects. Navigation selection treats
 * first as a BaseActivity and second as a List; swipe refresh treats them as a news detail
 * fragment and a View; a network response treats them as the photo fragment and the album
 * activity. The caller must register each instance only for the callback matching the stored
 * objects, or the casts throw.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.google.android.material.navigation.NavigationBarView;
import com.velvino.core.Photos.ui.DeeplinkingAlbumActivity;
import com.velvino.core.R;
import com.velvino.core.config.model.Albums;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.DeepLinkingPhotoFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.utils.FragmentHelper;

import java.util.List;

public final class EventDispatcher2 implements NavigationBarView.OnItemSelectedListener, Response.Listener, SwipeRefreshLayout.OnRefreshListener {
    // Selects which callback body this instance runs
    public final int kind;

    public final Object first;
    public final Object second;

    public EventDispatcher2(Object data1, Object data2, int id) {
        this.kind = id;
        this.first = data1;
        this.second = data2;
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
        // A null response leaves the fragment's existing albums in place, but the fav icon is
        // still updated.
        if (response != null) {
            fragment.setAlbums((Albums) response);
        }
        activity.updateFavIcon();
        // Replacing only when the fragment is not yet added avoids putting an already attached
        // fragment into the container a second time.
        if (!fragment.isAdded()) {
            FragmentHelper.replaceFragment(activity, R.id.container, fragment);
        }
    }
}
