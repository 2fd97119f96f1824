/*
 * Extends zzws with a getter for an Exception and a factory that builds another zzws.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzwl;
import com.google.android.gms.internal.measurement.zzwq;
import com.google.android.gms.internal.measurement.zzws;

public interface ExceptionAwareCall extends zzws {
    Exception getError();

    zzws createCall(String name, zzwl spec, boolean flag, zzwq source);
}
