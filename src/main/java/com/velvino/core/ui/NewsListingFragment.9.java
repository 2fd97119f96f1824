package com.velvino.core.ui;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.DetachableResultReceiver;
import com.velvino.core.ui.adapters.NewsListAdapter;
import com.velvino.core.ui.viewmodels.CardListingViewModel;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.interfaces.EditionMenu;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.views.SpaceItemDecorator;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.CommonHelpers;
import unnamed.FragmentInsetsListener;
import unnamed.LiveDataObserverLambda;
import unnamed.NavigationInsetsListener;

public class NewsListingFragment extends RecyclerViewFragment implements
        DetachableResultReceiver.Receiver, RecyclerViewFragment.ListItemClickListner, BaseFragment.OnClickOfNewsWidget,
        TaboolaDFPAdsManager.NewsListAdListener, SensorEventListener, RecyclerViewFragment.InLineClickListener, View.OnClickListener, BaseFragment.OnInlinelinkClickListner, BaseFragment.InlineLiveTVHeadlineClickListener, EditionMenu, BaseFragment.BeepsAudioClickListener {


    public String analyticsSection;
    private final List<NewsItems> mNewsList = CommonHelpers.createSynchronizedList();
    private NewsListAdapter mAdapter;
    private String mNavTitle;
    private int mNavigationPos;
    private String mSecTitle;
    private boolean isFromPremiumSection;
    private String pageView;
    private DetachableResultReceiver mReciever;
    private boolean isFakeResume;
    private LinkedHashSet<NewsItems> mNewsHashSet = new LinkedHashSet<>();
    // Ids and identifiers already seen, used to drop duplicate items
    public final ArrayList pendingItems;
    private boolean isOnPauseCalled;
    private CardListingViewModel audioViewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        audioViewModel = new ViewModelProvider(this).get(CardListingViewModel.class);
        // The observer is bound to the view lifecycle, so it stops receiving audio state once the
        // view is destroyed.
        audioViewModel.getBeepsAudioState().observe(getViewLifecycleOwner(), new LiveDataObserverLambda(this, 6));
        if (getActivity() != null && getContext() != null) {
            AppUtilsKt.removeColoredStatusBar(ContextCompat.getColor(getContext(), R.color.background), getActivity());
        }
        Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPos, getActivity());
        // Bar and background colors follow one of three paths: the spotlight color for premium
        // sections, the section color when the navigation defines one, and otherwise the default
        // background.
        if (isFromPremiumSection) {
            if (getActivity() != null) {
                int color = ConfigManager.getInstance().getSpotlightColor(getContext());
                AppUtilsKt.setSystemBarColors(getActivity(), color, color);
                ViewCompat.setOnApplyWindowInsetsListener(getActivity().findViewById(android.R.id.content), new FragmentInsetsListener(this, 0));
                if (getActivity().findViewById(android.R.id.content) != null)
                    getActivity().findViewById(android.R.id.content).setBackgroundColor(ConfigManager.getInstance().getSpotlightColor(getContext()));
                mRootLayout.setBackgroundColor(ConfigManager.getInstance().getSpotlightColor(getContext()));
            }
        } else if (navigation != null && !TextUtils.isEmpty(navigation.getSectionbgcolor())) {
            if (getActivity() != null) {
                if (!TextUtils.isEmpty(navigation.getSectionbgcolor())) {
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // such as a value missing the leading "#".
                    int color = Color.parseColor(AppUtilsKt.getSectionBgColor(navigation));
                    AppUtilsKt.setSystemBarColors(getActivity(), color, color);
                    mRootLayout.setBackgroundColor(color);
                    if (getActivity() != null) {
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).setToolbarSectionColor(AppUtilsKt.getSectionBgColor(navigation));
                        }
                        ViewCompat.setOnApplyWindowInsetsListener(getActivity().findViewById(android.R.id.content), new NavigationInsetsListener(navigation, 1));
                    }
                }
                if (((BaseActivity) getActivity()).mToolbar != null) {
                    ((BaseActivity) getActivity()).mToolbar.setBackgroundColor(Color.parseColor(AppUtilsKt.getSectionBgColor(navigation)));
                }
                ((BaseActivity) getActivity()).setTabsColor(AppUtilsKt.getSectionBgColor(navigation));
                if (getActivity().getWindow() != null)
                    getActivity().getWindow().setStatusBarColor(Color.parseColor(AppUtilsKt.getSectionBgColor(navigation)));
                if (((BaseActivity) getActivity()).linearLayoutToolbar != null) {
                    ((BaseActivity) getActivity()).linearLayoutToolbar.setBackgroundColor(Color.parseColor(AppUtilsKt.getSectionBgColor(navigation)));
                }
            }
        } else {
            if (getActivity() != null) {
                ViewCompat.setOnApplyWindowInsetsListener(getActivity().findViewById(android.R.id.content), new FragmentInsetsListener(this, 1));
                if (getActivity().findViewById(android.R.id.content) != null)
                    getActivity().findViewById(android.R.id.content).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
            }
        }
        // Multi-tab instances get no result receiver and no scroll listener. Only standalone
        // listings set them up.
        if (!isFromMultiTab) {
            mReciever = new DetachableResultReceiver(new Handler());
            isFakeResume = false;
            this.mRecyclerView.addOnScrollListener(new NewsListScrollListener(this));
        }
        if (this.mRecyclerView != null) {

            // Keeps up to 40 off-screen item views bound, so scrolling back does not rebind them.
            mRecyclerView.setItemViewCacheSize(40);
            mRecyclerView.setDrawingCacheEnabled(true);
            mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // 20dp converted to pixels and truncated. For example, at density 3.0 this gives 60px.
            int cardStartPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics());
            int cardEndPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics());
            //Add Margins Programmatically
            if (mRecyclerView.getItemDecorationCount() == 0) {
                // This runs only while the RecyclerView has no decoration, so a second pass does
                // not stack another inset.
                mRecyclerView.addItemDecoration(new SpaceItemDecorator(cardEndPadding, cardStartPadding));
            }
        }
    }


    /**
     * Drops repeated items in place and returns the same list object. An empty list comes back
     * untouched. If an exception is thrown, it is logged and the list is returned with whatever
     * had been removed up to that point.
     */
    public ArrayList<NewsItems> removeDuplicatesFromList(ArrayList<NewsItems> arrListTemp, boolean isNotPushToArray) {

        // An empty list has nothing to register or remove, so it is returned without touching
        // pendingItems.
        if (arrListTemp.isEmpty())
            return arrListTemp;

        // Story and webpage items are matched by identifier, all others by id
        try {
            for (int z = 0; z < arrListTemp.size(); z++) {
                // An item with a non-empty sublist is checked child by child. Any other item is
                // checked as a whole.
                List<NewsItems> arrSubList = arrListTemp.get(z).sublist;

                if ((arrSubList != null) && (arrListTemp.get(z).sublist.size() > 0)) {

                    List<NewsItems> arrTempList = arrListTemp.get(z).sublist;
                    for (int y = 0; y < arrTempList.size(); y++) {
                        // A child counts as a story or webpage if either its nodes type or its own
                        // type says so. In that case the match key is identifier instead of id.
                        if ((arrTempList.get(y).nodes != null &&
                                !TextUtils.isEmpty(arrTempList.get(y).nodes.getType()) &&
                                (arrTempList.get(y).nodes.getType().equalsIgnoreCase("webpage") ||
                                        arrTempList.get(y).nodes.getType().equalsIgnoreCase("story")))
                                ||
                                (!TextUtils.isEmpty(arrTempList.get(y).type) &&
                                        (arrTempList.get(y).type.equalsIgnoreCase("webpage") ||
                                                arrTempList.get(y).type.equalsIgnoreCase("story")))) {

                            // The first sighting of a key is recorded and the child is kept. When
                            // isNotPushToArray is true, the key is only looked up and never
                            // recorded. Empty keys are never recorded.
                            if (!this.pendingItems.contains(arrTempList.get(y).identifier)) {
                                if (!isNotPushToArray && !TextUtils.isEmpty(arrTempList.get(y).identifier)) {
                                    this.pendingItems.add(arrTempList.get(y).identifier);
                                }
                                continue;
                            }
                            // A repeated child stays in place when the parent has no type or is
                            // one of these grouped layouts. Only other parents lose the child.
                            if (TextUtils.isEmpty(arrListTemp.get(z).type) ||
                                    arrListTemp.get(z).type.equalsIgnoreCase("featured") ||
                                    arrListTemp.get(z).type.equalsIgnoreCase("oneplustwo") ||
                                    arrListTemp.get(z).type.equalsIgnoreCase("onepluslist") ||
                                    arrListTemp.get(z).type.equalsIgnoreCase("multitabs") ||
                                    arrListTemp.get(z).type.equalsIgnoreCase("multitabslivetv")) {
                                continue;
                            }
                            // The index steps back so the element that shifted into slot y is
                            // checked next.
                            arrTempList.remove(y);
                            y--;
                            // A parent left with no children is removed as well. Stepping z back
                            // keeps the outer loop on the next parent.
                            if (arrListTemp.get(z).sublist.isEmpty()) {
                                arrListTemp.remove(z);
                                z--;
                            }
                        } else {


                            if (!this.pendingItems.contains(arrTempList.get(y).id)) {
                                if (!isNotPushToArray && !TextUtils.isEmpty(arrTempList.get(y).id)) {
                                    this.pendingItems.add(arrTempList.get(y).id);
                                }
                                continue;
                            }

                            // Same layout exemption as for story and webpage children, applied to
                            // id matches.
                            if (TextUtils.isEmpty(arrListTemp.get(z).type) ||
                                    arrListTemp.get(z).type.equalsIgnoreCase("featured") ||
                                    arrListTemp.get(z).type.equalsIgnoreCase("oneplustwo") ||
                                    arrListTemp.get(z).type.equalsIgnoreCase("onepluslist") ||
                                    arrListTemp.get(z).type.equalsIgnoreCase("multitabs") ||
                                    arrListTemp.get(z).type.equalsIgnoreCase("multitabslivetv")) {
                                continue;
                            }
                            arrTempList.remove(y);
                            y--;
                            if (arrListTemp.get(z).sublist.isEmpty()) {
                                arrListTemp.remove(z);
                                z--;
                            }
                        }
                    }
                } else {
                    // A top-level item without children is kept on its first key and removed if
                    // its key was already seen.
                    if ((!TextUtils.isEmpty(arrListTemp.get(z).type) &&
                            (arrListTemp.get(z).type.equalsIgnoreCase("webpage") ||
                                    arrListTemp.get(z).type.equalsIgnoreCase("story")))) {

                        if (!this.pendingItems.contains(arrListTemp.get(z).identifier)) {
                            if (!isNotPushToArray && !TextUtils.isEmpty(arrListTemp.get(z).identifier)) {
                                this.pendingItems.add(arrListTemp.get(z).identifier);
                            }
                        } else {
                            arrListTemp.remove(z);
                            z--;
                        }
                    } else {
                        if (!this.pendingItems.contains(arrListTemp.get(z).id)) {
                            if (!isNotPushToArray && !TextUtils.isEmpty(arrListTemp.get(z).id)) {
                                this.pendingItems.add(arrListTemp.get(z).id);
                            }
                        } else {
                            arrListTemp.remove(z);
                            z--;
                        }

                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            CrashlyticsHandler.Companion.getInstance().logException(ex);
        }


        return arrListTemp;
    }

    /**
     * Appends without clearing, so calling this twice keeps both copies. A null or empty list is
     * ignored.
     */
    public void saveMultiTabList(List<NewsItems> newsList) {
        if (newsList != null && !newsList.isEmpty()) {
            for (NewsItems item : newsList) {
                mNewsList.add(item);
            }
        }
    }

    public void sendToAnalytics(String pageView) {
        if (getActivity() != null) {
            // The result is plain concatenation with no separator before pageView. For example,
            // "India", "Top" and " - Latest" give "India - Top - Latest". The field pageView is
            // not changed.
            pageView = mNavTitle + " - " + mSecTitle + pageView;
            LogUtils.LOGD("CheckGA", pageView + " =" + isOnPauseCalled);
            GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(getActivity(), pageView, "NewsListingFragment", mNavTitle, analyticsSection, isOnPauseCalled, analyticsSection);  //For GA4 Screen View
        }
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    @Override
    public boolean shouldShowEditionMenu() {
        // The edition menu is shown only when this listing is hosted on the card homepage.
        return isFromCardHp;
    }

    /**
     * The adapter is refreshed only once the RecyclerView has one attached.
     */
    public void startEnterTransition(int position) {
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mAdapter.updateNewsList(mNewsList);
        }
    }

    /**
     * The item list is stored in the fragment field, not in the arguments Bundle. Only the values
     * below go into the Bundle.
     */
    public static NewsListingFragment newInstance(List<NewsItems> sectionWidgetDta,
                                                  String sectionName, boolean isTaboolaEnabled, boolean multiTab, String key_template_type, final int mNavigationPos, final int mSectionPos, String multitabWType, String multitabWTitle, String multitabWSName, boolean isFromCardHp, boolean isFromTabtastic) {
        NewsListingFragment newsListFragment = new NewsListingFragment();
        Bundle arguments = new Bundle();
        arguments.putString("section_name", sectionName);
        arguments.putBoolean("showtaboola", isTaboolaEnabled);
        arguments.putBoolean("isFromMultiTab", multiTab);
        arguments.putBoolean("isFromCardHp", isFromCardHp);
        arguments.putBoolean("isFromTabtastic", isFromTabtastic);
        arguments.putInt("navigation_position", mNavigationPos);
        arguments.putInt("section_position", mSectionPos);
        arguments.putString("key_template_type", key_template_type);
        arguments.putString("multi_tab_widget_type", multitabWType);
        arguments.putString("multi_tab_widget_title", multitabWTitle);
        arguments.putString("multi_tab_widget_sec_name", multitabWSName);

        newsListFragment.saveMultiTabList(sectionWidgetDta);
        newsListFragment.setArguments(arguments);
        return newsListFragment;
    }


    @Override
    public void onItemClicked(String url) {
        if (this.getActivity() != null && this.getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).setInteractionCount();
        }
        // A "closeoption" URL dismisses the promo widget instead of opening a page.
        if (!TextUtils.isEmpty(url) && url.contains("closeoption")) {
            for (NewsItems item : mNewsHashSet
            ) {
                // Stops after the first promo_widget match. Removing from the set while the
                // for-each goes on would throw ConcurrentModificationException on the next step.
                if (item != null && item.contentType.equalsIgnoreCase("promo_widget")) {
                    ((LinkedHashSet<NewsItems>) mNewsHashSet).remove(item);
                    break;
                }
            }

            // The listing is rebuilt from the set, whose insertion order keeps items in their
            // original sequence.
            mNewsList.clear();
            mNewsList.addAll((LinkedHashSet<NewsItems>) mNewsHashSet);
            if (mRecyclerView != null && mAdapter != null) {
                // Clearing the pool keeps cached holders of the removed widget from being reused
                // after the full refresh.
                this.mRecyclerView.getRecycledViewPool().clear();
                mAdapter.notifyDataSetChanged();
            }
            // Returns so the dismiss URL is never passed to loadWidgetWebkit.
            return;
        }
        loadWidgetWebkit(url, mNavigationPos);
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * Inline-link callbacks are accepted but take no action in this listing.
     */
    @Override
    public void onNativeInlineLinkClicked(NewsItems newsItems) {

    }

    @Override
    public void onAlbumInlineLinkClicked(Albums mAlbum) {

    }

    @Override
    public void onVideoInlineLinkClicked(Videos mVdoChild) {

    }

    @Override
    public void onWapStoryLinkClicked(String wapStory) {

    }

    @Override
    public void onDeviceLinkClicked(String deviceId, String deviceType, NewsItems newsItems) {

    }

    @Override
    public void onEmbedLinkClicked(String url) {

    }

    @Override
    public void onDeeplinkStoryClicked(String deepLink) {

    }


    /**
     * Wraps loadTopAds as a Runnable so it can be handed to a Handler or another executor.
     */
    public class TopAdsRunnable implements Runnable {
        @Override
        public void run() {
            loadTopAds();
        }
    }
}
