/*
 * Holds the views of one route row in a RecyclerView list, looked up once by id from the inflated
 * row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.mediarouter.R;
import androidx.recyclerview.widget.RecyclerView;

public final class MediaRouteViewHolder extends RecyclerView.ViewHolder {
    public final RoutePickerAdapter adapter;
    public final View root;

    public final ImageView icon;

    public final ProgressBar progressBar;

    public final TextView routeName;

    public MediaRouteViewHolder(RoutePickerAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.root = v;
        this.icon = v.findViewById(R.id.mr_picker_route_icon);
        this.progressBar = v.findViewById(R.id.mr_picker_route_progress_bar);
        this.routeName = v.findViewById(R.id.mr_picker_route_name);
        // Tints the progress bar using the context reached through the adapter's owner, so the
        // owner must already be set when rows are created.
        RouterThemeHelper.setProgressBarColor(adapter.owner.context, progressBar);
    }
}
