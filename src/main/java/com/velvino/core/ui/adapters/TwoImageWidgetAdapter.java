/*
 * Turns a list of NewsItems into RecyclerView cards, choosing each row's view type from the type
 * held in the item's nodes or, failing that, the item's own type. Text, photo, video and shows
 * rows share bindNewsItem, which picks an image or video source, title, byline, count or duration,
 * and widget colours. Custom rows load the item's link in a configured WebView instead. Card views
 * get pre-draw listeners that receive a width of half the screen minus 12 dp. Every click, and
 * every WebView gesture the activity's detector recognises, reports the row position stored in the
 * view tag during binding to the listener given at construction.
 */
package com.velvino.core.ui.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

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
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.TimeUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.VideoEnabledWebview;

import java.util.List;

import unnamed.CommonHelpers;
import unnamed.PreDrawSizer;

/**
 * The list, more link, listener and activity are fixed at construction, while the gesture detector
 * can be replaced later; screen width and corner radius are read once from the activity.
 */
public class TwoImageWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by resolveViewType and getItemViewType and switched on in both
     * onCreateViewHolder and onBindViewHolder, so each code must map to the same holder class in
     * both switches.
     */
    private static final int TYPE_TEXT_TwoImage = 0;
    private static final int TYPE_PHOTO_TwoImage = 1;
    private static final int TYPE_VIDEO_TwoImage = 2;
    private static final int TYPE_CUSTOM_TwoImage = 3;
    private static final int TYPE_MORE_TwoImage = 4;
    private static final int TYPE_SHOWS_TWONHALFIMAGE = 5;

    /**
     * Stored by reference, not copied; getTwoImageList and getItemList hand the same list out, and
     * every position used by the binders indexes straight into it.
     */
    private final List<NewsItems> mTwoImageList;
    private final String mMoreLink;
    private final BaseFragment.OnTrendingItemClickListner mTwoImageClickListener;
    private final FragmentActivity mActivity;
    /**
     * Taken from a BaseActivity when a CustomTwoImageHolder is built, or set through
     * setGestureDetector; while it is null, onTouch still consumes touches but never reports a
     * click.
     */
    private GestureDetector mGestureDetector;
    /**
     * Read once from the activity; addCenteringListener does nothing while it is zero or negative,
     * but addCenteringListenerIfMultiple does not check it.
     */
    private  int screenWidth;
    /**
     * Not bound itself; it is only passed to the helpers that pick the card background and text
     * colours for every row.
     */
    private NewsItems parentItem;
    /**
     * Dimension resource truncated to whole pixels; used only as the corner radius for the
     * web-story background image.
     */
    private int radius;

    public TwoImageWidgetAdapter(List<NewsItems> twoImageList, String moreLink,
                                 BaseFragment.OnTrendingItemClickListner twoImageClickListener, FragmentActivity activity,NewsItems parentItem) {
        this.mTwoImageList = twoImageList;
        this.mMoreLink = moreLink;
        this.mTwoImageClickListener = twoImageClickListener;
        this.mActivity = activity;
        this.screenWidth = ApplicationUtils.getScreenWidth(activity);
        this.parentItem=parentItem;
        radius = (int) activity.getResources().getDimension(R.dimen.round_corner_medium);
    }

    /**
     * Checks run in this order, so the first match wins: "custom" or "webpage" before the
     * case-sensitive contains("story"), which means "photostory" maps to the text type rather than
     * photo, and "STORY" falls through to the default. "mtype" maps to photo, "livetv" to video,
     * and any unknown string to custom. The argument must be non-null; callers check it with
     * TextUtils.isEmpty first.
     */
    public static int resolveViewType(final String node_type) {
        if (node_type.equalsIgnoreCase("custom") || node_type.equalsIgnoreCase("webpage")) {
            return TYPE_CUSTOM_TwoImage;
        } else if (node_type.contains("story")
                || node_type.equalsIgnoreCase("collage")
                || node_type.equalsIgnoreCase("cricket-scorecard")) {
            return TYPE_TEXT_TwoImage;
        } else if (node_type.equalsIgnoreCase("photo") || node_type.equalsIgnoreCase("mtype")) {
            return TYPE_PHOTO_TwoImage;
        } else if (node_type.equalsIgnoreCase("video") || node_type.equalsIgnoreCase("videos") || node_type.equalsIgnoreCase("livetv")) {
            return TYPE_VIDEO_TwoImage;
        } else if (node_type.equalsIgnoreCase("shows")) {
            return TYPE_SHOWS_TWONHALFIMAGE;
        } else {
            return TYPE_CUSTOM_TwoImage;
        }
    }

    @Override
    public int getItemCount() {

        return mTwoImageList.size();
    }

    /**
     * The item's nodes object is serialised to JSON with Gson and parsed back as a Node, so
     * whatever object nodes holds is read through Node's fields; this round trip runs on every
     * call, including the call from onBindViewHolder. When nodes exist but parse to null, the
     * item's own type is not consulted and the row becomes custom.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < mTwoImageList.size()) {
            if (mTwoImageList.get(position).nodes != null) {
                Node node = (Node) CommonHelpers.fromJson(Node.class, new Gson().toJson(mTwoImageList.get(position).nodes));
                if (node != null) {
                    String type = node.getType();
                    if (!TextUtils.isEmpty(type)) {
                        return resolveViewType(type);
                    } else if (!TextUtils.isEmpty(mTwoImageList.get(position).type)) {
                        return resolveViewType(mTwoImageList.get(position).type);
                    }
                }
            } else if (!TextUtils.isEmpty(mTwoImageList.get(position).type)) {
                return resolveViewType(mTwoImageList.get(position).type);
            }
        }
        // Reached for out-of-range positions, for items with no usable type, and when both types
        // are empty.
        return TYPE_CUSTOM_TwoImage;
    }

    public List<NewsItems> getTwoImageList() {
        return mTwoImageList;
    }

    /**
     * Shared binder for every holder that extends TextTwoImageHolder. Each visibility, text and
     * colour is set on every bind, so a holder reused for another position does not keep the
     * previous item's state.
     */
    public final void bindNewsItem(TextTwoImageHolder holder, int position) {
        // onClick casts this tag back to int to report the position.
        holder.itemView.setTag(position);
        addCenteringListenerIfMultiple(holder.itemView);
        // Each source below counts as missing when it is empty or exactly "-"; thumb_image is the
        // last fallback and is taken without that check.
        String imageurl;
        TextTwoImageHolder.getTwoImagePos(holder).setVisibility(View.GONE);
        ImageView ivWidgetImage = TextTwoImageHolder.getWidgetImage(holder);
        TextView tvWidgetText = TextTwoImageHolder.getWidgetText(holder);
        PlayerView videoWidgetLayout = TextTwoImageHolder.getWidgetVideo(holder);
        TextView byLineTextView = TextTwoImageHolder.getByLineTextView(holder);
        View webStoriesFrameLayout = TextTwoImageHolder.getWebStoriesFrame(holder);
        ImageView imWebStoriesBackground = TextTwoImageHolder.getWebStoriesBackground(holder);
        ImageView imWebStoriesfrontImage = TextTwoImageHolder.getWebStoriesImage(holder);
        NewsItems mTwoImageItems = mTwoImageList.get(position);
        // videourl outranks every image field here, so an item with videourl "a.mp4" takes the
        // video branch even when it also has a full image.
        if (!TextUtils.isEmpty(mTwoImageItems.videourl) && !mTwoImageItems.videourl.equalsIgnoreCase("-")) {
            imageurl = mTwoImageItems.videourl;
        } else if (!TextUtils.isEmpty(mTwoImageItems.media_fullImage)
                && !mTwoImageItems.media_fullImage.equalsIgnoreCase("-")) {
            imageurl = mTwoImageItems.media_fullImage;
        } else if (!TextUtils.isEmpty(mTwoImageItems.fullimage)
                && !mTwoImageItems.fullimage.equalsIgnoreCase("-")) {
            imageurl = mTwoImageItems.fullimage;
        } else if (!TextUtils.isEmpty(mTwoImageItems.story_image)
                && !mTwoImageItems.story_image.equalsIgnoreCase("-")) {
            imageurl = mTwoImageItems.story_image;
        }else {
            imageurl = mTwoImageItems.thumb_image;
        }

        videoWidgetLayout.setVisibility(View.GONE);
        // Same priority as imageurl but without videourl, giving the still image used for image
        // cards and handed to the video player along with the video URL.
        String fullImageUrl = "";

        if (!TextUtils.isEmpty(mTwoImageItems.media_fullImage) && !mTwoImageItems.media_fullImage.equalsIgnoreCase("-")) {
            fullImageUrl = mTwoImageItems.media_fullImage;
        }
        else if (!TextUtils.isEmpty(mTwoImageItems.fullimage) && !mTwoImageItems.fullimage.equalsIgnoreCase("-")) {
            fullImageUrl = mTwoImageItems.fullimage;
        }else if (!TextUtils.isEmpty(mTwoImageItems.story_image) && !mTwoImageItems.story_image.equalsIgnoreCase("-")) {
            fullImageUrl = mTwoImageItems.story_image;
        }else {
            fullImageUrl = mTwoImageItems.thumb_image;
        }
        // A URL containing ".mp4" or ".m3u8" anywhere selects the player; any other URL is treated
        // as a still image.
        if (!imageurl.contains(".mp4") && !imageurl.contains(".m3u8")) {
            videoWidgetLayout.setVisibility(View.GONE);
            // Web-story items ("mtype") show the same image twice inside the story frame: the
            // front copy without corners and the background copy rounded by radius; the plain
            // image view is hidden.
            if (!TextUtils.isEmpty(mTwoImageItems.type) && "mtype".equalsIgnoreCase(mTwoImageItems.type)) {
                addCenteringListener(webStoriesFrameLayout);
                webStoriesFrameLayout.setVisibility(View.VISIBLE);
                ivWidgetImage.setVisibility(View.GONE);
                NewsManager.getInstance().downloadImageGlideWithoutCorner(imWebStoriesfrontImage, fullImageUrl, mActivity);
                NewsManager.getInstance().downloadImageGlide(imWebStoriesBackground, fullImageUrl, mActivity,radius);

            } else {
                // Opinion items prefer story_image even when media_fullImage or fullimage was
                // picked above.
                if (AppUtilsKt.checkIsNewsItemOpinion(mTwoImageItems)){

                    if(!TextUtils.isEmpty(mTwoImageItems.story_image) && !mTwoImageItems.story_image.equalsIgnoreCase("-")) {
                        fullImageUrl = mTwoImageItems.story_image;
                    }

                }

                webStoriesFrameLayout.setVisibility(View.GONE);
                ivWidgetImage.setVisibility(View.VISIBLE);

                NewsManager.getInstance().downloadImageGlideWithoutCorner(ivWidgetImage, fullImageUrl, mActivity);
                addCenteringListener(ivWidgetImage);

            }
        } else {
            webStoriesFrameLayout.setVisibility(View.GONE);

            // With no connection this branch creates no player and loads no image, and it leaves
            // the image view's visibility as it was.
            if (NetworkUtil.isInternetOn(mActivity)) {
                GifMpFourUtil.createVideoPlayer(imageurl, fullImageUrl, ivWidgetImage, videoWidgetLayout);
                addCenteringListener(ivWidgetImage);
                addCenteringListener(videoWidgetLayout);
            }

        }
         NewsItems twoImagerowItem = mTwoImageList.get(position);
        // Title priority is hindi_name, then title read through getTitle, then name; the first two
        // are HTML-decoded and precomputed with the text view's own metrics params, which must
        // match the view's current text settings.
        if (!TextUtils.isEmpty(twoImagerowItem.hindi_name)
                && !twoImagerowItem.hindi_name.equalsIgnoreCase("-")) {
            PrecomputedTextCompat.Params params = TextViewCompat.getTextMetricsParams(tvWidgetText);
            TextViewCompat.setPrecomputedText(tvWidgetText,
                    PrecomputedTextCompat.create(UiUtil.getFromHtml(twoImagerowItem.hindi_name),
                            params));
        } else if (!TextUtils.isEmpty(twoImagerowItem.title)
                && !twoImagerowItem.title.equalsIgnoreCase("-")) {
            PrecomputedTextCompat.Params params = TextViewCompat.getTextMetricsParams(tvWidgetText);
            TextViewCompat.setPrecomputedText(tvWidgetText,
                    PrecomputedTextCompat.create(UiUtil.getFromHtml(twoImagerowItem.getTitle()),
                            params));
        } else {
            if ("-".equalsIgnoreCase(twoImagerowItem.name)) {
                tvWidgetText.setText(twoImagerowItem.name);
            } else {
                tvWidgetText.setText(twoImagerowItem.name);
            }
        }

        NewsItems twoImageNewsItem = mTwoImageList.get(position);

        // The byline comes from the Node's stype: with only t or only tb set that value is shown,
        // with both set it reads "t | tb" (t "A" and tb "B" give "A | B"), and with neither it is
        // emptied but stays visible.
        if (twoImageNewsItem.nodes!=null) {
            Node moreDataNodes = (Node) CommonHelpers.fromJson(Node.class, new Gson().toJson(twoImageNewsItem.nodes));
            if (moreDataNodes != null && moreDataNodes.getStype() != null) {
                byLineTextView.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(moreDataNodes.getStype().getT()) && !TextUtils.isEmpty(moreDataNodes.getStype().getTb())) {
                    byLineTextView.setText(moreDataNodes.getStype().getTb());
                } else if (TextUtils.isEmpty(moreDataNodes.getStype().getTb()) && !TextUtils.isEmpty(moreDataNodes.getStype().getT())) {
                    byLineTextView.setText(moreDataNodes.getStype().getT());
                } else if (!TextUtils.isEmpty(moreDataNodes.getStype().getT()) && !TextUtils.isEmpty(moreDataNodes.getStype().getTb())) {
                    byLineTextView.setText(moreDataNodes.getStype().getT() + " | " + moreDataNodes.getStype().getTb());
                } else {
                    byLineTextView.setText("");
                }

                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse.
                if (!TextUtils.isEmpty(moreDataNodes.getStype().getTc())) {
                    byLineTextView.setTextColor(Color.parseColor(moreDataNodes.getStype().getTc()));
                }
            }else {
                byLineTextView.setVisibility(View.GONE);
            }
        }else {
            byLineTextView.setVisibility(View.GONE);

        }
        TextTwoImageHolder.getWidgetText(holder).setVisibility(View.VISIBLE);

        String count = mTwoImageList.get(position).count;
        LogUtils.LOGD("setImageCount","setImageCount  type  "+mTwoImageList.get(position).type+"  count "+count);
        // Hidden first so a reused holder never shows a stale count; the photo and video checks
        // below turn it back on.
        if (holder.mImageCount != null) {
            holder.mImageCount.setVisibility(View.GONE);
        }
        // Only photo items with a count get an image count; the trimmed count must be a plain
        // integer, since Integer.parseInt throws NumberFormatException otherwise, and a count of 0
        // or 1 stays hidden.
        if (!TextUtils.isEmpty(mTwoImageList.get(position).type) && mTwoImageList.get(position).type.equalsIgnoreCase("photo")
                && !TextUtils.isEmpty(count)) {
            count=count.trim();
            int mCount = Integer.parseInt(count);
            if (mCount > 1) {
                holder.mImageCount.setVisibility(View.VISIBLE);
                // The " | " prefix is added only when the byline has text, so the count reads as a
                // continuation of the byline.
                if(!TextUtils.isEmpty(TextTwoImageHolder.getByLineTextView(holder).getText())) {
                    holder.mImageCount.setText(" | " + mActivity.getString(R.string.images, count));
                }else{
                    holder.mImageCount.setText(mActivity.getString(R.string.images, count));
                }
            } else {
                holder.mImageCount.setVisibility(View.GONE);
            }
        }
        // The type check is case-sensitive, so "video" and "videos" match but "Video" does not;
        // the duration shares the count view, so the two never show at once.
        if (!TextUtils.isEmpty(mTwoImageList.get(position).type) && mTwoImageList.get(position).type.contains("video")
                && !TextUtils.isEmpty(mTwoImageList.get(position).media_duration)) {
            holder.mImageCount.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(TextTwoImageHolder.getByLineTextView(holder).getText())) {
                holder.mImageCount.setText(" | " + TimeUtils.getVideoDuration(mTwoImageList.get(position).media_duration));
            }else{
                holder.mImageCount.setText(TimeUtils.getVideoDuration(mTwoImageList.get(position).media_duration));
            }
        }
        if(holder.mIconSpotlight!=null) {
            AppUtilsKt.setSpotlightIcon(mTwoImageList.get(position), holder.mIconSpotlight);
        }
        // Both colours depend only on parentItem, so every card in the widget gets the same
        // background and text colour; an empty result leaves the layout's colours in place.
        String bgColor = AppUtilsKt.getBgColorForWidget(parentItem, mActivity);
        if (!TextUtils.isEmpty(bgColor)){
            holder.cardViewMain.setCardBackgroundColor(Color.parseColor(bgColor));
        }

        String txtColor = AppUtilsKt.getTextColorForWidget(parentItem, mActivity);
        if (!TextUtils.isEmpty(txtColor)){
            TextTwoImageHolder.getWidgetText(holder).setTextColor(Color.parseColor(txtColor));
        }
    }


    /**
     * Target width is half the screen minus 12 dp; for a 1080 px screen at density 3 that is 540 -
     * 36 = 504 px. Each call registers another pre-draw listener on the view's observer.
     */
    public final void addCenteringListener(final View view) {
        if (view != null && view.getViewTreeObserver() != null && screenWidth > 0) {
            int mWidth = UiUtil.convertDpTOPixel(12, view.getContext());
            final int mWidthTwoImage = (screenWidth / 2) - mWidth;
            view.getViewTreeObserver().addOnPreDrawListener(new PreDrawSizer(mWidthTwoImage, view));
        }
    }

    /**
     * Registers a listener only when the list has more than one item, using the same half-screen
     * width as addCenteringListener plus an extra argument of 4.
     */
    public final void addCenteringListenerIfMultiple(final View view) {
        if (mTwoImageList.size() > 1) {
            int mWidth = UiUtil.convertDpTOPixel(12, view.getContext());
            final int mWidthTwoImage = (screenWidth / 2) - mWidth;
            if (view.getViewTreeObserver() != null)
                view.getViewTreeObserver().addOnPreDrawListener(new PreDrawSizer(view, mWidthTwoImage, 4));
        }
    }

    /**
     * The view type is computed again here, so it must resolve to the same code used in
     * onCreateViewHolder for the cast below to match the holder class.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_PHOTO_TwoImage:
                PhotoTwoImageHolder photoTwoImageHolder = (PhotoTwoImageHolder) holder;
                photoTwoImageHolder.itemView.setTag(position);
                bindNewsItem((PhotoTwoImageHolder) holder, position);
                ImageView widgetType = photoTwoImageHolder.mWidgetType;
                // The icon differs for web stories and photos, but the indicator is left GONE in
                // both branches.
                if ("mtype".equalsIgnoreCase(mTwoImageList.get(position).type)) {
                    widgetType.setImageResource(R.drawable.ic_webstories);
                    widgetType.setVisibility(View.GONE);
                    widgetType.setPadding(10,10,10,10);
                } else {
                    widgetType.setImageResource(R.drawable.ic_photo_camera_black_24dp);
                    widgetType.setVisibility(View.GONE);
                    widgetType.setPadding(10,10,10,10);
                }
                break;

            case TYPE_VIDEO_TwoImage:
                VideoTwoImageHolder videoTwoImageHolder = (VideoTwoImageHolder) holder;
                videoTwoImageHolder.itemView.setTag(position);
                bindNewsItem((VideoTwoImageHolder) holder, position);
                ImageView widgetTypeVideo = videoTwoImageHolder.mWidgetType;
                // The catch branch sets only the play icon, leaving visibility and padding as they
                // were.
                try{widgetTypeVideo.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                widgetTypeVideo.setVisibility(View.GONE);
                    widgetTypeVideo.setPadding(0,0,0,0);}
                catch (Exception e){
                    widgetTypeVideo.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
                break;

            case TYPE_TEXT_TwoImage:
                bindNewsItem((TextTwoImageHolder) holder, position);
                break;

            // Position tags go on the item view, the transparent button and the WebView, because
            // each one's click or touch handler reads its own tag.
            case TYPE_CUSTOM_TwoImage:
                CustomTwoImageHolder customTwoImageHolder = (CustomTwoImageHolder) holder;
                customTwoImageHolder.itemView.setTag(position);
                CustomTwoImageHolder.getTwoImageBtn(customTwoImageHolder).setTag(position);
                CustomTwoImageHolder.getWebview(customTwoImageHolder).setTag(position);
                addCenteringListenerIfMultiple(customTwoImageHolder.itemView);
                // A global-layout listener on the container is added only when the item carries a
                // height other than empty or "-".
                if(!TextUtils.isEmpty(mTwoImageList.get(position).height) && !mTwoImageList.get(position).height.equals("-")) {
                    ViewTreeObserver vto = CustomTwoImageHolder.getTwoImageContainer(customTwoImageHolder).getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new TwoImageLayoutListener(this, position, customTwoImageHolder));
                }
                // Dark mode is applied before loadUrl so the page's first render uses it.
                AppUtilsKt.setWebViewDarkMode(CustomTwoImageHolder.getWebview(customTwoImageHolder));
                CustomTwoImageHolder.getWebview(customTwoImageHolder).loadUrl(mTwoImageList.get(position).link);
                LogUtils.LOGD("Custom Widget",mTwoImageList.get(position).link);
                CustomTwoImageHolder.getTwoImagePos(customTwoImageHolder).setVisibility(View.GONE);
                if(!TextUtils.isEmpty(mTwoImageList.get(position).title) && !mTwoImageList.get(position).title.equals("-")){
                }
                break;

            // Only the tag is set; the click handler reads it and reports the position.
            case TYPE_MORE_TwoImage:
                TwoImageMoreHolder twoImageMoreHolder = (TwoImageMoreHolder) holder;
                twoImageMoreHolder.itemView.setTag(position);
                break;
            case TYPE_SHOWS_TWONHALFIMAGE:
                ShowsTwoAndHalfImageHolder twonHalfImageHolder = (ShowsTwoAndHalfImageHolder) holder;
                twonHalfImageHolder.itemView.setTag(position);
                bindNewsItem((ShowsTwoAndHalfImageHolder) holder, position);
                break;
        }
    }

    /**
     * Text, photo and video rows inflate the same layout and differ only in holder class; any
     * unknown type code falls to the custom WebView layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TEXT_TwoImage: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_two_wiget_item, parent, false);
                return new TextTwoImageHolder(v);
            }
            case TYPE_PHOTO_TwoImage: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_two_wiget_item, parent, false);
                return new PhotoTwoImageHolder(v);
            }
            case TYPE_VIDEO_TwoImage: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_two_wiget_item, parent, false);
                return new VideoTwoImageHolder(v);
            }
            case TYPE_MORE_TwoImage: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trending_more, parent, false);
                return new TwoImageMoreHolder(v);
            }
            case TYPE_SHOWS_TWONHALFIMAGE: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_twonhalf_wiget_item, parent, false);
                return new ShowsTwoAndHalfImageHolder(v);
            }
            case TYPE_CUSTOM_TwoImage:
            default: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmemt_trending_widget_item_custom, parent, false);
                return new CustomTwoImageHolder(v);
            }
        }
    }

    /**
     * Attached holders are marked non-recyclable, so a row with a live WebView or player is not
     * rebound to another position while on screen; detaching makes it recyclable again.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        holder.setIsRecyclable(false);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        holder.setIsRecyclable(true);
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Ids are the positions themselves, so an item's id changes whenever the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up every view the shared binder touches; mImageCount and mIconSpotlight may be null
     * when a layout lacks them, which is why bindNewsItem checks them. Nested classes cannot have
     * static methods before Java 16, so the static getters require a matching Java level.
     */
    public class TextTwoImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final PlayerView mWidgetVideo;
        private final AppCompatTextView mWidgetText;
        private final TextView mTwoImagePos;
        private final TextView mByLineTextView;
        private final RelativeLayout mTwoImageContainer;
        private final FrameLayout webStoriesFrameLayout;
        private final ImageView mWebStoriesIvBackground;
        private final ImageView mWebStoriesIv;
        protected AppCompatTextView mImageCount;
        private final ImageView mWidgetImage;
        protected ImageView mWidgetType;
        protected ImageView mIconSpotlight;
        protected CardView cardViewMain;

        public TextTwoImageHolder(View itemView) {
            super(itemView);
            this.mWidgetVideo = itemView.findViewById(R.id.thumb_video_layout);
            this.mTwoImageContainer = itemView.findViewById(R.id.trending_container);
            this.mWidgetImage = itemView.findViewById(R.id.news_widget_image);
            this.mWidgetText = itemView.findViewById(R.id.news_widget_text);
            this.mWidgetType = itemView.findViewById(R.id.widget_type_indicator);
            this.mByLineTextView = itemView.findViewById(R.id.news_item_subline);
            this.mTwoImagePos = itemView.findViewById(R.id.trending_pos);
            this.mImageCount = itemView.findViewById(R.id.image_count);
            webStoriesFrameLayout = itemView.findViewById(R.id.webStoriesFrameLayout);
            mWebStoriesIvBackground = itemView.findViewById(R.id.news_widget_image_background);
            mWebStoriesIv = itemView.findViewById(R.id.news_widget_image_front);
            mIconSpotlight = itemView.findViewById(R.id.icon_spotlight);
            cardViewMain = itemView.findViewById(R.id.cardViewMain);
            itemView.setOnClickListener(this);
        }

        public static TextView getByLineTextView(TextTwoImageHolder holder) {
            return holder.mByLineTextView;
        }

        public static TextView getTwoImagePos(TextTwoImageHolder holder) {
            return holder.mTwoImagePos;
        }

        public static ImageView getWebStoriesImage(TextTwoImageHolder holder) {
            return holder.mWebStoriesIv;
        }

        public static ImageView getWebStoriesBackground(TextTwoImageHolder holder) {
            return holder.mWebStoriesIvBackground;
        }

        public static ImageView getWidgetImage(TextTwoImageHolder holder) {
            return holder.mWidgetImage;
        }

        public static AppCompatTextView getWidgetText(TextTwoImageHolder holder) {
            return holder.mWidgetText;
        }

        public static PlayerView getWidgetVideo(TextTwoImageHolder holder) {
            return holder.mWidgetVideo;
        }

        public static FrameLayout getWebStoriesFrame(TextTwoImageHolder holder) {
            return holder.webStoriesFrameLayout;
        }

        /**
         * Reports the tagged position with null as the second argument; the whole card is the
         * click target.
         */
        @Override
        public void onClick(View view) {
            int twoImagePos = (int) view.getTag();
            if (getTwoImageClickListener(TwoImageWidgetAdapter.this) != null) {
                getTwoImageClickListener(TwoImageWidgetAdapter.this).onTrendingItemClciked(twoImagePos, null);
            }
        }

    }

    /**
     * Same layout and binding as the text holder; onBindViewHolder additionally sets and hides the
     * type indicator for photo rows.
     */
    public class PhotoTwoImageHolder extends TextTwoImageHolder {

        public PhotoTwoImageHolder(final View itemView) {
            super(itemView);

        }
    }

    public class VideoTwoImageHolder extends TextTwoImageHolder {
        public VideoTwoImageHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Hosts a WebView that loads the item's link with caching off, JavaScript and DOM storage on,
     * mixed content refused and text zoom fixed; taps reach the adapter's listener through the
     * transparent button, the card itself, or gestures passed through onTouch.
     */
    public class CustomTwoImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {

        private final VideoEnabledWebview mWebview;
        private final ProgressBar mProgressBar;
        private final TextView mTwoImagePos;
        private final Button mTwoImageBtn;
        private final RelativeLayout mTwoImageContainer;
        private TextView mTwoImageTitle;

        public CustomTwoImageHolder(View itemView) {
            super(itemView);
            this.mWebview = itemView.findViewById(R.id.widget_webview);
            this.mProgressBar = itemView.findViewById(R.id.progress_bar);
            this.mTwoImagePos = itemView.findViewById(R.id.trending_pos);
            this.mTwoImageContainer = itemView.findViewById(R.id.trending_container);
            this.mTwoImageBtn = itemView.findViewById(R.id.transparent_btn);
            mTwoImageBtn.setOnClickListener(this);
            mWebview.setOnTouchListener(this);
            // Cache is cleared and disabled on creation, so every load of the link goes back to
            // the network.
            mWebview.clearCache(true);
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebview.getSettings().setAllowContentAccess(true);
            mWebview.getSettings().setTextZoom(100); // reset to 100% i.e in default system mode View will still be the same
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
            // TwoImageWebViewClient receives this holder, which lets it call showProgressBar and
            // hideProgressBar.
            mWebview.setWebViewClient(new TwoImageWebViewClient(this));
            itemView.setOnClickListener(this);
            // Sets the adapter-wide detector, so every custom holder created overwrites it with
            // the same activity's detector.
            if (mActivity != null && mActivity instanceof BaseActivity) {
                mGestureDetector = ((BaseActivity) mActivity).getGestureDetector();
            }if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                mWebview.setBackgroundColor(mActivity.getResources().getColor(R.color.webview_night_bg));
            } else {
                mWebview.setBackgroundColor(mActivity.getResources().getColor(R.color.webview_day_bg));
            }
        }

        public static Button getTwoImageBtn(CustomTwoImageHolder holder) {
            return holder.mTwoImageBtn;
        }

        public static RelativeLayout getTwoImageContainer(CustomTwoImageHolder holder) {
            return holder.mTwoImageContainer;
        }

        public static TextView getTwoImagePos(CustomTwoImageHolder holder) {
            return holder.mTwoImagePos;
        }

        public static VideoEnabledWebview getWebview(CustomTwoImageHolder holder) {
            return holder.mWebview;
        }

        /**
         * Does nothing when the layout has no progress_bar view.
         */
        public void hideProgressBar() {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            int twoImagePos = (int) view.getTag();
            if (getTwoImageClickListener(TwoImageWidgetAdapter.this) != null) {
                getTwoImageClickListener(TwoImageWidgetAdapter.this).onTrendingItemClciked(twoImagePos, null);
            }
        }

        /**
         * Always returns true, so the WebView's own touch handling never runs and the page cannot
         * be scrolled or tapped directly. Only events the gesture detector reports as handled
         * become clicks for the tagged position; without a detector every touch is swallowed.
         */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (getGestureDetector(TwoImageWidgetAdapter.this) != null) {
                if (getGestureDetector(TwoImageWidgetAdapter.this).onTouchEvent(motionEvent)) {
                    if (getTwoImageClickListener(TwoImageWidgetAdapter.this) != null) {
                        int twoImagePos = (int) view.getTag();
                        getTwoImageClickListener(TwoImageWidgetAdapter.this).onTrendingItemClciked(twoImagePos, null);
                    }
                    return true;
                }
            }
            return true;
        }

        /**
         * Does nothing when the layout has no progress_bar view, matching hideProgressBar.
         */
        public void showProgressBar() {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Holder for the more card; it binds nothing and only reports its tagged position on click.
     */
    public class TwoImageMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final RelativeLayout mTwoImageMorecard;

        public TwoImageMoreHolder(View itemView) {
            super(itemView);
            this.mTwoImageMorecard = itemView.findViewById(R.id.more_card_holder);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int twoImagePos = (int) view.getTag();
            if (getTwoImageClickListener(TwoImageWidgetAdapter.this) != null) {
                getTwoImageClickListener(TwoImageWidgetAdapter.this).onTrendingItemClciked(twoImagePos, null);
            }
        }

    }


    /**
     * Inflates the shows layout but is bound exactly like a text row through bindNewsItem.
     */
    public class ShowsTwoAndHalfImageHolder extends TextTwoImageHolder  {

        public ShowsTwoAndHalfImageHolder(final View itemView) {
            super(itemView);

        }
    }

    /**
     * Static accessors give the nested holders and helper classes access to adapter state by
     * taking the adapter as an argument.
     */
    public static FragmentActivity getActivity(TwoImageWidgetAdapter adapter) {
        return adapter.mActivity;
    }


    public static GestureDetector getGestureDetector(TwoImageWidgetAdapter adapter) {
        return adapter.mGestureDetector;
    }

    public static BaseFragment.OnTrendingItemClickListner getTwoImageClickListener(TwoImageWidgetAdapter adapter) {
        return adapter.mTwoImageClickListener;
    }

    /**
     * Returns the raw, uncopied list, so changes made through it change what the adapter binds.
     */
    public static List getItemList(TwoImageWidgetAdapter adapter) {
        return adapter.mTwoImageList;
    }

    /**
     * Replaces the detector used by onTouch for every custom holder, including those already
     * created.
     */
    public static void setGestureDetector(TwoImageWidgetAdapter adapter, GestureDetector gestureDetector) {
        adapter.mGestureDetector = gestureDetector;
    }



}
