/*
 * Feeds a RecyclerView from a list of NewsItems and picks one of several card kinds per item:
 * text, photo, video, continue-watching video, web story, or a custom card that shows a web page
 * in a WebView. The kind comes from the item's type fields and the widget title. getItemViewType
 * picks the kind, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills it; text, photo and video cards share bindTrendingHolder and bindTrendingItem. Every bound
 * card stores its adapter position as a view tag, and each click handler reads that tag to report
 * the position to the shared click listener. The item list is shared state: every step reads it by
 * position, and updateTrendingNewsList replaces its contents in place.
 */
package com.velvino.core.ui.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.TimeUtils;
import com.velvino.core.utils.TrendingUtilsKt;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.VideoEnabledWebview;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import unnamed.CommonHelpers;
import unnamed.ContinueWatchingDeleteListener;

/**
 * Holders are inner (non-static) classes, so their click handlers and playback methods read the
 * enclosing adapter's mTrendingList, mTrendingClickListener and mGestureDetector directly.
 */
public class TrendingWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference as passed in, not copied, so the caller and this adapter see the same
     * list; it must be mutable because updateTrendingNewsList clears and refills it.
     */
    private final List<NewsItems> mTrendingList;
    private final FragmentActivity mActivity;
    /**
     * May be null; every click and touch handler checks it before reporting a position.
     */
    private final BaseFragment.OnTrendingItemClickListner mTrendingClickListener;
    /**
     * Set by each CustomTrendingHolder constructor from the hosting BaseActivity and shared by all
     * custom cards; it stays null when the activity is not a BaseActivity, and touches then
     * trigger no click.
     */
    private GestureDetector mGestureDetector;
    private static final String TAG = "TrendingWidget";
    /**
     * Widget-level item passed to text loading and used to look up the card background and text
     * colours for text, photo and video cards.
     */
    private NewsItems parentItem;
    private final String mMoreLink;
    /**
     * View type ids returned by getItemViewType; onCreateViewHolder and onBindViewHolder switch on
     * them, so the two switches and getViewType must agree on every value.
     */
    private static final int TYPE_TEXT_TRENDING = 0;
    private static final int TYPE_PHOTO_TRENDING = 1;
    private static final int TYPE_VIDEO_TRENDING = 2;
    private static final int TYPE_CUSTOM_TRENDING = 3;
    private static final int TYPE_MORE_TRENDING = 4;
    private static final int TYPE_WEBSTORIES_TRENDING = 5;
    private static final int TYPE_CONTINUE_WATCHING_VIDEO = 6;
    /**
     * Together with widgetType "News", enables the photo count beside the byline in
     * bindTrendingItem.
     */
    private boolean isFromMultiTab;
    /**
     * Matched by substring ("photo") in bindTrendingHolder and case-insensitively ("News") in
     * bindTrendingItem.
     */
    private String widgetType;
    private final String mTitleText;
    private final Consumer<Boolean> mOnTitleVisibilityChanged;

    public TrendingWidgetAdapter(List<NewsItems> trendingNewsList, String moreLink, BaseFragment.OnTrendingItemClickListner clickListener, FragmentActivity activity, String title, Consumer<Boolean> onTitleVisibilityChanged, boolean isFromMultiTab, String widgetType, NewsItems parentItem) {
        this.mTrendingList = trendingNewsList;
        this.mMoreLink = moreLink;
        this.mTrendingClickListener = clickListener;
        this.mActivity = activity;
        this.mTitleText = title;
        this.mOnTitleVisibilityChanged = onTitleVisibilityChanged;
        this.isFromMultiTab = isFromMultiTab;
        this.widgetType = widgetType;
        this.parentItem = parentItem;

    }

    @Override
    public int getItemCount() {
        return mTrendingList.size();
    }

    /**
     * Chooses the card kind for one item. A position past the list end falls back to the custom
     * type instead of throwing.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_CUSTOM_TRENDING;
        if (position >= mTrendingList.size()) {
            return viewType;
        }

        NewsItems newsItems = mTrendingList.get(position);
        // An item with a non-empty itemViewType and viewTypeNW equal to "W" (any case) is always a
        // custom web card, whatever its type says.
        if (newsItems != null && !TextUtils.isEmpty(mTrendingList.get(position).itemViewType) && !TextUtils.isEmpty(mTrendingList.get(position).viewTypeNW) && mTrendingList.get(position).viewTypeNW.equalsIgnoreCase("W")) {
            viewType = TYPE_CUSTOM_TRENDING;
        } else if (mTrendingList.get(position).nodes != null) {
            // Converts the nodes object to a Node by serialising it to JSON with Gson and parsing
            // that JSON back as a Node. This works whatever concrete class Gson gave the nodes
            // field.
            String newString = new Gson().toJson(mTrendingList.get(position).nodes);
            Node node = CommonHelpers.fromJson(Node.class, newString);
            // A null Node leaves the custom type; a Node with an empty type falls back to the
            // item's own type field.
            if (node != null) {
                String newsItemType = node.getType();
                if (!TextUtils.isEmpty(newsItemType)) {
                    viewType = getViewType(newsItemType);
                } else {
                    viewType = getViewType(mTrendingList.get(position).type);
                }
            }
        } else {
            // Without nodes, an empty type keeps the custom default, so getViewType is never given
            // an empty string here.
            if (!TextUtils.isEmpty(mTrendingList.get(position).type)) {
                viewType = getViewType(mTrendingList.get(position).type);
            }
        }
        return viewType;

    }

    public List<NewsItems> getTrendingList() {
        return mTrendingList;
    }

    /**
     * Maps a type string to a view type, and the order of the tests matters. "story" is a
     * case-sensitive substring test that runs before the photo test, so "photostory" gives
     * TYPE_TEXT_TRENDING while "Photo" gives TYPE_PHOTO_TRENDING. The other tests ignore case. Any
     * unknown string ends up as the custom card.
     */
    public final int getViewType(String viewType) {
        int newViewType;
        if (viewType.equalsIgnoreCase("custom") || viewType.equalsIgnoreCase("webpage")) {
            newViewType = TYPE_CUSTOM_TRENDING;
        } else if (viewType.contains("story") || (viewType.equalsIgnoreCase("collage")) || viewType.equalsIgnoreCase("cricket-scorecard")) {
            newViewType = TYPE_TEXT_TRENDING;
        } else if (viewType.equalsIgnoreCase("photo")) {
            newViewType = TYPE_PHOTO_TRENDING;
        } else if (viewType.equalsIgnoreCase("video") || viewType.equalsIgnoreCase("videos") || viewType.equalsIgnoreCase("livetv")) {
            // Video types become the continue-watching card only when the widget title is
            // "Continue Watching" in any letter case. For example, "livetv" under the title
            // "continue watching" gives TYPE_CONTINUE_WATCHING_VIDEO, and under any other title it
            // gives TYPE_VIDEO_TRENDING.
            if (!TextUtils.isEmpty(mTitleText) && mTitleText.equalsIgnoreCase("Continue Watching")) {
                newViewType = TYPE_CONTINUE_WATCHING_VIDEO;
            } else {
                newViewType = TYPE_VIDEO_TRENDING;
            }
        } else if (viewType.equalsIgnoreCase("mtype")) {
            // "mtype" must match as a whole word; it is checked after the "story" substring test,
            // so a value containing "story" never reaches it.
            newViewType = TYPE_WEBSTORIES_TRENDING;
        } else {
            newViewType = TYPE_CUSTOM_TRENDING;
        }
        return newViewType;
    }

    /**
     * The id equals the position, so it follows the slot, not the item's content.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Holder for text cards, also subclassed for photo and video cards. It owns the inline
     * PlayerView and its mute button, and it tracks mute state in isMute.
     */
    public class TextTrendingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final StyledTextView mWidgetBottomText;
        private final StyledTextView mWidgetTopText;
        private final StyledTextView mTrendingPos;
        private final CardView mPlayerCardView;
        private final ProgressBar mContinueProgress;
        private final TextView mByLineTextView;
        private final TextView mImageCount;
        private final ImageView mContinuewatchingDelete;
        protected ImageView mWidgetType;
        protected ExoPlayer exoPlayer;
        protected TextView mPhotosCount;
        protected LinearLayout mLayoutPhotoCount;
        protected ImageView mIvCamera;
        protected ImageView mIconSpotlight;
        protected CardView cardViewTrendingMain;
        protected ImageButton btnUnmute;
        /**
         * Mirrors the last mute state this holder applied. setMuteUnmute itself does not change
         * it, so every caller that mutes or unmutes sets this field first.
         */
        protected boolean isMute;
        protected View mSpotlightContainer, mLinearLayoutSpotlight;
        protected TextView mTvSpotlight;
        protected LinearLayout mRatingBar;

        public final PlayerView mWidgetVideo;
        private final ImageView mWidgetImage;

        /**
         * findViewById returns null when the inflated layout has no view with that id. That is why
         * mIconSpotlight and mRatingBar are null-checked where they are used.
         */
        public TextTrendingHolder(View itemView) {
            super(itemView);
            mWidgetVideo = (PlayerView) itemView.findViewById(R.id.thumb_video_layout);
            mPlayerCardView = (CardView) itemView.findViewById(R.id.playerCardView);
            mWidgetImage = (ImageView) itemView.findViewById(R.id.news_widget_image);
            mWidgetBottomText = (StyledTextView) itemView.findViewById(R.id.news_widgetbottom_text);
            mWidgetTopText = (StyledTextView) itemView.findViewById(R.id.news_widgettop_text);
            mWidgetType = (ImageView) itemView.findViewById(R.id.widget_type_indicator);
            mContinueProgress = (ProgressBar) itemView.findViewById(R.id.watch_progressbar);
            mTrendingPos = (StyledTextView) itemView.findViewById(R.id.trending_pos);
            mImageCount = (TextView) itemView.findViewById(R.id.image_count);
            mContinuewatchingDelete = (ImageView) itemView.findViewById(R.id.continueWatching_delete);
            mPhotosCount = (TextView) itemView.findViewById(R.id.photo_count);
            mLayoutPhotoCount = (LinearLayout) itemView.findViewById(R.id.layout_photo_count);
            mByLineTextView = (TextView) itemView.findViewById(R.id.news_item_subline);
            mIvCamera = (ImageView) itemView.findViewById(R.id.iv_camera);
            mIconSpotlight = (ImageView) itemView.findViewById(R.id.icon_spotlight);
            cardViewTrendingMain = (CardView) itemView.findViewById(R.id.cardViewTrendingMain);
            btnUnmute = (ImageButton) itemView.findViewById(R.id.unmute);
            mSpotlightContainer = itemView.findViewById(R.id.spotlightContainer);
            mLinearLayoutSpotlight = itemView.findViewById(R.id.linearLayoutSpotlight);
            mTvSpotlight = itemView.findViewById(R.id.tv_spotlight);
            mRatingBar = itemView.findViewById(R.id.item_ratings_holder);
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            // The tag is the position stored during binding, so a click can only be handled after
            // the holder has been bound once.
            int pos = (Integer) view.getTag();
            if (mTrendingClickListener != null) {
                AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                mTrendingClickListener.onTrendingItemClciked(pos, null);
                // After reporting the click, the card is muted and paused so that inline playback
                // does not continue with sound once the item has been opened from the listener.
                isMute = true;
                setMuteUnmute(btnUnmute, mWidgetVideo, true);
                pauseVideo();
            }
        }

        /**
         * Starts inline playback with the given mute state. It does nothing when no player is
         * attached to the PlayerView.
         */
        public void playVideo(boolean isMute) {
            if (mWidgetVideo.getPlayer() != null) {
                // getAdapterPosition indexes mTrendingList, so this must only be called while the
                // holder is bound to a position in the list.
                NewsItems trendingItem = mTrendingList.get(getAdapterPosition());
                // Playback starts only while the item's repeat count is below three. For example,
                // a count of 2 plays and a count of 3 leaves the video as it is.
                if (trendingItem.videoRepeatCount < 3) {
                    this.isMute = isMute;
                    setMuteUnmute(btnUnmute, mWidgetVideo, isMute);
                    // This must come after setMuteUnmute, because a muted call there sets
                    // playWhenReady to false. Without this line, muted autoplay would never start.
                    mWidgetVideo.getPlayer().setPlayWhenReady(true);
                    mWidgetVideo.getPlayer().play();
                }
            }

        }

        /**
         * Forces the mute state to on before pausing, so resuming later starts silent unless
         * playVideo is given false.
         */
        public void pauseVideo() {
            if (mWidgetVideo.getPlayer() != null) {
                isMute = true;
                setMuteUnmute(btnUnmute, mWidgetVideo, true);
                mWidgetVideo.getPlayer().setPlayWhenReady(false);
                mWidgetVideo.getPlayer().pause();
            }

        }

        /**
         * Volume and playWhenReady move together: muting sets volume 0 and stops play-when-ready,
         * and unmuting sets volume 1 and resumes it. The icon is only swapped when a player is
         * attached, so with no player the button keeps its old image.
         */
        public void setMuteUnmute(ImageButton btnMute, PlayerView muteLayout, boolean isMute) {
            if (muteLayout.getPlayer() != null) {
                muteLayout.getPlayer().setVolume(isMute ? 0f : 1.0f);
                muteLayout.getPlayer().setPlayWhenReady(!(isMute));
                btnMute.setImageResource(isMute ? R.drawable.ic_volume_off_black_24dp : R.drawable.ic_volume_up_black_24dp);
            }
        }

    }

    /**
     * Holder for web-story cards. It has two images, a blurred-style background and a foreground,
     * both filled from the same image URL in onBindViewHolder.
     */
    public class WebStoriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final StyledTextView storyTitle;
        public final FrameLayout webStoriesFrameLayout;
        public final ImageView backgroundImage;
        public final ImageView widgetImage;
        public final AppCompatTextView newsItemSubline;

        public WebStoriesViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            storyTitle = (StyledTextView) itemView.findViewById(R.id.story_title);
            newsItemSubline = itemView.findViewById(R.id.news_item_subline);
            webStoriesFrameLayout = itemView.findViewById(R.id.webStoriesFrameLayout);
            backgroundImage = itemView.findViewById(R.id.news_widget_image_background);
            widgetImage = itemView.findViewById(R.id.news_widget_image);
        }

        @Override
        public void onClick(View view) {
            int pos = (Integer) view.getTag();
            if (mTrendingClickListener != null) {
                AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                mTrendingClickListener.onTrendingItemClciked(pos, null);
            }
        }
    }


    /**
     * Holder for the "more" card; binding only stores the position tag, and a click reports that
     * position like any other card.
     */
    public class TrendingMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RelativeLayout mTrendingMorecard;

        public TrendingMoreHolder(View itemView) {
            super(itemView);
            mTrendingMorecard = (RelativeLayout) itemView.findViewById(R.id.more_card_holder);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            int pos = (Integer) view.getTag();
            if (mTrendingClickListener != null) {
                AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                mTrendingClickListener.onTrendingItemClciked(pos, null);
            }
        }
    }


    /**
     * Holder for custom cards that render a web page. A transparent button, the item view and the
     * WebView's touch handler all report clicks, and each reads the tag of its own view.
     */
    public class CustomTrendingHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {
        private final TextView mTrendingPos;
        private final VideoEnabledWebview mWebview;
        private final Button mTrendingBtn;
        private final ProgressBar mProgressBar;
        private final TextView mTrendingTitleTop;
        private final TextView mTrendingTitleBottom;
        private final RelativeLayout mTrendingContainer;

        /**
         * Static accessors that read the private container and WebView of a given holder, for
         * helpers that receive only the holder.
         */
        static RelativeLayout getTrendingContainer(CustomTrendingHolder holder) {
            return holder.mTrendingContainer;
        }

        static VideoEnabledWebview getWebview(CustomTrendingHolder holder) {
            return holder.mWebview;
        }

        /**
         * Configures the WebView once per holder, not per bind, so every page loaded into a
         * recycled holder shares these settings.
         */
        public CustomTrendingHolder(View itemView) {
            super(itemView);
            mWebview = (VideoEnabledWebview) itemView.findViewById(R.id.widget_webview);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            mTrendingPos = (TextView) itemView.findViewById(R.id.trending_pos);
            mTrendingContainer = (RelativeLayout) itemView.findViewById(R.id.trending_container);
            mTrendingTitleBottom = (TextView) itemView.findViewById(R.id.title_bottom);
            mTrendingTitleTop = (TextView) itemView.findViewById(R.id.title_top);
            mTrendingBtn = (Button) itemView.findViewById(R.id.transparent_btn);
            mTrendingBtn.setOnClickListener(this);
            WebSettings webSettings = mWebview.getSettings();
            // Text zoom is fixed at 100 percent, so the system font size does not rescale the
            // page.
            webSettings.setTextZoom(100);
            mWebview.setOnTouchListener(this);

            // The cache is cleared and caching is turned off, so every loadUrl during binding
            // fetches the page again.
            mWebview.clearCache(true);
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Content access, database storage, DOM storage and JavaScript are all enabled for the
            // embedded page.
            webSettings.setAllowContentAccess(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            mWebview.getSettings().setJavaScriptEnabled(true);
            mWebview.clearHistory();
            mWebview.clearView();
            // Mixed content is never allowed, so an HTTPS page will not load HTTP resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webSettings.setUseWideViewPort(true);
            mWebview.setWebChromeClient(new WebChromeClient());
            mWebview.getSettings().setSupportZoom(true);
            mWebview.setVerticalScrollBarEnabled(false);

            mWebview.getSettings().setJavaScriptEnabled(true);
            // This repeats the mixed content setting made
            // above.
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            // Hardware layer rendering is set for the WebView.
            mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // The page-load client receives this holder, which gives it access to the progress bar
            // methods and the static accessors.
            mWebview.setWebViewClient(new TrendingWebViewClient(this));
            itemView.setOnClickListener(this);
            // Every custom holder re-reads the activity's gesture detector into the shared adapter
            // field.
            if (null != mActivity && mActivity instanceof BaseActivity) {
                mGestureDetector = (((BaseActivity) mActivity).getGestureDetector());
            }
            // Page background colour follows the night-mode preference read at construction. A
            // holder created before the preference changes keeps its old colour.
            boolean isNightMode = PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1");
            if (isNightMode) {
                mWebview.setBackgroundColor(mActivity.getResources().getColor(R.color.webview_night_bg));
            } else {
                mWebview.setBackgroundColor(mActivity.getResources().getColor(R.color.webview_day_bg));
            }

        }

        @Override
        public void onClick(View view) {
            int pos = (Integer) view.getTag();
            if (mTrendingClickListener != null) {
                AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                mTrendingClickListener.onTrendingItemClciked(pos, null);
            }
        }

        /**
         * Passes every touch to the activity's gesture detector and reports a click at the tagged
         * position when the detector says it handled a gesture.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (mGestureDetector != null) {
                if (mGestureDetector.onTouchEvent(event)) {
                    if (null != mTrendingClickListener) {
                        int pos = (Integer) v.getTag();
                        mTrendingClickListener.onTrendingItemClciked(pos, null);
                    }
                }
            }

            // Returning true consumes every event, so the WebView itself never receives the touch
            // and its page cannot be scrolled or tapped directly.
            return true;
        }

        /**
         * Both progress bar methods do nothing when the layout has no progress bar.
         */
        public void showProgressBar() {
            if (null != mProgressBar) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }


        public void hideProgressBar() {
            if (null != mProgressBar) {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Adds nothing to TextTrendingHolder; its own class lets onBindViewHolder cast by view type
     * and apply photo-only changes.
     */
    public class PhotoTrendingHolder extends TextTrendingHolder {

        public PhotoTrendingHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds nothing to TextTrendingHolder; its own class lets onBindViewHolder cast by view type
     * for video-only binding.
     */
    public class VideoTrendingHolder extends TextTrendingHolder {

        public VideoTrendingHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for continue-watching cards, which show a thumbnail with a dark gradient, a title, a
     * total duration, a watch-progress bar and a delete button.
     */
    public class ContinueWatchingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView thumbImage;
        private final StyledTextView titleTxt;
        private final AppCompatTextView videoDuration;
        private final View gradientView;
        private final ProgressBar mContinueProgress;
        private final ImageView mContinueWatchingDelete;

        public ContinueWatchingViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            thumbImage = itemView.findViewById(R.id.thumbImage);
            titleTxt = itemView.findViewById(R.id.titleTxt);
            mContinueProgress = (ProgressBar) itemView.findViewById(R.id.watch_progressbar);
            videoDuration = itemView.findViewById(R.id.videoDuration);
            mContinueWatchingDelete = itemView.findViewById(R.id.continueWatching_delete);
            gradientView = itemView.findViewById(R.id.gradientView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int pos = (Integer) view.getTag();
            if (mTrendingClickListener != null) {
                AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                mTrendingClickListener.onTrendingItemClciked(pos, null);

            }

        }
    }

    /**
     * Inflates the layout for the view type and wraps it in the matching holder. Any unknown type
     * falls through to the custom web card.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_TEXT_TRENDING: {
                View v1 = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.fragment_trending_wiget_item, viewGroup, false);
                return new TextTrendingHolder(v1);
            }
            case TYPE_PHOTO_TRENDING: {
                View v1 = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.fragment_trending_photo_wiget_item, viewGroup, false);
                return new PhotoTrendingHolder(v1);
            }
            case TYPE_VIDEO_TRENDING: {
                // Video cards reuse the text card layout, but they get a VideoTrendingHolder so
                // that the casts in onBindViewHolder match.
                View v1 = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.fragment_trending_wiget_item, viewGroup, false);
                return new VideoTrendingHolder(v1);
            }

            case TYPE_CONTINUE_WATCHING_VIDEO:
                View cwView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.list_item_continue_watching_video, viewGroup, false);
                return new ContinueWatchingViewHolder(cwView);

            case TYPE_MORE_TRENDING: {
                View v1 = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.row_trending_more, viewGroup, false);
                return new TrendingMoreHolder(v1);
            }
            case TYPE_WEBSTORIES_TRENDING: {
                View v1 = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.item_trending_webstories, viewGroup, false);
                return new WebStoriesViewHolder(v1);
            }
            case TYPE_CUSTOM_TRENDING:
            default: {
                View mainView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.fragmemt_trending_widget_item_custom, viewGroup, false);
                return new CustomTrendingHolder(mainView);
            }
        }
    }

    /**
     * Recomputes the view type from the current list. This matches the holder's class only if the
     * item at this position has not changed kind since the holder was created.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_TEXT_TRENDING:
                final TextTrendingHolder textHolder = (TextTrendingHolder) holder;
                bindTrendingHolder(textHolder, position, false);
                break;
            case TYPE_PHOTO_TRENDING:
                // The tag is set here and again inside bindTrendingHolder; either call is enough
                // for click handling.
                final PhotoTrendingHolder photoHolder = (PhotoTrendingHolder) holder;
                photoHolder.itemView.setTag(position);
                bindTrendingHolder(photoHolder, position, true);
                ImageView ivWidgetIcon = photoHolder.mWidgetType;
                int photoCamera = R.drawable.ic_photo_camera_black_24dp;
                // The camera icon is set but hidden, with 15-pixel padding on every side. If any
                // step throws, only the image resource is set again.
                try {
                    ivWidgetIcon.setImageResource(photoCamera);
                    ivWidgetIcon.setVisibility(View.GONE);
                    ivWidgetIcon.setPadding(15, 15, 15, 15);
                } catch (Exception ex) {
                    ivWidgetIcon.setImageResource(photoCamera);
                }
                if (photoHolder.mIconSpotlight != null) {
                    AppUtilsKt.setSpotlightIcon(mTrendingList.get(position), photoHolder.mIconSpotlight);
                }
                break;
            case TYPE_VIDEO_TRENDING:
                final VideoTrendingHolder videoHolder = (VideoTrendingHolder) holder;
                // Video cards get the medium corner radius from resources before the shared
                // binding runs.
                videoHolder.cardViewTrendingMain.setRadius(mActivity.getResources().getDimension(R.dimen.round_corner_medium));
                videoHolder.itemView.setTag(position);
                bindTrendingHolder(videoHolder, position, false);
                TrendingUtilsKt.setWidgetIcon(videoHolder.mWidgetType, R.drawable.ic_play_arrow_black_24dp);

                NewsItems newsItems = mTrendingList.get(position);

                // bindTrendingHolder runs first, so the byline has already been loaded when this
                // reads it. A non-empty byline makes the duration text start with " | " so it
                // reads as a continuation; without a byline only the formatted duration is shown.
                if (!TextUtils.isEmpty(newsItems.media_duration)) {
                    ((TextTrendingHolder) videoHolder).mImageCount.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(((TextTrendingHolder) videoHolder).mByLineTextView.getText())) {
                        ((TextTrendingHolder) videoHolder).mImageCount.setText(" | " + TimeUtils.getVideoDuration(newsItems.media_duration));
                    } else {
                        ((TextTrendingHolder) videoHolder).mImageCount.setText(TimeUtils.getVideoDuration(newsItems.media_duration));
                    }
                }
                if (videoHolder.mIconSpotlight != null) {
                    AppUtilsKt.setSpotlightIcon(mTrendingList.get(position), videoHolder.mIconSpotlight);
                }
                break;
            case TYPE_CONTINUE_WATCHING_VIDEO:
                final ContinueWatchingViewHolder cwVideoHolder = (ContinueWatchingViewHolder) holder;
                cwVideoHolder.itemView.setTag(position);
                TrendingUtilsKt.updateViewWidthHeight16By9(cwVideoHolder.itemView, cwVideoHolder.thumbImage, 0.17);
                // Colour 0 is fully transparent and 0xFF000000 is opaque black, so the gradient
                // darkens the thumbnail from top to bottom.
                int[] colors = {0, 0xFF000000};
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                cwVideoHolder.gradientView.setBackground(gradient);

                NewsItems newsItem = mTrendingList.get(position);
                // The title is parsed as legacy-mode HTML. An empty title sets "" so that text
                // from a recycled item does not remain.
                if (!TextUtils.isEmpty(newsItem.title)) {
                    cwVideoHolder.titleTxt.setText(Html.fromHtml(newsItem.title, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    cwVideoHolder.titleTxt.setText("");
                }

                String image = newsItem.getMediaThumbnail();
                NewsManager.getInstance().downloadImageGlideWithoutCorner(cwVideoHolder.thumbImage, image, mActivity);

                // The total duration is shown only when it is above zero and is hidden otherwise,
                // so it can be reset on recycled holders.
                if (newsItem.getTotalVideoTime() > 0) {
                    cwVideoHolder.videoDuration.setVisibility(View.VISIBLE);
                    cwVideoHolder.videoDuration.setText(TimeUtils.formatTimeFromMillis(cwVideoHolder.videoDuration.getContext(), newsItem.getTotalVideoTime()));
                } else
                    cwVideoHolder.videoDuration.setVisibility(View.GONE);

                ProgressBar progressBar = cwVideoHolder.mContinueProgress;
                NewsItems mNewsItem = mTrendingList.get(position);

                // The bar appears only when seekPositionCW is positive, and it shows a percentage
                // of a maximum of 100.
                if (mNewsItem.seekPositionCW > 0) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setMax(100);
                    int totalTime = (int) mNewsItem.getTotalVideoTime();
                    // A total time of zero is raised to 1 so the division below cannot divide by
                    // zero.
                    if (totalTime == 0) {
                        totalTime = 1;
                    }
                    // For example, a seek position of 30000 and a total of 120000 give 30000 * 100
                    // / 120000 = 25. A result of exactly 100 skips setProgress, so the bar keeps
                    // whatever progress it already held.
                    int progress = (int) (mNewsItem.getSeekPosition() * 100 / totalTime);
                    if (progress != 100) {
                        progressBar.setProgress(progress);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }

                ImageView doctor = cwVideoHolder.mContinueWatchingDelete;
                NewsItems newsItemCW = mTrendingList.get(position);
                // The stored log list is loaded on every bind and handed to the delete listener
                // together with the adapter and the item.
                List<NewsItems> logList = PreferencesManager.getInstance(mActivity).loadSharedPreferencesLogList();
                // The delete button is shown and wired only for items with a non-empty videoIdCW;
                // otherwise it is hidden.
                if (!TextUtils.isEmpty(newsItemCW.videoIdCW)) {
                    doctor.setVisibility(View.VISIBLE);
                    doctor.setOnClickListener(new ContinueWatchingDeleteListener(this, newsItemCW, 1, logList));
                } else {
                    doctor.setVisibility(View.GONE);
                }

                break;
            case TYPE_MORE_TRENDING:
                final TrendingMoreHolder moreHolder = (TrendingMoreHolder) holder;
                moreHolder.itemView.setTag(position);
                break;
            case TYPE_WEBSTORIES_TRENDING:
                final WebStoriesViewHolder webStoriesHolder = (WebStoriesViewHolder) holder;
                webStoriesHolder.itemView.setTag(position);
                // The background and foreground images are both sized to 16:9 with the same 0.17
                // factor, so the two layers overlap exactly.
                TrendingUtilsKt.updateViewWidthHeight16By9(webStoriesHolder.itemView, webStoriesHolder.backgroundImage, 0.17);
                TrendingUtilsKt.updateViewWidthHeight16By9(webStoriesHolder.itemView, webStoriesHolder.widgetImage, 0.17);
                TrendingUtilsKt.loadTextData(mTrendingList.get(position), webStoriesHolder.storyTitle, parentItem);
                TrendingUtilsKt.loadbyLineText(mTrendingList.get(position), webStoriesHolder.newsItemSubline);
                String imageUrl;
                // "-" counts as no story image. For example, story_image "-" with a non-empty
                // thumb_image loads the thumbnail into both images.
                if (!TextUtils.isEmpty(mTrendingList.get(position).story_image) && !mTrendingList.get(position).story_image.equalsIgnoreCase("-")) {
                    imageUrl = mTrendingList.get(position).story_image;
                } else {
                    imageUrl = mTrendingList.get(position).thumb_image;
                }

                webStoriesHolder.webStoriesFrameLayout.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(imageUrl).into(webStoriesHolder.backgroundImage);
                Glide.with(mActivity).load(imageUrl).into(webStoriesHolder.widgetImage);
                break;
            case TYPE_CUSTOM_TRENDING: {
                final CustomTrendingHolder customHolder = (CustomTrendingHolder) holder;
                // The tag is set on the item view, the transparent button and the WebView, because
                // each has its own handler and each reads the tag of the view it received.
                customHolder.itemView.setTag(position);
                customHolder.mTrendingBtn.setTag(position);
                customHolder.mWebview.setTag(position);
                // The card width is computed by a helper that receives the 0.23 factor and the
                // whole list.
                TrendingUtilsKt.updateViewWidth(customHolder.itemView, 0.23, mTrendingList);
                // A global layout listener is added only when the item has a height that is
                // neither empty nor "-". It is built from the adapter, the position and this
                // holder.
                if (!TextUtils.isEmpty(mTrendingList.get(position).height) && !mTrendingList.get(position).height.equals("-")) {
                    customHolder.mTrendingContainer.getViewTreeObserver().addOnGlobalLayoutListener(new TrendingHeightLayoutListener(this, position, customHolder));
                }
                // When online, dark-mode handling is applied to the WebView before the item's link
                // is loaded. When offline, an inline page is loaded instead, showing a warning
                // sign and a "No Connectivity" heading.
                if (NetworkUtil.isInternetOn(mActivity)) {
                    AppUtilsKt.setWebViewDarkMode(customHolder.mWebview);
                    customHolder.mWebview.loadUrl(mTrendingList.get(position).link);
                } else {

                    String noConnectionPage = "<html>\n" +
                            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                            "\n" +
                            "<head>\n" +
                            "        <meta charset=\"utf-8\" />\n" +
                            "        <style>\n" +
                            "            html,body { margin:0; padding:0; }\n" +
                            "            html {\n" +
                            "            background: #f2f2f2 -webkit-linear-gradient(top, #efefef 0%, #f2f2f2 100%) no-repeat;\n" +
                            "            background: #f2f2f2 linear-gradient(to bottom, #efefef 0%, #f2f2f2 100%) no-repeat;\n" +
                            "            }\n" +
                            "            body {\n" +
                            "            font-family: sans-serif;\n" +
                            "            color: #000;\n" +
                            "            text-align: center;\n" +
                            "            font-size: 70%;\n" +
                            "            }\n" +
                            "            h1, h2 { font-weight: normal; }\n" +
                            "            h1 { margin: 0 auto; padding: 0.15em; font-size: 8em; text-shadow: 0 2px 2px #000; }\n" +
                            "            h2 { margin-bottom: 2em; }\n" +
                            "        </style>\n" +
                            "    </head>\n" +
                            "<body>\n" +
                            "<h1>  \u26a0   </h1>\n" +
                            "<h2>No Connectivity</h2>\n" +
                            "\n" +
                            "</body>\n" +
                            "</html>";
                    customHolder.mWebview.loadData(noConnectionPage, "text/html", "UTF-8");
                }
                // Positions are shown starting at 1, so position 0 displays "1".
                customHolder.mTrendingPos.setText("" + (position + 1));
                // "top" and "left" both use the top title, centred for "top" and left-aligned for
                // "left". Any other value, including null, uses the bottom title.
                if (mTrendingList.get(position).title_position != null &&
                        (mTrendingList.get(position).title_position.equalsIgnoreCase("top") ||
                                mTrendingList.get(position).title_position.equalsIgnoreCase("left"))) {
                    customHolder.mTrendingTitleBottom.setVisibility(View.GONE);
                    customHolder.mTrendingTitleTop.setText(mTrendingList.get(position).title);
                    customHolder.mTrendingTitleTop.setGravity(mTrendingList.get(position).title_position.equalsIgnoreCase("top") ? Gravity.CENTER : Gravity.LEFT);
                    // UiUtil.isViewCanBeVisible decides whether the top title is shown for this
                    // title text.
                    customHolder.mTrendingTitleTop.setVisibility(UiUtil.isViewCanBeVisible(mTrendingList.get(position).title) ? View.VISIBLE : View.GONE);
                } else {
                    customHolder.mTrendingTitleTop.setVisibility(View.GONE);
                    // The bottom title is hidden when the title is empty or "-".
                    if (!TextUtils.isEmpty(mTrendingList.get(position).title) && !mTrendingList.get(position).title.equals("-")) {
                        customHolder.mTrendingTitleBottom.setVisibility(View.VISIBLE);
                        customHolder.mTrendingTitleBottom.setText(mTrendingList.get(position).title);
                    } else {
                        customHolder.mTrendingTitleBottom.setVisibility(View.GONE);
                    }
                }
                break;
            }
            default:
                break;

        }

    }

    /**
     * Shared binding for text, photo and video cards. It sets the tag, sizes the image, picks the
     * top or bottom title view, fills the content through bindTrendingItem, then applies the photo
     * count, the spotlight icon and the widget colours.
     */
    public final void bindTrendingHolder(TextTrendingHolder trendingHolder, int position, boolean isPhotoStory) {
        trendingHolder.itemView.setTag(position);
        // Photo cards are sized 4:3 and other cards 16:9, both with the 0.17 factor.
        if (isPhotoStory) {
            TrendingUtilsKt.updateViewWidthHeight4By3(trendingHolder.itemView, trendingHolder.mWidgetImage, 0.17);
        } else {
            TrendingUtilsKt.updateViewWidthHeight16By9(trendingHolder.itemView, trendingHolder.mWidgetImage, 0.17);
        }


        trendingHolder.mTrendingPos.setText("" + (position + 1));
        // The title view chosen here is the one passed to bindTrendingItem, and the other title
        // view is hidden. For example, title_position "left" fills the top text aligned left and
        // hides the bottom text.
        if (mTrendingList.get(position).title_position != null &&
                (mTrendingList.get(position).title_position.equalsIgnoreCase("top") ||
                        mTrendingList.get(position).title_position.equalsIgnoreCase("left"))) {
            trendingHolder.mWidgetTopText.setGravity(mTrendingList.get(position).title_position.equalsIgnoreCase("top") ? Gravity.CENTER : Gravity.LEFT);
            trendingHolder.mWidgetTopText.setVisibility(View.VISIBLE);
            trendingHolder.mWidgetBottomText.setVisibility(View.GONE);
            bindTrendingItem(position, trendingHolder.mWidgetImage, trendingHolder.mWidgetTopText, trendingHolder.mWidgetVideo, trendingHolder.mByLineTextView, trendingHolder);
        } else {
            trendingHolder.mWidgetBottomText.setVisibility(View.VISIBLE);
            trendingHolder.mWidgetTopText.setVisibility(View.GONE);
            bindTrendingItem(position, trendingHolder.mWidgetImage, trendingHolder.mWidgetBottomText, trendingHolder.mWidgetVideo, trendingHolder.mByLineTextView, trendingHolder);
        }
        // The photo count applies only when widgetType contains "photo" (case-sensitive) and the
        // item has a count.
        if (!TextUtils.isEmpty(widgetType) && widgetType.contains("photo")) {
            String count = mTrendingList.get(position).count;
            if (!TextUtils.isEmpty(count)) {
                count = count.trim();
                // The count is trimmed and parsed as an int, so text that is not a whole number
                // makes Integer.parseInt throw. A count of 1 or less hides the count row, and for
                // example "5" shows the images string with 5.
                if (Integer.parseInt(count) > 1) {
                    trendingHolder.mLayoutPhotoCount.setVisibility(View.VISIBLE);
                    trendingHolder.mPhotosCount.setText(mActivity.getString(R.string.images, count));
                    trendingHolder.mIvCamera.setColorFilter(ContextCompat.getColor(mActivity, R.color.notification_text_white), PorterDuff.Mode.SRC_IN);
                } else {
                    trendingHolder.mLayoutPhotoCount.setVisibility(View.GONE);
                }
            }
        }

        if (trendingHolder.mIconSpotlight != null) {
            AppUtilsKt.setSpotlightIcon(mTrendingList.get(position), trendingHolder.mIconSpotlight);
        }

        // Colours come from the widget-level item. An empty value keeps the layout's colour, and a
        // value Color.parseColor cannot read makes it throw IllegalArgumentException.
        String colorCode = AppUtilsKt.getBgColorForWidget(parentItem, mActivity);
        if (!TextUtils.isEmpty(colorCode)) {
            trendingHolder.cardViewTrendingMain.setCardBackgroundColor(Color.parseColor(colorCode));
        }
        String textColor = AppUtilsKt.getTextColorForWidget(parentItem, mActivity);
        if (!TextUtils.isEmpty(textColor)) {
            trendingHolder.mWidgetTopText.setTextColor(Color.parseColor(textColor));
            trendingHolder.mWidgetBottomText.setTextColor(Color.parseColor(textColor));
        }


    }


    public final void bindTrendingItem(int position, ImageView widgetImage, StyledTextView widgetText, PlayerView widgetVideo,
                                  TextView imgCount1, final TextTrendingHolder trendingHolder) {

        // Items with a playable video show the mute button and start inline playback. Other items
        // get only an image loaded into the card.
        if (UiUtil.isVideoAvailable(mTrendingList.get(position), true)) {
            trendingHolder.btnUnmute.setVisibility(View.VISIBLE);
            // The starting mute state is read from the autoplay preference on every bind and
            // applied before playback setup.
            trendingHolder.isMute = PreferencesManager.getInstance(mActivity).getAutoplay();
            boolean isMute = trendingHolder.isMute;
            trendingHolder.setMuteUnmute(trendingHolder.btnUnmute, trendingHolder.mWidgetVideo, isMute);
            // The mute button listener receives this holder and the PlayerView it controls.
            trendingHolder.btnUnmute.setOnClickListener(new MuteToggleClickListener(trendingHolder, widgetVideo));
            UiUtil.playHorizVertiVideo(mTrendingList.get(position), trendingHolder.itemView, trendingHolder.mPlayerCardView, widgetImage,
                    widgetVideo, trendingHolder.btnUnmute, (List<NewsItems>) mTrendingList, position, false);
        } else {
            TrendingUtilsKt.loadImage(mTrendingList.get(position), widgetImage, widgetVideo, mActivity);

        }
        TrendingUtilsKt.loadTextData(mTrendingList.get(position), widgetText, parentItem);
        NewsItems item = mTrendingList.get(position);
        LinearLayout rating = trendingHolder.mRatingBar;
        if (rating != null) {
            float rate = 0.0f;
            // A movie rating from reviews takes priority. Otherwise the rating string is parsed,
            // with unparseable text giving zero, and divided by 4; for example "10" gives 2.5.
            if (item.reviews != null && item.reviews.getMovieRating() != null) {
                rate = item.reviews.getMovieRating();
            }
            else if (!TextUtils.isEmpty(item.rating)) {
                rate = AppUtilsKt.toFloatOrZero(item.rating)/4;
            }
            if (rate > 0) {
                // Stars are drawn only for a positive rate; zero or a missing rating hides the
                // rating row.
                ReviewWidgetKt.setStars(mActivity, rating, rate, 19);
                rating.setVisibility(View.VISIBLE);
            } else {
                rating.setVisibility(View.GONE);
            }
        }
        // The byline is loaded into the view passed as imgCount1, which is the holder's byline
        // view, together with the spotlight views.
        TrendingUtilsKt.loadbyLineText(mTrendingList.get(position), imgCount1, trendingHolder.mSpotlightContainer, trendingHolder.mLinearLayoutSpotlight, trendingHolder.mTvSpotlight);
        NewsItems newsItems = mTrendingList.get(position);
        String imageCount = newsItems.count;
        // The image count beside the byline appears only for multi-tab widgets or a widgetType of
        // "News" in any case, and only when the item has a count.
        if ((isFromMultiTab || (!TextUtils.isEmpty(widgetType) && widgetType.equalsIgnoreCase("News"))) && !TextUtils.isEmpty(newsItems.count) && !TextUtils.isEmpty(imageCount)) {
            imageCount = imageCount.trim();
            // The trimmed count must parse as an int. Above 1 it is shown, with a " | " prefix
            // when the byline has text; otherwise the view is hidden.
            if (Integer.parseInt(imageCount) > 1) {
                trendingHolder.mImageCount.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(trendingHolder.mByLineTextView.getText())) {
                    trendingHolder.mImageCount.setText(" | " + mActivity.getString(R.string.images, imageCount));
                } else {
                    trendingHolder.mImageCount.setText(mActivity.getString(R.string.images, imageCount));
                }
            } else trendingHolder.mImageCount.setVisibility(View.GONE);
        }
    }


    /**
     * While a holder is on screen it is marked non-recyclable, and detaching marks it recyclable
     * again, so RecyclerView does not reuse a visible card's player or WebView.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        holder.setIsRecyclable(false);
        super.onViewAttachedToWindow(holder);


    }

    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        holder.setIsRecyclable(true);
        super.onViewDetachedFromWindow(holder);

    }

    /**
     * Replaces the adapter's items with trendingList while keeping the same list object.
     */
    public void updateTrendingNewsList(int position, List<NewsItems> trendingList) {
        // The incoming items are copied first, so they survive the clear below even when
        // trendingList is the adapter's own list.
        List<NewsItems> tempList = new ArrayList<>();
        tempList.addAll(trendingList);
        // Clearing and then adding the copy leaves mTrendingList holding exactly the new items in
        // their given order.
        mTrendingList.clear();
        mTrendingList.removeAll(trendingList);
        mTrendingList.addAll(tempList);
        tempList.clear();
        // The item change at position passes the list as its payload; the full data-set change
        // that follows refreshes every card.
        notifyItemChanged(position, mTrendingList);
        notifyDataSetChanged();
    }
}
