/*
 * Adapts one of several delegate kinds to the androidx.core Predicate, with type choosing how test
 * uses the delegate. The options are a java.util.function Predicate over ClipData items, equality
 * with a ComponentName or any object, the delegate's c method, or a UriMatcher lookup.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
   public final int type;
   public final Object delegate;

   public PredicateAdapter(Object delegate, int type) {
      this.type = type;
      this.delegate = delegate;
   }

   @Override
   public final boolean test(Object value) {
      switch(this.type) {
      case 0:
         return ((java.util.function.Predicate)this.delegate).test((ClipData.Item)value);
      case 1:
         return ((ComponentName)this.delegate).equals((ComponentName)value);
      case 2:
         // The delegate must be non-null here, since equals is called on it.
         return this.delegate.equals(value);
      case 3:
         return ((Predicate)this.delegate).c(value);
      default:
         // Every type outside 0 to 3 lands here. UriMatcher returns -1 (NO_MATCH) for a Uri it
         // does not know, so test is true for any registered pattern.
         return ((UriMatcher)this.delegate).match((Uri)value) != -1;
      }
   }
}
