// Stand-in for the Google Mobile Ads SDK's older native ad formats (play-services-ads), not served on Maven Central:
// the view that shows an ad's main image or video.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent content) {
        removeAllViews();
        if (content != null && content.getMainImage() != null) {
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(content.getMainImage());
            addView(image);
        }
    }
}
