/*
 * Mutable holder for an offset, a size and a ratio, with no logic.
 */
package unnamed;

public final class SizeRatioHolder {
    public int offset;
    public int size;
    public float ratio;
  }
