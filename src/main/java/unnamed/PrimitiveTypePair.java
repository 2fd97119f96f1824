/*
 * Value object pairing a boxed class with its primitive class, with equals, hashCode and a
 * readable toString, so it can serve as a hash key.
 */
package unnamed;

import java.util.Objects;

public final class PrimitiveTypePair {
  private final Class<?> boxedType;
  private final Class<?> primitiveType;

  public PrimitiveTypePair(Class<?> boxedType, Class<?> primitiveType) {
    this.boxedType = boxedType;
    this.primitiveType = primitiveType;
  }

  @Override
  public final boolean equals(Object obj) {
    // Both classes must match, so (Integer, int) differs from (Integer, long).
    if (!(obj instanceof PrimitiveTypePair)) {
      return false;
    }
    PrimitiveTypePair pair = (PrimitiveTypePair) obj;
    return pair.boxedType.equals(this.boxedType) && pair.primitiveType.equals(this.primitiveType);
  }

  @Override
  public final int hashCode() {
    // Hashes the same two fields that equals compares, which keeps the two consistent.
    return Objects.hash(this.boxedType, this.primitiveType);
  }

  @Override
  public final String toString() {
    Class primitive = this.primitiveType;
    String boxedName = this.boxedType.getSimpleName();
    String primitiveName = primitive.getSimpleName();
    int boxedLen = boxedName.length();
    int primLen = primitiveName.length();
    // Capacity covers both names plus the 22-character separator; Integer and int give 7+22+3=32
    // for "Integer with primitive type: int".
    StringBuilder sb = new StringBuilder(boxedLen + 22 + primLen);
    sb.append(boxedName);
    sb.append(" with primitive type: ");
    sb.append(primitiveName);
    return sb.toString();
  }
}
