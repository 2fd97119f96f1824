/*
 * Lets protobuf enum parsing accept an int only when ChangeType.forNumber maps it to a constant,
 * that is, returns non-null.
 */
package unnamed;

import com.google.api.ChangeType;
import com.google.protobuf.Internal;

public final class ChangeTypeVerifier implements Internal.EnumVerifier {
    public static final ChangeTypeVerifier INSTANCE = new ChangeTypeVerifier();

    @Override
    public final boolean isInRange( final int i ) {
        return ChangeType.forNumber( i ) != null;
    }
}
