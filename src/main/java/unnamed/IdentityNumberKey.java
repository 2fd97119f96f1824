/*
 * Pairs an object, compared by reference identity rather than equals, with an int so the pair can
 * key a hash table; two keys match only for the same instance and the same number.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class IdentityNumberKey {
    private final Object object;
    private final int number;

    public IdentityNumberKey(MessageLite obj, int i) {
        this.object = obj;
        this.number = i;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityNumberKey)) {
            return false;
        }
        IdentityNumberKey identityNumberKey = (IdentityNumberKey) obj;
        if (this.object == identityNumberKey.object && this.number == identityNumberKey.number) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the identity hash with the number, so the hash agrees with the identity-based
        // equals.
        return (System.identityHashCode(this.object) * 65535) + this.number;
    }
}
