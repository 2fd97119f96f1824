/*
 * Immutable pair of an item index and its known span, both set once and returned unchanged by the
 * getters.
 */
package unnamed;

public final class FirstItemSpanInfo {
   private final int firstItemIndex;
   private final int firstItemKnownSpan;

   public FirstItemSpanInfo(int firstItemIndex, int firstItemKnownSpan) {
      this.firstItemIndex = firstItemIndex;
      this.firstItemKnownSpan = firstItemKnownSpan;
   }

   public final int getFirstItemIndex() {
      return this.firstItemIndex;
   }

   public final int getFirstItemKnownSpan() {
      return this.firstItemKnownSpan;
   }
}
