/*
 * One touch-listener class serves four call sites. The kind value picks which static handler gets
 * the view's touch events and how the two stored objects are cast. Every branch returns false, so
 * the touch is never reported as consumed and the view still does its own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.velvino.core.nativedetail.ui.NativeDetailFragment;
import com.velvino.core.nativedetail.ui.adapter.EndlessNativeStoryDetailHolder;
import com.velvino.core.ui.adapters.NdtvBotFloaterController;
import com.velvino.core.ui.adapters.NdtvBotWidgetHolder;

public final class DetailTouchListener implements View.OnTouchListener {
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * This constructor takes second before first. Each kind casts the two objects differently, so a
    * mismatched pair fails with ClassCastException on the first touch.
    */
   public DetailTouchListener(Object second, Object first, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   /**
    * Fixes kind 1 and pairs the fragment with the text that onStoryTouch receives.
    */
   public DetailTouchListener(NativeDetailFragment fragment, String text) {
      this.kind = 1;
      this.first = fragment;
      this.second = text;
   }

   public final boolean onTouch(View view, MotionEvent event) {
      int kind = this.kind;
      Object first = this.first;
      Object second = this.second;
      switch(kind) {
      case 0:
         EndlessNativeStoryDetailHolder.forwardTouchEvent((String)second, (EndlessNativeStoryDetailHolder)first, event);
         return false;
      case 1:
         NativeDetailFragment.onStoryTouch((NativeDetailFragment)first, (String)second, event);
         return false;
      case 2:
         NdtvBotFloaterController.onFloaterTouch((NdtvBotFloaterController)second, (NdtvBotClickAction)first, event);
         return false;
      // Any kind other than 0, 1 or 2 ends up here.
      default:
         NdtvBotWidgetHolder.onHintTouch((NdtvBotWidgetHolder)second, (NdtvBotClickAction)first, event);
         return false;
      }
   }
}
