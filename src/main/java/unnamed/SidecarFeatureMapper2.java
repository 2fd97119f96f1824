/*
 * Function1 adapter that casts its argument to SidecarDisplayFeature and returns SidecarAdapter.e
 * of it. Any other argument type throws ClassCastException.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureMapper2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object feature) {
        return SidecarAdapter.e((SidecarDisplayFeature) feature);
    }
}
