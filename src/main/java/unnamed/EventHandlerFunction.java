/*
 * Adapts zzrf to a Guava Function: apply casts its input to zzno, hands it to the processor's b
 * and always returns null.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzno;
import com.google.android.gms.internal.measurement.zzrf;
import com.google.common.base.Function;

public final class EventHandlerFunction implements Function {
    private final zzrf processor;

    public EventHandlerFunction(zzrf processor) {
        this.processor = processor;
    }

    public final Object apply(Object obj) {
        this.processor.b((zzno) obj);
        return null;
    }
}
