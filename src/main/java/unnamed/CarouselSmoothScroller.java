/*
 * Smooth scroller for a CarouselLayoutManager that computes the distance to scroll a view into
 * place along the manager's orientation and asks the manager for the scroll direction.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {

  public final CarouselLayoutManager layoutManager;

  public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
    super(context);
    layoutManager = carouselLayoutManager;
  }

  @Override
  public int calculateDxToMakeVisible(View view, int snapPreference) {
    // Returns 0 when CarouselLayoutManager.m gives null or the layout is vertical, so a horizontal
    // distance is only computed for horizontal carousels; snapPreference is ignored.
    if (CarouselLayoutManager.m(layoutManager) == null || !layoutManager.isHorizontal()) {
      return 0;
    }
    int position = layoutManager.getPosition(view);
    float offset = layoutManager.C(position, layoutManager.A(position));
    // The float difference is truncated toward zero by the int cast, e.g. k = 100 and an offset of
    // 340.7 give -240.
    return (int) (layoutManager.k - offset);
  }

  @Override
  public int calculateDyToMakeVisible(View view, int snapPreference) {
    // Mirror of the horizontal case: non-zero only for vertical layouts, using the same
    // position-based offset.
    if (CarouselLayoutManager.m(layoutManager) == null || layoutManager.isHorizontal()) {
      return 0;
    }
    int position = layoutManager.getPosition(view);
    float offset = layoutManager.C(position, layoutManager.A(position));
    return (int) (layoutManager.k - offset);
  }

  @Override
  public PointF computeScrollVectorForPosition(int targetPosition) {
    return layoutManager.computeScrollVectorForPosition(targetPosition);
  }
}
