/*
 * Lookup table from TBLExtraProperty constants to case numbers, set at class load.
 * SET_FETCH_POLICY's slot gets 1, UNRECOGNIZABLE's gets 2, all others 0, including constants
 * missing at runtime.
 */
package unnamed;

import com.cyratra.android.utils.TBLExtraProperty;

public abstract class TaboolaExtraPropertySwitchMap {
   public static final int[] $SwitchMap$com$taboola$android$utils$TBLExtraProperty = new int[TBLExtraProperty.values().length];

   static {
      try {
         $SwitchMap$com$taboola$android$utils$TBLExtraProperty[TBLExtraProperty.SET_FETCH_POLICY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$taboola$android$utils$TBLExtraProperty[TBLExtraProperty.UNRECOGNIZABLE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
   }
}
