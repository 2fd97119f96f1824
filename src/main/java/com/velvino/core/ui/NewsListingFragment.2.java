package com.velvino.core.ui;

import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.DetachableResultReceiver;
import com.velvino.core.ui.adapters.NewsListAdapter;
import com.velvino.core.ui.adapters.SliderHolder;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.interfaces.EditionMenu;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import unnamed.CommonHelpers;
import unnamed.CommonUtils;

public class NewsListingFragment extends RecyclerViewFragment implements DetachableResultReceiver.Receiver, RecyclerViewFragment.ListItemClickListner, BaseFragment.OnClickOfNewsWidget, TaboolaDFPAdsManager.NewsListAdListener, SensorEventListener, RecyclerViewFragment.InLineClickListener, View.OnClickListener, BaseFragment.OnInlinelinkClickListner, BaseFragment.InlineLiveTVHeadlineClickListener, EditionMenu, BaseFragment.BeepsAudioClickListener {
 private boolean isLatestStoryEnabled;
    private boolean isOnPauseCalled;
    /**
     * Holds ids or identifiers. insertRecommendedWidget removes recommended items that match any
     * of them.
     */
    public final ArrayList pendingItems;
    private int latest_story_max_item_count;
    private boolean isRecommendedWidgetAdded;
    private ArrayList<NewsItems> mRecommendedList;
    public String promoUrl;
    public String promoHeight;
    private boolean isPromoAdded;
    private int recommendedWidgetPos;
    private NewsListAdapter mAdapter;
    private long refreshRate;
    private ArrayList<NewsItems> mLatestStoriesList;
    private Handler mLatestStoryHandler;
    private int mSecPos;
    public int latestStoryPosition;
    public int adCount = 0;
    private String mNavTitle;
    private NewsItems mNewsTopAdView = null;

    
    private String mSectionForAdsTitle = "";
    
    private final List<NewsItems> mNewsList = CommonHelpers.newList();
    
    /**
     * Keeps insertion order and ignores an item that equals one already present.
     */
    private LinkedHashSet<NewsItems> mNewsHashSet = new LinkedHashSet<>();
    
    private boolean isRecommededFeedLoaded;
    
    private boolean isHomePage;
    
    private boolean isHideSubNav;
    
    private final ArrayList<NewsItems> priorityWidget;
    private Runnable mRunnable;
    
    private Section mSection;

    public static void updateLatestStories(NewsListingFragment newsListingFragment, NewsFeed newsFeed) {

        StringBuilder sb;
        if (newsFeed != null && newsFeed.getResults() != null) {
            if (newsListingFragment.mLatestStoriesList != null) {
                newsListingFragment.mLatestStoriesList.clear();
            }

            newsListingFragment.mLatestStoriesList = (ArrayList) newsFeed.getResults();

            if (!newsListingFragment.mLatestStoriesList.isEmpty()) {
                // The de-duplicated result can be empty, so it is checked again before the pill is
                // shown.
                newsListingFragment.mLatestStoriesList = newsListingFragment.removeDuplicatesFromList(newsListingFragment.mLatestStoriesList, true);
                if (!newsListingFragment.mLatestStoriesList.isEmpty()) {
                    int size = newsListingFragment.mLatestStoriesList.size();
                    // One item uses the singular string. Above the configured maximum, the pill
                    // shows the cap with a "+" instead of the real count. For example, with a cap
                    // of 10 and 14 items it shows "10+ " and the plural text.
                    if (size == 1) {
                        TextView textView = newsListingFragment.mLatestStory;
                        sb = new StringBuilder();
                        sb.append(size);
                        sb.append(newsListingFragment.getString(R.string.latest_story));
                        textView.setText(sb.toString());
                    } else {

                        int maxCount = newsListingFragment.latest_story_max_item_count;

                        if (size > maxCount) {
                            TextView textView2 = newsListingFragment.mLatestStory;
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(newsListingFragment.latest_story_max_item_count);
                            sb2.append("+ ");

                            sb2.append(newsListingFragment.getString(R.string.latest_stories));
                            textView2.setText(sb2.toString());
                        } else {
                            TextView textView3 = newsListingFragment.mLatestStory;

                            sb = new StringBuilder();
                            sb.append(size);
                            sb.append(newsListingFragment.getString(R.string.latest_stories));
                            textView3.setText(sb.toString());
                        }
                    }

                    // Analytics fire only when the pill goes from hidden to visible while the
                    // fragment is not paused. Repeated updates of a visible pill are not logged
                    // again.
                    if (newsListingFragment.mLatestStory.getVisibility() != View.VISIBLE && !newsListingFragment.isOnPauseCalled) {
                        Bundle eventValue = CommonUtils.bundleOf("pill_display", "pill_display");
                        FirebaseAnalyticsHelper.getInstance(newsListingFragment.getActivity()).logEvent("pill_display", eventValue);
                        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListingFragment.getActivity(), "latest_story_display", "element_title", "Latest Stories", "", "");
                        newsListingFragment.mLatestStory.setVisibility(View.VISIBLE);
                        newsListingFragment.mLatestStory.startAnimation(AnimationUtils.loadAnimation(newsListingFragment.getActivity(), R.anim.slide_from_top));
                    }
                    // Resets the latest-story position after every successful update.
                    newsListingFragment.latestStoryPosition = 0;
                    return;
                }
                // Every null or empty path ends with the pill hidden.
                newsListingFragment.mLatestStory.setVisibility(View.GONE);
                return;
            }
            newsListingFragment.mLatestStory.setVisibility(View.GONE);
            return;
        }
        newsListingFragment.mLatestStory.setVisibility(View.GONE);
    }

    public static void syncChannelPagers(NewsListingFragment newsListingFragment)  {

        if (newsListingFragment.mRecyclerView != null && newsListingFragment.mRecyclerView.getAdapter() != null) {
            for (int i = 0; i < newsListingFragment.mAdapter.getItemCount(); i++) {

                // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
                // only bound holders are touched. selectPreviousPosition runs once for each slider
                // holder found.
                if (newsListingFragment.mRecyclerView.findViewHolderForAdapterPosition(i) instanceof SliderHolder) {
                    SliderHolder.Companion.selectPreviousPosition();
                }

                if (newsListingFragment.mRecyclerView.findViewHolderForAdapterPosition(i) instanceof NewsListAdapter.ChannelListWidgetHolder) {
                    ViewPager2 viewPager = ((NewsListAdapter.ChannelListWidgetHolder) newsListingFragment.mRecyclerView.findViewHolderForAdapterPosition(i)).mViewPager;
                    int selectPos = ((NewsListAdapter.ChannelListWidgetHolder) newsListingFragment.mRecyclerView.findViewHolderForAdapterPosition(i)).selectPos;
                    if (viewPager != null) {
                        // Restores each bound channel pager to the page saved in its holder.
                        viewPager.setCurrentItem(selectPos);
                    }
                }
            }
        }
    }

    public static boolean getHideSubNav(NewsListingFragment newsListingFragment) {
        return newsListingFragment.isHideSubNav;
    }

    public static boolean getHomePage(NewsListingFragment newsListingFragment) {
        return newsListingFragment.isHomePage;
    }

    public static boolean getLatestStoryEnabled(NewsListingFragment newsListingFragment) {
        return newsListingFragment.isLatestStoryEnabled;
    }

    public static NewsListAdapter getAdapter(NewsListingFragment newsListingFragment) {
        return newsListingFragment.mAdapter;
    }

    public static Handler getLatestStoryHandler(NewsListingFragment newsListingFragment) {
        return newsListingFragment.mLatestStoryHandler;
    }

    public static List getNewsList(NewsListingFragment newsListingFragment) {
        return newsListingFragment.mNewsList;
    }

    public static NewsItems getNewsTopAdView(NewsListingFragment newsListingFragment) {
        return newsListingFragment.mNewsTopAdView;
    }

    public static Runnable getRunnable(NewsListingFragment newsListingFragment) {
        return newsListingFragment.mRunnable;
    }

    public static String getSectionForAdsTitle(NewsListingFragment newsListingFragment) {
        return newsListingFragment.mSectionForAdsTitle;
    }

    public static long getRefreshRate(NewsListingFragment newsListingFragment) {
        return newsListingFragment.refreshRate;
    }

    public final void addPriorityWidgets(ArrayList arrayList) {
        for (NewsItems newsItems : mSection.getPrioritywidget()) {
            // Type "L" items are added only when the given list is non-empty. All other types are
            // always added. The config items are changed in place, and each call appends to
            // priorityWidget without clearing it.
            if (!newsItems.type.equalsIgnoreCase("L") || arrayList.size() >= 1) {
                newsItems.contentType = "_cricket";
                newsItems.link = newsItems.url;
                newsItems.full_title = newsItems.title;
                newsItems.title_position = "left";
                newsItems.hideForPremium = "0";
                priorityWidget.add(newsItems);
            }
        }


    }

    public final void addPromoWidget() {
        // The promo is added at most once. The preference is then cleared so it stays off until
        // set again.
        if (!isPromoAdded && !TextUtils.isEmpty(promoUrl) && PreferencesManager.getInstance(getActivity()).getPromoWidget()) {
            NewsItems newsItems = new NewsItems();
            newsItems.url = promoUrl;
            newsItems.height = promoHeight;
            newsItems.contentType = "promo_widget";
            mNewsHashSet.add(newsItems);
            isPromoAdded = true;
            PreferencesManager.getInstance(getActivity()).savePromoWidget(false);
            return;
        }
        // Any failed condition, including an earlier add, resets the flag. A later call can then
        // add the promo again if the preference is set again.
        isPromoAdded = false;
    }

    public final void insertRecommendedWidget() {
        if (this.isRecommededFeedLoaded &&
                !mNewsList.isEmpty() &&
                this.recommendedWidgetPos >= 0 &&
                mNewsList.size() >= this.recommendedWidgetPos &&
                mRecommendedList != null &&
                !mRecommendedList.isEmpty() &&
                !isRecommendedWidgetAdded) {

            Api customApiObj = ConfigManager.getInstance().getCustomApiObj("recommendedwidget");
            ArrayList arrayList = this.pendingItems;
            if (arrayList != null && !arrayList.isEmpty()) {
                for (int i = 0; i < mRecommendedList.size(); i++) {
                    // An entry is dropped when its id or its identifier appears in pendingItems.
                    // Index i is stepped back after each removal so the element that shifts into
                    // slot i is still checked.
                    if ((!TextUtils.isEmpty(mRecommendedList.get(i).id) && arrayList.contains(mRecommendedList.get(i).id)) || (!TextUtils.isEmpty(mRecommendedList.get(i).identifier) && arrayList.contains(mRecommendedList.get(i).identifier))) {
                        mRecommendedList.remove(i);
                        i--;
                    }
                }
            }

            if (!mRecommendedList.isEmpty() && customApiObj != null) {
                // The order of the recommended items is random each time the widget is built.
                Collections.shuffle(mRecommendedList);
                NewsItems newsItems = new NewsItems();
                newsItems.type = customApiObj.getTemplate();
                newsItems.contentType = customApiObj.getTemplate();
                newsItems.morelink = "";
                newsItems.title = customApiObj.getTitle();
                newsItems.isRecommendedWidget = true;
                newsItems.sublist = mRecommendedList;
                mNewsList.add(this.recommendedWidgetPos, newsItems);
                mAdapter.notifyDataSetChanged();
                // Once set, this flag stops the widget from being inserted again by later calls.
                isRecommendedWidgetAdded = true;
            }
        }

    }


    /**
     * Runs only on the home page, first page, section position 0. It is synchronized because it
     * changes the caller's list and adCount.
     */
    public final synchronized void insertContinueWatching(ArrayList news) {
        if (!isHomePage || news.isEmpty()) {
            return;
        }
        Api customApiObj = ConfigManager.getInstance().getCustomApiObj("continuewatch-expire");
        if (getContext() != null) {
            if (this.mPageNum == 1 && this.mSecPos == 0 && mNavTitle.equalsIgnoreCase(getContext().getResources().getString(R.string.news_title))) {
                // The news tab inserts the row at index 18, so at least 18 items are required.
                // List.add accepts an index equal to the size, which appends at the end.
                if (18 > news.size()) {
                    return;
                }
                List<NewsItems> loadSharedPreferencesLogList = PreferencesManager.getInstance(getActivity()).loadSharedPreferencesLogList();
                NewsItems newsItems = new NewsItems();
                newsItems.contentType = "trending";
                newsItems.title = "Continue Watching";
                if (loadSharedPreferencesLogList.isEmpty()) {
                    return;
                }
                // Reverses the stored order of the log before it is copied into the row.
                Collections.reverse(loadSharedPreferencesLogList);
                // The configured url holds the expiry window; items older than it are left out.
                if (customApiObj != null && !TextUtils.isEmpty(customApiObj.getUrl()) && Integer.parseInt(customApiObj.getUrl()) > 0) {
                    for (int i = 0; i < loadSharedPreferencesLogList.size(); i++) {
                        // Both sides are in milliseconds. With a url of "3600000", an item stamped
                        // 90 minutes ago is dropped and one stamped 30 minutes ago is kept.
                        if (System.currentTimeMillis() - loadSharedPreferencesLogList.get(i).continueWatchingExpiryTime > Integer.parseInt(customApiObj.getUrl())) {
                            newsItems.sublist.remove(loadSharedPreferencesLogList.get(i));
                        } else {
                            newsItems.sublist.add(loadSharedPreferencesLogList.get(i));
                        }
                    }
                } else {
                    newsItems.sublist.addAll(loadSharedPreferencesLogList);
                }
                // The row is inserted even when every logged item has expired and its sublist is
                // empty. adCount counts each extra row added to the page.
                news.add(18, newsItems);
                this.adCount++;
            } else if (this.mPageNum == 1 && this.mSecPos == 0 && mNavTitle.equalsIgnoreCase(getContext().getResources().getString(R.string.videos_title))) {
                // The videos tab uses index 4 instead of 18, with the same size rule.
                if (4 > news.size()) {
                    return;
                }
                List<NewsItems> loadSharedPreferencesLogList2 = PreferencesManager.getInstance(getActivity()).loadSharedPreferencesLogList();
                NewsItems newsItems2 = new NewsItems();
                newsItems2.contentType = "trending";
                newsItems2.title = "Continue Watching";
                if (loadSharedPreferencesLogList2.isEmpty()) {
                    return;
                }
                Collections.reverse(loadSharedPreferencesLogList2);
                if (customApiObj != null && !TextUtils.isEmpty(customApiObj.getUrl()) && Integer.parseInt(customApiObj.getUrl()) > 0) {
                    for (int i2 = 0; i2 < loadSharedPreferencesLogList2.size(); i2++) {
                        if (System.currentTimeMillis() - loadSharedPreferencesLogList2.get(i2).continueWatchingExpiryTime > Integer.parseInt(customApiObj.getUrl())) {
                            newsItems2.sublist.remove(loadSharedPreferencesLogList2.get(i2));
                        } else {
                            newsItems2.sublist.add(loadSharedPreferencesLogList2.get(i2));
                        }
                    }
                } else {
                    newsItems2.sublist.addAll(loadSharedPreferencesLogList2);
                }
                news.add(4, newsItems2);
                this.adCount++;
            }
        }

    }


}
