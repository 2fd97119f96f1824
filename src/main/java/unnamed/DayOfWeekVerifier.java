/*
 * Accepts a number only when DayOfWeek.forNumber maps it to a constant, through the shared
 * INSTANCE verifier.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.type.DayOfWeek;

public final class DayOfWeekVerifier implements Internal.EnumVerifier {
  public static final unnamed.DayOfWeekVerifier INSTANCE = new unnamed.DayOfWeekVerifier();

  @Override
  public final boolean isInRange(int number) {
    return DayOfWeek.forNumber(number) != null;
  }
}
