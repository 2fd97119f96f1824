/*
 * Reads a float from a ScrollNode on demand: kind 0 calls ScrollNode.c and any other kind calls
 * ScrollNode.d. The result is boxed as a Float for the Function0 caller.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;

import kotlin.jvm.functions.Function0;

public final class ScrollNodeFloatSupplier implements Function0 {
    public final int kind;
    public final ScrollNode node;

    public ScrollNodeFloatSupplier(ScrollNode scrollNode, int kind) {
        this.kind = kind;
        this.node = scrollNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ScrollNode scrollNode = this.node;
                return Float.valueOf(ScrollNode.c(scrollNode));
            default:
                ScrollNode scrollNode2 = this.node;
                return Float.valueOf(ScrollNode.d(scrollNode2));
        }
    }
}
