/*
 * Binds one Sublist photo item into a list row: Glide loads its fullimage into the image view, and
 * its title shows in up to four lines ending in an ellipsis. Each bind also resizes the row
 * through one-shot pre-draw listeners. The trending container's height comes from the
 * photo_widget_height dimension, and the item's width is 70 percent of the screen minus a 20 dp
 * margin.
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

public class PhotoViewHolders  extends GenericViewHolder<Sublist, OnRecyclerObjectClickListener<Sublist>> {


    private com.velvino.core.views.MutedVideoView mWidgetVideo;
    private ImageView mWidgetImage;
    private TextView mWidgetText;
    private RelativeLayout mTwoImageContainer;
    protected ImageButton mWidgetType;
    private Sublist mSublist;

    public PhotoViewHolders(View itemView) {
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

        // The "0" argument only has to pass the empty and "-" checks; the height it computes is
        // logged, not applied.
        setTwoImageHeight(mTwoImageContainer, "0");

        setTwoImageWidth(itemView);


        mWidgetText.setEllipsize(TextUtils.TruncateAt.END);


        loadItem(News, mWidgetImage, mWidgetText, mWidgetVideo);


        mWidgetText.setVisibility(View.VISIBLE);
        mWidgetText.setMaxLines(4);


        //noinspection AnonymousInnerClassMayBeStatic
        itemView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(final View v) {
                }

        });

    }
    /**
     * Glide sets the loaded image, or the place_holder error drawable, itself.
     */
    private void loadItem(Sublist myitem, ImageView image, TextView title, MutedVideoView videoWidget) {

        // DiskCacheStrategy.RESOURCE caches only the decoded, transformed image, and dontAnimate
        // shows it without a fade.
        Glide.with(itemView.getContext())
                .load(myitem.fullimage)
                .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.place_holder))
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(image);
        title.setText(myitem.getTitle());


    }
    private void setTwoImageHeight(final View view, final String height) {
        // Any string other than empty or "-" must be an integer, or Integer.parseInt throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(height) && !height.equals("-")) {
            final int _height = Integer.parseInt(height);
            final Resources resources = view.getContext().getResources();
            // For example, 160 dpi gives 1.0 and 320 dpi gives 2.0.
            final float scale = resources.getDisplayMetrics().densityDpi / 160f;
            float carouselHeight = Integer.parseInt(height);
            final int computedHeight = (int) ((scale) * carouselHeight);

            // For "50" at 320 dpi, the computed 100 wins over 50; for a positive value below 160
            // dpi, the raw value wins.
            final int twoImageHeight = _height >= computedHeight ? _height : computedHeight;
            LogUtils.LOGD("TwoImage Height", "TwoImage Cell Height :" + twoImageHeight);


            // The applied height comes from the dimension resource, not the computed value
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // Set in the first pre-draw pass, so the container has its fixed height before
                    // it is drawn.
                    params.height = (int) resources.getDimension(R.dimen.photo_widget_height);

                    view.setLayoutParams(params);
                    // Removing the listener keeps it to one run per bind; returning true lets the
                    // frame draw.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }
    }
    private void setTwoImageWidth(View view) {
        int screenWidth = ApplicationUtils.getScreenWidth(view.getContext());
        // The cast truncates: a 1080-pixel screen gives 756, and with a 60-pixel margin the final
        // width is 696.
        int width = (int) ((screenWidth) * (0.70));
        int margin = UiUtil.convertDpTOPixel(20, view.getContext());

        final int WidthPosi = width - margin;

        final int width1 = WidthPosi;

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Applied to the whole item view, not the container, before its first draw.
                params.width = width1;
                LogUtils.LOGD("TwoImage", "Screen Width:" + width1);
                view.setLayoutParams(params);
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
}
