/*
 * Layout listener that sets the height of the two-and-a-half-image widget's WebView from the
 * height string of the item at the stored position. It compares the raw number with that number
 * scaled from dp to pixels for the screen density, and it applies the larger value.
 */
package com.velvino.core.ui.adapters;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.velvino.core.config.model.NewsItems;

import java.util.List;

public final class TwoNHalfImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TwoNHalfImageWidgetAdapter adapter;
    public final int position;
    public final TwoNHalfImageWidgetAdapter.CustomTwoNHalfImageHolder holder;

    public TwoNHalfImageLayoutListener(TwoNHalfImageWidgetAdapter adapter, int position, TwoNHalfImageWidgetAdapter.CustomTwoNHalfImageHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onGlobalLayout() {
        List list = TwoNHalfImageWidgetAdapter.getList(this.adapter);
        // height must be a decimal integer string, or parseInt throws NumberFormatException;
        // position must also be inside the list.
        int rawHeight = Integer.parseInt(((NewsItems) list.get(this.position)).height);
        DisplayMetrics displayMetrics = TwoNHalfImageWidgetAdapter.CustomTwoNHalfImageHolder.getTwoNHalfImageContainer(this.holder).getContext().getResources().getDisplayMetrics();
        // densityDpi / 160 is the dp-to-pixel factor, so a height of "150" at 320 dpi gives 2.0 ×
        // 150 = 300.
        Integer scaledHeight = Integer.valueOf((int) (((float) displayMetrics.densityDpi / 160.0f) * ((float) Integer.parseInt(((NewsItems) TwoNHalfImageWidgetAdapter.getList(this.adapter).get(this.position)).height))));
        // The larger value wins, so at 120 dpi, where 150 scales down to 112, the raw 150 is kept.
        int height = rawHeight < scaledHeight.intValue() ? scaledHeight.intValue() : rawHeight;
        // Width stays wrap_content and only the height is fixed.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height;
        TwoNHalfImageWidgetAdapter.CustomTwoNHalfImageHolder.getWebview(this.holder).setLayoutParams(layoutParams);
    }
}
