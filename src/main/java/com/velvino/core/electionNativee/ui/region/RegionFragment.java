/*
 * Region results page that hands loading to RegionPresenterImpl and shows the regions in a
 * RecyclerView inside a scroll view, with an ad view below. onCreateView binds the views, checks
 * whether the page can scroll, attaches the presenter and starts the fetch. updateRegionsData
 * fills the adapter, turns on auto-refresh and may show the ad. Pull-to-refresh resets the
 * ad-loaded flag and fetches again, and onDetach detaches and cleans up the presenter.
 */
package com.velvino.core.electionNativee.ui.region;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvino.core.R;
import com.velvino.core.electionNativee.ui.region.pojo.RegionResponse;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;
import com.velvino.core.utils.LogUtils;
import com.cyratra.android.TaboolaWidget;

import unnamed.RegionPresenterImpl;

public class RegionFragment extends  TaboolaElectionFragment implements SwipeRefreshLayout.OnRefreshListener,
        RegionContract.RegionView, TaboolaElectionFragment.ViewVisibleImpl {

    private RecyclerView rvRegions;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String navigationUrl;
    RegionAdapter adapter;
    private RegionPresenterImpl presenter;
    private boolean isScrollable;
    private FocusAwareScrollView nestedScrollView;
    private TaboolaElectionFragment.ViewVisibleImpl mScrollViewListener;
    private String mTitle;


    public static RegionFragment newInstance(String url, int sectionPosition, String title, int feedType) {
        RegionFragment fragment = new RegionFragment();
        Bundle b = new Bundle();
        b.putString("navigation_url", url);
        b.putInt("category_pos", sectionPosition);
        b.putString("title", title);
        b.putInt("navigation_position", feedType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // navigationUrl stays null if the key is absent and is passed as it is to the
            // presenter.
            navigationUrl = getArguments().getString("navigation_url", null);
            mTitle = getArguments().getString("title");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_regions, container, false);
        // The adapter must exist before bindViews attaches it to the RecyclerView.
        adapter = new RegionAdapter();
        mScrollViewListener = this;
        bindViews(view);
        // Checked once; when false, updateRegionsData shows the ad.
        isScrollable = canScroll(nestedScrollView);
        if (isScrollable) {
            setScrollListener(mScrollViewListener, nestedScrollView);
        }
        // The view is attached before fetchRegions is first called with this page's URL.
        presenter = new RegionPresenterImpl();
        presenter.attachView(this);
        presenter.fetchRegions(navigationUrl);
        return view;
    }

    private void bindViews(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        rvRegions = view.findViewById(R.id.rv_regions);
        taboolaView = view.findViewById(R.id.taboola_view);
        nestedScrollView = view.findViewById(R.id.sv_region);
        rvRegions.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRegions.setAdapter(adapter);
    }

    @Override
    public void showError(String message) {
        LogUtils.LOGE(TAG,message);
    }

    @Override
    public void showProgress(boolean show) {
        // Progress shows on the parent only when it is a RegionContainerFragment; otherwise the
        // call does nothing.
        if(getParentFragment() != null && getParentFragment() instanceof RegionContainerFragment)
      ((RegionContainerFragment)getParentFragment()).showHideProgress(show);
    }

    @Override
    public void updateRegionsData(RegionResponse response) {
        if(swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Assumes getRegionData is non-null; the regions list itself may be null, which the
        // adapter treats as empty.
        adapter.setData(response.getRegionData().getRegions());
        // Auto-refresh is requested after every update, not only the first.
        presenter.enableAutoRefresh();
        if (!isScrollable && !isTaboolaAdLoaded) {
            showTaboolaAd(adapter, mTitle);
        }
    }

    @Override
    public void onRefresh() {
        // Reset so the ad can be shown again after fresh data arrives; the scroll listener is
        // registered again even when the page was found unable to scroll.
        isTaboolaAdLoaded =false;
        setScrollListener(mScrollViewListener, nestedScrollView);
        // presenter is null only before onCreateView has run.
        if (presenter != null) {
            presenter.fetchRegions(navigationUrl);
        }
    }

    /**
     * Releases the presenter when the fragment leaves its activity, detaching the view first and
     * then cleaning up.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        presenter.detachView();
        presenter.cleanUp();
    }
    /**
     * Scroll-listener callback that shows the ad, passing the adapter and the page title.
     */
    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(adapter,mTitle);
    }

}
