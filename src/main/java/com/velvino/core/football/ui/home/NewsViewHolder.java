/*
 * Binds one Sublist news item into a list row: Glide loads its thumb_image into the image view,
 * and its title goes into a text view capped at four lines with a trailing ellipsis. Each bind
 * also resizes the row through one-shot pre-draw listeners. The trending container gets its height
 * from the new_item_width dimension, and the whole item gets a width of half the screen minus an 8
 * dp margin.
 */
package com.velvino.core.football.ui.home;

import android.content.res.Resources;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvino.core.R;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;
import com.velvino.core.football.ui.genericadapter.GenericViewHolder;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.MutedVideoView;

public class NewsViewHolder extends GenericViewHolder<Sublist, OnRecyclerObjectClickListener<Sublist>> {


    private com.velvino.core.views.MutedVideoView mWidgetVideo;
    private ImageView mWidgetImage;

    private TextView mWidgetText;
    private TextView mTwoImagePos;
    private RelativeLayout mTwoImageContainer;
    protected ImageButton mWidgetType;

    /**
     * Views are looked up once here and reused for every item this holder binds.
     */
    public NewsViewHolder(View itemView) {
        super(itemView);
        mWidgetVideo = (MutedVideoView) itemView.findViewById(R.id.news_widget_video);
        mTwoImageContainer = (RelativeLayout) itemView.findViewById(R.id.trending_container);
        mWidgetImage = (ImageView) itemView.findViewById(R.id.news_widget_image);
        mWidgetText = (TextView) itemView.findViewById(R.id.news_widget_text);
        mWidgetType = (ImageButton) itemView.findViewById(R.id.widget_type_indicator);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void bindData(int pos, final Sublist News) {


        // With "0" the computed value is 0 at any density, so the logged height is 0.
        setTwoImageHeight(mTwoImageContainer, "0");

        setTwoImageWidth(itemView);


        // Together with setMaxLines(4) below, text longer than four lines ends in an ellipsis.
        mWidgetText.setEllipsize(TextUtils.TruncateAt.END);


        loadItem(News, mWidgetImage, mWidgetText, mWidgetVideo);


        mWidgetText.setVisibility(View.VISIBLE);
        mWidgetText.setMaxLines(4);

    }
    /**
     * Glide sets the loaded image, or the place_holder error drawable, itself.
     */
    private void loadItem(final Sublist myitem, final ImageView image, final TextView title, MutedVideoView videoWidget) {

        Glide.with(itemView.getContext())
                .load(myitem.thumb_image)
                .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.place_holder))
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(image);
        title.setText(myitem.getTitle());
    }
/**
 * Does nothing for an empty string or "-". Any other value must parse as an integer, or
 * Integer.parseInt throws NumberFormatException.
 */
private void setTwoImageHeight(final View view, final String height) {
        if (!TextUtils.isEmpty(height) && !height.equals("-")) {
final int _height = Integer.parseInt(height);
final Resources resources = view.getContext().getResources();
// scale turns dp into pixels: 160 dpi gives 1.0 and 480 dpi gives 3.0.
final float scale = resources.getDisplayMetrics().densityDpi / 160f;
float carouselHeight = Integer.parseInt(height);
final int computedHeight = (int) ((scale) * carouselHeight);

// Keeps the larger of the raw and scaled values: "100" at 480 dpi gives 300, while at 120 dpi
// (scale 0.75) the raw 100 beats 75.
final int twoImageHeight = _height >= computedHeight ? _height : computedHeight;
LogUtils.LOGD("TwoImage Height", "TwoImage Cell Height :" + twoImageHeight);


        // The applied height comes from the dimension resource, not the computed value
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

@Override
public boolean onPreDraw() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Runs just before the first draw, so the new height is in place for that frame.
        params.height = (int) resources.getDimension(R.dimen.new_item_width);

        view.setLayoutParams(params);
        // Removing itself makes each listener fire once, and a new one is added on every bind;
        // returning true lets the draw go ahead.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
        }
        });
        }
        }

private void setTwoImageWidth(View view) {
        int screenWidth = ApplicationUtils.getScreenWidth(view.getContext());
        int margin = UiUtil.convertDpTOPixel(8, view.getContext());

        // Integer division: a 1080-pixel screen with a 24-pixel margin gives 540 − 24 = 516
        // pixels.
        final int width = screenWidth / 2 - margin;

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

@Override
public boolean onPreDraw() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        LogUtils.LOGD("TwoImage", "Screen Width:" + width);
        view.setLayoutParams(params);
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
        }
        });
        }}
