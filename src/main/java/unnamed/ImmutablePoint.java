/*
 * Immutable Point holding a required Value and Timestamp, with equality and hashing based on both.
 */
package unnamed;

import io.opencensus.common.Timestamp;
import io.opencensus.metrics.export.Point;
import io.opencensus.metrics.export.Value;

public final class ImmutablePoint extends Point {

  private final Value value;
  private final Timestamp timestamp;

  public ImmutablePoint(Value value, Timestamp timestamp) {
    if (value == null) {
      // If ErrorHelper.fail returns, throw null raises a NullPointerException, so no instance is
      // built with a null field.
      ErrorHelper.fail("Null value");
      throw null;
    }
    this.value = value;
    if (timestamp == null) {
      ErrorHelper.fail("Null timestamp");
      throw null;
    }
    this.timestamp = timestamp;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Point is accepted, not only this class, and is compared through its getters.
    if (o instanceof Point) {
      Point that = (Point) o;
      return this.value.equals(that.getValue()) && this.timestamp.equals(that.getTimestamp());
    }
    return false;
  }

  @Override
  public final Timestamp getTimestamp() {
    return timestamp;
  }

  @Override
  public final Value getValue() {
    return value;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Starts at 1 and alternates multiplying by 1000003 with XOR of each field's hash, so the
    // field order changes the result.
    h *= 1000003;
    h ^= value.hashCode();
    h *= 1000003;
    h ^= timestamp.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "Point{value=" + value + ", timestamp=" + timestamp + "}";
  }
}
