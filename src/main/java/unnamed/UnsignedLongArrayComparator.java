/*
 * Lexicographic comparator for long arrays that treats each element as unsigned.
 */
package unnamed;

import com.google.common.primitives.UnsignedLongs;

import java.util.Comparator;

public enum UnsignedLongArrayComparator implements Comparator<long[]> {
   INSTANCE;

   @Override
   public int compare(long[] left, long[] right) {
      int minLength = Math.min(left.length, right.length);

      for(int i = 0; i < minLength; ++i) {
         if (left[i] != right[i]) {
            // Unsigned, so -1 counts as 2^64-1 and ranks above 1.
            return UnsignedLongs.compare(left[i], right[i]);
         }
      }

      // When one array is a prefix of the other, the shorter comes first: {1} vs {1,2} gives -1.
      return left.length - right.length;
   }

   @Override
   public String toString() {
      return "UnsignedLongs.lexicographicalComparator()";
   }
}
