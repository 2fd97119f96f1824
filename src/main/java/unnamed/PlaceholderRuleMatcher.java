/*
 * Predicate over an AndroidX split placeholder rule. It reports whether any of the rule's activity
 * filters matches the argument, treating the argument as an Activity when mode is 0 and as an
 * Intent otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityFilter;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.reflection.Predicate2;

public final class PlaceholderRuleMatcher implements Predicate2 {
   // 0 matches activities, any other value matches intents
   public final int mode;
   public final SplitPlaceholderRule rule;

   public PlaceholderRuleMatcher(SplitPlaceholderRule rule, int mode) {
      this.mode = mode;
      this.rule = rule;
   }

   @Override
   public final boolean test(Object param) {
      // Returns at the first matching filter. An empty filter set yields false, and an argument of
      // the wrong type for the mode fails the cast.
      Iterable<ActivityFilter> filters = this.rule.getFilters();
      if (this.mode == 0) {
         Activity activity = (Activity)param;
         for (ActivityFilter filter : filters) {
            if (filter.matchesActivity(activity)) {
               return true;
            }
         }
         return false;
      } else {
         Intent intent = (Intent)param;
         for (ActivityFilter filter : filters) {
            if (filter.matchesIntent(intent)) {
               return true;
            }
         }
         return false;
      }
   }
}
