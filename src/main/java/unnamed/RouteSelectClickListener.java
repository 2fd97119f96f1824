/*
 * Click handler for a media route row that stores the route as the owner's selected route, asks
 * MediaRouter to select it, and swaps the row's icon for a progress bar.
 */
package unnamed;

import android.view.View;

import androidx.mediarouter.media.MediaRouter;

public final class RouteSelectClickListener implements View.OnClickListener {
    public final MediaRouter.RouteInfo route;
    public final MediaRouteViewHolder holder;

    public RouteSelectClickListener(MediaRouteViewHolder mediaRouteViewHolder, MediaRouter.RouteInfo routeinfo) {
        this.holder = mediaRouteViewHolder;
        this.route = routeinfo;
    }
    @Override
    public final void onClick(View view) {
        (this.holder.adapter.owner.selectedRoute = route).select();
        // 4 is View.INVISIBLE, so the icon keeps its space and the row layout does not shift; 0 is
        // View.VISIBLE.
        this.holder.icon.setVisibility(4);
        this.holder.progressBar.setVisibility(0);
    }
}
