/*
 * Inflates the match list tab layout and binds its recycler, refresh container, progress bar,
 * no-network text and feed view into protected fields for subclasses. onCreateView sets rootView
 * and then calls initViews, so the fields are usable only after onCreateView has run.
 */
package com.velvino.core.cricket.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;

public class TaboolaMatchListing extends com.velvino.core.utils.TaboolaBaseFragment {
    protected TextView tvNoInternet;
    protected ViewGroup rootView;
    protected RecyclerView matchListRecycler;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ProgressBar progressView;


    public void initViews() {
        matchListRecycler = rootView.findViewById(R.id.match_list_recycler);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_match_list_container);
        progressView = rootView.findViewById(R.id.progress_bar);
        // Tints the spinner drawable with the accent colour; getActivity must be non-null here,
        // which needs the fragment to be attached.
        progressView.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        tvNoInternet = rootView.findViewById(R.id.no_network_view);
        // Assigns the inherited taboolaView that the feed loading code uses.
        taboolaView = rootView.findViewById(R.id.taboola_view);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout root's own XML layout parameters are not applied; the
        // framework attaches the returned view.
        rootView = (ViewGroup) inflater.inflate(R.layout.matchlist_tab_fragment, null, false);
        initViews();
        return rootView;
    }
}
