/*
 * Concrete subclass of zzzi that adds no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzzi;

public final class PalInternalStub extends zzzi {
}
