/*
 * Task failure listener that, on any failure, calls b on its zzgq owner with the long captured at
 * construction; the exception itself is not passed on.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgq;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureCallback implements OnFailureListener {
    private final zzgq owner;
    private final long value;

    public FailureCallback(zzgq owner, long value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.owner.b(this.value);
    }
}
