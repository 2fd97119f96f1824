/*
 * Feeds a RecyclerView of breaking-news cards from a list of NewsItems, choosing a text, photo,
 * video or web-page (custom) card for each position. getItemViewType derives the card kind from
 * the item's nodes or type string through resolveViewType, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills it. Text, photo and video cards share
 * bindNewsItem for media and title, while custom cards host a preconfigured WebView that loads the
 * item link. The radius field is shared state: onCreateViewHolder writes it and bindNewsItem later
 * reads it for image corners. Clicks report the tagged position together with the main list to the
 * listener.
 */
package com.velvino.core.ui.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.GifMpFourUtil;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.VideoEnabledWebview;

import java.util.List;

import unnamed.PreDrawHeightReset;
import unnamed.PreDrawSizer;

public class BreakingWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These four constants are both the values getItemViewType returns and the keys
     * onCreateViewHolder and onBindViewHolder switch on, so all three must agree on them.
     */
    private static final int TYPE_TEXT_BREAKING = 0;
    private static final int TYPE_PHOTO_BREAKING = 1;
    private static final int TYPE_VIDEO_BREAKING = 2;
    private static final int TYPE_CUSTOM_BREAKING = 3;
    private RecyclerView mRecyclerView;
    private final FragmentActivity mActivity;
    /**
     * Drives every position: view type, binding and item count are all read from this list, while
     * clicks report mMainList instead.
     */
    private final List<NewsItems> mBreakingNewsList;
    private final BaseFragment.OnTrendingItemClickListner onBreakinggItemClickListner;
    private final List<NewsItems> mMainList;
    /**
     * When set to something other than empty or "-", getItemCount reports one slot beyond the
     * list.
     */
    private String mMoreLink;
    /**
     * Corner radius for image loads. It is overwritten on every onCreateViewHolder call, so
     * bindNewsItem uses the value from the most recently created holder: the xlarge dimension for
     * text, photo and custom holders, and a flat 18 for video holders.
     */
    private int radius;
    /**
     * May be null; bindNewsItem checks it before applying section font colours.
     */
    private Navigation navigation;

    public BreakingWidgetAdapter(List<NewsItems> mBreakingNewsList, BaseFragment.OnTrendingItemClickListner onBreakinggItemClickListner, FragmentActivity mActivity, List<NewsItems> mainList, RecyclerView mRecyclerView, Navigation navigation) {
        this.mBreakingNewsList = mBreakingNewsList;
        this.onBreakinggItemClickListner = onBreakinggItemClickListner;
        this.mActivity = mActivity;
        this.mRecyclerView = mRecyclerView;
        this.mMainList = mainList;
        this.navigation = navigation;
    }

    /**
     * Static accessors used by the inner holder classes to reach the adapter's activity, click
     * listener and main list.
     */
    public static FragmentActivity getActivity(BreakingWidgetAdapter adapter) {
        return adapter.mActivity;
    }

    public static List getMainList(BreakingWidgetAdapter adapter) {
        return adapter.mMainList;
    }

    public static BaseFragment.OnTrendingItemClickListner getOnBreakingItemClickListener(BreakingWidgetAdapter adapter) {
        return adapter.onBreakinggItemClickListner;
    }

    /**
     * Uses the adapter position itself as the id, so an item's id changes whenever it moves to
     * another position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Gives cards three quarters of the screen width, and only when there is more than one item,
     * so neighbouring cards peek in a horizontal strip. For example, a 1080 px screen gives 1080 -
     * 1080 / 4 = 810; integer division makes 1081 give 1081 - 270 = 811.
     */
    public final void applyItemWidth(View itemView) {
        if (mBreakingNewsList.size() > 1) {
            int widthFactor = 4;
            int sideLen = ApplicationUtils.getScreenWidth(itemView.getContext()) - (ApplicationUtils.getScreenWidth(itemView.getContext()) / widthFactor);
            itemView.getContext().getResources().getDisplayMetrics();
            if (itemView.getViewTreeObserver() != null) {
                // The size is applied from a pre-draw listener rather than being set directly, and
                // nothing is registered when the view has no tree observer.
                itemView.getViewTreeObserver().addOnPreDrawListener(new PreDrawSizer(itemView, sideLen, 1));
            }
        }
    }

    /**
     * Decides the card kind in order. A web widget flag (a non-empty itemViewType plus viewTypeNW
     * equal to "W") forces custom. Otherwise the type comes from the nodes' Node type, falling
     * back to the item's own type, and finally defaults to custom.
     */
    @Override
    public int getItemViewType(int position) {
        NewsItems newsItems = mBreakingNewsList.get(position);
        // The size comparison only matters for the extra "more" slot that getItemCount can add.
        if (position >= mBreakingNewsList.size() || (null != newsItems && !TextUtils.isEmpty(newsItems.itemViewType) && !TextUtils.isEmpty(newsItems.viewTypeNW) && newsItems.viewTypeNW.equalsIgnoreCase("W"))) {
            return TYPE_CUSTOM_BREAKING;
        }
        String type;
        if (mBreakingNewsList.get(position).nodes != null) {

            // Converts the nodes object into a Node by serializing it to JSON with Gson and
            // parsing it back, so any structure Gson can map to Node's fields works.
            String nodeJson = new Gson().toJson(mBreakingNewsList.get(position).nodes);
            Gson gson = new Gson();
            Node node;
            try {
                node = gson.fromJson(nodeJson, Node.class);
                if (null != node) {
                    type = node.getType();
                    if (!TextUtils.isEmpty(type)) {
                       // An empty node type falls back to the item's type; if that is null,
                       // resolveViewType throws, the catch below swallows it, and the method ends
                       // at the custom default.
                       return resolveViewType(type);
                    } else {
                        return resolveViewType(mBreakingNewsList.get(position).type);
                    }
                }
            } catch (Exception e) {
            }
        } else {
            if (!TextUtils.isEmpty(mBreakingNewsList.get(position).type)) {
                return resolveViewType(mBreakingNewsList.get(position).type);
            }
        }
        return TYPE_CUSTOM_BREAKING;
    }

    /**
     * Matches in a fixed order, so earlier rules win. "custom" and "webpage" match regardless of
     * case, but "story" is a case-sensitive substring test: "photostory" becomes text, while
     * "Story" matches none of the rules and ends as custom. Unmatched strings also give custom,
     * and a null type throws NullPointerException.
     */
    public static int resolveViewType(String type) {
        if (type.equalsIgnoreCase("custom") || type.equalsIgnoreCase("webpage")) {
            return TYPE_CUSTOM_BREAKING;
        } else if (type.contains("story") || type.equalsIgnoreCase("collage") || type.equalsIgnoreCase("cricket-scorecard") || type.equalsIgnoreCase("mtype")) {
            return TYPE_TEXT_BREAKING;
        } else if (type.equalsIgnoreCase("photo")) {
            return TYPE_PHOTO_BREAKING;
        } else if (type.equalsIgnoreCase("video") || type.equalsIgnoreCase("videos") || type.equalsIgnoreCase("livetv")) {
            return TYPE_VIDEO_BREAKING;
        }
        return TYPE_CUSTOM_BREAKING;
    }

    /**
     * The radius is set here before inflation so that the following bind uses corners suited to
     * this holder kind. Text, photo and video share the fragment_wiget_item layout and differ only
     * by holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_PHOTO_BREAKING:
                radius = (int) mActivity.getResources().getDimension(R.dimen.round_corner_xlarge);
                View viewP = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_wiget_item, parent, false);
                holder = new PhotoBreakingHolder(viewP);
                break;
            case TYPE_VIDEO_BREAKING:
                radius = 18;
                View viewV = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_wiget_item, parent, false);
                holder = new VideoBreakingHolder(viewV);
                break;
            // Although it appears before the text case, default still catches only values other
            // than the three listed, so custom and any unknown type get the WebView layout.
            default:
                radius = (int) mActivity.getResources().getDimension(R.dimen.round_corner_xlarge);

                View viewC = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmemt_widget_item_custom,
                        parent, false);
                holder = new CustomBreakingHolder(viewC);
                break;
            case TYPE_TEXT_BREAKING:
                radius = (int) mActivity.getResources().getDimension(R.dimen.round_corner_xlarge);
                View viewT = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_wiget_item, parent, false);
                holder = new TextBreakingHolder(viewT);
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        if (!TextUtils.isEmpty(mMoreLink) && !mMoreLink.equals("-")) {
            return mBreakingNewsList.size() + 1;
        } else {
            return mBreakingNewsList.size();
        }
    }

    /**
     * The type is recomputed rather than read from the holder, so the casts below rely on
     * getItemViewType returning the same value it gave when the holder was created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int type = getItemViewType(position);
        switch (type) {
            case TYPE_PHOTO_BREAKING:
                PhotoBreakingHolder photoHolder = (PhotoBreakingHolder) holder;
                // Photo and video cards add a corner indicator icon on top of the shared bind,
                // with padding in raw pixels (15 for photo, 10 for video); text cards leave the
                // indicator untouched.
                photoHolder.itemView.setTag(position);
                bindNewsItem(photoHolder, position);
                photoHolder.mWidgetType.setImageResource(R.drawable.ic_photo_camera_black_24dp);
                photoHolder.mWidgetType.setVisibility(View.VISIBLE);
                photoHolder.mWidgetType.setPadding(15, 15, 15, 15);
                break;

            case TYPE_VIDEO_BREAKING:
                VideoBreakingHolder videoHolder = (VideoBreakingHolder) holder;
                videoHolder.itemView.setTag(position);
                bindNewsItem(videoHolder, position);
                try {
                    videoHolder.mWidgetType.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                    videoHolder.mWidgetType.setVisibility(View.VISIBLE);
                    videoHolder.mWidgetType.setPadding(10, 10, 10, 10);
                } catch (Exception e) {
                    videoHolder.mWidgetType.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
                break;
            case TYPE_CUSTOM_BREAKING:
                CustomBreakingHolder customHolder = (CustomBreakingHolder) holder;
                // Both the card and the transparent overlay button carry the position, because
                // CustomBreakingHolder.onClick reads it from whichever view was tapped.
                customHolder.itemView.setTag(position);
                customHolder.mTrendingBtn.setTag(position);
                applyItemWidth(customHolder.itemView);
                AppUtilsKt.setWebViewDarkMode(customHolder.mWebview);
                customHolder.mWebview.loadUrl(mBreakingNewsList.get(position).link);
                // The height is given in dp and is converted to pixels using densityDpi / 160. For
                // example, at 480 dpi the ratio is 3, so "200" becomes 600 px. The value must
                // parse as an int, and "-" or an empty value leaves the WebView height unchanged.
                String height = mBreakingNewsList.get(position).height;
                if (!TextUtils.isEmpty(height) && !height.equals("-")) {
                    int heightWebview = Integer.parseInt(height);
                    if (heightWebview > 0) {
                        LogUtils.LOGD("Trending", "Cell Height:" + heightWebview);
                        float dpRatio = (customHolder.mWebview.getContext().getResources().getDisplayMetrics().densityDpi / 160f);
                        int pixHeight = (int) (dpRatio * heightWebview);
                        if (customHolder.mWebview.getViewTreeObserver() != null) {
                            customHolder.mWebview.getViewTreeObserver().addOnPreDrawListener(new PreDrawSizer(customHolder.mWebview, pixHeight, 8));
                        }
                    } else if (customHolder.mWebview != null && customHolder.mWebview.getViewTreeObserver() != null) {
                        customHolder.mWebview.getViewTreeObserver().addOnPreDrawListener(new PreDrawHeightReset(customHolder.mWebview, 0));
                    }
                }

                LogUtils.LOGD("Custom Widget", mBreakingNewsList.get(position).device);
                break;
            case TYPE_TEXT_BREAKING:
                TextBreakingHolder textHolder = (TextBreakingHolder) holder;
                bindNewsItem(textHolder, position);
                break;
        }
    }

    /**
     * Holds a web-page card. The WebView is configured once per holder in the constructor, so
     * rebinding only has to load a new URL.
     */
    public class CustomBreakingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final VideoEnabledWebview mWebview;
        private final Button mTrendingBtn;
        private final ProgressBar mProgressBar;

        public CustomBreakingHolder(View videoView) {
            super(videoView);
            mWebview = videoView.findViewById(R.id.widget_webview);
            mProgressBar = videoView.findViewById(R.id.progress_bar);
            mTrendingBtn = videoView.findViewById(R.id.transparent_btn);
            // Taps on the overlay button and on the card itself both go through onClick, so both
            // must carry a position tag.
            mTrendingBtn.setOnClickListener(this);
            // JavaScript, wide viewport, zoom support and a fixed 100% text zoom let embedded
            // widgets lay out as on a web page, and mixed-content compatibility mode lets https
            // pages load some http resources.
            mWebview.getSettings().setJavaScriptEnabled(true);
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            mWebview.getSettings().setUseWideViewPort(true);
            mWebview.setWebChromeClient(new WebChromeClient());
            // enable zooming
            mWebview.getSettings().setSupportZoom(true);
            mWebview.getSettings().setTextZoom(100);
            // The client is given this holder, whose showProgressBar and hideProgressBar toggle
            // the loading spinner.
            mWebview.setWebViewClient(new ProgressWebViewClient(this));
            AppUtilsKt.setWebViewDarkMode(mWebview);
            PreferencesManager mManager = PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext());
            // The background colour follows the stored night-mode preference read when the holder
            // is created, so a preference change affects only holders created after it.
            if (mManager.getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                mWebview.setBackgroundColor(getActivity(BreakingWidgetAdapter.this).getResources().getColor(R.color.webview_night_bg));
            } else {
                mWebview.setBackgroundColor(getActivity(BreakingWidgetAdapter.this).getResources().getColor(R.color.webview_day_bg));
            }
            videoView.setOnClickListener(this);
        }

        public static Button getTrendingButton(CustomBreakingHolder holder) {
            return holder.mTrendingBtn;
        }

        public static VideoEnabledWebview getWebview(CustomBreakingHolder holder) {
            return holder.mWebview;
        }

        public void hideProgressBar() {
            if (null != mProgressBar) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        public void showProgressBar() {
            if (null != mProgressBar) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // The position comes from the view's tag set during binding. The listener receives the
            // main list rather than the breaking list, so the position is interpreted against
            // whatever that list holds.
            int position = (int) v.getTag();
            if (null != getOnBreakingItemClickListener(BreakingWidgetAdapter.this)) {
                AppUtilsKt.setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK);
                getOnBreakingItemClickListener(BreakingWidgetAdapter.this).onTrendingItemClciked(position, getMainList(BreakingWidgetAdapter.this));
            }
        }
    }

    /**
     * Shared holder for text, photo and video cards: it holds the image, inline player, horizontal
     * and vertical title views, the indicator and separator, plus mute state for the player.
     */
    public class TextBreakingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected View mViewSeparator;
        protected ImageView mWidgetType;
        private final StyledTextView mWidgetText;
        private final StyledTextView mVerticalWidgetText;
        private final LinearLayout mMainBreakingLayout;
        private final TextView mByLineTextView;
        protected ImageView mIconSpotlight;
        public final PlayerView mWidgetVideo;
        private final ImageView mWidgetImage;
        /**
         * Mirrors the last mute state applied through playVideo or pauseVideo.
         */
        public boolean isMute;
        protected ExoPlayer exoPlayer;
        public CardView playerCardView;
        public ImageButton btnUnmute;

        public TextBreakingHolder(View view) {
            super(view);
            mMainBreakingLayout = view.findViewById(R.id.breaking_main_layout);
            mWidgetVideo = view.findViewById(R.id.thumb_video_layout);
            mWidgetImage = view.findViewById(R.id.news_widget_image);
            mWidgetText = view.findViewById(R.id.news_widget_text);
            mVerticalWidgetText = view.findViewById(R.id.verticalnews_widget_text);
            mWidgetType = view.findViewById(R.id.widget_type_indicator);
            mByLineTextView = view.findViewById(R.id.news_item_subline);
            mIconSpotlight = view.findViewById(R.id.icon_spotlight);
            mViewSeparator = view.findViewById(R.id.view_separator);
            playerCardView = view.findViewById(R.id.playerCardView);
            btnUnmute = view.findViewById(R.id.unmute);
            // Clicks read the Integer tag that bindNewsItem sets on the item view.
            view.setOnClickListener(this);
        }

        // Reads the by-line view without using it.
        public static void touchByLineText(TextBreakingHolder holder) {
            TextView mByLineTextView = holder.mByLineTextView;
        }

        // Reads the main layout without using it.
        public static void touchMainLayout(TextBreakingHolder holder) {
            LinearLayout mMainBreakingLayout = holder.mMainBreakingLayout;
        }

        public static StyledTextView getVerticalWidgetText(TextBreakingHolder holder) {
            return holder.mVerticalWidgetText;
        }

        public static ImageView getWidgetImage(TextBreakingHolder holder) {
            return holder.mWidgetImage;
        }

        public static StyledTextView getWidgetText(TextBreakingHolder holder) {
            return holder.mWidgetText;
        }

        @Override
        public void onClick(View v) {
            int i = (Integer) v.getTag();
            if (null != getOnBreakingItemClickListener(BreakingWidgetAdapter.this)) {
                AppUtilsKt.setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK);
                getOnBreakingItemClickListener(BreakingWidgetAdapter.this).onTrendingItemClciked(i, getMainList(BreakingWidgetAdapter.this));
            }
        }

        public void pauseVideo() {
            if (mWidgetVideo.getPlayer() != null) {
                mWidgetVideo.getPlayer().setPlayWhenReady(false);
                isMute = true;
                setMuteUnmute(btnUnmute, mWidgetVideo, true);
                mWidgetVideo.getPlayer().play();
            }
        }

        /**
         * Starts playback with sound: it clears isMute and calls setMuteUnmute with false, which
         * sets volume to 1 and shows the volume-up icon. It does nothing when no player is
         * attached.
         */
        public void playVideo() {
            if (mWidgetVideo.getPlayer() != null) {
                mWidgetVideo.getPlayer().setPlayWhenReady(true);
                isMute = false;
                setMuteUnmute(btnUnmute, mWidgetVideo, false);
                mWidgetVideo.getPlayer().play();
            }
        }
        /**
         * Applies one mute state consistently: volume 0 or 1, play-when-ready as the opposite of
         * muted, and the matching volume icon on the button. It is skipped when the given view has
         * no player.
         */
        public void setMuteUnmute(ImageButton btnUnmute, PlayerView playerView, boolean isMuted) {
            if (playerView.getPlayer() != null) {
                playerView.getPlayer().setVolume(isMuted ? 0.0f : 1.0f);
                mWidgetVideo.getPlayer().setPlayWhenReady(isMuted ? false : true);
                btnUnmute.setImageResource(isMuted ? R.drawable.ic_volume_off_black_24dp : R.drawable.ic_volume_up_black_24dp);
            }
        }
    }

    /**
     * Photo and video holders add no members; they exist as separate classes so that
     * onBindViewHolder can cast to the class matching each view type.
     */
    public class PhotoBreakingHolder extends TextBreakingHolder {

        public PhotoBreakingHolder(View view) {
            super(view);
        }
    }

    public class VideoBreakingHolder extends TextBreakingHolder {

        public VideoBreakingHolder(View videoView) {
            super(videoView);
        }
    }

    /**
     * Registers a PreDrawSizer carrying the given size for the view, and silently does nothing for
     * a null view or one without a tree observer. bindNewsItem passes player heights through it.
     */
    public static void setSizeOnPreDraw(final int fixedWidth, View v) {
        if (v != null && v.getViewTreeObserver() != null) {
            v.getViewTreeObserver().addOnPreDrawListener(new PreDrawSizer(v, fixedWidth, 0));
        }
    }

    /**
     * Binds media and title for text, photo and video cards. It picks a media URL, either plays it
     * inline or loads it as an image, then shows the title either as a gradient overlay for
     * "vertical" items or as a normal text line.
     */
    public final void bindNewsItem(TextBreakingHolder holder, int position) {
        holder.itemView.setTag(position);
        applyItemWidth(holder.itemView);
        if (null != holder.mIconSpotlight) {
            // Skipped when the layout has no spotlight icon view.
            AppUtilsKt.setSpotlightIcon(mBreakingNewsList.get(position), holder.mIconSpotlight);
        }
        final ImageView widgetImageView = TextBreakingHolder.getWidgetImage(holder);
        StyledTextView widgetTextView = TextBreakingHolder.getWidgetText(holder);
        StyledTextView verticalWidgetTextView = TextBreakingHolder.getVerticalWidgetText(holder);
        PlayerView widgetVideo = holder.mWidgetVideo;
        TextBreakingHolder.touchMainLayout(holder);
        TextBreakingHolder.touchByLineText(holder);
        View viewSeparator = holder.mViewSeparator;
        String videoUrl;

        final NewsItems newsitem = mBreakingNewsList.get(position);
        // The image view is made visible first because it serves both as the still picture and as
        // the thumbnail behind the video player.
        widgetImageView.setVisibility(View.VISIBLE);

        // Picks the first usable media URL in this order: videourl, collage_image, story_image,
        // then thumb_image. "-" is treated the same as empty, but thumb_image is taken without
        // that check.
        if (!TextUtils.isEmpty(newsitem.videourl) && !newsitem.videourl.equalsIgnoreCase("-")) {
            videoUrl = newsitem.videourl;
        } else if (!TextUtils.isEmpty(newsitem.collage_image) && !newsitem.collage_image.equalsIgnoreCase("-")) {
            videoUrl = newsitem.collage_image;
        } else if (!TextUtils.isEmpty(newsitem.story_image) && !newsitem.story_image.equalsIgnoreCase("-")) {
            videoUrl = newsitem.story_image;
        } else {
            videoUrl = newsitem.thumb_image;
        }

        // With no usable URL the media section is skipped, and the image view stays visible
        // showing whatever it held before.
        if (!TextUtils.isEmpty(videoUrl)) {
            // The thumbnail uses the same order of fields minus videourl, so a video gets a still
            // image from the item's pictures.
            String thumbUrl;
            if (!TextUtils.isEmpty(newsitem.collage_image) && !newsitem.collage_image.equalsIgnoreCase("-")) {
                thumbUrl = newsitem.collage_image;
            } else if (!TextUtils.isEmpty(newsitem.story_image) && !newsitem.story_image.equalsIgnoreCase("-")) {
                thumbUrl = newsitem.story_image;
            } else {
                thumbUrl = newsitem.thumb_image;
            }

            // Only URLs containing ".mp4" or ".m3u8" count as video; every other URL is loaded as
            // an image.
            if (videoUrl.contains(".mp4") || videoUrl.contains(".m3u8")) {
                int screenWidth = ApplicationUtils.getScreenWidth(widgetVideo.getContext());
                int playerHeight;
                if (!TextUtils.isEmpty(newsitem.type) && newsitem.type.equalsIgnoreCase("vertical")) {
                    // Vertical videos get a 9:16 box and others a 4:3 box, both at full screen
                    // width. For example, a 1080 px width gives 1920 px tall for vertical and 810
                    // px for others.
                    playerHeight = (screenWidth * 16) / 9;
                    setSizeOnPreDraw(playerHeight, widgetVideo);
                    setSizeOnPreDraw(playerHeight, widgetImageView);
                    widgetVideo.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    // Vertical items also get a large placeholder and zoom resizing, so the video
                    // fills the tall box by cropping instead of letterboxing.
                    widgetVideo.setBackgroundResource(R.drawable.ic_place_holder_large);
                    widgetImageView.setImageResource(R.drawable.ic_place_holder_large);
                } else {
                    playerHeight = (screenWidth * 3) / 4;
                    setSizeOnPreDraw(playerHeight, widgetVideo);
                    setSizeOnPreDraw(playerHeight, widgetImageView);
                }
                // The width is written straight into the existing layout params, which requires
                // the views to already have them, as inflated views do.
                widgetVideo.getLayoutParams().width = screenWidth;
                widgetImageView.getLayoutParams().width = screenWidth;
                // When offline, no player is created; the player view is hidden and the
                // thumbnail is shown instead.
                if (NetworkUtil.isInternetOn(mActivity)) {
                    widgetVideo.setVisibility(View.VISIBLE);
                    GifMpFourUtil.createVideoPlayer(videoUrl, thumbUrl, widgetImageView, widgetVideo);
                } else {
                    widgetVideo.setVisibility(View.GONE);
                    // Offline, the card falls back to the thumbnail loaded with the shared radius.
                    NewsManager.getInstance().downloadImageGlide(widgetImageView, thumbUrl, mActivity, radius);
                }
            } else {
                widgetVideo.setVisibility(View.GONE);
                NewsManager.getInstance().downloadImageGlide(widgetImageView, videoUrl, mActivity, radius);
            }
        }

        // Title handling is separate from media: "vertical" items overlay the title at the bottom
        // of the picture, and all other items use the text line under a separator.
        NewsItems mNewsItem = mBreakingNewsList.get(position);
        if (!TextUtils.isEmpty(mNewsItem.type) && mNewsItem.type.equalsIgnoreCase("vertical")) {
            widgetTextView.setVisibility(View.GONE);
            viewSeparator.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mNewsItem.title) && !mNewsItem.title.equals("-")) {
                verticalWidgetTextView.setVisibility(View.VISIBLE);
                // The top-to-bottom transparent-to-black gradient darkens the lower part of the
                // card so the overlaid title stays readable.
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[] {
                                Color.TRANSPARENT,
                                Color.BLACK
                        });
                gradient.setShape(GradientDrawable.RECTANGLE);
                float bottomRadius = verticalWidgetTextView.getResources().getDimension(R.dimen.round_corner_xlarge);
                // Corner radii come in pairs in the order top-left, top-right, bottom-right,
                // bottom-left, so the zeros keep the top square and only the bottom two corners
                // are rounded to match the card.
                gradient.setCornerRadii(new float[] {
                        0, 0, 0, 0, bottomRadius, bottomRadius, bottomRadius, bottomRadius
                });
                verticalWidgetTextView.setBackground(gradient);
                // The title is parsed as HTML, then laid out as precomputed text using the target
                // view's own text metrics, which PrecomputedTextCompat requires to match the view.
                Spanned fromHtml = UiUtil.getFromHtml(mNewsItem.title);
                PrecomputedTextCompat.Params textMetricsParams = TextViewCompat.getTextMetricsParams(verticalWidgetTextView);
                PrecomputedTextCompat newsTitleComputedText = PrecomputedTextCompat.create(fromHtml, textMetricsParams);
                TextViewCompat.setPrecomputedText(verticalWidgetTextView, newsTitleComputedText);
            } else {
                verticalWidgetTextView.setVisibility(View.GONE);
                // Clearing the background matters because holders are recycled, and a gradient
                // left from an earlier vertical item would otherwise remain.
                verticalWidgetTextView.setBackground(null);
            }
        } else {
            viewSeparator.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mNewsItem.title) && !mNewsItem.title.equals("-")) {
                verticalWidgetTextView.setVisibility(View.GONE);
                verticalWidgetTextView.setBackground(null);
                // Section colours are applied only when navigation supplies both a background and
                // a font colour.
                if (null != navigation && !TextUtils.isEmpty(navigation.getSectionbgcolor()) && !TextUtils.isEmpty(navigation.getSectionfontcolor())) {
                    AppUtilsKt.setSectionFontColor(widgetTextView, navigation);
                }
                widgetTextView.setVisibility(View.VISIBLE);
                Spanned fromHtml = UiUtil.getFromHtml(mNewsItem.title);
                PrecomputedTextCompat.Params textMetricsParams = TextViewCompat.getTextMetricsParams(widgetTextView);
                PrecomputedTextCompat newsTitleComputedText = PrecomputedTextCompat.create(fromHtml, textMetricsParams);
                TextViewCompat.setPrecomputedText(widgetTextView, newsTitleComputedText);
            } else {
                // A title that is empty or "-" hides both title views, while the separator stays
                // visible.
                widgetTextView.setVisibility(View.GONE);
                verticalWidgetTextView.setVisibility(View.GONE);
                verticalWidgetTextView.setBackground(null);
            }
        }
    }

    /**
     * Returns the adapter's own list field, so changes made through it change what the adapter
     * shows once it is notified.
     */
    public List<NewsItems> getBreakingNewsList() {
        return mBreakingNewsList;
    }
}
