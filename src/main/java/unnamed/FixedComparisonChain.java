/*
 * A ComparisonChain in which every compare overload returns this chain untouched, so result always
 * gives the value passed to the constructor. A chain built on this type skips every later
 * comparison, whatever arguments are passed.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

public final class FixedComparisonChain extends ComparisonChain {
   public final int result;

   public FixedComparisonChain(int result) {
      this.result = result;
   }

   public final ComparisonChain compare(Comparable left, Comparable right) {
      return this;
   }

   public final ComparisonChain compare(Object left, Object right, Comparator comparator) {
      return this;
   }

   public final ComparisonChain compare(int left, int right) {
      return this;
   }

   public final ComparisonChain compare(long left, long right) {
      return this;
   }

   public final ComparisonChain compare(float left, float right) {
      return this;
   }

   public final ComparisonChain compare(double left, double right) {
      return this;
   }

   public final ComparisonChain compareFalseFirst(boolean left, boolean right) {
      return this;
   }

   public final ComparisonChain compareTrueFirst(boolean left, boolean right) {
      return this;
   }

   public final int result() {
      return this.result;
   }
}
