/*
 * Feeds a RecyclerView of news cards, picking a layout for each story from its type string.
 * getItemViewType turns each item's nodes into a Node by writing them out with Gson and reading
 * them back, then maps the node's type, or else the item's own type, through
 * getViewTypeFromString. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it. Text, photo, video and shows cards go through bindNewsItem, while custom cards load
 * the item's link into a WebView. Cards store their adapter position in view tags, which the click
 * and touch handlers read back to report the tapped index to the shared listener.
 */
package com.velvino.core.ui.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.GifMpFourUtil;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.TimeUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.VideoEnabledWebview;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import unnamed.CommonHelpers;
import unnamed.PreDrawSizer;

public class TwoNHalfImageWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type keys shared by getViewTypeFromString, onCreateViewHolder and onBindViewHolder;
     * they must stay distinct so that each holder cast in onBindViewHolder matches the holder that
     * was created for that type.
     */
    private static final int TYPE_TEXT_TwoNHalfImage = 0;
    private static final int TYPE_PHOTO_TwoNHalfImage = 1;
    private static final int TYPE_VIDEO_TwoNHalfImage = 2;
    private static final int TYPE_CUSTOM_TwoNHalfImage = 3;
    private static final int TYPE_MORE_TwoNHalfImage = 4;
    private static final int TYPE_SHOWS_TWONHALFIMAGE = 5;
    /**
     * Held by reference as passed in, with no copy; getList and getTwoNHalfImageList hand out this
     * same list, so a caller's changes show up in getItemCount and later binds.
     */
    private final List<NewsItems> mTwoNHalfImageList;

    /** The adapter's stories, for the card height listener. */
    static List<NewsItems> getList(TwoNHalfImageWidgetAdapter adapter) {
        return adapter.mTwoNHalfImageList;
    }
    private final String mMoreLink;
    /**
     * May be null; every click and touch handler checks it before reporting a position.
     */
    private final BaseFragment.OnTrendingItemClickListner mTwoNHalfImageClickListener;
    private final FragmentActivity mActivity;
    /**
     * Set only by CustomTwoNHalfImageHolder's constructor when the activity is a BaseActivity, and
     * shared by all custom holders; while it is null, touches on a WebView card are never
     * reported.
     */
    private GestureDetector mGestureDetector;

    public TwoNHalfImageWidgetAdapter(List<NewsItems> TwoNHalfImageList, String moreLink, BaseFragment.OnTrendingItemClickListner TwoNHalfImageClickListener, FragmentActivity activity) {
        mTwoNHalfImageList = TwoNHalfImageList;
        mMoreLink = moreLink;
        mTwoNHalfImageClickListener = TwoNHalfImageClickListener;
        mActivity = activity;

    }

    /**
     * Checks run in a fixed order, so the first match wins: "custom" and "webpage", then any type
     * containing "story", "collage" or "cricket-scorecard" as text, then photo, video, shows, with
     * custom for anything else. Only the "story" test is case-sensitive: "topstory" gives text,
     * but "Story" matches nothing and falls to custom. Callers in this class pass only non-empty
     * strings.
     */
    public static int getViewTypeFromString(String type) {
        if (type.equalsIgnoreCase("custom") || type.equalsIgnoreCase("webpage")) {
            return TYPE_CUSTOM_TwoNHalfImage;
        } else {
            if (type.contains("story") || type.equalsIgnoreCase("collage") || type.equalsIgnoreCase("cricket-scorecard")) {
                return TYPE_TEXT_TwoNHalfImage;
            } else {
                if (type.equalsIgnoreCase("photo")) {
                    return TYPE_PHOTO_TwoNHalfImage;
                } else {
                    if (type.equalsIgnoreCase("video") || type.equalsIgnoreCase("videos") || type.equalsIgnoreCase("livetv")) {
                        return TYPE_VIDEO_TwoNHalfImage;
                    } else {
                        if (type.equalsIgnoreCase("shows")) {
                            return TYPE_SHOWS_TWONHALFIMAGE;
                        } else {
                            return TYPE_CUSTOM_TwoNHalfImage;
                        }

                    }
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return mTwoNHalfImageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the list fall through to the custom type instead of throwing.
        if (position < mTwoNHalfImageList.size()) {
            if (mTwoNHalfImageList.get(position).nodes != null) {
                // The Gson round trip converts whatever nodes holds into a Node. It repeats on
                // every call, and onBindViewHolder calls this method again for each bind.
                Node node = (Node) CommonHelpers.fromJson(Node.class, new Gson().toJson(mTwoNHalfImageList.get(position).nodes));
                if (node != null) {
                    String type = node.getType();
                    // The node's type takes precedence over the item's type. If the Node comes
                    // back null, the item's type is not consulted and the custom type is returned.
                    if (!TextUtils.isEmpty(type)) {
                        return getViewTypeFromString(type);
                    } else if (!TextUtils.isEmpty(mTwoNHalfImageList.get(position).type)) {
                        return getViewTypeFromString(mTwoNHalfImageList.get(position).type);
                    }
                }
            } else if (!TextUtils.isEmpty(mTwoNHalfImageList.get(position).type)) {
                return getViewTypeFromString(mTwoNHalfImageList.get(position).type);
            }
        }
        return TYPE_CUSTOM_TwoNHalfImage;
    }

    public List<NewsItems> getTwoNHalfImageList() {
        return mTwoNHalfImageList;
    }

    /**
     * Sets the click tag and width sizing, then picks the media, the headline and the byline for
     * one card. Photo, video and shows holders reuse it because they extend
     * TextTwoNHalfImageHolder.
     */
    public final void bindNewsItem(final TextTwoNHalfImageHolder holder, final int position) {
        // TextTwoNHalfImageHolder.onClick reads this tag back as the reported position.
        holder.itemView.setTag(position);
        applyWidgetHeight(holder.itemView);
        holder.mTwoNHalfImagePos.setVisibility(View.GONE);
        ImageView widgetImage = holder.mWidgetImage;
        TextView widgetText = holder.mWidgetText;
        PlayerView mVideoImage = holder.mWidgetVideo;
        TextView byLineTextView = holder.mByLineTextView;
        NewsItems items = mTwoNHalfImageList.get(position);
        String image;
        // Picks the primary media, with "-" counting as absent: videourl first, then
        // media_fullImage, fullimage, story_image and image, ending with thumb_image unchecked. A
        // videourl therefore beats every image field.
        if (!TextUtils.isEmpty(items.videourl) && !items.videourl.equalsIgnoreCase("-")) {
            image = items.videourl;
        } else if (!TextUtils.isEmpty(items.media_fullImage) && !items.media_fullImage.equalsIgnoreCase("-")) {
            image = items.media_fullImage;
        } else if (!TextUtils.isEmpty(items.fullimage) && !items.fullimage.equalsIgnoreCase("-")) {
            image = items.fullimage;
        } else if (!TextUtils.isEmpty(items.story_image) && !items.story_image.equalsIgnoreCase("-")) {
            image = items.story_image;

        } else if (!TextUtils.isEmpty(items.image) && !items.image.equalsIgnoreCase("-")) {
            image = items.image;

        } else {

            image = items.thumb_image;
        }
        // Hidden up front so that only createVideoPlayer can reveal the player on a reused view.
        mVideoImage.setVisibility(View.GONE);
        // Same fallback chain minus videourl, so this is always a still image. It serves as the
        // player's second argument for videos, or as the image itself otherwise.
        String newImage;
        if (!TextUtils.isEmpty(items.media_fullImage) && !items.media_fullImage.equalsIgnoreCase("-")) {
            newImage = items.media_fullImage;
        } else if (!TextUtils.isEmpty(items.fullimage) && !items.fullimage.equalsIgnoreCase("-")) {
            newImage = items.fullimage;
        } else if (!TextUtils.isEmpty(items.story_image) && !items.story_image.equalsIgnoreCase("-")) {
            newImage = items.story_image;

        } else if (!TextUtils.isEmpty(items.image) && !items.image.equalsIgnoreCase("-")) {
            newImage = items.image;

        } else {

            newImage = items.thumb_image;
        }
        // For example, videourl "clip.m3u8" sets image to that URL and takes the player path with
        // newImage alongside. Any other value loads newImage through Glide into the visible
        // ImageView. The player is only built while NetworkUtil reports a connection.
        if (image != null && (image.contains(".mp4") || image.contains(".m3u8"))) {
            if (NetworkUtil.isInternetOn(mActivity)) {
                GifMpFourUtil.createVideoPlayer(image, newImage, widgetImage, mVideoImage);
            }

        } else {
            mVideoImage.setVisibility(View.GONE);
            widgetImage.setVisibility(View.VISIBLE);
            NewsManager.getInstance().downloadImageGlideWithoutCorner(widgetImage, newImage, mActivity);

        }

        NewsItems newsItem = mTwoNHalfImageList.get(position);
        // Headline precedence is hindi_name, then title (shown through getTitle()), then name as
        // plain text. The first two are parsed as HTML and precomputed with this TextView's own
        // metrics params, which the precomputed text must match.
        if (!TextUtils.isEmpty(newsItem.hindi_name) && !newsItem.hindi_name.equalsIgnoreCase("-")) {
            PrecomputedTextCompat.Params textMetricsParams = TextViewCompat.getTextMetricsParams(widgetText);
            TextViewCompat.setPrecomputedText(widgetText, PrecomputedTextCompat.create(UiUtil.getFromHtml(newsItem.hindi_name), textMetricsParams));
        } else {
            if (!TextUtils.isEmpty(newsItem.title) && !newsItem.title.equalsIgnoreCase("-")) {
                PrecomputedTextCompat.Params textMetricsParams = TextViewCompat.getTextMetricsParams(widgetText);
                TextViewCompat.setPrecomputedText(widgetText, PrecomputedTextCompat.create(UiUtil.getFromHtml(newsItem.getTitle()), textMetricsParams));
            } else {
                if (!"-".equalsIgnoreCase(newsItem.name)) {
                    widgetText.setText(newsItem.name);

                } else {
                    widgetText.setText(newsItem.name);
                }
            }

        }
        // The byline comes from the node's stype. A missing nodes value, a null Node or a null
        // stype hides the byline entirely.
        NewsItems newsItemByLine = mTwoNHalfImageList.get(position);
        if (newsItemByLine.nodes != null) {
            Node node = (Node) CommonHelpers.fromJson(Node.class, new Gson().toJson(newsItemByLine.nodes));
            if (node != null && node.getStype() != null) {
                byLineTextView.setVisibility(View.VISIBLE);
                // With getT "A" and getTb "B", the text is "A | B". If only one is set, that one
                // is shown alone. If neither is set, the text is empty but the view stays visible.
                if (TextUtils.isEmpty(node.getStype().getT()) && !TextUtils.isEmpty(node.getStype().getTb())) {
                    byLineTextView.setText(node.getStype().getTb());
                } else if (TextUtils.isEmpty(node.getStype().getTb()) && !TextUtils.isEmpty(node.getStype().getT())) {
                    byLineTextView.setText(node.getStype().getT());
                } else if (!TextUtils.isEmpty(node.getStype().getT()) && !TextUtils.isEmpty(node.getStype().getTb())) {
                    byLineTextView.setText(node.getStype().getT() + " | " + node.getStype().getTb());
                } else {
                    byLineTextView.setText("");
                }
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // When getTc is empty the previous color is left as it was.
                if (!TextUtils.isEmpty(node.getStype().getTc())) {
                    byLineTextView.setTextColor(Color.parseColor(node.getStype().getTc()));
                }
            } else {
                byLineTextView.setVisibility(View.GONE);
            }
        } else {
            byLineTextView.setVisibility(View.GONE);
        }
        holder.mWidgetText.setVisibility(View.VISIBLE);
    }

    /**
     * Applies only when the list holds more than one item. For example, a screen width of 1080
     * gives 1080 / 2.5 = 432.0, cast to 432, which is handed with 6 to a PreDrawSizer registered
     * on the view's ViewTreeObserver.
     */
    public final void applyWidgetHeight(View view) {
        if (mTwoNHalfImageList.size() > 1) {
            int width = ApplicationUtils.getScreenWidth(view.getContext());
            int imgWidth = (int) (width / 2.5);
            if (view.getViewTreeObserver() != null) {
                view.getViewTreeObserver().addOnPreDrawListener(
                        new PreDrawSizer(view, imgWidth, 6));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the same data as in onCreateViewHolder, so each cast below matches the
        // holder class created for this type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_TEXT_TwoNHalfImage: {
                TextTwoNHalfImageHolder viewHolder = (TextTwoNHalfImageHolder) holder;
                bindNewsItem(viewHolder, position);
                break;
            }
            case TYPE_PHOTO_TwoNHalfImage: {
                PhotoTwoNHalfImageHolder viewHolder = (PhotoTwoNHalfImageHolder) holder;
                viewHolder.itemView.setTag(position);
                bindNewsItem(viewHolder, position);
                // The camera icon and 10px padding are applied, but the indicator ends up hidden.
                ImageView widgetType = viewHolder.mWidgetType;
                int drawable = R.drawable.ic_photo_camera_black_24dp;
                widgetType.setImageResource(drawable);
                widgetType.setVisibility(View.GONE);
                widgetType.setPadding(10, 10, 10, 10);

                break;
            }
            case TYPE_VIDEO_TwoNHalfImage: {
                VideoTwoNHalfImageHolder viewHolder = (VideoTwoNHalfImageHolder) holder;
                viewHolder.itemView.setTag(position);
                bindNewsItem(viewHolder, position);
                ImageView widgetType = viewHolder.mWidgetType;
                int drawable = R.drawable.ic_play_arrow_black_24dp;
                viewHolder.itemView.getContext();
                // If any step throws, the catch only retries setting the icon.
                try {
                    widgetType.setImageResource(drawable);
                    widgetType.setVisibility(View.GONE);
                    widgetType.setPadding(0, 0, 0, 0);
                } catch (Exception e) {
                    widgetType.setImageResource(drawable);
                }
                // Shows the duration badge only when media_duration is non-empty, formatted by
                // TimeUtils.getVideoDuration; otherwise it is hidden, so a reused holder loses an
                // earlier badge.
                if (!TextUtils.isEmpty(mTwoNHalfImageList.get(position).media_duration)) {
                    viewHolder.mDurationTextView.setVisibility(View.VISIBLE);
                    viewHolder.mDurationTextView.setText(TimeUtils.getVideoDuration(mTwoNHalfImageList.get(position).media_duration));

                } else {
                    viewHolder.mDurationTextView.setVisibility(View.GONE);
                }
                break;
            }
            case TYPE_CUSTOM_TwoNHalfImage: {
                CustomTwoNHalfImageHolder viewHolder = (CustomTwoNHalfImageHolder) holder;
                viewHolder.itemView.setTag(position);
                // The button and the WebView each get the position because
                // CustomTwoNHalfImageHolder's onClick and onTouch read the tag of the view they
                // receive, not the tag of itemView.
                viewHolder.mTwoNHalfImageBtn.setTag(position);
                viewHolder.mWebview.setTag(position);
                applyWidgetHeight(viewHolder.itemView);
                // A TwoNHalfImageLayoutListener is registered for the container only when the
                // item's height is present and not "-".
                if (!TextUtils.isEmpty(mTwoNHalfImageList.get(position).height) && !mTwoNHalfImageList.get(position).height.equals("-")) {
                    viewHolder.mTwoNHalfImageContainer.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new TwoNHalfImageLayoutListener(this, position, viewHolder));
                }

                // The link loads again on every bind, and the holder's WebView is set to bypass
                // the cache.
                viewHolder.mWebview.loadUrl(mTwoNHalfImageList.get(position).link);
                viewHolder.mTwoNHalfImagePos.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mTwoNHalfImageList.get(position).title)) {
                    mTwoNHalfImageList.get(position).title.equals("-");
                }


                break;
            }
            // The more card only needs its tag; TwoNHalfImageMoreHolder.onClick reports that
            // position.
            case TYPE_MORE_TwoNHalfImage: {
                TwoNHalfImageMoreHolder viewHolder = (TwoNHalfImageMoreHolder) holder;
                viewHolder.itemView.setTag(position);
                break;
            }
            case TYPE_SHOWS_TWONHALFIMAGE: {
                ShowsTwoAndHalfImageHolder viewHolder = (ShowsTwoAndHalfImageHolder) holder;
                viewHolder.itemView.setTag(position);
                bindNewsItem(viewHolder, position);
                break;
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // default shares the custom case's body, so any type not listed gets the WebView layout.
        // Text, photo, video and shows all inflate fragment_twonhalf_wiget_item and differ only in
        // holder class.
        RecyclerView.ViewHolder viewHolder = null;
        View itemView;
        switch (viewType) {
            case TYPE_TEXT_TwoNHalfImage:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_twonhalf_wiget_item, parent, false);
                viewHolder = new TextTwoNHalfImageHolder(itemView);
                break;
            case TYPE_PHOTO_TwoNHalfImage:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_twonhalf_wiget_item, parent, false);
                viewHolder = new PhotoTwoNHalfImageHolder(itemView);
                break;

            case TYPE_CUSTOM_TwoNHalfImage:
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmemt_trending_widget_item_custom, parent, false);
                viewHolder = new CustomTwoNHalfImageHolder(itemView);
                break;
            case TYPE_VIDEO_TwoNHalfImage:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_twonhalf_wiget_item, parent, false);
                viewHolder = new VideoTwoNHalfImageHolder(itemView);
                break;
            case TYPE_MORE_TwoNHalfImage:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trending_more, parent, false);
                viewHolder = new TwoNHalfImageMoreHolder(itemView);
                break;
            case TYPE_SHOWS_TWONHALFIMAGE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_twonhalf_wiget_item, parent, false);
                viewHolder = new ShowsTwoAndHalfImageHolder(itemView);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder holder) {

        // While attached, a holder is marked not recyclable, so RecyclerView will not hand it to
        // another position. Detaching restores this, and the two calls must stay paired.
        holder.setIsRecyclable(false);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

        holder.setIsRecyclable(true);
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    /**
     * Base holder for text, photo, video and shows cards. It looks up every child view once, and
     * makes the whole card clickable.
     */
    public class TextTwoNHalfImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RelativeLayout mTwoNHalfImageContainer;
        private final ImageView mWidgetImage;
        private final AppCompatTextView mWidgetText;
        private final PlayerView mWidgetVideo;
        private final TextView mByLineTextView;
        private final TextView mTwoNHalfImagePos;
        protected final TextView mDurationTextView;
        protected ImageView mWidgetType;

        public TextTwoNHalfImageHolder(View itemView) {
            super(itemView);

            mWidgetVideo = itemView.findViewById(R.id.thumb_video_layout);
            mTwoNHalfImageContainer = itemView.findViewById(R.id.trending_container);
            mWidgetImage = itemView.findViewById(R.id.news_widget_image);
            mWidgetText = itemView.findViewById(R.id.news_widget_text);
            mWidgetType = itemView.findViewById(R.id.widget_type_indicator);
            mByLineTextView = itemView.findViewById(R.id.news_item_subline);
            mTwoNHalfImagePos = itemView.findViewById(R.id.trending_pos);
            mDurationTextView = itemView.findViewById(R.id.video_duration);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The tag is the position stored during bind. The listener receives it with null as
            // its second argument.
            int adapterPostion = (int) view.getTag();
            if (mTwoNHalfImageClickListener != null) {
                mTwoNHalfImageClickListener.onTrendingItemClciked(adapterPostion, null);
            }

        }
    }

    public class PhotoTwoNHalfImageHolder extends TextTwoNHalfImageHolder {
        public PhotoTwoNHalfImageHolder(View itemView) {
            super(itemView);
        }
    }

    public class VideoTwoNHalfImageHolder extends TextTwoNHalfImageHolder {
        public VideoTwoNHalfImageHolder(View itemView) {
            super(itemView);
            // Applied only when the inflated item already carries FlexboxLayoutManager params.
            // Setting flex shrink to 0 stops the card from shrinking to fit its line.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) lp;
                flexboxLp.setFlexShrink(0.0f);
                flexboxLp.setAlignSelf(3);
            }
        }
    }

    /**
     * Holder for web cards: a WebView with a transparent button, whose clicks and the WebView's
     * touches both report this card's position.
     */
    public class CustomTwoNHalfImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {
        private final VideoEnabledWebview mWebview;
        private final ProgressBar mProgressBar;
        private final TextView mTwoNHalfImagePos;
        private final RelativeLayout mTwoNHalfImageContainer;

        /**
         * Static accessors exposing the container and the WebView to helper classes outside this
         * holder.
         */
        static RelativeLayout getTwoNHalfImageContainer(CustomTwoNHalfImageHolder holder) {
            return holder.mTwoNHalfImageContainer;
        }

        static VideoEnabledWebview getWebview(CustomTwoNHalfImageHolder holder) {
            return holder.mWebview;
        }
        private final Button mTwoNHalfImageBtn;
        private TextView mTwoNHalfImageTitle;

        public CustomTwoNHalfImageHolder(View itemView) {
            super(itemView);
            mWebview = itemView.findViewById(R.id.widget_webview);
            mProgressBar = itemView.findViewById(R.id.progress_bar);
            mTwoNHalfImagePos = itemView.findViewById(R.id.trending_pos);
            mTwoNHalfImageContainer = itemView.findViewById(R.id.trending_container);
            mTwoNHalfImageBtn = itemView.findViewById(R.id.transparent_btn);
            mTwoNHalfImageBtn.setOnClickListener(this);
            mWebview.setOnTouchListener(this);
            // The WebView is set up once per holder: cache cleared and disabled, JavaScript and
            // DOM storage on, mixed content never allowed, text zoom pinned at 100 percent, and a
            // hardware layer.
            mWebview.clearCache(true);
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebview.getSettings().setAllowContentAccess(true);
            mWebview.getSettings().setTextZoom(100);
            mWebview.getSettings().setDatabaseEnabled(true);
            mWebview.getSettings().setDomStorageEnabled(true);
            mWebview.getSettings().setJavaScriptEnabled(true);
            mWebview.clearHistory();
            mWebview.clearView();
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            mWebview.getSettings().setUseWideViewPort(true);
            mWebview.setWebChromeClient(new WebChromeClient());
            mWebview.getSettings().setSupportZoom(true);
            mWebview.getSettings().setJavaScriptEnabled(true);
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // The WebViewClient receives this holder, giving it access to the holder's views and
            // methods.
            mWebview.setWebViewClient(new TwoNHalfWebViewClient(this));
            itemView.setOnClickListener(this);
            // Only a BaseActivity supplies a detector; any other activity leaves mGestureDetector
            // as it was, possibly null.
            if (mActivity != null) {
                if (mActivity instanceof BaseActivity) {
                    mGestureDetector = ((BaseActivity) mActivity).getGestureDetector();
                }
            }
            AppUtilsKt.setWebViewDarkMode(mWebview);
            // The night-mode preference is read only when the holder is created, so holders built
            // before a mode change keep the old background.
            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                mWebview.setBackgroundColor(mActivity.getResources().getColor(R.color.webview_night_bg));
            } else {
                mWebview.setBackgroundColor(mActivity.getResources().getColor(R.color.webview_day_bg));
            }


        }

        /**
         * Both progress methods are null-guarded because the layout's progress_bar lookup may
         * return null.
         */
        public void hideProgressBar() {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        public void showProgressBar() {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            int adapterPostion = (int) view.getTag();
            if (mTwoNHalfImageClickListener != null) {
                mTwoNHalfImageClickListener.onTrendingItemClciked(adapterPostion, null);
            }

        }

        /**
         * Each touch goes to the shared gesture detector, and the card's position is reported when
         * the detector says it handled the event. Returning true consumes every event, so the
         * WebView's own touch handling never runs through this listener.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int adapterPosition;
            if (mGestureDetector != null && mGestureDetector.onTouchEvent(event)) {
                if (mTwoNHalfImageClickListener != null) {
                    adapterPosition = (int) v.getTag();
                    mTwoNHalfImageClickListener.onTrendingItemClciked(adapterPosition, null);
                }
            }
            return true;
        }
    }

    /**
     * Holder for the more card; its click reports the position tagged in onBindViewHolder.
     */
    public class TwoNHalfImageMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RelativeLayout mTwoNHalfImageMorecard;

        public TwoNHalfImageMoreHolder(View itemView) {
            super(itemView);
            mTwoNHalfImageMorecard = itemView.findViewById(R.id.more_card_holder);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPostion = (int) view.getTag();
            if (mTwoNHalfImageClickListener != null) {
                mTwoNHalfImageClickListener.onTrendingItemClciked(adapterPostion, null);
            }
        }
    }

    /**
     * Shows cards use the text holder unchanged; onBindViewHolder keeps them a separate type.
     */
    public class ShowsTwoAndHalfImageHolder extends TextTwoNHalfImageHolder {
        public ShowsTwoAndHalfImageHolder(View itemView) {
            super(itemView);
        }
    }


}
