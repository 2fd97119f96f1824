/*
 * Runs one UI action picked by kind on the stored target. Kind 5 shows the close button of a news
 * web fragment. Kind 6 hides the search bar and search text view of the activity hosting a
 * newsletter fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.ui.newsletter.NewsletterFragment;

public final class DispatchRunnable7 implements Runnable {
   public final int kind;
   public final Object target;

   /**
    * The target must be of the type its kind casts to, or run throws a ClassCastException.
    */
   public DispatchRunnable7(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      // A kind without a case does nothing. (The library kinds that shared this class come from
      // their own libraries.)
      switch (kind) {
         case 5:
            ((NewsDetailWebFragment) target).showCloseButton();
            return;
         case 6: {
            Fragment fragment = (NewsletterFragment) target;
            // A detached fragment has no activity, and the null then fails the instanceof check,
            // so kind 6 does nothing.
            FragmentActivity activity = fragment.getActivity();
            BaseActivity baseActivity;
            if (activity instanceof BaseActivity) {
               baseActivity = (BaseActivity) activity;
            } else {
               baseActivity = null;
            }
            if (baseActivity != null) {
               baseActivity.hideSearchBar();
               baseActivity.hideSearchTextView();
            }
            return;
         }
      }
   }
}
