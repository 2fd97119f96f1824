/*
 * Layout listener that sets the height of the two-image widget's WebView from the height string of
 * the item at the stored position. It compares the raw number with that number scaled from dp to
 * pixels for the screen density, and it applies the larger value.
 */
package com.velvino.core.ui.adapters;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.velvino.core.config.model.NewsItems;

import java.util.List;

public final class TwoImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TwoImageWidgetAdapter adapter;
    public final int position;
    public final TwoImageWidgetAdapter.CustomTwoImageHolder holder;

    public TwoImageLayoutListener(TwoImageWidgetAdapter adapter, int position, TwoImageWidgetAdapter.CustomTwoImageHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onGlobalLayout() {
        List itemList = TwoImageWidgetAdapter.getItemList(this.adapter);
        // height must be a decimal integer string, or parseInt throws NumberFormatException;
        // position must also be inside the list.
        int rawHeight = Integer.parseInt(((NewsItems) itemList.get(this.position)).height);
        DisplayMetrics displayMetrics = TwoImageWidgetAdapter.CustomTwoImageHolder.getTwoImageContainer(this.holder).getContext().getResources().getDisplayMetrics();
        // densityDpi / 160 is the dp-to-pixel factor, so a height of "200" at 480 dpi gives 3.0 ×
        // 200 = 600.
        Integer scaledHeight = Integer.valueOf((int) (((float) displayMetrics.densityDpi / 160.0f) * ((float) Integer.parseInt(((NewsItems) TwoImageWidgetAdapter.getItemList(this.adapter).get(this.position)).height))));
        // The larger value wins, so at 120 dpi, where 200 scales down to 150, the raw 200 is kept.
        int height = rawHeight < scaledHeight.intValue() ? scaledHeight.intValue() : rawHeight;
        // Width stays wrap_content and only the height is fixed.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height;
        TwoImageWidgetAdapter.CustomTwoImageHolder.getWebview(this.holder).setLayoutParams(layoutParams);
    }
}
