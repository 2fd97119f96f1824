/*
 * Mutable record of six int values: start and end index, main- and cross-axis size, cross start
 * and maximum above baseline. Each value has a plain getter and setter. All start at 0, and no
 * setter checks ranges or relations between fields, so startIndex can exceed endIndex if a caller
 * sets them that way.
 */
package unnamed;

public final class LineMetrics {
   private int crossAxisSize;
   private int crossStart;
   private int endIndex;
   private int mainAxisSize;
   private int maxAboveBaseline;
   private int startIndex;

   public final int getCrossAxisSize() {
      return this.crossAxisSize;
   }

   public final int getCrossStart() {
      return this.crossStart;
   }

   public final int getEndIndex() {
      return this.endIndex;
   }

   public final int getMainAxisSize() {
      return this.mainAxisSize;
   }

   public final int getMaxAboveBaseline() {
      return this.maxAboveBaseline;
   }

   public final int getStartIndex() {
      return this.startIndex;
   }

   public final void setCrossAxisSize(int crossAxisSize) {
      this.crossAxisSize = crossAxisSize;
   }

   public final void setCrossStart(int crossStart) {
      this.crossStart = crossStart;
   }

   public final void setEndIndex(int endIndex) {
      this.endIndex = endIndex;
   }

   public final void setMainAxisSize(int mainAxisSize) {
      this.mainAxisSize = mainAxisSize;
   }

   public final void setMaxAboveBaseline(int maxAboveBaseline) {
      this.maxAboveBaseline = maxAboveBaseline;
   }

   public final void setStartIndex(int startIndex) {
      this.startIndex = startIndex;
   }
}
