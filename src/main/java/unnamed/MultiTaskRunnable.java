package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.PreferencesManager;

/**
 * Runs one of several unrelated deferred tasks. The value of kind decides what types target, first
 * and second must have, and a mismatch throws ClassCastException when the task runs.
 */
public final class MultiTaskRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final Object first;
   public final Object second;

   /**
    * Arguments come in the order target, first, kind, second, which is not the same order as the
    * other constructor.
    */
   public MultiTaskRunnable(Object target, Object first, int kind, Object second) {
      this.kind = kind;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   public final void run() {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      Object target = this.target;
      // kind selects which deferred task this runnable performs; a kind without a case does
      // nothing. (The library kinds that shared this class come from their own libraries.)
      switch(kind) {
      case 1:
         String alertSuffix = (String)second;
         String alertPrefix = (String)first;
         BaseActivity activity = (BaseActivity)target;
         boolean stateMatches = false;
         if (BaseActivity.getBottomSheetBehaviour(activity).getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            stateMatches = true;
         }

         // The stored alert id is compared against prefix + "_" + suffix, ignoring case; for
         // example "a" and "b" give "a_b". The player is hidden and the alert dismissed only when
         // the sheet is collapsed and that id differs.
         if (stateMatches && !PreferencesManager.getInstance(activity).getBottomAlertStringId().equalsIgnoreCase(alertPrefix + "_" + alertSuffix)) {
            activity.hidePodcastPlayer();
            activity.performOnClickSseDismiss(alertPrefix, alertSuffix);
            return;
         }

         return;
      }
   }

   public MultiTaskRunnable(Object first, Object second, ListenableFuture future, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.target = future;
   }
}
