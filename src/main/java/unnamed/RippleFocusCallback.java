/*
 * Zero-argument callback that calls one of four static RippleNode functions on the stored ring and
 * node. The index code picks the function: 0, 1 and 2 select c, d and e, and any other value
 * selects b.
 */
package unnamed;

import androidx.compose.material3.internal.ripple.RippleNode;
import androidx.compose.material3.internal.ripple.RippleNodeConfig;

import kotlin.jvm.functions.Function0;

public final class RippleFocusCallback implements Function0 {
    public final int index;
    public final RippleNodeConfig.Focus.InsetRing ring;
    public final RippleNode node;

    public RippleFocusCallback(RippleNodeConfig.Focus.InsetRing ring, RippleNode node, int i) {
        this.index = i;
        this.ring = ring;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return RippleNode.c(this.ring, this.node);
            case 1:
                return RippleNode.d(this.ring, this.node);
            case 2:
                return RippleNode.e(this.ring, this.node);
            default:
                return RippleNode.b(this.ring, this.node);
        }
    }
}
