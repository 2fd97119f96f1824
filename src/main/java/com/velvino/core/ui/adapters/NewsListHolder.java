/*
 * Binds one news entry from a shared list into a recycled RecyclerView row and routes taps on that
 * row to the listeners and analytics events. The constructor looks up every child view once and
 * keeps the widget context, and the adapter then calls setNewsItem, or setVideoPlayerData for
 * video rows, each time the row is reused. setNewsItem picks between a large headline and a
 * listing row, then chooses an image or looping clip, a label, a subline and colours, in an order
 * where later steps override earlier ones. onItemClick sends the tap to the widget callback if one
 * is set, otherwise to the list listener, and then logs GA4 click events. pauseVideo, playVideo
 * and setMuteUnmute share the player attached to playerView.
 */
package com.velvino.core.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.updatechecker.ReadStatus;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.GifMpFourUtil;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.TimeUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.StyledTextView;

import java.util.List;

import unnamed.HolderClickListener;

public class NewsListHolder extends RecyclerView.ViewHolder{

    public final ConstraintLayout listingLayout;
    public final View separatorView;
    public final AppCompatImageView itemThumbnail;
    public final TextView itemOped;
    public final AppCompatTextView itemTitle;
    public final LinearLayout mRatingHolder;
    public final AppCompatTextView newsItemSubline;
    public final PlayerView thumbVideoPlayer;

    public final LinearLayout mainHeadlineLayout;
    public final StyledTextView newsHeadLineText;
    public final View headlineSeparator;

    public final CardView mainImageLayout;
    public final ImageView bigImage;

    public final StyledTextView textBottomHeadline;
    public final View headLineGap;
    public final CardView openCurlCard;
    public final LinearLayout opinionTextHolder;
    public final ImageView newsWidgetImage;
    public final ImageView newsWidgetBg;
    public final FrameLayout webStoriesLayout;
    public final ImageView webStoriesImage;
    public final FrameLayout multimediaLayout;
    public final ImageView ivSpotlightLogo;
    public final RelativeLayout rlItemHeadline;
    public final ConstraintLayout videoLayout;
    public ImageButton btnUnmute;
    public PlayerView playerView;
    public final TextView playerBottomText;
    public final CardView cardViewForPlayer;
    public final ImageView ivMain;

    /**
     * Player handle exposed for callers. The methods here reach the player through
     * playerView.getPlayer() rather than through this field.
     */
    public ExoPlayer exoPlayer;
    /**
     * Set to true by pauseVideo. Nothing in this class sets it back to false.
     */
    public boolean isMute = false;

    /**
     * Every position passed to onItemClick, playVideo and setNewsItem indexes into this list, so
     * it must be the same list the adapter binds from.
     */
    public final List<NewsItems> mNewsItems;
    public final Context mContext;
    public final String mSectionName;
    public final String mSubSectionName;
    public final String mWidgetName;
    public final String WidgetTitle;
    public final BaseFragment.OnClickOfNewsWidget onClickOfNewsWidget;
    public final RecyclerViewFragment.ListItemClickListner mClickListner;
    /**
     * When true, each tap also sends a "recommended_widget_click" event keyed by mWidgetName, on
     * either click path.
     */
    private final boolean isRecommendationWidget;
    private final boolean isFromMultiTab;
    private final String mMultiTabWidgetType;
    private final String mMultiTabWidgetTitle;
    private final String mMultiTabWidgetSecTitle;
    private final boolean isFromOnePlusList;
    /**
     * Corner radius in pixels for rounded thumbnails. getDimension already scales the dp resource
     * by screen density, and the int cast truncates, so 8dp at density 2.625 gives 21.0 and then
     * 21.
     */
    private final int radius;

    /**
     * Captures the list, section and widget names, both click targets and the multi-tab titles
     * used later in analytics. isRestrictClick is not stored here; it is only handed to the
     * HolderClickListener set on the whole row.
     */
    public NewsListHolder(View view, List<NewsItems> newsItems, String sectionName, String subSectionName,
                          String widgetName, String widgetTitle,
                          BaseFragment.OnClickOfNewsWidget onClickOfNewsWidget,
                          RecyclerViewFragment.ListItemClickListner listener,
                          boolean isFromMultiTab, boolean isFromOnePlusList,
                          String multiTabWidgetType, String multiTabWidgetTitle,
                          String multiTabWidgetSecTitle, boolean isRestrictClick,
                          boolean isRecommendationWidget) {
        super(view);
        mNewsItems = newsItems;
        mSectionName = sectionName;
        mSubSectionName = subSectionName;
        mWidgetName = widgetName;
        WidgetTitle = widgetTitle;
        this.onClickOfNewsWidget = onClickOfNewsWidget;
        mClickListner = listener;
        mContext = view.getContext();
        this.isRecommendationWidget = isRecommendationWidget;

        // findViewById returns null for any id missing from the inflated layout, so one holder can
        // serve several row layouts. That is why ivSpotlightLogo is null-checked before use.
        listingLayout = view.findViewById(R.id.listing_layout);
        itemThumbnail = view.findViewById(R.id.item_thumbnail);
        itemOped = view.findViewById(R.id.opinion_title);
        itemTitle = view.findViewById(R.id.item_title);
        //Ratings holder
        mRatingHolder = view.findViewById(R.id.item_ratings_holder);
        newsItemSubline = view.findViewById(R.id.news_item_subline);
        separatorView = view.findViewById(R.id.view_separator);
        TextView tvAdTag = view.findViewById(R.id.ad_tag);
        thumbVideoPlayer = view.findViewById(R.id.thumb_video_layout);
        //headline layout
        mainHeadlineLayout = view.findViewById(R.id.main_headlinelayout);
        newsHeadLineText = view.findViewById(R.id.news_headline_text);
        headlineSeparator = view.findViewById(R.id.view_separator_headline);

        //Big image layout with top headline
        mainImageLayout = view.findViewById(R.id.main_bigimagelayout);
        bigImage = view.findViewById(R.id.news_bigimage_image);
        LinearLayout llBigPhotoHeadline = view.findViewById(R.id.bigPhoto_layout);
        LinearLayout llHeadlineBottom = view.findViewById(R.id.headlineBottomLinearlayout);
        textBottomHeadline = view.findViewById(R.id.news_bigimage_bottom_text);
        headLineGap = view.findViewById(R.id.headline_gap);
        openCurlCard = view.findViewById(R.id.card_view_web_stories);
        opinionTextHolder = view.findViewById(R.id.opinion_text_holder);
        newsWidgetImage = view.findViewById(R.id.news_widget_image);
        newsWidgetBg = view.findViewById(R.id.news_widget_image_background);
        webStoriesLayout = view.findViewById(R.id.webStoriesFrameLayout);
        webStoriesImage = view.findViewById(R.id.iv_web_stories);
        multimediaLayout = view.findViewById(R.id.main_frame_layout);
        ivSpotlightLogo = view.findViewById(R.id.icon_spotlight);
        rlItemHeadline = view.findViewById(R.id.rlItemMain);
        videoLayout = view.findViewById(R.id.video_layout);
        btnUnmute = view.findViewById(R.id.unmute);
        playerView = view.findViewById(R.id.player_view);
        playerBottomText = view.findViewById(R.id.news_video_bottom_text);
        cardViewForPlayer = view.findViewById(R.id.playerCardView);
        ivMain = view.findViewById(R.id.iv_main);

        this.isFromMultiTab = isFromMultiTab;
        mMultiTabWidgetType = multiTabWidgetType;
        mMultiTabWidgetTitle = multiTabWidgetTitle;
        mMultiTabWidgetSecTitle = multiTabWidgetSecTitle;
        this.isFromOnePlusList = isFromOnePlusList;
        radius = (int) mContext.getResources().getDimension(R.dimen.round_corner_medium);
        // The one-plus list never shows the date or tag subline, so it is hidden once here, before
        // any binding.
        if (isFromOnePlusList){
            newsItemSubline.setVisibility(View.GONE);
        }

        // One listener covers the whole row. It gets this holder so it can call back into
        // onItemClick.
        view.setOnClickListener(new HolderClickListener(this,isFromOnePlusList,isRestrictClick));
    }

    /**
     * Stops any animation still running on the recycled row view so it does not carry over to the
     * next item.
     */
    public void clearAnimation() {
        itemView.clearAnimation();
    }

    /**
     * Handles the list view on click event
     */
    public void onItemClick(View view, int position, boolean mIsList) {
        // Needs the adapter position of the tapped row. If the widget callback is set, only it is
        // notified; otherwise the list listener is. For example, position 2 with a widget callback
        // calls onClickOfNewsTrending with item 2 and its type, and mClickListner is skipped.
        LogUtils.LOGD("Item click index", "Item click index = " + position);
        // -1 is RecyclerView's "no position", seen when the row is tapped while being removed or
        // rebound. The tap is logged to Crashlytics and dropped.
        if (position == -1) {
            CrashlyticsHandler.Companion.getInstance().logCrash("Array index out of bound NewsListHolder exception");
            return;
        }
        if (mNewsItems != null && mNewsItems.size() > 0 && mNewsItems.get(position) != null) {
            NewsItems newsItems = mNewsItems.get(position);
            if (onClickOfNewsWidget != null) {
                String type = mNewsItems.get(position).type;
                onClickOfNewsWidget.onClickOfNewsTrending(
                        WidgetTitle, mSubSectionName, mNewsItems, newsItems, mWidgetName, null, position, null, type);

                // Multi-tab rows report a combined screen name. With section "Home", subsection
                // "Top" and tab title "Latest" it becomes "Home - Top - Latest", and the widget
                // title becomes type plus " - " plus the secondary title. This path also sends the
                // item's domain and link.
                if (isFromMultiTab) {
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(mContext, "widget_click", "screen_name", mSectionName + " - " + mSubSectionName + " - " + mMultiTabWidgetTitle,
                            "widget_title", mMultiTabWidgetType + " - " + mMultiTabWidgetSecTitle, "widget_position", position+"", mNewsItems.get(position).domain, mNewsItems.get(position).link);
                } else {
                    if (isRecommendationWidget) {
                        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(mContext, "recommended_widget_click", "widget_type", mWidgetName, "", "");
                    }
                    // Outside multi-tab, the plain widget_click event goes through sendWidgetGA,
                    // which uses the widget name and title rather than the multi-tab fields.
                    sendWidgetGA(mWidgetName, WidgetTitle, position);
                }
            } else if (mClickListner != null) {
                // The list listener gets the item id and its link along with the tapped view. The
                // analytics sent after it leave domain and link empty and never send the plain
                // widget_click event.
                mClickListner.onItemClicked(position, mNewsItems.get(position).id, view,mNewsItems.get(position).link);
                if (isFromMultiTab) {
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(mContext, "widget_click", "screen_name", mSectionName + " - " + mSubSectionName + " - " + mMultiTabWidgetTitle,
                            "widget_title", mMultiTabWidgetType + " - " + mMultiTabWidgetSecTitle, "widget_position", position+ "", "", "");
                }
                if (isRecommendationWidget) {
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(mContext, "recommended_widget_click", "widget_type", mWidgetName, "", "");
                }
            }
        }
    }

    public void pauseVideo() {
        // Does nothing without an attached player. Otherwise it mutes through setMuteUnmute, which
        // also clears playWhenReady and swaps the icon to volume-off, and then pauses outright.
        if(playerView.getPlayer() != null) {
            isMute = true;
            setMuteUnmute(btnUnmute, playerView,true);
            playerView.getPlayer().setPlayWhenReady(false);
            playerView.getPlayer().pause();
        }
    }

    public void playVideo() {
        // Playback only resumes while the item's videoRepeatCount is below 3. A count of 3 or
        // more, or no player, routes to pauseVideo, which also mutes the row.
        if(playerView.getPlayer() != null && mNewsItems.get(getAdapterPosition()).videoRepeatCount < 3) {
            playerView.getPlayer().setPlayWhenReady(true);
            playerView.getPlayer().play();
        } else {
            pauseVideo();
        }
    }

    public void sendWidgetGA(String widgetName, String widgetTitle, int position) {
        // An error while building or sending the event is caught and printed, so a failing
        // analytics call cannot break the click handling that runs before it.
        try {
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(mContext, "widget_click", "screen_name", mSectionName + " - " + mSubSectionName + " - " + widgetTitle,
                    "widget_title", widgetName, "widget_position", position + "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMuteUnmute(ImageButton imageButton, PlayerView playerView, boolean muted) {
        // Volume and auto-play are tied together: muted gives volume 0 and no auto-play, unmuted
        // gives full volume and auto-play. Without a player the icon is left unchanged too.
        if(playerView.getPlayer() != null) {
            playerView.getPlayer().setVolume(muted ? 0f : 1.0f);
            playerView.getPlayer().setPlayWhenReady(!muted);
            imageButton.setImageResource(muted ? R.drawable.ic_volume_off_black_24dp : R.drawable.ic_volume_up_black_24dp);
        }
    }

    /**
     * Binds the item at position from mNewsItems. The item argument is only read for widget
     * colours. Rows are recycled, so every branch sets the visibility of each view it uses rather
     * than trusting the previous bind.
     */
    public void setNewsItem(NewsListHolder holder, int position, NewsItems item) {
        LogUtils.LOGD("setNewsItem", mNewsItems.get(position).type);

        if (mNewsItems.get(position) != null && !TextUtils.isEmpty(mNewsItems.get(position).type)
                && mNewsItems.get(position).type.equalsIgnoreCase("headline")) { // type is Type Headline
            LogUtils.LOGD("setNewsItem", mNewsItems.get(position).type);
            // Headline rows use only the large headline text. The big-image and listing layouts
            // are hidden so a recycled listing row does not show through.
            holder.mainHeadlineLayout.setVisibility(View.VISIBLE);
            holder.newsHeadLineText.setVisibility(View.VISIBLE);
            holder.mainImageLayout.setVisibility(View.GONE);
            holder.listingLayout.setVisibility(View.GONE);
            // 1 update readstatus and 2 set appropriate text size
            new ReadStatus(mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder.newsHeadLineText, mNewsItems.get(position).id, null, null);
            // setTextSize with a bare float uses scaled pixels, so the headline is 22sp and capped
            // at three lines.
            holder.newsHeadLineText.setMaxLines(3);
            holder.newsHeadLineText.setText(UiUtil.getFromHtml(mNewsItems.get(position).getTitle()));
            holder.newsHeadLineText.setTextSize(22f);
        } else {//All types below

            // Resets the listing layout to a known state: headline and big-image parts hidden,
            // thumbnail and title shown.
            holder.mainHeadlineLayout.setVisibility(View.GONE);
            holder.mainImageLayout.setVisibility(View.GONE);
            holder.bigImage.setVisibility(View.GONE);
            holder.headLineGap.setVisibility(View.GONE);
            holder.listingLayout.setVisibility(View.VISIBLE);
            holder.itemThumbnail.setVisibility(View.VISIBLE);
            holder.itemTitle.setVisibility(View.VISIBLE);
            holder.textBottomHeadline.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mNewsItems.get(position).title)) {

                // Text layout is measured ahead of time with the title view's own metrics. Taking
                // the params from the same view keeps them matching what setPrecomputedText checks
                // against that view.
                PrecomputedTextCompat.Params params = TextViewCompat.getTextMetricsParams(holder.itemTitle);
                TextViewCompat.setPrecomputedText(holder.itemTitle, PrecomputedTextCompat.create(UiUtil.getFromHtml(mNewsItems.get(position).title), params));

            } else {
                holder.itemTitle.setText("");
            }
            // Image source priority: videourl, then thumb_image, then the media thumbnail for type
            // "video". A "-" counts as absent, so videourl "-" with thumb_image "a.jpg" gives
            // "a.jpg".
            String imageUrl = "";
            if (!TextUtils.isEmpty(mNewsItems.get(position).videourl)
                    && !mNewsItems.get(position).videourl.equalsIgnoreCase("-")) {
                imageUrl = mNewsItems.get(position).videourl;
            } else if (!TextUtils.isEmpty(mNewsItems.get(position).thumb_image) && !mNewsItems.get(position).thumb_image.equalsIgnoreCase("-")) {
                imageUrl = mNewsItems.get(position).thumb_image;
            }
            // Videos without an image url fall back to the media thumbnail
            if (TextUtils.isEmpty(imageUrl)
                    && mNewsItems.get(position) != null
                    && (!TextUtils.isEmpty(mNewsItems.get(position).type)
                    && mNewsItems.get(position).type.equalsIgnoreCase("video"))) {
                imageUrl = mNewsItems.get(position).getMediaThumbnail();
            }

            if (!TextUtils.isEmpty(imageUrl)){
                holder.multimediaLayout.setVisibility(View.VISIBLE);
                // An ".mp4" URL becomes a looping clip in thumbVideoPlayer with thumb_image
                // alongside it. The clip is only created when the device is online; offline, the
                // thumbnail is left as is.
                if (imageUrl.contains(".mp4")){
                    if (NetworkUtil.isInternetOn(mContext)){
                        GifMpFourUtil.createVideoPlayer(imageUrl,mNewsItems.get(position).thumb_image,holder.itemThumbnail,holder.thumbVideoPlayer);
                    }
                }else {
                    // Opinion items show their story_image instead, when present and not "-".
                    if (AppUtilsKt.checkIsNewsItemOpinion(mNewsItems.get(position)) && !TextUtils.isEmpty(mNewsItems.get(position).story_image) && !mNewsItems.get(position).story_image.equalsIgnoreCase("-")) {
                        imageUrl = mNewsItems.get(position).story_image;
                    }
                    holder.thumbVideoPlayer.setVisibility(View.GONE);
                    holder.itemThumbnail.setVisibility(View.VISIBLE);
                    NewsManager.getInstance().downloadImageGlide(holder.itemThumbnail, imageUrl, mContext, radius);//round image
                }

            } else {
                // With no image the media frame collapses, and the title gets the spotlight or
                // premium marker instead.
                holder.multimediaLayout.setVisibility(View.GONE);
                AppUtilsKt.setSpotlightPremiumIcon(mContext, mNewsItems.get(position).title, holder.itemTitle, mNewsItems.get(position));
            }


            Node node = null;
            // nodeType holds the node as json; parse failures leave node null
            if (!TextUtils.isEmpty(mNewsItems.get(position).nodeType)) {
                try {
                    // When nodeType text is present it takes priority over the nodes field.
                    // Malformed JSON leaves node null, so the row falls back to the plain date
                    // subline below.
                    node = new Gson().fromJson(mNewsItems.get(position).nodeType, Node.class);
                } catch (Exception e) {
                }
            } else {
                node = mNewsItems.get(position).nodes;
            }
            if (node != null && node.getStype() != null) {

                // A non-empty stype label shows the tag chip on a red rounded background.
                // Spotlight items always read "SPOTLIGHT" instead of the label text.
                if (!TextUtils.isEmpty(node.getStype().getT())) {
                    holder.opinionTextHolder.setVisibility(View.VISIBLE);
                    holder.itemOped.setVisibility(View.VISIBLE);
                    if (AppUtilsKt.checkIsSpotlight(mNewsItems.get(position))) {
                        holder.itemOped.setText("SPOTLIGHT");
                    } else {
                        holder.itemOped.setText(node.getStype().getT());
                    }
                    AppUtilsKt.setRoundedBackground(holder.opinionTextHolder, mContext, Color.parseColor("#e21b22"), 10f);

                    UiUtil.addSlugIcon(mNewsItems.get(position).iType, webStoriesImage);
                } else {
                    holder.opinionTextHolder.setVisibility(View.GONE);
                    holder.itemOped.setText("");
                    holder.itemOped.setVisibility(View.GONE);
                }
                // The subline shows the stype tb text, in colour tc when one is given. Without tb
                // it shows the relative publish time in the dateline colour, or hides when there
                // is no date.
                if (!TextUtils.isEmpty(node.getStype().getTb())) {

                    holder.newsItemSubline.setVisibility(View.VISIBLE);
                    holder.newsItemSubline.setText(node.getStype().getTb());
                    if (!TextUtils.isEmpty(node.getStype().getTc())) {
                        holder.newsItemSubline.setTextColor(Color.parseColor(node.getStype().getTc()));
                    }

                } else {
                    if (mNewsItems.get(position).getPubDatePublishDate() != null) {
                        holder.newsItemSubline.setVisibility(View.VISIBLE);
                        LogUtils.LOGD("Time :", TimeUtils.getRelativeTime(mContext, mNewsItems.get(position).getPubDatePublishDate().getTime()));
                        holder.newsItemSubline.setTextColor(UiUtil.getColorWrapper(mContext, R.color.news_listing_dateline));
                        holder.newsItemSubline.setText(TimeUtils.getRelativeTime(mContext, mNewsItems.get(position).getPubDatePublishDate().getTime()));
                    } else {
                        holder.newsItemSubline.setText("");
                        holder.newsItemSubline.setVisibility(View.GONE);
                    }

                }

            } else {
                // Items without stype data hide the tag chip and use only the publish date for the
                // subline.
                if (mNewsItems.get(position).getPubDatePublishDate() != null) {
                    holder.newsItemSubline.setVisibility(View.VISIBLE);
                    LogUtils.LOGD("Time :", TimeUtils.getRelativeTime(mContext, mNewsItems.get(position).getPubDatePublishDate().getTime()));
                    holder.newsItemSubline.setTextColor(UiUtil.getColorWrapper(mContext, R.color.news_listing_dateline));
                    holder.newsItemSubline.setText(TimeUtils.getRelativeTime(mContext, mNewsItems.get(position).getPubDatePublishDate().getTime()));
                } else {
                    holder.newsItemSubline.setVisibility(View.GONE);
                    holder.newsItemSubline.setText("");
                }
                holder.opinionTextHolder.setVisibility(View.GONE);
                holder.itemOped.setVisibility(View.GONE);
            }

            // "mtype" items show the web-stories card. The chosen image loads twice: square into
            // the foreground and with rounded corners into the background.
            if ("mtype".equalsIgnoreCase(mNewsItems.get(position).type)) {
                holder.openCurlCard.setVisibility(View.VISIBLE);
                holder.webStoriesLayout.setVisibility(View.VISIBLE);
                holder.newsWidgetImage.setVisibility(View.VISIBLE);
                holder.newsWidgetBg.setVisibility(View.VISIBLE);
                NewsManager.getInstance().downloadImageGlideWithoutCorner(holder.newsWidgetImage, imageUrl, mContext);
                NewsManager.getInstance().downloadImageGlide(holder.newsWidgetBg, imageUrl, mContext, radius);//round image
            } else {
                holder.webStoriesLayout.setVisibility(View.GONE);
                holder.openCurlCard.setVisibility(View.GONE);
                holder.newsWidgetImage.setVisibility(View.GONE);
                holder.newsWidgetBg.setVisibility(View.GONE);
                // Other rows hide the web-stories views and load any non-".mp4" URL into the
                // rounded thumbnail. An ".mp4" URL is skipped here because the clip player already
                // owns that slot.
                if (!imageUrl.contains(".mp4")) {
                    holder.itemThumbnail.setVisibility(View.VISIBLE);
                    NewsManager.getInstance().downloadImageGlide(holder.itemThumbnail, imageUrl, mContext, radius);//round image
                }
            }

            // Runs after the mtype block so opinion items always end with web-stories views hidden
            // and story_image in the thumbnail, whatever was loaded earlier.
            if (AppUtilsKt.checkIsNewsItemOpinion(mNewsItems.get(position))) {
                String image = mNewsItems.get(position).story_image;
                holder.webStoriesLayout.setVisibility(View.GONE);
                holder.openCurlCard.setVisibility(View.GONE);
                holder.newsWidgetImage.setVisibility(View.GONE);
                holder.newsWidgetBg.setVisibility(View.GONE);
                holder.itemThumbnail.setVisibility(View.VISIBLE);
                NewsManager.getInstance().downloadImageGlide(holder.itemThumbnail, image, mContext, radius);//round image
            }

            //Spotlight icon for stories
            if ("story".equals(mNewsItems.get(position).type)) {
                if (holder.ivSpotlightLogo != null) {
                    AppUtilsKt.setSpotlightIcon(mNewsItems.get(position), holder.ivSpotlightLogo);
                }
            } else {
                if (holder.ivSpotlightLogo != null) {
                    holder.ivSpotlightLogo.setVisibility(View.GONE);
                }

            }
            //Adding bg and text Color of a widget
            if (mNewsItems.get(position) != null) {
                String bgColor = AppUtilsKt.getBgColorForWidget(item, mContext);
                String gradientBgColor = AppUtilsKt.getGradientColorForWidget(item, mContext);
                // Any non-empty widget background colour hides the separator, with or without a
                // gradient. Only a widget with no background colour keeps it.
                if (!TextUtils.isEmpty(bgColor) && !TextUtils.isEmpty(gradientBgColor)) {
                    holder.separatorView.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(bgColor)) {
                    holder.separatorView.setVisibility(View.GONE);
                } else {
                    holder.separatorView.setVisibility(View.VISIBLE);
                }
                String widgetTextColor = AppUtilsKt.getTextColorForWidget(item, mContext);
                // The section is looked up by its title. Any index above -1 loads its Navigation,
                // whose colours are used only when the widget gives no text colour.
                int mSectionIndex = -1;
                Navigation mNavigation = null;
                if (!TextUtils.isEmpty(mSectionName)) {
                    mSectionIndex = ConfigManager.getInstance().getNavigationIndexBasedOntitle(mSectionName);
                    if (mSectionIndex > -1) {
                        mNavigation = ConfigManager.getInstance().getNavigation(mSectionIndex);
                    }
                }
                // Title colour priority: widget text colour, then the section font colour if the
                // section has both a background and a font colour, then the default listing
                // colour.
                if (!TextUtils.isEmpty(widgetTextColor)) {
                    holder.itemTitle.setTextColor(Color.parseColor(widgetTextColor));
                } else {
                    if (mNavigation != null && !TextUtils.isEmpty(mNavigation.getSectionbgcolor()) && !TextUtils.isEmpty(mNavigation.getSectionfontcolor())) {
                        widgetTextColor = AppUtilsKt.getSectionFontColor(mNavigation);
                        holder.itemTitle.setTextColor(Color.parseColor(widgetTextColor));
                    } else {
                        holder.itemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.home_listing_title));

                        // Only the default-colour case passes the title, subline and widget
                        // colours to ReadStatus, which may restyle them once read state is known.
                        new ReadStatus(mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                holder.itemTitle,
                                mNewsItems.get(position).id,
                                holder.newsItemSubline,
                                null, AppUtilsKt.getTextColorForWidget(item, mContext), AppUtilsKt.getBgColorForWidget(item, mContext));
                    }
                }
            }

        }

    }

    public void setVideoPlayerData(NewsItems newsItems, List<NewsItems> newsItemsList, int position) {
        // Rebinds this row as a video item, using the given item and list instead of mNewsItems.
        if (!TextUtils.isEmpty(newsItems.title)) {
            playerBottomText.setText(newsItems.title);
            playerBottomText.setVisibility(View.VISIBLE);
        } else {
            // A non-empty title makes the text visible again; an empty one hides it.
            playerBottomText.setVisibility(View.GONE);
        }
        // Playback is set up only when UiUtil reports a horizontal video for this item. The list
        // and position are passed on with the card, image, player and unmute button so UiUtil can
        // wire the row's player.
        Boolean isHorVideo = UiUtil.isVideoAvailable(newsItems, false);
        if (isHorVideo) {
            UiUtil.playHorizVertiVideo(newsItems, (View) this.itemView, (CardView) this.cardViewForPlayer, (ImageView) this.ivMain, playerView, btnUnmute, newsItemsList, position, false);
        }
    }
}
