/*
 * Routes taps inside the nested widgets of a news list row to the row adapter's widget callback,
 * then records analytics. One instance is bound to one row holder and one view type. The trending
 * entry switches on that view type, casts the holder to the matching holder class and finds the
 * row's widget in the adapter's news list by the holder's current position. An index past the
 * widget's sublist opens see-all; any other index opens the tapped item. Before each callback the
 * NewsManager trending-more flag is set, and afterwards a GA4 screen view or click event is sent.
 * Category taps take the second entry through the same steps.
 */
package com.velvino.core.ui.adapters;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.CrashlyticsHandler;

import java.util.List;

import unnamed.SwipeListHolder;

/**
 * Serves two listener interfaces from one object. Which one fires depends on the holder it was
 * built with: the category entry always casts to CategoryListWidgetHolder, while the trending
 * entry casts by viewType. Pairing a holder with the wrong type ends in a ClassCastException at
 * tap time.
 */
public final class WidgetItemClickListener implements BaseFragment.OnTrendingItemClickListner, BaseFragment.OnCategoryListItemClickListner {
    /**
     * Row holder whose adapter position selects the widget. The position is read at every tap
     * rather than stored at construction, so taps follow the row's current place after items are
     * inserted or removed.
     */
    public final RecyclerView.ViewHolder holder;
    /**
     * Picks the branch in onTrendingItemClciked: 0 breaking, 2 number list, 3 story list, 4 swipe
     * list, 5 the image rows, 6 trending list. Every other value, including 1, is handled as a
     * shorts video holder.
     */
    public final int viewType;

    /**
     * Stores both values with no check that the holder class matches viewType; that match is only
     * tested by the casts when a tap arrives.
     */
    public WidgetItemClickListener(RecyclerView.ViewHolder viewHolder, int viewType) {
        this.viewType = viewType;
        this.holder = viewHolder;
    }

    /**
     * i is the tapped index inside the widget's sublist and list is handed unchanged to the
     * callback as its eighth argument. Every branch first returns without action when the holder's
     * position falls outside the news list, for example -1 while the holder is not bound to a
     * position.
     */
    @Override // com.velvino.core.ui.BaseFragment.OnTrendingItemClickListner
    public void onTrendingItemClciked(int i, List list) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (this.viewType) {
            case 0:
                // The breaking widget has no see-all path: it always forwards sublist.get(i), so i
                // must lie inside the sublist. The callback call sits outside the try, so an index
                // error from it reaches the caller.
                NewsListAdapter.BreakingWidgetHolder breakingWidgetHolder = (NewsListAdapter.BreakingWidgetHolder) viewHolder;
                NewsListAdapter newsListAdapter = breakingWidgetHolder.newsListAdapter;
                // The size test comes first, so an empty news list returns before any position is
                // compared. With three widgets, positions 0 to 2 pass, and 3 or -1 return.
                if (NewsListAdapter.getNewsList(newsListAdapter).size() <= 0 || breakingWidgetHolder.getAdapterPosition() < 0 || breakingWidgetHolder.getAdapterPosition() >= NewsListAdapter.getNewsList(newsListAdapter).size()) {
                    return;
                }
                // Unlike the other branches, the first argument is an empty string instead of the
                // widget title. Null goes in the sixth slot, as in every callback call here.
                newsListAdapter.mOnClickOfNewsWidget_trending.onClickOfNewsTrending("", NewsListAdapter.getNewsList(newsListAdapter).get(breakingWidgetHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter).get(breakingWidgetHolder.getAdapterPosition()).sublist, NewsListAdapter.getNewsList(newsListAdapter).get(breakingWidgetHolder.getAdapterPosition()).sublist.get(i), NewsListAdapter.getNewsList(newsListAdapter).get(breakingWidgetHolder.getAdapterPosition()).widgetType, null, i, list, NewsListAdapter.getNewsList(newsListAdapter).get(breakingWidgetHolder.getAdapterPosition()).type);
                try {
                    if (NewsListAdapter.getNewsList(newsListAdapter) != null && NewsListAdapter.getNewsList(newsListAdapter).get(breakingWidgetHolder.getAdapterPosition()).sublist != null && NewsListAdapter.getNewsList(newsListAdapter).get(breakingWidgetHolder.getAdapterPosition()).sublist.get(i) != null) {
                        // The screen_name here is only navigation title and section title, for
                        // example "News - Home", with no widget title appended. widget_position is
                        // i as text, so index 2 gives "2". The tapped item's domain and link go
                        // last.
                        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListAdapter.mContext, "widget_click", "screen_name", NewsListAdapter.getNavTitle(newsListAdapter) + " - " + NewsListAdapter.getSecTitle(newsListAdapter), "widget_title", NewsListAdapter.getNewsList(newsListAdapter).get(breakingWidgetHolder.getAdapterPosition()).type, "widget_position", "" + i, NewsListAdapter.getNewsList(newsListAdapter).get(breakingWidgetHolder.getAdapterPosition()).sublist.get(i).domain, NewsListAdapter.getNewsList(newsListAdapter).get(breakingWidgetHolder.getAdapterPosition()).sublist.get(i).link);
                    }
                    return;
                } catch (Exception e) {
                    // A failure while logging is reported to Crashlytics and swallowed, since the
                    // navigation callback has already run.
                    CrashlyticsHandler.Companion.getInstance().logException(e);
                    return;
                }
            case 2:
                // The number list follows the pattern shared by cases 2, 3, 5, the default case
                // and the swipe, trending and category handlers: check the position, choose
                // see-all or item, set the flag, call back, then log.
                NumberListHolder numberListHolder = (NumberListHolder) viewHolder;
                NewsListAdapter newsListAdapter2 = numberListHolder.newsListAdapter;
                if (numberListHolder.getAdapterPosition() < 0 || numberListHolder.getAdapterPosition() >= NewsListAdapter.getNewsList(newsListAdapter2).size()) {
                    return;
                }
                // An index at or past the sublist size marks the trailing see-all cell. With five
                // items, i = 5 opens see-all and i = 4 opens the fifth item.
                if (i >= NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).sublist.size()) {
                    // The see-all target is a fresh item that carries only the widget's morelink.
                    // When that link is empty, the field keeps whatever a new NewsItems holds.
                    NewsItems newsItems = new NewsItems();
                    if (!TextUtils.isEmpty(NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).morelink)) {
                        newsItems.morelink = NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).morelink;
                    }
                    // The flag is set before the callback is entered, so it already reads true
                    // during the see-all navigation.
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    // The widget title is passed as both the first and the second argument, with
                    // the new morelink item in place of a tapped item.
                    newsListAdapter2.mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).sublist, newsItems, NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).widgetType, null, i, list, NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).type);
                    // Builds the screen name from section title, widget type, getTitle() and "-See
                    // all". Section "Home", type "trending" and title "Top" give "Home -
                    // trending-Top-See all". This call is outside any try.
                    GA4AnalyticsHandler.INSTANCE.pushGA4ScreenView(newsListAdapter2.mContext, NewsListAdapter.getSecTitle(newsListAdapter2) + " - " + NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).type + "-" + NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).getTitle() + "-See all", "NewsListAdapter", NewsListAdapter.getSecTitle(newsListAdapter2), "", "", "", "", "", false, "");
                    return;
                }
                // A null tapped item ends the tap silently, with no callback and no event.
                if (NewsListAdapter.getNewsList(newsListAdapter2) == null || NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).sublist == null || NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).sublist.get(i) == null) {
                    return;
                }
                // Cleared before the item callback, so a true value left by an earlier see-all tap
                // is not carried into this one.
                NewsManager.getInstance().setIsTrendingMoreClicked(false);
                newsListAdapter2.mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).sublist, NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).sublist.get(i), NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).widgetType, null, i, list, NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).type);
                try {
                    // Unlike the breaking widget, screen_name appends the widget title. Nav
                    // "News", section "Home" and title "Top" give "News - Home - Top".
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListAdapter2.mContext, "widget_click", "screen_name", NewsListAdapter.getNavTitle(newsListAdapter2) + " - " + NewsListAdapter.getSecTitle(newsListAdapter2) + " - " + NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).title, "widget_title", NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).type, "widget_position", "" + i, NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).sublist.get(i).domain, NewsListAdapter.getNewsList(newsListAdapter2).get(numberListHolder.getAdapterPosition()).sublist.get(i).link);
                    return;
                } catch (Exception e) {
                    CrashlyticsHandler.Companion.getInstance().logException(e);
                    return;
                }
            case 3:
                // The story list matches the number list, except that its see-all callback passes
                // an empty first argument and recommended widgets log an extra event.
                NewsListAdapter.StoryListWidgetHolder storyListWidgetHolder = (NewsListAdapter.StoryListWidgetHolder) viewHolder;
                NewsListAdapter newsListAdapter3 = storyListWidgetHolder.newsListAdapter;
                if (storyListWidgetHolder.getAdapterPosition() < 0 || storyListWidgetHolder.getAdapterPosition() >= NewsListAdapter.getNewsList(newsListAdapter3).size()) {
                    return;
                }
                if (i >= NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).sublist.size()) {
                    NewsItems newsItems = new NewsItems();
                    if (!TextUtils.isEmpty(NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).morelink)) {
                        newsItems.morelink = NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).morelink;
                    }
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    // An empty first argument here, whereas the number list's see-all passes the
                    // widget title twice.
                    newsListAdapter3.mOnClickOfNewsWidget_trending.onClickOfNewsTrending("", NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).sublist, newsItems, NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).widgetType, null, i, list, NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).type);
                    GA4AnalyticsHandler.INSTANCE.pushGA4ScreenView(newsListAdapter3.mContext, NewsListAdapter.getSecTitle(newsListAdapter3) + " - " + NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).type + "-" + NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).getTitle() + "-See all", "NewsListAdapter", NewsListAdapter.getSecTitle(newsListAdapter3), "", "", "", "", "", false, "");
                    return;
                }
                if (NewsListAdapter.getNewsList(newsListAdapter3) == null || NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).sublist == null || NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).sublist.get(i) == null) {
                    return;
                }
                NewsManager.getInstance().setIsTrendingMoreClicked(false);
                newsListAdapter3.mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).sublist, NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).sublist.get(i), NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).widgetType, null, i, list, NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).type);
                try {
                    // Recommended widgets send recommended_widget_click with widget_type set to
                    // the widget's type. It is sent before the general widget_click, and both are
                    // sent for such a widget.
                    if (NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).isRecommendedWidget) {
                        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListAdapter3.mContext, "recommended_widget_click", "widget_type", NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).type, "", "");
                    }
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListAdapter3.mContext, "widget_click", "screen_name", NewsListAdapter.getNavTitle(newsListAdapter3) + " - " + NewsListAdapter.getSecTitle(newsListAdapter3) + " - " + NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).title, "widget_title", NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).type, "widget_position", "" + i, NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).sublist.get(i).domain, NewsListAdapter.getNewsList(newsListAdapter3).get(storyListWidgetHolder.getAdapterPosition()).sublist.get(i).link);
                    return;
                } catch (Exception e) {
                    CrashlyticsHandler.Companion.getInstance().logException(e);
                    return;
                }
            case 4:
                // Handled in a separate method that casts the holder to SwipeListHolder itself.
                onSwipeListItemClicked(i, list);
                return;
            case 5:
                // The two-image, two-and-a-half and three-and-a-half rows share this case.
                RecyclerView.ViewHolder twoNHalfViewHolder = viewHolder;
                // Reads the adapter from whichever of the three holder classes is present. Any
                // holder that is neither TwoImageViewHolder nor ThreeNHalfViewHolder is cast to
                // TwoNHalfViewHolder.
                NewsListAdapter newsListAdapter4 = viewHolder instanceof TwoImageViewHolder ? ((TwoImageViewHolder) viewHolder).adapter
                        : viewHolder instanceof ThreeNHalfViewHolder ? ((ThreeNHalfViewHolder) viewHolder).adapter : ((TwoNHalfViewHolder) viewHolder).adapter;
                // Positions are read from the plain ViewHolder, which all three row classes share,
                // so no further cast is needed after the adapter is found.
                if (twoNHalfViewHolder.getAdapterPosition() < 0 || twoNHalfViewHolder.getAdapterPosition() >= NewsListAdapter.getNewsList(newsListAdapter4).size()) {
                    return;
                }
                if (i >= NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).sublist.size()) {
                    NewsItems newsItems = new NewsItems();
                    if (!TextUtils.isEmpty(NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).morelink)) {
                        newsItems.morelink = NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).morelink;
                    }
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    newsListAdapter4.mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).sublist, newsItems, NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).widgetType, null, i, list, NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).type);
                    GA4AnalyticsHandler.INSTANCE.pushGA4ScreenView(newsListAdapter4.mContext, NewsListAdapter.getSecTitle(newsListAdapter4) + " - " + NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).type + "-" + NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).getTitle() + "-See all", "NewsListAdapter", NewsListAdapter.getSecTitle(newsListAdapter4), "", "", "", "", "", false, "");
                    return;
                }
                if (NewsListAdapter.getNewsList(newsListAdapter4) == null || NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).sublist == null || NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).sublist.get(i) == null) {
                    return;
                }
                NewsManager.getInstance().setIsTrendingMoreClicked(false);
                newsListAdapter4.mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).sublist, NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).sublist.get(i), NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).widgetType, null, i, list, NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).type);
                try {
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListAdapter4.mContext, "widget_click", "screen_name", NewsListAdapter.getNavTitle(newsListAdapter4) + " - " + NewsListAdapter.getSecTitle(newsListAdapter4) + " - " + NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).title, "widget_title", NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).type, "widget_position", "" + i, NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).sublist.get(i).domain, NewsListAdapter.getNewsList(newsListAdapter4).get(twoNHalfViewHolder.getAdapterPosition()).sublist.get(i).link);
                    return;
                } catch (Exception e) {
                    CrashlyticsHandler.Companion.getInstance().logException(e);
                    return;
                }
            case 6:
                // Delegated like case 4; the helper casts the holder to TrendingListWidgetHolder.
                onTrendingListItemClicked(i, list);
                return;
            default:
                // Shorts rows report through onClickOfShortsVideoWidget, whose six arguments carry
                // no list and no widget type string, unlike onClickOfNewsTrending.
                ShortsVideoWidgetHolder shortsVideoWidgetHolder = (ShortsVideoWidgetHolder) viewHolder;
                NewsListAdapter newsListAdapter5 = shortsVideoWidgetHolder.adapter;
                // Bounds are tested with getAbsoluteAdapterPosition, which RecyclerView measures
                // against the whole list the RecyclerView shows, not only this holder's own
                // adapter.
                if (shortsVideoWidgetHolder.getAbsoluteAdapterPosition() < 0 || shortsVideoWidgetHolder.getAbsoluteAdapterPosition() >= NewsListAdapter.getNewsList(newsListAdapter5).size()) {
                    return;
                }
                // The same see-all rule applies: with three shorts, i = 3 opens see-all.
                if (i >= NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAbsoluteAdapterPosition()).sublist.size()) {
                    NewsItems newsItems = new NewsItems();
                    if (!TextUtils.isEmpty(NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAbsoluteAdapterPosition()).morelink)) {
                        newsItems.morelink = NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAbsoluteAdapterPosition()).morelink;
                    }
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    // The see-all item goes where the tapped item would, in the third argument,
                    // with null and i last.
                    newsListAdapter5.mOnClickOfNewsWidget_trending.onClickOfShortsVideoWidget(NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAbsoluteAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAbsoluteAdapterPosition()).sublist, newsItems, NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAdapterPosition()).widgetType, null, i);
                    // Same "-See all" screen name pattern as the news widgets, sent after the
                    // callback and outside the try.
                    GA4AnalyticsHandler.INSTANCE.pushGA4ScreenView(newsListAdapter5.mContext, NewsListAdapter.getSecTitle(newsListAdapter5) + " - " + NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAdapterPosition()).type + "-" + NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAdapterPosition()).getTitle() + "-See all", "NewsListAdapter", NewsListAdapter.getSecTitle(newsListAdapter5), "", "", "", "", "", false, "");
                    return;
                }
                if (NewsListAdapter.getNewsList(newsListAdapter5) == null || NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAbsoluteAdapterPosition()).sublist == null || NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAbsoluteAdapterPosition()).sublist.get(i) == null) {
                    return;
                }
                // Cleared before the item callback, as in the other branches.
                NewsManager.getInstance().setIsTrendingMoreClicked(false);
                newsListAdapter5.mOnClickOfNewsWidget_trending.onClickOfShortsVideoWidget(NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAbsoluteAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAbsoluteAdapterPosition()).sublist, NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAbsoluteAdapterPosition()).sublist.get(i), NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAbsoluteAdapterPosition()).widgetType, null, i);
                try {
                    // screen_name joins nav title, section title and widget title with " - ", then
                    // widget_title and widget_position follow.
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListAdapter5.mContext, "widget_click", "screen_name", NewsListAdapter.getNavTitle(newsListAdapter5) + " - " + NewsListAdapter.getSecTitle(newsListAdapter5) + " - " + NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAdapterPosition()).title, "widget_title", NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAdapterPosition()).type, "widget_position", "" + i, NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAbsoluteAdapterPosition()).sublist.get(i).domain, NewsListAdapter.getNewsList(newsListAdapter5).get(shortsVideoWidgetHolder.getAbsoluteAdapterPosition()).sublist.get(i).link);
                    return;
                } catch (Exception e) {
                    // Logging failures are reported and swallowed; the shorts callback has already
                    // run.
                    CrashlyticsHandler.Companion.getInstance().logException(e);
                    return;
                }
        }
    }

    /**
     * Swipe list taps, reached only from case 4, so the holder is a SwipeListHolder. The steps
     * match the story list, including the extra recommended event.
     */
    private final void onSwipeListItemClicked(int i, List list) {
        SwipeListHolder swipeListHolder = (SwipeListHolder) this.holder;
        NewsListAdapter newsListAdapter = swipeListHolder.adapter;
        // Returns when the holder has no valid position, for instance -1, or one past the last
        // widget.
        if (swipeListHolder.getAdapterPosition() < 0 || swipeListHolder.getAdapterPosition() >= NewsListAdapter.getNewsList(newsListAdapter).size()) {
            return;
        }
        // i equal to the sublist size, as with the fourth tap target of a three-item widget, opens
        // see-all.
        if (i >= NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).sublist.size()) {
            NewsItems newsItems = new NewsItems();
            // Copies morelink only when it is non-empty; otherwise the see-all item keeps its
            // default field.
            if (!TextUtils.isEmpty(NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).morelink)) {
                newsItems.morelink = NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).morelink;
            }
            NewsManager.getInstance().setIsTrendingMoreClicked(true);
            // The title is passed twice and list is forwarded unchanged.
            newsListAdapter.mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).sublist, newsItems, NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).widgetType, null, i, list, NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).type);
            // Section "Home", type "swipe" and title "Top" would give "Home - swipe-Top-See all".
            GA4AnalyticsHandler.INSTANCE.pushGA4ScreenView(newsListAdapter.mContext, NewsListAdapter.getSecTitle(newsListAdapter) + " - " + NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).type + "-" + NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).getTitle() + "-See all", "NewsListAdapter", NewsListAdapter.getSecTitle(newsListAdapter), "", "", "", "", "", false, "");
            return;
        }
        // A null tapped item returns before the flag or the callback is touched.
        if (NewsListAdapter.getNewsList(newsListAdapter) == null || NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).sublist == null || NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).sublist.get(i) == null) {
            return;
        }
        NewsManager.getInstance().setIsTrendingMoreClicked(false);
        newsListAdapter.mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).sublist, NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).sublist.get(i), NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).widgetType, null, i, list, NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).type);
        try {
            // The recommended event comes first and still precedes widget_click for the same tap.
            if (NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).isRecommendedWidget) {
                GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListAdapter.mContext, "recommended_widget_click", "widget_type", NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).type, "", "");
            }
            // widget_position is the sublist index as text, so the first card reports "0".
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListAdapter.mContext, "widget_click", "screen_name", NewsListAdapter.getNavTitle(newsListAdapter) + " - " + NewsListAdapter.getSecTitle(newsListAdapter) + " - " + NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).title, "widget_title", NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).type, "widget_position", "" + i, NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).sublist.get(i).domain, NewsListAdapter.getNewsList(newsListAdapter).get(swipeListHolder.getAdapterPosition()).sublist.get(i).link);
        } catch (Exception e) {
            // Exceptions from either analytics call are reported here; the item callback has
            // already run.
            CrashlyticsHandler.Companion.getInstance().logException(e);
        }
    }

    /**
     * Trending list taps, reached only from case 6 with a TrendingListWidgetHolder. The steps are
     * the same as the swipe list handler.
     */
    private final void onTrendingListItemClicked(int i, List list) {
        TrendingListWidgetHolder trendingListWidgetHolder = (TrendingListWidgetHolder) this.holder;
        NewsListAdapter newsListAdapter = trendingListWidgetHolder.adapter;
        // The same bounds rule: an empty news list makes every position fail, so the tap is
        // dropped.
        if (trendingListWidgetHolder.getAdapterPosition() < 0 || trendingListWidgetHolder.getAdapterPosition() >= NewsListAdapter.getNewsList(newsListAdapter).size()) {
            return;
        }
        // Past the sublist end means the see-all cell; a four-item list opens see-all at i = 4.
        if (i >= NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).sublist.size()) {
            NewsItems newsItems = new NewsItems();
            if (!TextUtils.isEmpty(NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).morelink)) {
                newsItems.morelink = NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).morelink;
            }
            NewsManager.getInstance().setIsTrendingMoreClicked(true);
            // Sets the see-all flag first, then sends the morelink item through the shared
            // trending callback.
            newsListAdapter.mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).sublist, newsItems, NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).widgetType, null, i, list, NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).type);
            // This screen view is the only analytics for a see-all tap; no widget_click is sent
            // for it.
            GA4AnalyticsHandler.INSTANCE.pushGA4ScreenView(newsListAdapter.mContext, NewsListAdapter.getSecTitle(newsListAdapter) + " - " + NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).type + "-" + NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).getTitle() + "-See all", "NewsListAdapter", NewsListAdapter.getSecTitle(newsListAdapter), "", "", "", "", "", false, "");
            return;
        }
        // A null tapped item ends the tap silently.
        if (NewsListAdapter.getNewsList(newsListAdapter) == null || NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).sublist == null || NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).sublist.get(i) == null) {
            return;
        }
        NewsManager.getInstance().setIsTrendingMoreClicked(false);
        // Forwards the tapped sublist entry together with the whole sublist, so the receiver gets
        // both the item and its neighbours.
        newsListAdapter.mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).sublist, NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).sublist.get(i), NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).widgetType, null, i, list, NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).type);
        try {
            // Recommended trending widgets add recommended_widget_click before the general click
            // event.
            if (NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).isRecommendedWidget) {
                GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListAdapter.mContext, "recommended_widget_click", "widget_type", NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).type, "", "");
            }
            // Nav "News", section "Home" and title "Trending" give the screen_name "News - Home -
            // Trending".
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListAdapter.mContext, "widget_click", "screen_name", NewsListAdapter.getNavTitle(newsListAdapter) + " - " + NewsListAdapter.getSecTitle(newsListAdapter) + " - " + NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).title, "widget_title", NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).type, "widget_position", "" + i, NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).sublist.get(i).domain, NewsListAdapter.getNewsList(newsListAdapter).get(trendingListWidgetHolder.getAdapterPosition()).sublist.get(i).link);
        } catch (Exception e) {
            // Reported and swallowed, so a logging failure never undoes the navigation already
            // done.
            CrashlyticsHandler.Companion.getInstance().logException(e);
        }
    }

    /**
     * Category list taps. category is used only in the see-all screen name, and i indexes the widget's
     * sublist.
     */
    @Override // com.velvino.core.ui.BaseFragment.OnCategoryListItemClickListner
    public void onCategoryListItemClciked(String category, int i) {
        // Casts the bound holder to CategoryListWidgetHolder, whatever viewType says; this entry
        // needs that holder class.
        CategoryListWidgetHolder categoryListWidgetHolder = (CategoryListWidgetHolder) this.holder;
        NewsListAdapter newsListAdapter = categoryListWidgetHolder.adapter;
        // Returns when the position is -1 or not below the number of widgets.
        if (categoryListWidgetHolder.getAdapterPosition() < 0 || categoryListWidgetHolder.getAdapterPosition() >= NewsListAdapter.getNewsList(newsListAdapter).size()) {
            return;
        }
        // The see-all test is the same as the trending widgets: i at or past the sublist size.
        if (i >= NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).sublist.size()) {
            NewsItems newsItems = new NewsItems();
            if (!TextUtils.isEmpty(NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).morelink)) {
                newsItems.morelink = NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).morelink;
            }
            NewsManager.getInstance().setIsTrendingMoreClicked(true);
            // Unlike the trending entry, this listener receives no list, so null goes in the
            // eighth argument.
            newsListAdapter.mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).sublist, newsItems, NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).widgetType, null, i, null, NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).type);
            // In the see-all screen name the category string takes the place of the widget
            // type. Section "Home", category "Sports" and title "Top" give "Home - Sports-Top-See all".
            GA4AnalyticsHandler.INSTANCE.pushGA4ScreenView(newsListAdapter.mContext, NewsListAdapter.getSecTitle(newsListAdapter) + " - " + category + "-" + NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).getTitle() + "-See all", "NewsListAdapter", NewsListAdapter.getSecTitle(newsListAdapter), "", "", "", "", "", false, "");
            return;
        }
        // A null tapped item returns without a callback or event.
        if (NewsListAdapter.getNewsList(newsListAdapter) == null || NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).sublist == null || NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).sublist.get(i) == null) {
            return;
        }
        // Cleared before the item callback so an earlier see-all tap does not carry over.
        NewsManager.getInstance().setIsTrendingMoreClicked(false);
        // As in the see-all call, null goes where the other widgets forward list.
        newsListAdapter.mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).title, NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).sublist, NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).sublist.get(i), NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).widgetType, null, i, null, NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).type);
        try {
            NewsItems clickedItem = NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).sublist.get(i);
            if (!TextUtils.isEmpty(clickedItem.type)) {
                clickedItem.type.trim().toLowerCase();
            }
            String title = NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).title;
            // The click event has the same shape as the trending widgets; category is not part of
            // it and is used only in the see-all screen name.
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListAdapter.mContext, "widget_click", "screen_name", NewsListAdapter.getNavTitle(newsListAdapter) + " - " + NewsListAdapter.getSecTitle(newsListAdapter) + " - " + NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).title, "widget_title", NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).type, "widget_position", "" + i, NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).sublist.get(i).domain, NewsListAdapter.getNewsList(newsListAdapter).get(categoryListWidgetHolder.getAdapterPosition()).sublist.get(i).link);
        } catch (Exception e) {
            // A failure in the click logging is reported and swallowed after navigation has
            // happened.
            CrashlyticsHandler.Companion.getInstance().logException(e);
        }
    }
}
