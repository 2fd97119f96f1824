/*
 * Value object pairing a provider name with a listener. equals and hashCode both use both fields,
 * so two keys built from equal parts match in hash-based collections.
 */
package unnamed;

import androidx.core.location.LocationListenerCompat;
import androidx.core.util.ObjectsCompat;

public final class LocationRequestKey {
    public final LocationListenerCompat listener;
    public final String provider;

    public LocationRequestKey(String provider, LocationListenerCompat listener) {
        // Nulls are rejected here with a NullPointerException, so equals and hashCode need no null
        // checks.
        this.provider = ObjectsCompat.requireNonNull(provider, "invalid null provider");
        this.listener = ObjectsCompat.requireNonNull(listener, "invalid null listener");
    }

    @Override
    public final boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof LocationRequestKey)) {
            return false;
        }
        LocationRequestKey other = (LocationRequestKey) object;
        return this.provider.equals(other.provider) && this.listener.equals(other.listener);
    }

    @Override
    public final int hashCode() {
        Object[] objectArray = new Object[]{this.provider, this.listener};
        return ObjectsCompat.hash(objectArray);
    }
}
