/*
 * A BiConsumer that adds one element to a target, with the target's type chosen by the kind fixed
 * at construction. Kinds 0 to 10 handle a BloomFilter, EnumSetCollector, Guava immutable builders,
 * the local collectors and StatsAccumulator. Any other kind adds a CharSequence to a StringJoiner.
 * A target or element of the wrong type for the kind fails with ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.MoreCollectors;
import com.google.common.collect.Range;
import com.google.common.hash.BloomFilter;
import com.google.common.math.StatsAccumulator;

import java.util.function.BiConsumer;

import org.jsoup.internal.StringUtil;

public final class ElementAdder implements BiConsumer
{
   public final int kind;

   public ElementAdder(int kind) {
      this.kind = kind;
   }

   public final void accept(Object target, Object element) {
      switch(this.kind) {
      case 0:
         ((BloomFilter)target).put(element);
         break;
      case 1:
         ((EnumSetCollector)target).add((Enum)element);
         break;
      case 2:
         ((ImmutableList.Builder)target).add_2(element);
         break;
      case 3:
         ((ImmutableSet.Builder)target).add(element);
         break;
      case 4:
         ((ImmutableRangeSet.Builder)target).add((Range)element);
         break;
      case 5:
         ((ImmutableSortedSet.Builder)target).add_2(element);
         break;
      case 6:
         ((Collector2)target).add(element);
         break;
      case 7:
         ((SingleElementCollector2)target).add(element);
         break;
      case 8:
         MoreCollectors.a((SingleElementCollector2)target, element);
         break;
      case 9:
         ((StatsAccumulator)target).addAll((StatsAccumulator)element);
         break;
      case 10:
         ((StatsAccumulator)target).add(((Number)element).doubleValue());
         break;
      default:
         ((StringUtil.StringJoiner)target).add((CharSequence)element);
      }

   }
}
