/*
 * Protobuf enum verifier that accepts a number only when CalendarPeriod.forNumber maps it to a
 * constant; INSTANCE is the shared instance.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.type.CalendarPeriod;

public final class CalendarPeriodVerifier implements Internal.EnumVerifier {
    public static final CalendarPeriodVerifier INSTANCE = new CalendarPeriodVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int number) {
        return CalendarPeriod.forNumber(number) != null;
    }
}
