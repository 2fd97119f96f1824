/*
 * Fragment that implements the matches view contract with every callback body empty, so presenter
 * results, progress and errors change nothing on screen. Its view comes entirely from
 * BaseFragment.onCreateView, and newInstance is the only place its fields are filled.
 */
package com.velvino.core.cricket.cricketui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.config.model.TabItem;
import com.velvino.core.cricket.MatchesContract;
import com.velvino.core.cricket.MatchesPresenter;
import com.velvino.core.cricket.adapter.MatchesAdapter;
import com.velvino.core.cricket.ui.MatchListFragment;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MatchHomeFragment extends BaseFragment implements MatchesContract.MatchesView {
    private static final String TAG = MatchListFragment.class.getName();
    public List<TabItem> tabList;
    public String title;
    public int mSectionPosiiton;
    public int mNavigationPosition;
    private static final String  AD_CONTENT_URL = "https://sports.portal.example/cricket";
    private MatchesAdapter mAdapter;


    private ViewGroup rootView;
    private MatchesPresenter mPresenter;
    private ProgressBar progressView;
    private TextView tvNoInternet;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RadioGroup tabsGroup;
    private boolean isCricketPage;
    private HorizontalScrollView mScrollView;

    @Override
    public void onMatchDelayDataAvailable(boolean isDelayed, String delayMessage, boolean isDisclamer, String disclaimerMsg) {

    }

    /**
     * A tapped match opens nothing from this fragment.
     */
    @Override
    public void navigateToMatchDetails(MatchItemModel matchdata) {

    }

    /**
     * Positions and title are set as fields and also in the arguments under "position", "section"
     * and "navigation_position". tabList and isCricketPage (false here) live only in fields, which
     * the system does not restore when it re-creates a fragment from its arguments.
     */
    public static MatchHomeFragment newInstance(List<TabItem> tabList, int sectionPosition, String title, int navigationPosition) {
        MatchHomeFragment taboolaFragment = new MatchHomeFragment();
        taboolaFragment.mSectionPosiiton = sectionPosition;
        taboolaFragment.title = title;
        taboolaFragment.isCricketPage = false;
        taboolaFragment.tabList = tabList;
        taboolaFragment.mNavigationPosition = navigationPosition;
        Bundle bundle = new Bundle();
        bundle.putInt("position", sectionPosition);
        bundle.putString("section", title);
        bundle.putInt("navigation_position", navigationPosition);
        taboolaFragment.setArguments(bundle);
        return taboolaFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout of its own is inflated; the base class supplies the view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showProgress(boolean isShowProgress) {

    }

    @Override
    public void showNoMatchMsg() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void setClanderAlarm(Intent intent) {

    }

    @Override
    public void updateMatchDataUI(ArrayList<MatchItemModel> matchModelList) {

    }
}
