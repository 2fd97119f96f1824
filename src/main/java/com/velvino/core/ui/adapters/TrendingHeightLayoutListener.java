/*
 * A global-layout callback that sets the height of a custom trending card's webview. The height
 * comes from the string height of the item at the given position in the adapter's trending list.
 */
package com.velvino.core.ui.adapters;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public final class TrendingHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final TrendingWidgetAdapter adapter;
  public final int position;
  public final TrendingWidgetAdapter.CustomTrendingHolder holder;

  public TrendingHeightLayoutListener(TrendingWidgetAdapter adapter,int position,TrendingWidgetAdapter.CustomTrendingHolder holder) {
    super();
    this.adapter = adapter;
    this.position = position;
    this.holder=holder;

  }

  @Override
  public final void onGlobalLayout() {
    // The same height string is parsed twice. A non-numeric or null value makes parseInt throw,
    // and a position out of range throws from get.
    int cardHeight = Integer.parseInt(adapter.getTrendingList().get(position).height);
    DisplayMetrics metrics = TrendingWidgetAdapter.CustomTrendingHolder.getTrendingContainer(holder).getContext().getResources().getDisplayMetrics();
    int itemHeight = Integer.parseInt(adapter.getTrendingList().get(position).height);
    // Treats the height as dp and scales it by densityDpi/160. The larger of the raw and scaled
    // values wins: "200" at 480 dpi gives 600, while at 120 dpi the scaled 150 loses to the raw
    // 200.
    int calculatedHeight = (int) (itemHeight * (metrics.densityDpi / 160f));
    int finalHeight = cardHeight < calculatedHeight ? calculatedHeight : cardHeight;
    // Width stays WRAP_CONTENT; new params with the computed height replace whatever the webview
    // had.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.height = finalHeight;
    TrendingWidgetAdapter.CustomTrendingHolder.getWebview(holder).setLayoutParams(params);
  }
}
