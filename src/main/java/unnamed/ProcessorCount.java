/*
 * Reads the available processor count once, when the class loads, and returns that cached value
 * afterwards, so later changes are not seen.
 */
package unnamed;

public abstract class ProcessorCount {
   private static final int AVAILABLE_PROCESSORS;
   public static final int ZERO = 0;

   static {
      AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
   }

   public static final int getAvailableProcessors() {
      return AVAILABLE_PROCESSORS;
   }
}
