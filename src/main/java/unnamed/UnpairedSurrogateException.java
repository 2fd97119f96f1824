/*
 * Argument error whose message is built from the index, the size and two fixed text pieces.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
   public UnpairedSurrogateException(int index, int size) {
      super(CommonUtils.concatIntsAndStrings(index, size, "Unpaired surrogate at index ", " of "));
   }
}
