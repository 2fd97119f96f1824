/*
 * Shows the match list for one navigation and section pair and opens MatchDetailactivity for a
 * tapped match. onViewCreated creates and attaches a MatchesPresenter and wires the adapter and
 * pull to refresh. onResume asks the presenter for matches and delay data, and the presenter
 * answers through the MatchesView callbacks, chiefly updateMatchDataUI, which fills the adapter
 * and may schedule the bottom feed. Layout views and ad loaders come from TaboolaMatchListing, and
 * visibility gates analytics and the resume-time banner. The presenter must exist before onResume
 * and onPause run, because both use it without a null check.
 */
package com.velvino.core.cricket.cricketui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.ChartBeatAnalyticsHandler;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.config.model.TabItem;
import com.velvino.core.cricket.MatchesContract;
import com.velvino.core.cricket.MatchesPresenter;
import com.velvino.core.cricket.adapter.MatchesAdapter;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.utils.DividerItemDecoration;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchListFragment extends TaboolaMatchListing implements MatchesContract.MatchesView{
    private static final String TAG = MatchListFragment.class.getName();

    public List<TabItem> tabList;
    public String title;
    private Section section;
    public int mSectionPosiiton;
    public int mNavigationPosition;
    private static final String  AD_CONTENT_URL = "https://sports.portal.example/cricket";
    private MatchesAdapter mAdapter;
    /**
     * Set only by newInstance, not stored in the arguments; passed to the detail screen and to the
     * analytics push.
     */
    private String webUrl;
    private MatchesPresenter mPresenter;
    /**
     * True until the first match list received after each resume has triggered the bottom feed
     * load; see updateMatchDataUI.
     */
    public boolean taboolaLoadPending=true;
    /**
     * Set by setUserVisibleHint and onResume, cleared in onPause; read through isViewVisible.
     */
    private boolean bIsViewVisible;


    @Override
    public void navigateToMatchDetails(MatchItemModel matchdata) {
        if (!NetworkUtil.isInternetOn(getActivity())){
            return;
        }
        Intent intent = new Intent(getActivity(), MatchDetailactivity.class);
        intent.putExtra("selected_match_data",matchdata);
        intent.putExtra("navigation_position",mNavigationPosition);
        intent.putExtra("section_position",mSectionPosiiton);
        intent.putExtra("web_url",webUrl);
        int activeTabPos = ((BaseActivity) getActivity()).getActiveBottomTabPos();
        intent.putExtra("selected_bottom_nav_pos",activeTabPos);
        getActivity().startActivityForResult(intent,111);
    }

    /**
     * Positions and title go into the arguments that onCreate reads back; tabList and webUrl are
     * kept only in fields.
     */
    public static MatchListFragment newInstance(List<TabItem> tabList, int sectionPosition, String title, int navigationPosition, String navigationUrl) {
        MatchListFragment taboolaFragment = new MatchListFragment();
        taboolaFragment.mSectionPosiiton = sectionPosition;
        taboolaFragment.title = title;
        taboolaFragment.tabList = tabList;
        taboolaFragment.webUrl = navigationUrl;
        taboolaFragment.mNavigationPosition = navigationPosition;
        Bundle bundle = new Bundle();
        bundle.putInt("position", sectionPosition);
        bundle.putString("section", title);
        bundle.putInt("navigation_position", navigationPosition);
        taboolaFragment.setArguments(bundle);
        return taboolaFragment;
    }

    /**
     * Must run after mPresenter is created, since the adapter is built with it. The adapter starts
     * empty and is filled by updateMatchDataUI, and each call adds another divider decoration to
     * the recycler.
     */
    public void initViewss() {

            mAdapter = new MatchesAdapter(new ArrayList<>(), mPresenter);
            matchListRecycler.setAdapter(mAdapter);
            matchListRecycler.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(matchListRecycler.getContext(), R.drawable.divider)));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh reports an analytics view with the suffix and asks for the
                // latest matches rather than the regular download. It then hides the banner and
                // reloads it with the same arguments onResume uses.
                sendAnalyticsFor(MatchListFragment.this," - Pull to Refresh");
                mPresenter.downloadLatestMatches(mNavigationPosition, mSectionPosiiton);
                hideBannerOf(MatchListFragment.this);
                loadBannerAdFor(MatchListFragment.this,mNavigationPosition,mSectionPosiiton, AD_CONTENT_URL,false,-1,false,false,false);
            }
        });



    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Offline, this only hides the content and shows the message view; the presenter download
        // in onResume still runs.
        if (!NetworkUtil.isInternetOn(getActivity())) {
            rootView.findViewById(R.id.ll_content_layout).setVisibility(View.GONE);
            tvNoInternet.setVisibility(View.VISIBLE);
            return;
        }
    }

    public static void sendAnalyticsFor(MatchListFragment fragment, String appendString) {
        fragment.sendToAnalytics(appendString);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Argument values win; when a key is missing, the value already set by newInstance is
            // kept.
            mSectionPosiiton = getArguments().getInt("position", mSectionPosiiton);
            mNavigationPosition = getArguments().getInt("navigation_position", mNavigationPosition);
        }
        // Relies on the positions stored in the arguments by newInstance(). This local title
        // shadows the field.
        String title = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPosition);
        // Resolved once here and read later by sendToAnalytics and loadTaboolaFeed.
        section = ConfigManager.getInstance().getSection(mSectionPosiiton, mNavigationPosition);
        ((BaseActivity) getActivity()).setTitle(title);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no view was ever created, since the presenter is made in onViewCreated;
        // cleanUp runs before detachView.
        if (mPresenter != null) {
            mPresenter.cleanUp();
            mPresenter.detachView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sends nothing unless the navigation is found and the fragment counts as visible. The title
     * is "navigation - section" plus the suffix, e.g. "Cricket - Live - Pull to Refresh"; a null
     * section leaves an empty slot, as in "Cricket -  - Pull to Refresh". That title goes to two
     * screen-view pushes, and a tap event carries the navigation and section titles.
     */
    public final void sendToAnalytics(String string) {
        Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPosition, getActivity());
        if (null != navigation&&isViewVisible()) {
            String title = navigation.getTitle()+" - " + (section!=null?section.getTitle():"") + string;
            ChartBeatAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), webUrl, title);

            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), title, "");
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), navigation.getTitle(), section != null ? section.getTitle() : "", "", "", "", "");
        }
    }

    @Override
    public void onMatchDelayDataAvailable(boolean isDataDelayed, String delayMsg, boolean isShowDisclaimer, String disclaimerMsg) {
        // Each message's visibility follows its own flag; its text is set even while hidden.
        TextView messageView = rootView.findViewById(R.id.delayed_message_text);
        messageView.setVisibility(isDataDelayed ? View.VISIBLE : View.GONE);
        messageView.setText(delayMsg);

        TextView disclaimerView = rootView.findViewById(R.id.delayed_disclaimer_text);
        disclaimerView.setVisibility(isShowDisclaimer ? View.VISIBLE : View.GONE);
        disclaimerView.setText(disclaimerMsg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter's auto refresh while the fragment is paused; onResume starts
        // downloading again.
        mPresenter.pauseAutoRefresh();
        bIsViewVisible=false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != ConfigManager.getInstance()) {
            Navigation newsNavigation = ConfigManager.getInstance().getNavigation(mNavigationPosition);
            if (getActivity() != null && getActivity() instanceof BaseActivity && newsNavigation != null) {
                ((BaseActivity) getActivity()).hideShowSearchView(newsNavigation.getTitle());
            }
        }
        // The banner loads on resume only when the inherited hint reports the page as visible.
        if (getUiVisibleHint()) {
            bIsViewVisible=true;
            loadBannerAd(mNavigationPosition, mSectionPosiiton,AD_CONTENT_URL,false,-1,false,false,false);
        }
        // Every resume fetches matches and re-arms taboolaLoadPending, so the next list received
        // loads the bottom feed.
        mPresenter.downloadMatches(mNavigationPosition,mSectionPosiiton);
        taboolaLoadPending=true;
        mPresenter.checkForMatchDelayData();
    }

    @Override
    public void updateMatchDataUI(ArrayList<MatchItemModel> matchModelList) {
        if (mAdapter != null) {
            mAdapter.updateList(matchModelList);
            if (!taboolaLoadPending){
                if (swipeRefreshLayout!=null && swipeRefreshLayout.isRefreshing()){
                    taboolaLoadPending=false;
                    loadTaboolaFeed();
                }
            }
            else {
                taboolaLoadPending=false;
                loadTaboolaFeed();
            }
        }
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    
    @Override
    public void showProgress(boolean isShowProgress) {

        if (progressView != null) {
            // INVISIBLE keeps the progress view's space in the layout.
            progressView.setVisibility(isShowProgress ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void showNoMatchMsg() {
        // Hides the content and reuses the no-internet view to show the no-live-match text.
        rootView.findViewById(R.id.ll_content_layout).setVisibility(View.GONE);
        tvNoInternet.setVisibility(View.VISIBLE);
        tvNoInternet.setText(getString(R.string.no_live_match));

    }
    @Override
    public void showError(String error) {
       // Skipped once detached; the toast uses the application context.
       if (getActivity()!=null)
        Toast.makeText(getActivity().getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made each time the view is created, and it is attached before
        // initViewss hands it to the adapter.
        mPresenter = new MatchesPresenter();
        mPresenter.attachView(this);
        initViewss();
        
        
    }

    /**
     * Several of these static forwarders are called from the anonymous refresh listener and
     * delayed runnable in this class to reach instance and inherited members.
     */
    public static MatchesAdapter getAdapter(MatchListFragment fragment){
        return fragment.mAdapter;
    }

    public static void hideBannerOf(MatchListFragment fragment){
        fragment.hideBannerIf();
    }

    public static void loadBannerAdFor(MatchListFragment fragment, int navigationPosition, int sectionPosition, String contentUrl,
            boolean firstFlag, int adPosition, boolean secondFlag, boolean thirdFlag, boolean fourthFlag) {
        fragment.loadBannerAd(navigationPosition, sectionPosition, contentUrl, firstFlag, adPosition, secondFlag, thirdFlag, fourthFlag);
    }

    public static void loadTaboolaBottomFor(MatchListFragment fragment, String publisher, String mode, String placement,
            String pageUrl, String pageType, String divName) {
        fragment.loadTaboolaBottom(publisher, mode, placement, pageUrl, pageType, divName);
    }

    public static MatchesPresenter getPresenter(MatchListFragment fragment) {
        return fragment.mPresenter;
    }
    @Override
    public void setClanderAlarm(Intent intent) {
        // If no activity handles the calendar intent, the failure is only logged.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.LOGD("UTILS", "setAlarm calender Alarm...");
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.LOGD("MATCH LIST","setUserVisibleHint:"+isVisibleToUser+" "+this);
        if (isVisibleToUser){
            bIsViewVisible =true;
        } else {
            bIsViewVisible =false;
        }
    }

    /**
     * True when either the stored flag or the inherited hint is set.
     */
    public final boolean isViewVisible(){
        return bIsViewVisible || getUiVisibleHint();
    }

    /**
     * Loads only when the section has a feed id whose ads config is enabled. The load is posted
     * 200 ms later on a Handler bound to the calling thread's looper. It then runs only if the
     * adapter holds at least one match and the fragment is still attached to an activity.
     */
    public final void loadTaboolaFeed() {
        if (!TextUtils.isEmpty(AdUtils.getTaboolaFeedId(section))) {
            final Api customAdsObj = ConfigManager.getInstance().getCustomAdsObj(AdUtils.getTaboolaFeedId(section));
            if (AdUtils.isTaboolaFeedEnabled(customAdsObj)) {
                LogUtils.LOGD(TAG, "Taboola Feed type : " + customAdsObj.getType());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdapter(MatchListFragment.this)!=null && getAdapter(MatchListFragment.this).getItemCount()!=0) {
                            if (getActivity() != null) {
                               loadTaboolaBottomFor(MatchListFragment.this,getActivity().getString(R.string.publisher),customAdsObj.getMode(),customAdsObj.getTaboolaplacement(),customAdsObj.getPageurl(),customAdsObj.getPagetype(), "TaboolaBottomCricket");
                            }
                        }
                    }
                }, 200);
            }
        }
    }


}
