/*
 * Each feed row is one WidgetViewHolder whose nested horizontal RecyclerView gets a fresh
 * GenericRecyclerAdapter, chosen by the widget's type. The presenter receives "See all" taps with
 * the whole widget, while every card adapter is given the match click listener. Widget types with
 * no card mapping leave the row with only its header.
 */
package com.velvino.core.football.ui.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.football.ui.base.OnRecyclerClickListener;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;
import com.velvino.core.football.ui.genericadapter.GenericAdapterBuilder;
import com.velvino.core.football.ui.genericadapter.GenericRecyclerAdapter;
import com.velvino.core.football.ui.genericadapter.GenericViewHolder;
import com.velvino.core.football.ui.home.pojo.Result;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.home.viewholders.LiveViewHolder;
import com.velvino.core.football.ui.home.viewholders.RecentViewHolder;
import com.velvino.core.football.ui.home.viewholders.UpCommingViewHolder;
import com.velvino.core.ui.BaseFragment;

import java.util.List;

/**
 * The football home feed: one row per widget, with its title, a "See all" link (to the widget's
 * full list, through the presenter) and its cards in a horizontal list: live, recent and upcoming
 * matches (a tap opens the match), or news, photo and video cards. A widget without a "more" link
 * has no "See all"; a standings widget shows only its title and link.
 */
public class MatchHomeAdapter extends RecyclerView.Adapter<MatchHomeAdapter.WidgetViewHolder> {

    /**
     * Held as passed, not copied; null means no rows.
     */
    private final List<Result> mWidgets;
    private final MatchListingContract.Presenter mPresenter;
    private final OnRecyclerObjectClickListener<Sublist> mMatchClickListener;

    /**
     * The row, news and ad listeners, the activity, the Taboola feed id and the web url are those
     * of the feed's ad and story slots; ads end in no fill here, so the feed shows no ad row.
     */
    public MatchHomeAdapter(List<Result> widgets, MatchListingContract.Presenter presenter,
                            OnRecyclerObjectClickListener<Sublist> matchClickListener,
                            OnRecyclerClickListener rowClickListener,
                            BaseFragment.OnClickOfNewsWidget newsWidgetListener, Context context,
                            TaboolaDFPAdsManager.NewsListAdListener adListener, Activity activity,
                            String taboolaFeedId, String webUrl) {
        mWidgets = widgets;
        mPresenter = presenter;
        mMatchClickListener = matchClickListener;
    }

    @NonNull
    @Override
    public WidgetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same widget layout; getItemViewType is not overridden, so there is a
        // single view type.
        return new WidgetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_football_widget, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WidgetViewHolder holder, int position) {
        final Result widget = mWidgets.get(position);
        holder.title.setText(widget.getTitle());
        // TextUtils.isEmpty covers both null and "", so either hides the link.
        holder.seeAll.setVisibility(TextUtils.isEmpty(widget.getMorelink()) ? View.GONE : View.VISIBLE);
        // Set on every bind, capturing this row's widget, so a recycled holder never reports the
        // widget it showed before.
        holder.seeAll.setOnClickListener(v -> mPresenter.onItemClicked(widget));
        GenericRecyclerAdapter cards = cardsAdapter(widget.getWidgetType());
        if (cards == null) {
            // Types with no card mapping, such as standings, get null here and show only the
            // header.
            holder.cards.setVisibility(View.GONE);
            return;
        }
        // Shown again explicitly because holders are recycled, and an earlier unmapped widget may
        // have hidden this list.
        holder.cards.setVisibility(View.VISIBLE);
        holder.cards.setAdapter(cards);
        // Items go in after the adapter is attached; a null sublist gives an empty card row.
        cards.setList(widget.getSublist());
    }

    /**
     * Maps a widget type, compared ignoring case, to a card holder and layout. For example,
     * "LIVE_MATCH" gets LiveViewHolder, and both "photo" and "photos" get PhotoViewHolders. News,
     * photo and video cards share one layout and differ only in holder.
     */
    private GenericRecyclerAdapter cardsAdapter(String widgetType) {
        Class<? extends GenericViewHolder> holder;
        int layout;
        if ("Live_match".equalsIgnoreCase(widgetType)) {
            holder = LiveViewHolder.class;
            layout = R.layout.item_live_football_layout;
        } else if ("recent_match".equalsIgnoreCase(widgetType)) {
            holder = RecentViewHolder.class;
            layout = R.layout.item_recent_football_standings;
        } else if ("upcoming_match".equalsIgnoreCase(widgetType)) {
            holder = UpCommingViewHolder.class;
            layout = R.layout.item_upcomming_football_standing_layout;
        } else if ("news".equalsIgnoreCase(widgetType)) {
            holder = NewsViewHolder.class;
            layout = R.layout.item_football_news_card;
        } else if ("photos".equalsIgnoreCase(widgetType) || "photo".equalsIgnoreCase(widgetType)) {
            holder = PhotoViewHolders.class;
            layout = R.layout.item_football_news_card;
        } else if ("videos".equalsIgnoreCase(widgetType) || "video".equalsIgnoreCase(widgetType)) {
            holder = VideoViewHolder.class;
            layout = R.layout.item_football_news_card;
        } else {
            return null;
        }
        // Only Sublist is registered, so every card is view type 0, and every card gets the match
        // click listener whatever its type.
        return new GenericAdapterBuilder().addModel(layout, holder, Sublist.class).listener(mMatchClickListener).execute();
    }

    @Override
    public int getItemCount() {
        // A null widget list shows an empty feed instead of failing.
        return mWidgets == null ? 0 : mWidgets.size();
    }

    static class WidgetViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView seeAll;
        final RecyclerView cards;

        WidgetViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_widget_title);
            seeAll = itemView.findViewById(R.id.tv_widget_see_all);
            cards = itemView.findViewById(R.id.rv_widget_cards);
            // The layout manager is set once per holder at creation, so rebinding only swaps the
            // adapter.
            cards.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
