/*
 * Gesture listener that records whether the latest scroll runs mostly sideways, read back through
 * isHorizontalSwipeDetected; it never consumes the scroll.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class HorizontalSwipeDetector extends GestureDetector.SimpleOnGestureListener {
   private boolean mHorizontalSwipeDetected;

   public final boolean isHorizontalSwipeDetected() {
      return this.mHorizontalSwipeDetected;
   }

   @Override
   public final boolean onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY) {
      if (start != null && current != null) {
         float angle = start.getY();
         float other = current.getY();
         angle -= other;
         other = current.getX();
         float startX = start.getX();
         angle = (float)Math.toDegrees(Math.atan2((double)angle, (double)(other - startX)));
         // Y is flipped so upward is positive. For example, (0,0) to (-10,2) gives atan2(-2,-10),
         // about -169 degrees, so the scroll is horizontal. Null events keep the old result.
         this.mHorizontalSwipeDetected = angle > -45.0F && angle <= 45.0F || angle >= 135.0F && angle <= 180.0F || angle < -135.0F && angle >= -180.0F;
      }

      return false;
   }
}
