/*
 * Binds one Sublist item into a video card: Glide loads its image, its title shows in up to four
 * lines, and a play indicator button is set. Each bind also queues one-shot pre-draw listeners
 * that resize the card. The item view's width becomes 80% of the screen width minus an 8dp margin.
 * The trending container's height comes from a dimension resource.
 */
package com.velvino.core.football.ui.home;

import android.content.res.Resources;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

public class VideoViewHolder extends GenericViewHolder<Sublist,OnRecyclerObjectClickListener<Sublist>>{


    private MutedVideoView mWidgetVideo;
    private RelativeLayout mTwoImageContainer;
    protected ImageButton mWidgetType;
    private  ImageView mWidgetImage;
    private  TextView mWidgetText,mTwoImagePos;

    /**
     * Child views are looked up once here and reused on every bind; each id must exist in the item
     * layout, or bindData fails on a null reference.
     */
    public VideoViewHolder(View itemView) {
        super(itemView);

        mWidgetVideo = (MutedVideoView) itemView.findViewById(R.id.news_widget_video);
        mTwoImageContainer = (RelativeLayout) itemView.findViewById(R.id.trending_container);
        mWidgetImage = (ImageView) itemView.findViewById(R.id.news_widget_image);
        mWidgetText = (TextView) itemView.findViewById(R.id.news_widget_text);
        mWidgetType = (ImageButton) itemView.findViewById(R.id.widget_type_indicator);
    }

    @Override
    public void bindData(int position, Sublist data) {

        // The "0" passes both the empty and "-" checks, so a height listener is queued on every
        // bind.
        setTwoImageHeight(mTwoImageContainer,"0");
        setTwoImageWidth(itemView);

        // Together with setMaxLines(4) below, titles longer than four lines end in an ellipsis.
        mWidgetText.setEllipsize(TextUtils.TruncateAt.END);

        bindWidget(data, mWidgetImage, mWidgetText,mWidgetVideo);
        mWidgetText.setVisibility(View.VISIBLE);
        mWidgetText.setMaxLines(4);

        // Set Video indicator
        mWidgetType.setBackground(ContextCompat.getDrawable(itemView.getContext(),
                R.drawable.videos_floating_btn));
        mWidgetType.setImageResource(R.drawable.ic_action_widget_play);

        mWidgetType.setVisibility(View.VISIBLE);
    }

    /**
     * Glide shows place_holder if the load fails and scales the image to fit inside the view. It
     * caches the decoded result on disk and skips the fade-in, so a rebound view does not flicker.
     */
    private void bindWidget(Sublist widget, ImageView imageView, TextView textView,
                            MutedVideoView mMutedVideo) {

        // Binding widget image
        Glide.with(itemView.getContext())
                .load(widget.media_fullImage)
                .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.place_holder))
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(imageView);

        textView.setText(widget.getTitle());
    }

    /**
     * Only empty or "-" input is skipped; any other non-numeric text makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void setTwoImageHeight(final View view, final String height) {

        if(TextUtils.isEmpty(height) || height.equals("-"))
            return;

        final Resources resources = view.getContext().getResources();
        int cellheight = Integer.parseInt(height);

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // Converts dp to px by densityDpi/160: for example, 100 at 480 dpi gives 300.
        int dpHeight = (int) (Integer.parseInt(height) * (displayMetrics.densityDpi / 160f));

        // The larger of the raw and scaled values is only logged; the height applied below comes
        // from R.dimen.new_item_width.
        int finalHeight = (cellheight >= dpHeight) ? cellheight : dpHeight;
        LogUtils.LOGD("TwoImage Height", "TwoImage Cell Height :" + finalHeight);
        // Deferred to the next pre-draw, when layout params exist and the change lands before the
        // frame is drawn. Returning true lets that frame proceed, and self-removal makes the
        // listener run once per bind.
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        params.height = (int)resources.getDimension(R.dimen.new_item_width);
                        view.setLayoutParams(params);
                        view.getViewTreeObserver()
                                .removeOnPreDrawListener(this);
                        return true;
                    }
                });
    }

    private void setTwoImageWidth(final View view) {


        // Width is 80% of the screen width, truncated to int, minus the margin: a 1000 px screen
        // with a 20 px margin gives 800 - 20 = 780 px.
        int left_right_margin = UiUtil.convertDpTOPixel(8, view.getContext());
        final int twoImageWidth = (int) (ApplicationUtils
                .getScreenWidth(view.getContext()) * .8) - left_right_margin;

        // Uses the same one-shot pre-draw pattern as the height method, applied to the whole item
        // view's width.
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        params.width = twoImageWidth;
                        LogUtils.LOGD("TwoImage", "Screen Width:"
                                + twoImageWidth);
                        view.setLayoutParams(params);
                        view.getViewTreeObserver()
                                .removeOnPreDrawListener(this);
                        return true;
                    }
                });
    }



}
