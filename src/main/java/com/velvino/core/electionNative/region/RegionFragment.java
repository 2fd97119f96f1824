/*
 * Wires the region screen's lifecycle: newInstance packs the arguments, onCreate unpacks them, and
 * onCreateView builds the adapter and views, measures scrollability once, then attaches the
 * presenter and starts the first fetch. The presenter answers through updateRegionsData, which
 * swaps the adapter data and enables auto refresh. isTaboolaAdLoaded and taboolaView, both set
 * here, belong to the parent fragment and gate the ad across loads. Pull to refresh clears that
 * flag and fetches again, and onDetach releases the presenter.
 */
package com.velvino.core.electionNative.region;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.electionNativee.ui.region.RegionContract;
import com.velvino.core.electionNativee.ui.region.pojo.RegionResponse;
import unnamed.RegionPresenterImpl;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.LogUtils;

/**
 * Region results screen. Data comes from RegionPresenterImpl, and the Taboola ad is shown on scroll
 * when the page can scroll, or once the data arrives when it cannot.
 */
public class RegionFragment extends TaboolaElectionFragment implements RegionContract.RegionView, SwipeRefreshLayout.OnRefreshListener, TaboolaElectionFragment.ViewVisibleImpl {

    /**
     * Filled from the arguments in onCreate and read back through getNavigationPosition and
     * getSectionPosition.
     */
    public int navigationPosition, sectionPosition;
    public RegionAdapter adapter;
    private RegionPresenterImpl presenter;
    private RecyclerView rvRegions;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String navigationUrl;
    private ViewVisibleImpl mScrollViewListener;
    private FocusAwareScrollView nestedScrollView;
    private int mNavigationPosition;
    private int mSectionPosition;
    private boolean isScrollable;
    private String mTitle;
    private String webUrl;

    /**
     * The keys written here must match the ones read in onCreate.
     */
    public static RegionFragment newInstance(String navigationUrl, int section_position, String title, int navigation_position, String webUrl) {
        RegionFragment fragment = new RegionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("navigation_url", navigationUrl);
        bundle.putInt("section_position", section_position);
        bundle.putString("title", title);
        bundle.putInt("navigation_position", navigation_position);
        bundle.putString("web_url", webUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getNavigationPosition() {
        return navigationPosition;
    }

    @Override
    public int getSectionPosition() {
        return sectionPosition;
    }

    /**
     * The RecyclerView takes the adapter field as it is now, so onCreateView creates the adapter
     * before calling this.
     */
    public final void initViews(View root) {
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        rvRegions = root.findViewById(R.id.rv_regions);
        taboolaView = root.findViewById(R.id.taboola_view);
        nestedScrollView = root.findViewById(R.id.sv_region);
        rvRegions.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRegions.setAdapter(adapter);
    }

    /**
     * Called by the scroll listener; shows the ad under the adapter's content with the screen
     * title.
     */
    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(adapter, mTitle);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so navigationUrl stays null and the
        // first fetch gets null.
        if (null != getArguments()) {
            navigationUrl = getArguments().getString("navigation_url", null);
            mTitle = getArguments().getString("title");
            navigationPosition = getArguments().getInt("navigation_position");
            sectionPosition = getArguments().getInt("section_position");
            webUrl = getArguments().getString("web_url");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_regions, container, false);
        adapter = new RegionAdapter();
        mScrollViewListener = this;
        initViews(root);
        // Scrollability is measured once, right after inflation, and updateRegionsData relies on
        // this value later.
        isScrollable = canScroll(nestedScrollView);
        if (isScrollable) {
            setScrollListener(mScrollViewListener, nestedScrollView);
        }
        // The view is attached before fetching so the presenter can call updateRegionsData back.
        presenter = new RegionPresenterImpl();
        presenter.attachView(this);
        presenter.fetchRegions(navigationUrl);
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detach and cleanUp release the presenter created in onCreateView when the fragment
        // leaves its activity.
        presenter.detachView();
        presenter.cleanUp();
    }

    @Override
    public void showProgress(boolean show) {

    }


    @Override
    public void showError(String error) {
        LogUtils.LOGE(TAG, error);
    }

    @Override
    public void onRefresh() {
        // Clearing the flag lets the ad show again for the fresh data; the scroll listener is
        // registered again whatever isScrollable says.
        isTaboolaAdLoaded = false;
        setScrollListener(mScrollViewListener, nestedScrollView);
        if (null != presenter) {
            presenter.fetchRegions(navigationUrl);
        }
    }

    @Override
    public void updateRegionsData(RegionResponse regionResponse) {
        // Stops the pull-to-refresh spinner when this update answers a refresh.
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        adapter.swapData(regionResponse.getRegionData().getRegions());
        // Auto refresh is turned on after each delivered update.
        presenter.enableAutoRefresh();
        // On a page that cannot scroll the scroll callback never comes, so the ad is shown here,
        // once per load through isTaboolaAdLoaded.
        if (!isScrollable && !isTaboolaAdLoaded) {
            showTaboolaAd(adapter, mTitle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Navigation navigation;

        // Shows or hides the activity's search view by the navigation entry's title; skipped when
        // the config, a BaseActivity host or the entry is missing.
        if (ConfigManager.getInstance() != null) {
            navigation = ConfigManager.getInstance().getNavigation(navigationPosition);
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                if (navigation != null) {
                    ((BaseActivity) getActivity()).hideShowSearchView(navigation.getTitle());
                }
            }
        }
    }


}
