/*
 * Shows a list of news items as cards with an image, a headline and highlight text, and sends taps
 * on a card's body, description or share area to a fragment listener after logging analytics.
 * onCreateViewHolder inflates each card, and its holder registers the adapter itself as click
 * listener on the three containers. bindNewsItem fills the card and stores the adapter position as
 * each container's tag. onClick reads that tag and hands it to onItemClick, which calls
 * sendNewsAnalytics and then the listener with the item's id and link. updateNewsBeepsList refills
 * the shared list in place and redraws every row.
 */
package com.velvino.core.flip.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.flip.utils.HighLightsTextUtil;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.List;

public class FlipNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public static final String LOG_TAG = "FlipNewsAdapter";

    /**
     * Receives item clicks; when it is null, onItemClick does nothing at all, including analytics.
     */
    public final RecyclerViewFragment.ListItemClickListner mClickListener;

    /**
     * Holds the same list object the constructor received, so updateNewsBeepsList changes the
     * caller's list too and needs it to be mutable.
     */
    public final List<NewsItems> mNewsList;
    /**
     * Always the adapter itself; the holder constructor and bindNewsItem attach it to the card's
     * containers.
     */
    public final View.OnClickListener mListener;
    @Nullable
    public final Context mContext;

    public FlipNewsAdapter(@NonNull final Context context, @NonNull final List<NewsItems> newsItemList,
                           RecyclerViewFragment.ListItemClickListner listener) {
        mContext = context;
        mNewsList = newsItemList;
        mClickListener = listener;
        mListener = this;
        // The stable ids come from getItemId, which returns the position, so an id follows the
        // slot rather than the news item.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(final int position) {
        // The item at position 3 has id 3, and after a refill whatever item lands at position 3
        // keeps that id.
        return position;
    }

    /**
     * Chooses action and label from the clicked view's id; for news_container at position 2 the
     * label reads "Card - 3 - title - url" because pos is one-based, and share_container gives
     * "title - url". Any other id, such as the description container, leaves both strings empty.
     * The screen view is sent only when the item exists.
     */
    public final void sendNewsAnalytics(final View v, final int position) {
        String action = "";
        String label = "";
        final Long time = System.currentTimeMillis();

        if (mNewsList != null && mNewsList.get(position) != null) {
            final String title = mNewsList.get(position).title;
            final String url = mNewsList.get(position).identifier;
            final int pos = position + 1;
            final int id = v.getId();
            if (id == R.id.news_container) {
                action = "Tap";
                label = "Card - " + pos + " - " + title + " - " + url;
            } else if (id == R.id.share_container) {
                action = "Share";
                label = title + " - " + url;
            }
            GAHandler.getInstance(mContext).SendScreenView("News Beeps Detail - " + title + " - " + url);
            GTMHandler.pushNonArticleScreenValue(mContext, "News Beeps Detail - " + title + " - " + url);

        }
        // Runs even when the list or item is missing, then with empty action and label.
        GAHandler.getInstance(mContext).SendEvent("News Brief", action, label, time);

    }

    @Override
    public int getItemCount() {
        if (mNewsList != null) {
            Log.d("flipnewscount", mNewsList.size() + "");
            return mNewsList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder creates only NewsViewHolder, whatever the
        // viewType.
        final NewsViewHolder holder = (NewsViewHolder) viewHolder;
        if (mNewsList != null) {
            final NewsItems item = mNewsList.get(position);
            bindNewsItem(item, holder, position);
        }
    }

    @Override
    public void onClick(final View view) {
        // The clicked view's tag holds the adapter position set in bindNewsItem
        onItemClick(view, (Integer) view.getTag());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.flip_view_item_new, parent, false);
        return new NewsViewHolder(v);
    }

    /**
     * newsList must be a different object from mNewsList: clear runs first, so passing the
     * adapter's own list would leave it empty.
     */
    public void updateNewsBeepsList(final List<NewsItems> newsList) {
        mNewsList.clear();
        mNewsList.addAll(newsList);
        notifyDataSetChanged();

    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout newsContainer;
        public CardView mFlipContainer;
        public RelativeLayout mShareContainer;
        public ImageView storyImgView;
        public RobotoBoldTextView title;
        public LinearLayout descContainer;

        /**
         * Listeners are set once per created holder; bindNewsItem sets the news and description
         * listeners again on each bind, but the share listener only here.
         */
        public NewsViewHolder(final View v) {
            super(v);
            newsContainer = v.findViewById(R.id.news_container);
            mFlipContainer = v.findViewById(R.id.flip_Container);
            mShareContainer = v.findViewById(R.id.share_container);
            storyImgView = v.findViewById(R.id.story_img_view);
            title = v.findViewById(R.id.headline);
            descContainer = v.findViewById(R.id.description_container);
            descContainer.setOnClickListener(mListener);
            newsContainer.setOnClickListener(mListener);
            mShareContainer.setOnClickListener(mListener);
        }
    }

    public final void setVisible(@Nullable final LinearLayout linearLayout) {
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The item must exist and the listener must be set; analytics are sent before the listener is
     * called, and any exception, such as an out-of-range position, is caught so the tap simply has
     * no effect.
     */
    public final void onItemClick(final View v, final int position) {
        try {
            if (mNewsList != null && mNewsList.size() > 0 && (mNewsList.get(position) != null)) {
                if (mClickListener != null) {
                    sendNewsAnalytics(v, position);
                    mClickListener.onItemClicked(position, mNewsList.get(position).id, v, mNewsList.get(position).link);
                }
            }
        } catch (Exception ex) {
        }
    }

    public final void bindNewsItem(@NonNull final NewsItems newsItem, @NonNull final NewsViewHolder holder,
                              final int position) {
        // Clears the highlight views of whatever item this recycled holder showed before, since
        // printShortNews refills the same container.
        holder.descContainer.removeAllViews();
        setVisible(holder.newsContainer);
        loadImage(newsItem.story_image, holder.storyImgView);
        if (!TextUtils.isEmpty(newsItem.getTitle())) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(newsItem.getTitle());
        } else {
            holder.title.setVisibility(View.GONE);
        }
        // The tags carry the position at bind time; onClick reads them to find the tapped item.
        holder.newsContainer.setTag(position);
        holder.mShareContainer.setTag(position);
        holder.descContainer.setTag(position);
        holder.newsContainer.setOnClickListener(mListener);
        holder.descContainer.setOnClickListener(mListener);
        HighLightsTextUtil.printShortNews(mContext, holder.descContainer, newsItem.highlights,
                UiUtil.getColorWrapper(mContext, R.color.body_text_1), this, position, false);

    }

    /**
     * Reports the URL to the application, then loads it with Glide, showing the placeholder while
     * loading and caching the decoded resource on disk.
     */
    public final void loadImage(final String thumb_url, final ImageView imageView) {
        NdtvApplication.getApplication().startMapSdkEvent(thumb_url);
        Glide.with(mContext).load(thumb_url).apply(
                new RequestOptions().placeholder(ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder)).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                Log.e("TAG", "Error loading image" + e.getCauses());
                Log.e("TAG", "onLoadFailed() called with: " + "e = [" + e + "], model = [" + model + "], target = [" + target + "], isFirstResource = [" + isFirstResource + "]");
                // Returning false lets Glide go on with its default failure handling on the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                           boolean isFirstResource) {
                // Returning false lets Glide put the drawable into the image view target itself.
                return false;
            }
        }).into(new DrawableImageViewTarget(imageView));
    }
}
